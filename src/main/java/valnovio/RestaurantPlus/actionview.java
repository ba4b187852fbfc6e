package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Shows one action. The panel Tag holds the displayed action, and a click is passed on to
 * EventSender as EventName & "_Click".
 */
public class actionview 
    extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.actionview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.actionview.class).invoke(this, new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.PanelWrapper _background = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public Object _eventsender = null;
public String _eventname = "";
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * The panel is initialised with the event prefix "Action", so its click arrives here. The click is
 * passed on only if the sender defines the sub, and it carries the action taken from the Tag.
 */
public String  _action_click() throws Exception{
 // Private Sub Action_Click
 // If SubExists(EventSender, EventName & "_Click") Then
if (__c.SubExists(ba,_eventsender,_eventname+"_Click")) { 
 // CallSub2(EventSender, EventName & "_Click", get_Object)
__c.CallSubNew2(ba,_eventsender,_eventname+"_Click",(Object)(_get_object()));
 };
 // End Sub
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 // Public Sub getPanel As Panel
 // Return panel
return _panel;
}
/**
 * Only GET_OBJECT and UPDATE_OBJECT are resolved here. That lets the repository's Update_Object
 * call reach this view, while insert and delete notifications get SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GET_OBJECT"))
	return _get_object();
if (BA.fastSubCompare(sub, "UPDATE_OBJECT"))
	return _update_object((valnovio.RestaurantPlus.actionmodel) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * set_Object must run after LoadLayout because it styles background and title. Calling this again
 * clears the old views first.
 */
public String  _buildlayout(int _layoutwidth,int _layoutheight,valnovio.RestaurantPlus.actionmodel _action) throws Exception{
 // Public Sub setupLayout(width As Int, height As Int, action As Action)
 // panel.Initialize("Action")
_panel.Initialize(ba,"Action");
 // panel.RemoveAllViews
_panel.RemoveAllViews();
 // panel.SetLayout(0, 0, width, height)
_panel.SetLayout((int) (0),(int) (0),_layoutwidth,_layoutheight);
 // panel.LoadLayout("ActionView")
_panel.LoadLayout("ActionView",ba);
 // set_Object(action)
_set_object(_action);
 // End Sub
return "";
}
public String  _class_globals() throws Exception{
 // Sub Class_Globals
 // Private panel As Panel
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
 // Private background As Panel
_background = new anywheresoftware.b4a.objects.PanelWrapper();
 // Private title As Label
_title = new anywheresoftware.b4a.objects.LabelWrapper();
 // Private EventSender As Object
_eventsender = new Object();
 // Private EventName As String
_eventname = "";
 // End Sub
return "";
}
/**
 * Builds new drawables on every call. Pressed uses the ripple colour and every other state the
 * background colour, with 9dip corners and a transparent 2dip border. The catch-all state is added
 * last so the pressed state is matched first.
 */
public anywheresoftware.b4a.objects.drawable.StateListDrawable  _get_background() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _pressedcd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _releasedcd = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _slts = null;
 // Private Sub get_background As StateListDrawable
 // Dim pressedCD As ColorDrawable
_pressedcd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 // pressedCD.Initialize2(themeModel.Color6, DipToCurrent(9), DipToCurrent(2), Colors.Transparent)
_pressedcd.Initialize2(main._thememodel._getripplecolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (2)),__c.Colors.Transparent);
 // Dim releasedCD As ColorDrawable
_releasedcd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 // releasedCD.Initialize2(themeModel.Color4, DipToCurrent(9), DipToCurrent(2), Colors.Transparent)
_releasedcd.Initialize2(main._thememodel._getbackgroundcolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (2)),__c.Colors.Transparent);
 // Dim slts As StateListDrawable
_slts = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
 // slts.Initialize
_slts.Initialize();
 // slts.AddState(slts.State_Pressed, pressedCD)
_slts.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_pressedcd.getObject()));
 // slts.AddCatchAllState(releasedCD)
_slts.AddCatchAllState((android.graphics.drawable.Drawable)(_releasedcd.getObject()));
 // Return slts
return _slts;
}
/**
 * The cast from Tag yields null until _buildlayout has stored an action.
 */
public valnovio.RestaurantPlus.actionmodel  _get_object() throws Exception{
 // Private Sub get_Object As Action
 // Return panel.Tag
return (valnovio.RestaurantPlus.actionmodel)(_panel.getTag());
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _esender,String _ename) throws Exception{
innerInitialize(_ba);
 // Public Sub Initialize(ESender As Object, EName As String)
 // EventSender = ESender
_eventsender = _esender;
 // EventName = EName
_eventname = _ename;
 // End Sub
return "";
}
public String  _set_object(valnovio.RestaurantPlus.actionmodel _action) throws Exception{
 // Private Sub set_Object(action As Action)
 // panel.Tag = action
_panel.setTag((Object)(_action));
 // background.Background = get_background
_background.setBackground(_get_background().getObject());
 // If action.getTitleIsSub Then title.Text = translatorModel.translate(action.getTitle) Else title.Text = action.getTitle
if (_action._gettranslatetitle()) { 
_title.setText(BA.ObjectToCharSequence(main._translatormodel._translate(_action._gettitle())));
 }else {
_title.setText(BA.ObjectToCharSequence(_action._gettitle()));
 };
 // title.Typeface = action.getTypeface
_title.setTypeface(_action._gettypeface().getObject());
 // title.TextColor = themeModel.Color7
_title.setTextColor(main._thememodel._gettextcolor());
 // title.TextSize = dollyWrapper.getStringWithDefault(font_size_id, 14, miscStringSetting) + 4
_title.setTextSize((float) (Double.parseDouble(main._dollywrapper.getStringWithDefault(constants._font_size_id,BA.NumberToString(14),constants._misc_string_setting))+4.0));
 // End Sub
return "";
}
public String  _subscribe_to_repository(valnovio.RestaurantPlus.actionrepository _repository) throws Exception{
 // Public Sub subscribe_to_repository(repository As actionrepository)
 // repository.subscribe(Me)
_repository._subscribe(this);
 // End Sub
return "";
}
/**
 * Every subscribed view receives every update, so only the view showing an equal action redraws
 * itself.
 */
public String  _update_object(valnovio.RestaurantPlus.actionmodel _action) throws Exception{
 // Private Sub update_Object(action As Action)
 // If action.equals(get_Object) Then set_Object(action)
if (_action._equals(_get_object())) { 
_set_object(_action);};
 // End Sub
return "";
}
}
