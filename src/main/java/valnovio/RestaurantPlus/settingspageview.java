/*
 * Builds the settings screen: a root panel loaded from the SettingsPageView layout holds a view
 * pager with appearance, database and license pages, plus a bottom navigation bar. The pager, the
 * navigation view and the pages are all obtained from main and sized to the placeholder panels.
 * Selecting a navigation item moves the pager to the matching page id. A page change highlights
 * the matching item in navigation model 0 of main's repository, and the bottom navigation view is
 * subscribed to that repository. _initialize must run before _buildlayout, because _rootpanel
 * stays null until the class globals are created.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class settingspageview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    /**
     * Static, so all instances share it: the first instance to initialize loads the sub lookup
     * table, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only once per instance, then runs _class_globals to create the panel
     * fields. In shell mode that call goes through reflection; otherwise it is raised as the
     * class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.settingspageview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.settingspageview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
/**
 * Their width and height are read after LoadLayout in _buildlayout and set the size of the pager,
 * the pages and the navigation bar.
 */
public anywheresoftware.b4a.objects.PanelWrapper _viewpagerplaceholder = null;
public anywheresoftware.b4a.objects.PanelWrapper _bottomnavigationplaceholder = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * Returns an uninitialized panel until _buildlayout has run.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 return _rootpanel;
}
/**
 * Handles an item selection in the navigation bar: the menu item id is matched against the three
 * menu item constants, and the pager goes to the paired page id. An id that matches none of them
 * changes nothing.
 */
public String  _bottomnavigation_navigationitemselected(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
valnovio.RestaurantPlus.viewpagerview _viewpager = null;
 // The pager is fetched from main on each call rather than kept in a field.
 _viewpager = (valnovio.RestaurantPlus.viewpagerview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(main.getObject()),"Get_Settings_Page_View_Pager"));
 // Show the page that belongs to the selected menu item
 switch (BA.switchObjectToInt(_item.getId(),constants._appearance_menu_item_id,constants._database_menu_item_id,constants._license_menu_item_id)) {
 case 0:
 _viewpager._gotopage(constants._appearance_page_id,anywheresoftware.b4a.keywords.Common.True);
 break;
 case 1:
 _viewpager._gotopage(constants._database_page_id,anywheresoftware.b4a.keywords.Common.True);
 break;
 case 2:
 _viewpager._gotopage(constants._license_page_id,anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
 return "";
}
/**
 * Lays out the whole screen at sizex by sizey. The order of steps matters because every child is
 * sized from a placeholder panel, and the placeholders are only usable once the layout has been
 * loaded.
 */
public String  _buildlayout(int _sizex,int _sizey) throws Exception{
valnovio.RestaurantPlus.bottomnavigationview _bottomnavigation = null;
valnovio.RestaurantPlus.viewpagerview _viewpager = null;
valnovio.RestaurantPlus.appearancepageview _appearancepage = null;
valnovio.RestaurantPlus.databasepageview _databasepage = null;
valnovio.RestaurantPlus.licensepageview _licensepage = null;
 _rootpanel.Initialize(ba,"");
 _rootpanel.RemoveAllViews();
 _rootpanel.SetLayout((int) (0),(int) (0),_sizex,_sizey);
 _rootpanel.LoadLayout("SettingsPageView",ba);
 // The background colour is read from main's theme model once here, at build time.
 _rootpanel.setColor(main._thememodel._getbackgroundcolor());
 _viewpager = (valnovio.RestaurantPlus.viewpagerview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(main.getObject()),"Get_Settings_Page_View_Pager"));
 // The pager is built to the placeholder's size and then added at 0,0 with its own panel size, so
 // the placeholder must already have its final dimensions.
 _viewpager._buildlayout(_viewpagerplaceholder.getWidth(),_viewpagerplaceholder.getHeight());
 _viewpagerplaceholder.AddView((android.view.View)(_viewpager._getpanel().getObject()),(int) (0),(int) (0),_viewpager._getpanel().getWidth(),_viewpager._getpanel().getHeight());
 _bottomnavigation = (valnovio.RestaurantPlus.bottomnavigationview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(main.getObject()),"Get_Settings_Page_Bottom_Navigation"));
 // Navigation model 0 is the same one that _selectbottomnavigationitem edits, so highlight changes
 // reach this view through the subscription on the next line.
 _bottomnavigation._buildlayout(_bottomnavigationplaceholder.getWidth(),_bottomnavigationplaceholder.getHeight(),main._bottomnavigationrepository._getbyid((int) (0)));
 _bottomnavigation._subscribe_to_repository(main._bottomnavigationrepository);
 _bottomnavigationplaceholder.AddView((android.view.View)(_bottomnavigation._getpanel().getObject()),(int) (0),(int) (0),_bottomnavigation._getpanel().getWidth(),_bottomnavigation._getpanel().getHeight());
 // Each settings page is laid out to the placeholder size and added to the view pager under its page id
 _appearancepage = (valnovio.RestaurantPlus.appearancepageview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(main.getObject()),"Get_Appearance_Page"));
 _appearancepage._buildlayout(_viewpagerplaceholder.getWidth(),_viewpagerplaceholder.getHeight());
 // Each page id is used twice: converted to a string as the page's key, and passed as its numeric
 // id. Pages are added in the order appearance, database, license.
 _viewpager._addpage(_appearancepage._getpanel(),BA.NumberToString(constants._appearance_page_id),constants._appearance_page_id);
 _databasepage = (valnovio.RestaurantPlus.databasepageview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(main.getObject()),"Get_Database_Page"));
 _databasepage._buildlayout(_viewpagerplaceholder.getWidth(),_viewpagerplaceholder.getHeight());
 _viewpager._addpage(_databasepage._getpanel(),BA.NumberToString(constants._database_page_id),constants._database_page_id);
 _licensepage = (valnovio.RestaurantPlus.licensepageview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(main.getObject()),"Get_License_Page"));
 _licensepage._buildlayout(_viewpagerplaceholder.getWidth(),_viewpagerplaceholder.getHeight());
 _viewpager._addpage(_licensepage._getpanel(),BA.NumberToString(constants._license_page_id),constants._license_page_id);
 return "";
}
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_viewpagerplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
_bottomnavigationplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
 return "";
}
/**
 * Marks the item whose id equals itemid as highlighted and clears all the others in navigation
 * model 0. Example: with three items and itemid matching the second, the highlights become false,
 * true, false and _update runs three times. An id that matches no item leaves every item
 * unhighlighted.
 */
public String  _selectbottomnavigationitem(int _itemid) throws Exception{
valnovio.RestaurantPlus.bottomnavigationmodel _navigationmodel = null;
BA.IterableList _items = null;
valnovio.RestaurantPlus.menuitemmodel _item = null;
int _i = 0;
_navigationmodel = main._bottomnavigationrepository._getbyid((int) (0));
_items = _navigationmodel._getmenuitems();
// Highlight only the item with the given id; the repository is updated after every item
{
final int step4 = 1;
// For an empty item list limit4 is -1, so the loop body never runs and the repository is not
// updated.
final int limit4 = (int) (_items.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_item = (valnovio.RestaurantPlus.menuitemmodel)(_items.Get(_i));
if (_item._getid()==_itemid) {
_item._sethighlighted(anywheresoftware.b4a.keywords.Common.True);
main._bottomnavigationrepository._update(_navigationmodel);
} else {
_item._sethighlighted(anywheresoftware.b4a.keywords.Common.False);
main._bottomnavigationrepository._update(_navigationmodel);
}
 }
};
 return "";
}
/**
 * Relies on pager positions being equal to page ids. A position that matches a page id constant
 * selects the paired menu item; any other position leaves the highlight unchanged.
 */
public String  _viewpager_pagechanged(int _position) throws Exception{
// Keep the bottom navigation selection in sync with the visible page
switch (BA.switchObjectToInt(_position,constants._appearance_page_id,constants._database_page_id,constants._license_page_id)) {
 case 0:
_selectbottomnavigationitem(constants._appearance_menu_item_id);
 break;
 case 1:
_selectbottomnavigationitem(constants._database_menu_item_id);
 break;
 case 2:
_selectbottomnavigationitem(constants._license_menu_item_id);
 break;
}
;
 return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 return "";
}
/**
 * Dispatches no subs by name: every call records the sender and reports SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
