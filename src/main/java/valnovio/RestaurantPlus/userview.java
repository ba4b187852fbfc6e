/*
 * Shows one user as a tappable row. initialize stores the owner module and event prefix.
 * buildlayout loads the UserView layout into a panel and binds a usermodel. set_object keeps that
 * model in the panel tag and styles the background and username title from the theme and the
 * font-size setting. A click on the panel is passed to the owner with the bound model.
 * update_object, reachable by name through callSub, redraws only when the pushed model equals the
 * bound one. initialize must run before buildlayout.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class userview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances: the sub table is loaded from the class once and reused by each
     * later BA.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first call, so calling initialize again keeps the existing
        // one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.userview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is called by reflection; otherwise it is raised as the
        // class_globals event. Both paths reset the fields below.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", userview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.PanelWrapper _background = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public Object _eventmodule = null;
public String _eventname = "";
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_background = new anywheresoftware.b4a.objects.PanelWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_eventmodule = new Object();
_eventname = "";
return "";
}
/**
 * Must run before buildlayout, because it sets ba, which the panel and layout calls use.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,String _event) throws Exception{
innerInitialize(_ba);
_eventmodule = _module;
_eventname = _event;
return "";
}
/**
 * The panel's event prefix is "User", so its click reaches _user_click. RemoveAllViews lets a
 * rebuild start from an empty panel. set_object runs after LoadLayout because it writes to the
 * background and title views.
 */
public String  _buildlayout(int _width,int _height,valnovio.RestaurantPlus.usermodel _model) throws Exception{
_panel.Initialize(ba,"User");
_panel.RemoveAllViews();
_panel.SetLayout((int) (0),(int) (0),_width,_height);
_panel.LoadLayout("UserView",ba);
_set_object(_model);
return "";
}
/**
 * Hands this instance to the repository. callSub exposes GET_OBJECT and UPDATE_OBJECT by name for
 * callers that only hold an Object.
 */
public String  _subscribe_to_repository(valnovio.RestaurantPlus.userrepository _userrepository) throws Exception{
_userrepository._subscribe(this);
return "";
}
public String  _user_click() throws Exception{
// Forward the click with the shown user to the owner's <eventName>_Click sub
if (__c.SubExists(ba,_eventmodule,_eventname+"_Click")) { 
__c.CallSubNew2(ba,_eventmodule,_eventname+"_Click",(Object)(_get_object()));
 };
return "";
}
public String  _update_object(valnovio.RestaurantPlus.usermodel _model) throws Exception{
// Refresh only when the update concerns the user shown here
if (_model._equals(_get_object())) { 
_set_object(_model);
 };
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
if (true) return _panel;
return null;
}
/**
 * Builds a new drawable on each call: 9 dip corners, a 1 dip transparent border, the theme
 * background colour while pressed and the divider colour otherwise.
 */
public anywheresoftware.b4a.objects.drawable.StateListDrawable  _get_background() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _pressed = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _normal = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _state = null;
_pressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_pressed.Initialize2(_main._thememodel._getbackgroundcolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
_normal = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_normal.Initialize2(_main._thememodel._getdividercolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
_state = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_state.Initialize();
_state.AddState(_state.State_Pressed,(android.graphics.drawable.Drawable)(_pressed.getObject()));
_state.AddCatchAllState((android.graphics.drawable.Drawable)(_normal.getObject()));
if (true) return _state;
return null;
}
/**
 * The model lives in the panel tag. This returns null before set_object, and the cast fails if the
 * tag holds another type.
 */
public valnovio.RestaurantPlus.usermodel  _get_object() throws Exception{
if (true) return (valnovio.RestaurantPlus.usermodel)(_panel.getTag());
return null;
}
/**
 * Storing the model in the tag first is what get_object and update_object compare against.
 */
public String  _set_object(valnovio.RestaurantPlus.usermodel _model) throws Exception{
_panel.setTag((Object)(_model));
_background.setBackground((android.graphics.drawable.Drawable)(_get_background().getObject()));
_title.setText(BA.ObjectToCharSequence(_model._getusername()));
// Font size comes from the stored setting, 14 when it is not set
_title.setTextSize((float)(Double.parseDouble(_main._dollywrapper.getStringWithDefault(_constants._font_size_id,BA.NumberToString(14),_constants._misc_string_setting))));
_title.setTextColor(_main._thememodel._gettextcolor());
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GET_OBJECT"))
	return _get_object();
if (BA.fastSubCompare(sub, "UPDATE_OBJECT"))
	return _update_object((valnovio.RestaurantPlus.usermodel) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
