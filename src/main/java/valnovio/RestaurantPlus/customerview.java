/*
 * Shows one customer as a tappable panel and forwards taps to a caller-chosen callback.
 * _initialize stores the callback target and event prefix. _buildlayout must run next: it sizes
 * the panel, loads its layout and calls _set_object, which keeps the shown customer in the panel's
 * tag and styles the title from the theme and font-size setting. After subscribing to a
 * repository, the view redraws itself through _update_object whenever the customer with the same
 * id is updated.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class customerview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "valnovio.RestaurantPlus.customerview");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) 
			this.getClass().getMethod("_class_globals", customerview.class).invoke(this, new Object[] {null});
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}
 
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GET_OBJECT"))
	return _get_object();
if (BA.fastSubCompare(sub, "UPDATE_OBJECT"))
	return _update_object((customermodel) args[0]);
return BA.SubDelegator.SubNotFound;
}

public Common __c = null;
public main _main = null;
public constants _constants = null;
public starter _starter = null;
public b4xcollections _b4xcollections = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.PanelWrapper _background = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public Object _eventtarget = null;
public String _eventname = "";

public String  _initialize(BA ba,Object callback,String eventName) throws Exception{
		innerInitialize(ba);
_eventtarget = callback;
_eventname = eventName;
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public String  _buildlayout(int width,int height,customermodel customer) throws Exception{
// The event prefix Customer routes the panel's click to _customer_click.
_panel.Initialize(ba,"Customer");
_panel.RemoveAllViews();
_panel.SetLayout((int) (0),(int) (0),width,height);
// The layout is loaded before _set_object, which styles _background and _title.
_panel.LoadLayout("CustomerView",ba);
_set_object(customer);
return "";
}
public String  _set_object(customermodel customer) throws Exception{
// The tag is the only place the shown customer is kept; _get_object reads it back. If the stored
// font size is not numeric, parseDouble throws.
_panel.setTag((Object)(customer));
_background.setBackground(_get_background().getObject());
_title.setText(BA.ObjectToCharSequence(customer._getcompany()));
// The font size setting is stored as text; 14 is the default.
_title.setTextSize((float) (Double.parseDouble(_main._dollywrapper.getStringWithDefault(_constants._font_size_id,BA.NumberToString(14),_constants._misc_string_setting))));
_title.setTextColor(_main._thememodel._gettextcolor());
return "";
}
/**
 * Builds a new drawable on every call. Both colours use a 9dip corner radius and a 1dip
 * transparent border. The pressed state must be added before the catch-all state, because the
 * catch-all matches any state.
 */
public anywheresoftware.b4a.objects.drawable.StateListDrawable  _get_background() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _pressed = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _normal = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _cd = null;
_pressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_pressed.Initialize2(_main._thememodel._getripplecolor(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_normal = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_normal.Initialize2(_main._thememodel._getbackgroundcolor(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_cd.Initialize();
_cd.AddState(_cd.State_Pressed,_pressed.getObject());
_cd.AddCatchAllState(_normal.getObject());
return _cd;
}
public String  _customer_click() throws Exception{
// The callback sub name is the event prefix plus _Click, so a prefix of Cust calls Cust_Click with
// the shown customer. Nothing happens if the target lacks that sub.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventtarget,_eventname+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventtarget,_eventname+"_Click",(Object)(_get_object()));
 };
return "";
}
public customermodel  _get_object() throws Exception{
return (customermodel)(_panel.getTag());
}
public String  _subscribe_to_repository(customerrepository repository) throws Exception{
repository._subscribe(this);
return "";
}
/**
 * Matching is by id: a view showing id 4 ignores an update for id 9, and for id 4 it redraws with
 * the new fields.
 */
public String  _update_object(customermodel customer) throws Exception{
if (customer._equals(_get_object())) { 
_set_object(customer);
 };
return "";
}
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_background = new anywheresoftware.b4a.objects.PanelWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_eventtarget = new Object();
_eventname = "";
return "";
}
}
