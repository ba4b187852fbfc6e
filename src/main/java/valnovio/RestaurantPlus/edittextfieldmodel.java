/*
 * Holds one editable text field's data: id, title, icon, password flag, value and whether the
 * title is translated. Initialize sets all of these and marks the model initialized. Initialize2
 * copies every field from another model, and Copy relies on it. Equality compares ids only, and
 * callSub exposes Copy, Equals, GetId and Initialize2 by name.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class edittextfieldmodel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
	    if (ba == null) {
	        ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.edittextfieldmodel");
	        if (htSubs == null) {
	            ba.loadHtSubs(this.getClass());
	            htSubs = ba.htSubs;
	        }
	        
	    }
	    if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", edittextfieldmodel.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _modelid = "";
public String _title = "";
public String _icon = "";
public boolean _passwordmode = false;
public String _value = "";
public boolean _translatetitle = false;
/**
 * Stays false until Initialize sets it, or until Initialize2 copies it from a source model.
 */
public boolean _initialized = false;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
_modelid = "";
_title = "";
_icon = "";
_passwordmode = __c.False;
_value = "";
_translatetitle = __c.False;
_initialized = __c.False;
return "";
}
/**
 * The new instance never runs Initialize, so it gets no BA context of its own, only the source's
 * values, including its initialized flag.
 */
public edittextfieldmodel  _copy() throws Exception{
edittextfieldmodel _new = null;
_new = new edittextfieldmodel();
_new._initialize2(this);
return _new;
}
/**
 * Two models with the same id count as equal even when their titles, icons or values differ.
 */
public boolean  _equals(edittextfieldmodel _fieldmodel2) throws Exception{
return _getid().equals(_fieldmodel2._getid());
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _modelid,String _title,String _icon,boolean _passwordmode,String _value,boolean _translatetitle) throws Exception{
innerInitialize(_ba);
this._modelid = _modelid;
this._title = _title;
this._icon = _icon;
this._passwordmode = _passwordmode;
this._value = _value;
this._translatetitle = _translatetitle;
_initialized = __c.True;
return "";
}
/**
 * Every field is read through the source's getters into this model's own fields. As a result,
 * later setter calls on the copy leave the source unchanged.
 */
public String  _initialize2(edittextfieldmodel _source) throws Exception{
_modelid = _source._getid();
_title = _source._gettitle();
_icon = _source._geticon();
_passwordmode = _source._getpasswordmode();
_value = _source._getvalue();
_translatetitle = _source._gettranslatetitle();
_initialized = _source._isinitialized();
return "";
}
public String  _setpasswordmode(boolean _passwordmode) throws Exception{
this._passwordmode = _passwordmode;
return "";
}
public String  _seticon(String _icon) throws Exception{
this._icon = _icon;
return "";
}
public String  _settitle(String _title) throws Exception{
this._title = _title;
return "";
}
public String  _setvalue(String _value) throws Exception{
this._value = _value;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only these four subs can be reached by name; any other name returns SubNotFound.
if (BA.fastSubCompare(sub,"COPY") )
	return _copy();
else if (BA.fastSubCompare(sub,"EQUALS") )
	return _equals(((edittextfieldmodel) args[(int) (0)]));
else if (BA.fastSubCompare(sub,"GETID") )
	return _getid();
else if (BA.fastSubCompare(sub,"INITIALIZE2") )
	return _initialize2(((edittextfieldmodel) args[(int) (0)]));
return BA.SubDelegator.SubNotFound;
}
public String  _getid() throws Exception{
return _modelid;
}
public String  _geticon() throws Exception{
return _icon;
}
public boolean  _getpasswordmode() throws Exception{
return _passwordmode;
}
public boolean  _isinitialized() throws Exception{
return _initialized;
}
public String  _gettitle() throws Exception{
return _title;
}
public boolean  _gettranslatetitle() throws Exception{
return _translatetitle;
}
public String  _getvalue() throws Exception{
return _value;
}
}
