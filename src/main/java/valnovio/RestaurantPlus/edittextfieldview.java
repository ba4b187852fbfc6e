/*
 * Builds and runs a single-line text input field from an edittextfieldmodel. _buildlayout prepares
 * the root panel, loads the "EditTextFieldView" layout and hands the model to _set_object, which
 * stores it in the panel's tag and styles the title, icon, background and editor from the theme,
 * the translator and the font-size setting. That tag is the shared state: _get_object reads it
 * back, and _edittext_textchanged passes _get_object()._copy() with the new text to the event
 * target's prefix_TextChanged sub. A field repository can push models through _update_object.
 * _initialize must run first, because it sets ba and creates the view wrappers.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class edittextfieldview
extends
B4AClass.ImplB4AClass
implements
        BA.SubDelegator {
    /**
     * Static, so all instances share it; only the first innerInitialize fills it from this class's
     * methods.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.edittextfieldview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise the same setup runs as
        // the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.edittextfieldview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _background = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext = null;
public Object _eventtarget = null;
public String _eventprefix = "";
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;

public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _rootpanel;
}

public String  _buildlayout(int _builderwidth,int _builderheight,valnovio.RestaurantPlus.edittextfieldmodel _fld) throws Exception{
_rootpanel.Initialize(ba,"EditTextField");
// Clearing the panel before loading lets _buildlayout run again without stacking a second copy of
// the layout.
_rootpanel.RemoveAllViews();
// The panel takes the builder's width and height before the layout is loaded into it.
_rootpanel.SetLayout((int) (0),(int) (0),_builderwidth,_builderheight);
_rootpanel.LoadLayout("EditTextFieldView",ba);
_set_object(_fld);
return "";
}
public String  _class_globals() throws Exception{
_xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_background = new anywheresoftware.b4a.objects.PanelWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_edittext = new anywheresoftware.b4a.objects.EditTextWrapper();
_eventtarget = new Object();
_eventprefix = "";
return "";
}
public String  _edittext_textchanged(String _oldtext,String _newtext) throws Exception{
// Setting identical text raises nothing, so listeners hear only real changes.
if ((_oldtext).equals(_newtext) == false) { 
// If the target has no prefix_TextChanged sub, the change is ignored.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventtarget,_eventprefix+"_TextChanged")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_eventtarget,_eventprefix+"_TextChanged",(Object)(_get_object()._copy()),(Object)(_newtext));};
 };
return "";
}
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _get_background() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Fill with the theme background color, 9 dip corner radius and a 1 dip transparent border.
_cd.Initialize2(_main._thememodel._getbackgroundcolor(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return _cd;
}
public valnovio.RestaurantPlus.edittextfieldmodel  _get_object() throws Exception{
return (valnovio.RestaurantPlus.edittextfieldmodel)(_rootpanel.getTag());
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventtarget,String _eventprefix) throws Exception{
innerInitialize(_ba);
this._eventtarget = _eventtarget;
this._eventprefix = _eventprefix;
return "";
}
public String  _set_object(valnovio.RestaurantPlus.edittextfieldmodel _o) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
_rootpanel.setTag((Object)(_o));
_background.setBackground(_get_background().getObject());
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The model's icon value is resolved as a drawable resource by XmlLayoutBuilder, and its bitmap is
// then tinted with the theme icon color.
_bd = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_xml.GetDrawable(_o._geticon()))));
_icon.setBitmap(_constants._tintbitmap(ba,(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_bd.getBitmap()))),_main._thememodel._geticoncolor()).getObject());
// The title text is also reused as the editor hint below, translated under the same flag.
if (_o._gettranslatetitle()) { 
_title.setText(BA.ObjectToCharSequence(_main._translatormodel._translate(_o._gettitle())));
 }else {
_title.setText(BA.ObjectToCharSequence(_o._gettitle()));
 };
_title.setTextColor(_main._thememodel._gettextcolor());
// title is two points larger than the configured font size
_title.setTextSize((float)(Double.parseDouble(_main._dollywrapper.getStringWithDefault(_constants._font_size_id,BA.NumberToString(14),_constants._misc_string_setting))+2.0));
if (_o._gettranslatetitle()) { 
_edittext.setHint(_main._translatormodel._translate(_o._gettitle()));
 }else {
_edittext.setHint(_o._gettitle());
 };
_edittext.setText(BA.ObjectToCharSequence(_o._getvalue()));
_edittext.setTextColor(_main._thememodel._gettextcolor());
_edittext.setHintColor(_main._thememodel._gethintcolor());
_edittext.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
if (_o._getpasswordmode()) { 
_edittext.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
// OR adds the password variation bits to whatever input type the editor already has.
_edittext.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(_edittext.getInputType(),android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD));
 }else {
// Otherwise the whole input type is replaced by the no-suggestions flag alone.
_edittext.setInputType(android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
 };
// Selecting from the text length puts the cursor at the end of the loaded value.
_edittext.SetSelection(_edittext.getText().length(),(int) (0));
return "";
}
public String  _subscribe_to_repository(valnovio.RestaurantPlus.fieldrepository _fr) throws Exception{
// After subscribing, the repository can reach this view, for example to deliver models to
// _update_object.
_fr._subscribe(this);
return "";
}
public String  _update_object(Object _o) throws Exception{
// The type check runs first, so the incoming object's Equals sub is only called on a model of the
// same type; anything else is ignored.
if ((anywheresoftware.b4a.keywords.Common.GetType(_o)).equals(anywheresoftware.b4a.keywords.Common.GetType(_get_object())) && BA.ObjectToBoolean(anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_o,"Equals",(Object)(_get_object())))) { 
_set_object((valnovio.RestaurantPlus.edittextfieldmodel)(_o));
 };
return "";
}
// Dispatches subs that are called by name through CallSub.
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// The sender is stored before dispatch, so the called sub can read who invoked it.
	BA.senderHolder.set(sender);
	if (BA.fastSubCompare(sub, "GET_OBJECT"))
		return _get_object();
	if (BA.fastSubCompare(sub, "UPDATE_OBJECT"))
		return _update_object(args[0]);
	// Any name other than GET_OBJECT or UPDATE_OBJECT returns SubNotFound.
	return BA.SubDelegator.SubNotFound;
}
}
