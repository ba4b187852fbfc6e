/*
 * Shows one toolbar model as an AppCompat toolbar inside a panel and forwards menu clicks to an
 * owner. _initialize stores the owner and the event prefix. _buildlayout loads the ACToolBarView
 * layout into the panel, and _set_object then puts the model in the panel's Tag and fills the
 * menu. After _subscribe_to_repository, update notifications reach _update_object, which refreshes
 * the view only for the model it shows.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.PanelWrapper;

import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class toolbarview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.toolbarview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.toolbarview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public XmlLayoutBuilder _layoutbuilder = null;
public PanelWrapper _panel = null;
public ACToolbarLightWrapper _actoolbar = null;
public Object _eventmodule = null;
public String _eventname = "";
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
_layoutbuilder = new XmlLayoutBuilder();
_panel = new PanelWrapper();
_actoolbar = new ACToolbarLightWrapper();
_eventmodule = new Object();
_eventname = "";
return "";
}
/**
 * Returns whatever _set_object put in the panel's Tag, so the result is a model only after
 * _buildlayout or _set_object has run.
 */
public valnovio.RestaurantPlus.toolbarmodel  _get_object() throws Exception{
return (valnovio.RestaurantPlus.toolbarmodel)(_panel.getTag());
}
public String  _actoolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception{
// forwards the click to the owner's <eventName>_MenuItemClick sub, if it has one
if (__c.SubExists(ba,_eventmodule,_eventname+"_MenuItemClick")) { 
__c.CallSubNew2(ba,_eventmodule,_eventname+"_MenuItemClick",(Object)(_item));};
return "";
}
public PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public String  _buildlayout(int _width,int _height,valnovio.RestaurantPlus.toolbarmodel _obj) throws Exception{
// The empty event name means the panel raises no events. RemoveAllViews lets _buildlayout run again
// on the same instance.
_panel.Initialize(ba,"");
_panel.RemoveAllViews();
_panel.SetLayout((int) (0),(int) (0),_width,_height);
_panel.LoadLayout("ACToolBarView",ba);
_set_object(_obj);
return "";
}
public String  _initialize(BA _ba,Object _eventmodule,String _eventname) throws Exception{
innerInitialize(_ba);
this._eventmodule = _eventmodule;
this._eventname = _eventname;
return "";
}
/**
 * Menu items are only ever added, never removed. An item already in the menu keeps its title and
 * icon. A second call with a changed model therefore adds new ids and checks highlighted items,
 * but never unchecks an item whose highlight was cleared.
 */
public String  _set_object(valnovio.RestaurantPlus.toolbarmodel _obj) throws Exception{
anywheresoftware.b4a.objects.collections.List _items = null;
valnovio.RestaurantPlus.menuitemmodel _item = null;
ACMenuItemWrapper _existingitem = null;
_panel.setTag(_obj);
_items = _obj._getmenuitems();
{
final BA.IterableList group5 = _items;
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_item = (valnovio.RestaurantPlus.menuitemmodel)(group5.Get(index5));
_existingitem = new ACMenuItemWrapper();
// FindItem by id decides whether the item is new. New items get their sort index, translated title
// and icon.
_existingitem = _actoolbar.getMenu().FindItem(_item._getid /*int*/ ());
// A non-highlighted item is added unchecked if missing. A highlighted one is added if missing and
// is checked in both cases.
if ((_item._gethighlighted /*boolean*/ ()==__c.False)) { 
if (_existingitem== null) { 
_actoolbar.getMenu().Add2(_item._getid /*int*/ (),_item._getsortindex /*int*/ (),BA.ObjectToCharSequence(_main._translatormodel /*valnovio.RestaurantPlus.translatormodel*/ ._translate(_item._gettitle /*String*/ ())),_layoutbuilder.GetDrawable(_item._geticon()));
 };
 }else {
if (_existingitem== null) { 
_existingitem = _actoolbar.getMenu().Add2(_item._getid /*int*/ (),_item._getsortindex /*int*/ (),BA.ObjectToCharSequence(_main._translatormodel /*valnovio.RestaurantPlus.translatormodel*/ ._translate(_item._gettitle /*String*/ ())),_layoutbuilder.GetDrawable(_item._geticon()));
_existingitem.setChecked(__c.True);
 }else {
_existingitem.setChecked(__c.True);
 };
 };
 }
};
// Colours are read from the theme model on every call, so re-running picks up theme changes.
_actoolbar.setColor(_main._thememodel._getprimarycolor /*int*/ ());
_actoolbar.setTitleTextColor(_main._thememodel._gettextcolor /*int*/ ());
return "";
}
public String  _subscribe_to_repository(valnovio.RestaurantPlus.toolbarrepository _repository) throws Exception{
_repository._subscribe /*String*/ (this);
return "";
}
/**
 * Models that do not _equals the shown one are ignored, so each view reacts only to its own
 * toolbar.
 */
public String  _update_object(valnovio.RestaurantPlus.toolbarmodel _obj) throws Exception{
if ((_obj._equals(_get_object()))) { 
_set_object(_obj);};
return "";
}
@Override
    public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub,"GET_OBJECT") ) {return (Object)(_get_object());}
        else if (BA.fastSubCompare(_sub,"UPDATE_OBJECT") ) {return (Object)(_update_object((valnovio.RestaurantPlus.toolbarmodel) _args[(int) (0)]));}
return BA.SubDelegator.SubNotFound;
    }
}
