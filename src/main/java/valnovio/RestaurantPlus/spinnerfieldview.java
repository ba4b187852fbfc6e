/*
 * Shows a tappable spinner field: a themed panel with an icon, a title and the current value, all
 * taken from a spinnerfieldmodel kept in the root panel's tag. _buildlayout loads the layout and
 * passes the model to _set_object, which refreshes the views from it. _update_object does the same
 * when a repository hands over a matching model. A click opens a spinnerdialogview of the options.
 * The choice comes back through _spinnerdialog_itemselected, which maps the text to the stored
 * option and raises <eventPrefix>_ItemSelected on the callback module. _initialize must run before
 * _buildlayout, since rootPanel and ba are created there.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class spinnerfieldview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
/**
 * Shared by all instances: the first instance to initialize fills it with this class's subs, and
 * later instances reuse it.
 */
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.spinnerfieldview");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    // Runs _class_globals, which recreates every view wrapper and resets callbackModule and
    // eventPrefix, so _initialize can assign those two only after this call.
    if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.spinnerfieldview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
}
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder layoutBuilder = null;
public anywheresoftware.b4a.objects.PanelWrapper rootPanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _background = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.LabelWrapper _value = null;
public Object callbackModule = null;
public String eventPrefix = "";
public valnovio.RestaurantPlus.main mainModule = null;
public valnovio.RestaurantPlus.constants constantsModule = null;
public valnovio.RestaurantPlus.starter starterModule = null;
public valnovio.RestaurantPlus.b4xcollections collectionsModule = null;
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return rootPanel;
}
public String  _buildlayout(int _width,int _height,valnovio.RestaurantPlus.spinnerfieldmodel _fieldobject) throws Exception{
// The event name "SpinnerField" routes the panel's click to _spinnerfield_click. RemoveAllViews
// drops views from an earlier build, so repeated calls don't stack layouts.
rootPanel.Initialize(ba,"SpinnerField");
rootPanel.RemoveAllViews();
rootPanel.SetLayout((int) (0),(int) (0),_width,_height);
rootPanel.LoadLayout("SpinnerFieldView",ba);
// Comes after LoadLayout because _set_object writes into the views the layout provides.
_set_object(_fieldobject);
return "";
}
public String  _class_globals() throws Exception{
layoutBuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
rootPanel = new anywheresoftware.b4a.objects.PanelWrapper();
_background = new anywheresoftware.b4a.objects.PanelWrapper();
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_value = new anywheresoftware.b4a.objects.LabelWrapper();
callbackModule = new Object();
eventPrefix = "";
return "";
}
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _get_background() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _drawable = null;
_drawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Uses the theme background color with a 9dip corner radius and a 1dip transparent border.
// DipToCurrent scales by screen density, e.g. 9 becomes 18 pixels at density 2.
_drawable.Initialize2(mainModule._thememodel._getbackgroundcolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
return _drawable;
}
public spinnerfieldmodel  _get_object() throws Exception{
// The model is held only in the panel tag, and the cast assumes _set_object stored a
// spinnerfieldmodel there.
return (spinnerfieldmodel)(rootPanel.getTag());
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventprefix) throws Exception{
innerInitialize(_ba);
callbackModule = _callback;
eventPrefix = _eventprefix;
return "";
}
public String  _set_object(spinnerfieldmodel _newspinnerfield) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
rootPanel.setTag((Object)(_newspinnerfield));
_background.setBackground(_get_background().getObject());
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The model's icon name is looked up as a drawable and cast to BitmapDrawable, so it must name a
// bitmap. The bitmap is then tinted with the theme icon color.
_bmp = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(layoutBuilder.GetDrawable(_newspinnerfield._geticon()))));
_icon.setBitmap(constantsModule._tintbitmap(ba,(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _bmp.getBitmap())),mainModule._thememodel._geticoncolor()).getObject());
// The title is translated only when the field says so; otherwise the raw title shows.
if (_newspinnerfield._istranslatetitle()) { 
_title.setText(BA.ObjectToCharSequence(mainModule._translatormodel._translate(_newspinnerfield._gettitle())));
 }else {
_title.setText(BA.ObjectToCharSequence(_newspinnerfield._gettitle()));
 };
// The font size setting is stored as text. With no stored value, the default "14" gives 14 + 2 =
// 16. Text that isn't a number makes parseDouble throw.
_title.setTextSize((float) (Double.parseDouble(mainModule._dollywrapper.getStringWithDefault(constantsModule._font_size_id,BA.NumberToString(14),constantsModule._misc_string_setting)) + 2.0));
_title.setTextColor(mainModule._thememodel._gettextcolor());
// the value is only shown when it is one of the options
if (_newspinnerfield._getoptions().IndexOf(_newspinnerfield._getvalue()) >= 0) { 
// _istranslateoptions decides whether option texts are translated. The dialog and
// _spinnerdialog_itemselected apply the same rule, so texts round-trip. If the selected value is
// not an option, _value keeps its previous text.
if (_newspinnerfield._istranslateoptions()) { 
_value.setText(BA.ObjectToCharSequence(mainModule._translatormodel._translate(_newspinnerfield._getvalue())));
 }else {
_value.setText(BA.ObjectToCharSequence(_newspinnerfield._getvalue()));
 };
 };
_value.setTextColor(mainModule._thememodel._gettextcolor());
_value.setTextSize((float) (Double.parseDouble(mainModule._dollywrapper.getStringWithDefault(constantsModule._font_size_id,BA.NumberToString(14),constantsModule._misc_string_setting)) + 2.0));
return "";
}
/**
 * The dialog calls this through the "SpinnerDialog" prefix set in _spinnerfield_click. _result
 * stays "" when no option matches _text. If several options yield the same text, the last one wins
 * because the loop never stops early. The model's value is not changed here.
 */
public String  _spinnerdialog_itemselected(String _text,int _index) throws Exception{
String _result = "";
anywheresoftware.b4a.objects.collections.List _options = null;
int _i = 0;
_result = "";
_options = _get_object()._getoptions();
// maps the picked (possibly translated) text back to the original option
{
final int step5 = 1;
final int limit5 = (int) (_options.getSize()-1);
for (_i = 0 ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
{
final String _item = BA.ObjectToString(_options.Get(_i));
if (_get_object()._istranslateoptions()) { 
if ((mainModule._translatormodel._translate(_item)).equals(_text)) { 
_result = _item;
 };
 }else {
if ((_item).equals(_text)) { 
_result = _item;
 };
 };
 }
}
};
// The event is optional: nothing is raised unless the callback module has
// <eventPrefix>_ItemSelected, e.g. prefix "Guests" needs Guests_ItemSelected. The handler receives
// the model and the untranslated option.
if (__c.SubExists(ba,callbackModule,eventPrefix+"_ItemSelected")) { 
__c.CallSubNew3(ba,callbackModule,eventPrefix+"_ItemSelected",(Object)(_get_object()),(Object)(_result));
 };
return "";
}
/**
 * Builds a new dialog on each click. Option texts follow _istranslateoptions, and the title follows
 * _istranslatetitle, both as in _set_object.
 */
public String  _spinnerfield_click() throws Exception{
spinnerfieldmodel _spinnerfieldmodel = null;
spinnerdialogview _dialog = null;
anywheresoftware.b4a.objects.collections.List _options = null;
BA.IterableList _modeloptions = null;
String _item = "";
int _i = 0;
_spinnerfieldmodel = _get_object();
_dialog = new spinnerdialogview();
// This view is the dialog's callback, so the choice arrives in _spinnerdialog_itemselected.
_dialog._initialize(ba,this,"SpinnerDialog");
_dialog._configuredialog();
_options = new anywheresoftware.b4a.objects.collections.List();
_options.Initialize();
// Options are copied into a fresh list, so translating them leaves the model's own list unchanged.
_modeloptions = _spinnerfieldmodel._getoptions();
{
final int step4 = 1;
final int limit4 = (int) (_modeloptions.getSize()-1);
for (_i = 0 ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_item = BA.ObjectToString(_modeloptions.Get(_i));
if (_spinnerfieldmodel._istranslateoptions()) { 
_options.Add((Object)(mainModule._translatormodel._translate(_item)));
 }else {
_options.Add((Object)(_item));
 };
 }
};
if (_spinnerfieldmodel._istranslatetitle()) { 
_dialog._showdialog(_options,mainModule._translatormodel._translate(_get_object()._gettitle()),"Cancel",false);
 }else {
_dialog._showdialog(_options,_get_object()._gettitle(),"Cancel",false);
 };
return "";
}
public String  _subscribe_to_repository(valnovio.RestaurantPlus.fieldrepository _repository) throws Exception{
// Registers this view with the repository. callSub answers GET_OBJECT and UPDATE_OBJECT by name
// for whoever holds it.
_repository._subscribe(this);
return "";
}
public String  _update_object(Object _repositoryobject) throws Exception{
// The type check comes first, so Equals is called only on another spinnerfieldmodel; other types
// are ignored. When Equals returns true, the incoming model replaces the current one and all views
// are refreshed from it.
if ((__c.GetType(_repositoryobject)).equals(__c.GetType((Object)(_get_object())))) { 
if (BA.ObjectToBoolean(__c.CallSubNew2(ba,_repositoryobject,"Equals",(Object)(_get_object())))) { 
_set_object((valnovio.RestaurantPlus.spinnerfieldmodel)(_repositoryobject));
 };
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Dispatches directly on the two names; any other name returns SubNotFound. The sender is recorded
// first so that Sender reads correctly inside the sub.
return BA.fastSubCompare(sub, "GET_OBJECT") ? _get_object()
        : BA.fastSubCompare(sub, "UPDATE_OBJECT") ? _update_object(args[0]) : BA.SubDelegator.SubNotFound;
}
}
