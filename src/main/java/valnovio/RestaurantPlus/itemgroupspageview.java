/*
 * Builds the page that shows the item groups list, and handles a tap on a group. A tap marks that
 * group as the only selected one in main's item group repository, loads that group's items into
 * the items list, and turns the pager to the items page. _initialize must run before _buildlayout.
 * _buildlayout loads the page layout, gets the grid list from main, subscribes it to the
 * repository and puts it inside the placeholder panel. The pager and the lists are fetched from
 * main through named subs each time rather than kept in fields.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class itemgroupspageview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.itemgroupspageview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.itemgroupspageview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
    /**
     * Its width and height are read after LoadLayout, so the loaded layout must supply this view.
     */
    public anywheresoftware.b4a.objects.PanelWrapper _itemgroupslistviewplaceholder = null;
    public valnovio.RestaurantPlus.main _main = null;
    public valnovio.RestaurantPlus.constants _constants = null;
    public valnovio.RestaurantPlus.starter _starter = null;
    public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _rootpanel;
}
/**
 * Works on copies from _getitemgroups, so selection changes reach the repository only through
 * _updateitemgroup, which notifies subscribers such as the grid list.
 */
public String  _itemgroup_click(valnovio.RestaurantPlus.itemgroupmodel _item) throws Exception{
valnovio.RestaurantPlus.viewpagerview _pager = null;
valnovio.RestaurantPlus.objectsgridlistview _itemslist = null;
anywheresoftware.b4a.objects.collections.List _itemgroups = null;
int _i = 0;
valnovio.RestaurantPlus.itemgroupmodel _itemgroup = null;
valnovio.RestaurantPlus.itemgroupmodel _selectedcopy = null;
valnovio.RestaurantPlus.itemgroupmodel _deselectedcopy = null;
_pager = (valnovio.RestaurantPlus.viewpagerview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(main.getObject()),"Get_Restaurant_Page_View_Pager"));
_itemslist = (valnovio.RestaurantPlus.objectsgridlistview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(main.getObject()),"Get_Items_List"));
_itemgroups = main._itemgrouprepository._getitemgroups();
{
final int step4 = 1;
final int limit4 = (int) (_itemgroups.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_itemgroup = (valnovio.RestaurantPlus.itemgroupmodel)(_itemgroups.Get(_i));
// Select the clicked group and deselect every other selected one.
if (_itemgroup._equals(_item) && _itemgroup._getselected()==anywheresoftware.b4a.keywords.Common.False) { 
_selectedcopy = new valnovio.RestaurantPlus.itemgroupmodel();
_selectedcopy._initialize2(_itemgroup);
_selectedcopy._setselected(anywheresoftware.b4a.keywords.Common.True);
main._itemgrouprepository._updateitemgroup(_selectedcopy);
 }else if(anywheresoftware.b4a.keywords.Common.Not(_itemgroup._equals(_item)) && _itemgroup._getselected()==anywheresoftware.b4a.keywords.Common.True) { 
_deselectedcopy = new valnovio.RestaurantPlus.itemgroupmodel();
_deselectedcopy._initialize2(_itemgroup);
_deselectedcopy._setselected(anywheresoftware.b4a.keywords.Common.False);
main._itemgrouprepository._updateitemgroup(_deselectedcopy);
 };
 }
};
// Items are looked up by the clicked model's id, not by the repository's copy.
_itemslist._set_objects(main._itemrepository._getitemsbygroup(_item._getid()));
_pager._gotopage(constants._items_page_id,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _buildlayout(int _panelwidth,int _panelheight) throws Exception{
valnovio.RestaurantPlus.objectsgridlistview _itemgroupslist = null;
// RemoveAllViews comes before LoadLayout, so rebuilding does not stack a second copy of the layout
// on the panel.
_rootpanel.Initialize(ba,"");
_rootpanel.RemoveAllViews();
_rootpanel.SetLayout((int) (0),(int) (0),_panelwidth,_panelheight);
_rootpanel.LoadLayout("ItemGroupsPageView",ba);
_rootpanel.setColor(main._thememodel._getprimarycolor());
_itemgroupslist = (valnovio.RestaurantPlus.objectsgridlistview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(main.getObject()),"Get_Item_Groups_List"));
// The list is first filled from a fresh snapshot of the groups, then subscribed so later
// repository changes reach it.
_itemgroupslist._buildlayout(_itemgroupslistviewplaceholder.getWidth(),_itemgroupslistviewplaceholder.getHeight(),main._itemgrouprepository._getitemgroups());
_itemgroupslist._subscribe_to_repository(main._itemgrouprepository);
// The list panel is placed at the placeholder's top-left using its own size, which it took from
// the placeholder size in the previous step.
_itemgroupslistviewplaceholder.AddView((android.view.View)(_itemgroupslist._getpanel().getObject()),(int) (0),(int) (0),_itemgroupslist._getpanel().getWidth(),_itemgroupslist._getpanel().getHeight());
return "";
}
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_itemgroupslistviewplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * No subs can be called on this class by name; each request returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
