/*
 * Holds one table's id, code, name, selection flag and initialized flag, with getters, a selection
 * setter and a copy helper. _initialize binds the runtime context and fills the fields from its
 * arguments, while _initialize2 and _copy clone every field from another entry. A clone made by
 * _copy is never passed through innerInitialize, so it carries data only. The repository relies on
 * _equals comparing ids alone to find the stored entry to delete or replace. callSub exposes
 * copying, equality, id lookup and field cloning to calls made by name.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One table entry. Identity is the id alone, so two entries with different codes or flags but the
 * same id count as the same table.
 */
public class tablemodel extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Method table shared by every instance; the first instance to initialize fills it and later
 * instances reuse it.
 */
private static HashMap<String, Method> htSubs;

    /**
     * The context is bound only when ba is still null, but the globals reset below runs on every
     * call, so fields return to their defaults before _initialize assigns them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.tablemodel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
                // Runs _class_globals by reflection in shell mode and through the event mechanism
                // otherwise; either way the fields get their default values.
                if (BA.isShellModeRuntimeCheck(this.ba)) {
                   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.tablemodel.class).invoke(this, new Object[] {null});
                } else {
                    this.ba.raiseEvent2(null, true, "class_globals", false);
                }
            }
public Common __c = null;
public int _modelid = 0;
public String _code = "";
public String _name = "";
public boolean _selected = false;
public boolean _initialized = false;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
_modelid = (int) 0;
_code = "";
_name = "";
_selected = false;
_initialized = false;
return "";
}
/**
 * The clone gets every field, including _initialized, from this entry through _initialize2, so it
 * reports the same state as its source.
 */
public valnovio.RestaurantPlus.tablemodel  _copy() throws Exception{
valnovio.RestaurantPlus.tablemodel _r = null;
_r = new valnovio.RestaurantPlus.tablemodel();
_r._initialize2(this);
return _r;
}
/**
 * _other must be non-null. A blank entry, such as a failed repository lookup, has id 0 and so
 * equals any stored entry whose id is also 0.
 */
public boolean  _equals(valnovio.RestaurantPlus.tablemodel _other) throws Exception{
// two models are equal when their ids match
return _getid()==_other._getid();
}
public String  _getcode() throws Exception{
return _code;
}
public int  _getid() throws Exception{
return _modelid;
}
public boolean  _isinitialized() throws Exception{
return _initialized;
}
public boolean  _getselected() throws Exception{
return _selected;
}
public String  _getname() throws Exception{
return _name;
}
/**
 * New entries always start unselected; this marks the entry initialized.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _id,String _code,String _name) throws Exception{
innerInitialize(_ba);
_modelid = _id;
this._code = _code;
this._name = _name;
_selected = __c.False;
_initialized = __c.True;
return "";
}
/**
 * Copies the two strings, the id and both flags through the getters, so the two objects can later
 * be selected or reinitialized independently.
 */
public String  _initialize2(valnovio.RestaurantPlus.tablemodel _other) throws Exception{
_modelid = _other._getid();
_code = _other._getcode();
_name = _other._getname();
_selected = _other._getselected();
_initialized = _other._isinitialized();
return "";
}
/**
 * Selection is the only field with its own setter; id, code and name change only through
 * _initialize or _initialize2.
 */
public String  _setselected(boolean _selected) throws Exception{
this._selected = _selected;
return "";
}

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
                BA.senderHolder.set(sender);
                return BA.fastSubCompare(sub, "COPY") ? _copy()
                        : BA.fastSubCompare(sub, "EQUALS") ? Boolean.valueOf(_equals((valnovio.RestaurantPlus.tablemodel) args[0]))
                        : BA.fastSubCompare(sub, "GETID") ? Integer.valueOf(_getid())
                        : BA.fastSubCompare(sub, "INITIALIZE2") ? _initialize2((valnovio.RestaurantPlus.tablemodel) args[0])
                        : BA.SubDelegator.SubNotFound;
    }
}
