/*
 * Holds one product group's id, code, name and selection flag for the list built by
 * itemgroupdatabase. _initialize sets up the BA, stores all four values and marks the object
 * initialised. _copy builds a new instance whose fields are copied from this one through
 * _initialize2. Two groups count as equal when their ids match.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class itemgroupmodel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.itemgroupmodel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 	{
			this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.itemgroupmodel.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _id = 0;
public String _code = "";
public String _name = "";
public boolean _selected = false;
/**
 * Is set to true only by _initialize, or copied from another instance by _initialize2.
 */
public boolean _initialized = false;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * Resets every field to its default before _initialize assigns the real values.
 */
public String _class_globals() throws Exception{
_id = 0;
_code = "";
_name = "";
_selected = false;
_initialized = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _id_val,String _code_val,String _name_val,boolean _selected_val) throws Exception{
innerInitialize(_ba);
_id = _id_val;
_code = _code_val;
_name = _name_val;
_selected = _selected_val;
_initialized = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Copies all five fields through the other group's getters, including its initialised flag, so the
 * copy's selection state matches the source.
 */
public String  _initialize2(valnovio.RestaurantPlus.itemgroupmodel _other) throws Exception{
_id = _other._getid /*int*/ ();
_code = _other._getcode /*String*/ ();
_name = _other._getname /*String*/ ();
_selected = _other._getselected /*boolean*/ ();
_initialized = _other._isinitialized /*boolean*/ ();
return "";
}
public String  _setselected(boolean _value) throws Exception{
_selected = _value;
return "";
}
public String  _getcode() throws Exception{
return _code;
}
public int  _getid() throws Exception{
return _id;
}
public String  _getname() throws Exception{
return _name;
}
public boolean  _getselected() throws Exception{
return _selected;
}
public boolean  _isinitialized() throws Exception{
return _initialized;
}
public valnovio.RestaurantPlus.itemgroupmodel  _copy() throws Exception{
valnovio.RestaurantPlus.itemgroupmodel _other = new valnovio.RestaurantPlus.itemgroupmodel();
_other._initialize2(this);
return _other;
}
/**
 * Compares ids only, so two groups with the same id but different code, name or selection are
 * still equal.
 */
public boolean  _equals(valnovio.RestaurantPlus.itemgroupmodel _other) throws Exception{
return _getid()==_other._getid /*int*/ ();
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only COPY, EQUALS, GETID and INITIALIZE2 can be called by name; EQUALS and INITIALIZE2 cast
// args[0] to itemgroupmodel, and any other name returns SubNotFound.
return BA.fastSubCompare(sub, "COPY") ? _copy()
        : BA.fastSubCompare(sub, "EQUALS") ? Boolean.valueOf(_equals((valnovio.RestaurantPlus.itemgroupmodel) args[0]))
        : BA.fastSubCompare(sub, "GETID") ? Integer.valueOf(_getid())
        : BA.fastSubCompare(sub, "INITIALIZE2") ? _initialize2((valnovio.RestaurantPlus.itemgroupmodel) args[0])
        : BA.SubDelegator.SubNotFound;
}
}
