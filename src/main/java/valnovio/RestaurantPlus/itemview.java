/*
 * Shows one item as a tappable panel and keeps it in step with the repository. _buildlayout loads
 * the ItemView layout into the panel, then _set_object stores the item in the panel's tag and
 * styles the background and title from the theme and the font-size setting. A panel click comes
 * back through _item_click, which forwards the item to the event target. Once subscribed to an
 * itemrepository, the view receives Update_Object through callSub and redraws only when the id
 * matches the item it shows.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class itemview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.itemview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.itemview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.PanelWrapper _background = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
/**
 * Receiver of the click callback; the sub called on it is _eventname followed by _Click.
 */
public Object _eventtarget = null;
public String _eventname = "";
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_background = new anywheresoftware.b4a.objects.PanelWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_eventtarget = new Object();
_eventname = "";
return "";
}
public String  _item_click() throws Exception{
// With eventname "Item" the target's Item_Click is called with the item. Nothing happens if the
// target has no such sub.
if (__c.SubExists(ba,_eventtarget,_eventname+"_Click")) { 
__c.CallSubNew2(ba,_eventtarget,_eventname+"_Click",(Object)(_get_object()));
 };
return "";
}
public String  _buildlayout(int _width,int _height,valnovio.RestaurantPlus.itemmodel _item) throws Exception{
// The event name Item routes the panel's click to _item_click.
_panel.Initialize(ba,"Item");
_panel.RemoveAllViews();
_panel.SetLayout((int) (0),(int) (0),_width,_height);
// The layout is loaded before _set_object, which styles _background and _title.
_panel.LoadLayout("ItemView",ba);
_set_object(_item);
return "";
}
public anywheresoftware.b4a.objects.drawable.StateListDrawable  _get_background() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _onpressed = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _onnormal = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _output = null;
_onpressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Both states use a 9dip corner radius and a 1dip transparent border; only the fill color differs.
_onpressed.Initialize2(main._thememodel._getripplecolor /*int*/ (),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
_onnormal = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_onnormal.Initialize2(main._thememodel._getbackgroundcolor /*int*/ (),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
_output = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_output.Initialize();
// The pressed state is added before the catch-all because the first matching state is used; in
// reverse order the catch-all would also match a press and the ripple color would never show.
_output.AddState(_output.State_Pressed,(android.graphics.drawable.Drawable)(_onpressed.getObject()));
_output.AddCatchAllState((android.graphics.drawable.Drawable)(_onnormal.getObject()));
return _output;
}
public valnovio.RestaurantPlus.itemmodel  _get_object() throws Exception{
// The shown item lives only in the panel's tag, which _set_object sets.
return (valnovio.RestaurantPlus.itemmodel)(_panel.getTag());
}
public String  _initialize(BA ba,Object _eventtarget,String _eventname) throws Exception{
innerInitialize(ba);
this._eventtarget = _eventtarget;
this._eventname = _eventname;
return "";
}
public String  _set_object(valnovio.RestaurantPlus.itemmodel _item) throws Exception{
_panel.setTag((Object)(_item));
_background.setBackground((android.graphics.drawable.Drawable)(_get_background().getObject()));
_title.setText(BA.ObjectToCharSequence(_item._getname /*String*/ ()));
// The font size comes from a stored settings string that defaults to 14; Double.parseDouble throws
// if the stored value is not numeric.
_title.setTextSize((float)(Double.parseDouble(main._dollywrapper.getStringWithDefault(constants._font_size_id /*String*/ ,BA.NumberToString(14),constants._misc_string_setting))));
_title.setTextColor(main._thememodel._gettextcolor /*int*/ ());
return "";
}
public String  _subscribe_to_repository(valnovio.RestaurantPlus.itemrepository _repository) throws Exception{
// Registers this view as a listener; the repository then reaches _update_object through the sub
// name Update_Object.
_repository._subscribe /*String*/ (this);
return "";
}
public String  _update_object(valnovio.RestaurantPlus.itemmodel _item) throws Exception{
// Matches by id only: an update for another item is ignored, and an update for this item redraws
// the whole display, for example with a new name.
if (_item._equals /*boolean*/ (_get_object())) { 
_set_object(_item);};
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only get_object and update_object are reachable by name here.
if (BA.fastSubCompare(sub, "GET_OBJECT") )
	return (Object)(_get_object());
if (BA.fastSubCompare(sub, "UPDATE_OBJECT") )
	return _update_object((valnovio.RestaurantPlus.itemmodel) args[(int) (0)]);
return BA.SubDelegator.SubNotFound;
}
}
