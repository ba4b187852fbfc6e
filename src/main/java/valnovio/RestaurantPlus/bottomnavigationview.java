/*
 * Shows a bottom navigation bar inside a panel and fills its menu from a model's menu items.
 * _initialize records the owner module and event prefix, and _buildlayout then creates the panel,
 * loads the layout and applies the model. The model is stored in the panel tag. When the
 * repository sends Update_Object, the menu is refreshed only if the incoming model equals the one
 * in the tag. Item selections are passed on to the owner through its prefixed sub.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bottomnavigationview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.bottomnavigationview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", bottomnavigationview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _layoutbuilder = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public de.amberhome.objects.BottomNavigationViewWrapper _dsbottomnavigation = null;
/**
 * Receives forwarded events; with _eventprefix it forms the sub name that is called.
 */
public Object _eventtarget = null;
public String _eventprefix = "";
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
_layoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_dsbottomnavigation = new de.amberhome.objects.BottomNavigationViewWrapper();
_eventtarget = new Object();
_eventprefix = "";
return "";
}
public String  _dsbottomnavigation_navigationitemselected(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
// forwards the selection to the owner's <prefix>_NavigationItemSelected sub
if (__c.SubExists(ba,_eventtarget,_eventprefix+"_NavigationItemSelected")) {
__c.CallSubNew2(ba,_eventtarget,_eventprefix+"_NavigationItemSelected",(Object)(_item));}
return "";
}
public valnovio.RestaurantPlus.bottomnavigationmodel  _get_object() throws Exception{
// The tag is set by _set_object, so before _buildlayout has run this returns null.
return (valnovio.RestaurantPlus.bottomnavigationmodel)(_panel.getTag());
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _targetmodule,String _prefix) throws Exception{
innerInitialize(_ba);
_eventtarget = _targetmodule;
_eventprefix = _prefix;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GET_OBJECT and UPDATE_OBJECT are handled by name, so the repository's Update_Object calls
// reach _update_object through this dispatch.
if (BA.fastSubCompare(sub, "GET_OBJECT"))
	return _get_object();
if (BA.fastSubCompare(sub, "UPDATE_OBJECT"))
	return _update_object((valnovio.RestaurantPlus.bottomnavigationmodel) args[(int) (0)]);
return BA.SubDelegator.SubNotFound;
}
public PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public String  _buildlayout(int _maxwidth,int _maxheight,valnovio.RestaurantPlus.bottomnavigationmodel _object) throws Exception{
// The panel is initialized with an empty event name, so it raises no events of its own.
_panel.Initialize(ba,"");
// Clearing first keeps a second _buildlayout call from stacking another copy of the layout on the
// panel.
_panel.RemoveAllViews();
_panel.SetLayout((int) (0),(int) (0),_maxwidth,_maxheight);
_panel.LoadLayout("DSBottomNavigationView",ba);
_set_object(_object);
return "";
}
public String  _set_object(valnovio.RestaurantPlus.bottomnavigationmodel _m) throws Exception{
anywheresoftware.b4a.BA.IterableList group5;
int index5;
int groupLen5;
valnovio.RestaurantPlus.menuitemmodel _mi = null;
de.amberhome.objects.appcompat.ACMenuItemWrapper _item = null;
// Stored first so _get_object and _update_object can compare later models with this one.
_panel.setTag((Object)(_m));
// adds menu items that are not in the menu yet; highlighted items get checked
group5 = _m._getmenuitems();
index5 = 0;
groupLen5 = group5.getSize();
while (index5 < groupLen5) {
_mi = (valnovio.RestaurantPlus.menuitemmodel)(group5.Get(index5));
index5 = index5 + 1;
_item = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_item = _dsbottomnavigation.getMenu().FindItem(_mi._getid());
// Items already in the menu are never removed or unchecked here, but their titles are translated
// again; a highlighted model only sets them checked.
if (_item!= null) { 
_item.setTitle(BA.ObjectToCharSequence(_main._translatormodel._translate(_mi._gettitle())));
 }
if (_mi._gethighlighted()) { 
if (_item== null) { 
_item = _dsbottomnavigation.getMenu().Add2(_mi._getid(),_mi._getsortindex(),BA.ObjectToCharSequence(_main._translatormodel._translate(_mi._gettitle())),_layoutbuilder.GetDrawable(_mi._geticon()));
_item.setChecked(__c.True);
 }else {
_item.setChecked(__c.True);
 }
 }else {
// New items that are not highlighted are added unchecked, at their sort index with the translated
// title and icon.
if (_item== null) { 
_item = _dsbottomnavigation.getMenu().Add2(_mi._getid(),_mi._getsortindex(),BA.ObjectToCharSequence(_main._translatormodel._translate(_mi._gettitle())),_layoutbuilder.GetDrawable(_mi._geticon()));
 }
 }
 }
// Theme colors are applied again on each call, so a later theme change shows up on the next
// update.
_dsbottomnavigation.setColor(_main._thememodel._getprimarycolor());
_dsbottomnavigation.SetItemIconColors(_main._thememodel._geticoncolor(),_main._thememodel._getsecondarycolor(),_main._thememodel._geticoncolor());
_dsbottomnavigation.SetItemTextColors(_main._thememodel._geticoncolor(),_main._thememodel._getsecondarycolor(),_main._thememodel._geticoncolor());
return "";
}
public String  _subscribe_to_repository(valnovio.RestaurantPlus.bottomnavigationrepository _repository) throws Exception{
_repository._subscribe(this);
return "";
}
public String  _update_object(valnovio.RestaurantPlus.bottomnavigationmodel _m) throws Exception{
// Models that are not equal to the displayed one are ignored, so one repository can drive several
// views.
if (_m._equals(_get_object())) { 
_set_object(_m);
 }
return "";
}
}
