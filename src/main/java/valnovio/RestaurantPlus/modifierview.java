/*
 * Shows one modifier as a tappable card: _buildlayout loads a layout into a panel, and _set_object
 * keeps the model in the panel's tag and styles the background, tinted icon and translated title
 * from the theme and settings. Taps reach _modifier_click, which hands the tagged model to the
 * event target's _Click sub. Once subscribed to a modifierrepository, the view receives
 * Update_Object calls through callSub and redraws only when the id matches its own model.
 * _initialize must come before _buildlayout.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class modifierview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.modifierview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.modifierview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _layoutbuilder = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.PanelWrapper _background = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
/**
 * Target and prefix for forwarded clicks, both set by _initialize.
 */
public Object _eventtarget = null;
public String _eventname = "";
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public PanelWrapper  _getpanel() throws Exception{
return _panel;
}
/**
 * Needs _initialize first for its BA context. The event name "Modifier" is the prefix under which
 * panel clicks arrive at _modifier_click in this class.
 */
public String  _buildlayout(int _width,int _height,valnovio.RestaurantPlus.modifiermodel _m) throws Exception{
_panel.Initialize(ba,"Modifier");
// Clearing before LoadLayout leaves the panel holding only this layout's views.
_panel.RemoveAllViews();
_panel.SetLayout((int) (0),(int) (0),_width,_height);
_panel.LoadLayout("ModifierView",ba);
// Styling comes last, once the layout has been loaded into the panel.
_set_object(_m);
return "";
}
public String  _class_globals() throws Exception{
_layoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_background = new anywheresoftware.b4a.objects.PanelWrapper();
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_eventtarget = new Object();
_eventname = "";
return "";
}
/**
 * Uses the pressed colour while pressed and the background colour otherwise. Corners are 9dip
 * with a 1dip transparent border.
 */
public anywheresoftware.b4a.objects.drawable.StateListDrawable  _get_normal_background() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _pressed = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _normal = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _states = null;
_pressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_pressed.Initialize2(_main._thememodel._getripplecolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
_normal = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_normal.Initialize2(_main._thememodel._getbackgroundcolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
_states = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_states.Initialize();
// The pressed state is added before the catch-all because a StateListDrawable uses the first
// matching entry; the reverse order would never show the pressed colour.
_states.AddState(android.R.attr.state_pressed,_pressed.getObject());
_states.AddCatchAllState(_normal.getObject());
return _states;
}
/**
 * Returns the very instance _set_object last stored in the tag, not a copy.
 */
public valnovio.RestaurantPlus.modifiermodel  _get_object() throws Exception{
return (valnovio.RestaurantPlus.modifiermodel)(_panel.getTag());
}
/**
 * Same shape as the normal background but a single highlight colour with no pressed variant, so a
 * selected card shows no press feedback.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _get_selected_background() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _selected = null;
_selected = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_selected.Initialize2(_main._thememodel._gethighlightcolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
return _selected;
}
/**
 * The assignments follow innerInitialize because its _class_globals call resets _eventtarget and
 * _eventname.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventtarget,String _eventname) throws Exception{
innerInitialize(_ba);
this._eventtarget = _eventtarget;
this._eventname = _eventname;
return "";
}
/**
 * Forwarded only if the target defines the sub. With event name "Modifier", it calls Modifier_Click.
 */
public String  _modifier_click() throws Exception{
if (__c.SubExists(ba,_eventtarget,_eventname+"_Click")) {
__c.CallSubNew2(ba,_eventtarget,_eventname+"_Click",(Object)(_get_object()));};
return "";
}
/**
 * Keeps the model instance itself in the tag, so later reads through _get_object see changes made
 * to that instance.
 */
public String  _set_object(valnovio.RestaurantPlus.modifiermodel _modifier) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d = null;
_panel.setTag((Object)(_modifier));
if (_modifier._isselected()) { 
_background.setBackground(_get_selected_background().getObject());
 }else {
_background.setBackground(_get_normal_background().getObject());
 };
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The drawable found under the model's icon name must be a BitmapDrawable, or this cast throws
// ClassCastException.
_d = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_layoutbuilder.GetDrawable(_modifier._geticon()))));
_icon.setBitmap(constants._tintbitmap(ba,(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _d.getBitmap())),_main._thememodel._geticoncolor()).getObject());
_title.setText(BA.ObjectToCharSequence(_main._translatormodel._translate(_modifier._gettitle())));
// The stored size is parsed as a number and raised by 2: with no setting the default "14" gives
// 16, and a non-numeric value makes parseDouble throw NumberFormatException.
_title.setTextSize((float) (Double.parseDouble(_main._dollywrapper.getStringWithDefault(_constants._font_size_id,BA.NumberToString(14),_constants._misc_string_setting))+2.0));
_title.setTextColor(_main._thememodel._gettextcolor());
return "";
}
/**
 * Relies on the repository's repeat check, so calling this twice still registers the view once.
 */
public String  _subscribe_to_repository(valnovio.RestaurantPlus.modifierrepository _repository) throws Exception{
_repository._subscribe(this);
return "";
}
/**
 * Every subscribed view receives each update, so this id filter keeps a view showing id 4
 * unchanged when id 5 is updated. A match redraws from the incoming model, which also replaces the
 * tag.
 */
public String  _update_object(valnovio.RestaurantPlus.modifiermodel _modifier) throws Exception{
if (_modifier._equals(_get_object())) { 
_set_object(_modifier);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GET_OBJECT"))
	return _get_object();
if (BA.fastSubCompare(sub, "UPDATE_OBJECT"))
	return _update_object((valnovio.RestaurantPlus.modifiermodel) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
