/*
 * Holds one menu modifier's id, title, description, icon name and selected flag as a value object
 * that other classes copy rather than share. Identity is by id alone, so two copies with different
 * titles or selection still compare equal. _initialize sets up the runtime context first and then
 * the fields, while _copy and _initialize2 duplicate every field, the two flags included.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class modifiermodel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context once per instance and fills the class-wide htSubs table only on first
     * use, so all instances share one map; it then runs _class_globals, which resets every field
     * to its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.modifiermodel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.modifiermodel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _modifierid = 0;
public String _title = "";
public String _description = "";
public String _icon = "";
public boolean _selected = false;
public boolean _initialized = false;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
_modifierid = 0;
_title = "";
_description = "";
_icon = "";
_selected = false;
_initialized = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * The new instance gets its fields only through _initialize2 and never passes through
 * innerInitialize, so every value and flag comes from this object.
 */
public valnovio.RestaurantPlus.modifiermodel  _copy() throws Exception{
valnovio.RestaurantPlus.modifiermodel _mod = null;
_mod = new valnovio.RestaurantPlus.modifiermodel();
_mod._initialize2(this);
return _mod;
}
/**
 * Compares ids only; for example id 5 "Extra cheese" selected and id 5 "Cheese" unselected are
 * equal. A null argument throws a NullPointerException.
 */
public boolean  _equals(valnovio.RestaurantPlus.modifiermodel _mod) throws Exception{
return _getid()==_mod._getid();
}
public String  _getdescription() throws Exception{
return _description;
}
public String  _geticon() throws Exception{
return _icon;
}
public int  _getid() throws Exception{
return _modifierid;
}
public boolean  _isinitialized() throws Exception{
return _initialized;
}
public boolean  _isselected() throws Exception{
return _selected;
}
public String  _gettitle() throws Exception{
return _title;
}
/**
 * Only this path sets _initialized to true and _selected to false. _class_globals leaves _initialized false.
 */
public String  _initialize(BA _ba,int _id,String _title,String _description,String _icon) throws Exception{
// Must run before the field assignments, because the _class_globals call it triggers would
// otherwise overwrite them with defaults.
innerInitialize(_ba);
_modifierid = _id;
this._title = _title;
this._description = _description;
this._icon = _icon;
_selected = __c.False;
_initialized = __c.True;
return "";
}
/**
 * Copies _initialized as well, so a copy of a model that never went through _initialize also
 * reports false.
 */
public String  _initialize2(valnovio.RestaurantPlus.modifiermodel _mod) throws Exception{
_modifierid = _mod._getid();
_title = _mod._gettitle();
_description = _mod._getdescription();
_icon = _mod._geticon();
_selected = _mod._isselected();
_initialized = _mod._isinitialized();
return "";
}
public String  _setselected(boolean _selected) throws Exception{
this._selected = _selected;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "COPY"))
	return _copy();
if (BA.fastSubCompare(sub, "EQUALS"))
	return Boolean.valueOf(_equals((valnovio.RestaurantPlus.modifiermodel) args[0]));
if (BA.fastSubCompare(sub, "GETID"))
	return Integer.valueOf(_getid());
if (BA.fastSubCompare(sub, "INITIALIZE2"))
	return _initialize2((valnovio.RestaurantPlus.modifiermodel) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
