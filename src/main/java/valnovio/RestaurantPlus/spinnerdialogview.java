/*
 * Wraps a searchable spinner dialog and forwards the user's choice to an object supplied by the
 * caller. _initialize stores the callback and event name and gives the dialog the SpinnerDialog
 * event prefix, which routes its selection events to _spinnerdialog_itemselected. _showdialog then
 * displays a list, and the choice is passed on as eventName_ItemSelected(item, position).
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class spinnerdialogview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.spinnerdialogview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.spinnerdialogview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public net.valnovio.spinnerdialoglibrarywrapper.SpinnerDialogWrapper _spinnerdialog = null;
/**
 * Holds a plain new Object until _initialize replaces it, so SubExists finds no handler and
 * selections are not forwarded before then.
 */
public Object _callback = null;
public String _eventname = "";
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * Sets the dialog options: cancelable, search icon colour from main's theme, keyboard shown, and
 * contains-style filtering. _showdialog later overrides the keyboard setting with its own
 * argument.
 */
public String  _configuredialog() throws Exception{
_spinnerdialog.setCancelable(anywheresoftware.b4a.keywords.Common.True);
_spinnerdialog.setSearchIconColor(main._thememodel._geticoncolor());
_spinnerdialog.setShowKeyboard(anywheresoftware.b4a.keywords.Common.True);
_spinnerdialog.setUseContainsFilter(anywheresoftware.b4a.keywords.Common.True);
 return "";
}
public String  _class_globals() throws Exception{
_spinnerdialog = new net.valnovio.spinnerdialoglibrarywrapper.SpinnerDialogWrapper();
_callback = new Object();
_eventname = "";
 return "";
}
public String  _initialize(anywheresoftware.b4a.BA ba,Object _callback,String _eventname) throws Exception{
innerInitialize(ba);
_spinnerdialog.Initialize("SpinnerDialog");
this._callback = _callback;
this._eventname = _eventname;
 return "";
}
public String  _showdialog(anywheresoftware.b4a.objects.collections.List _source,String _title,String _closetext,boolean _showkeyboard) throws Exception{
_spinnerdialog.setShowKeyboard(_showkeyboard);
// Passes the List's underlying ArrayList, so the dialog shows the caller's items directly, with
// the given title and close-button text.
_spinnerdialog.Show(ba,(java.util.ArrayList)(_source.getObject()),_title,_closetext);
 return "";
}
public String  _spinnerdialog_itemselected(String _item,int _position) throws Exception{
// Forward the selection to the callback's <eventName>_ItemSelected sub, if it has one
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_ItemSelected")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_eventname+"_ItemSelected",(Object)(_item),(Object)(_position));
 };
 return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
