/*
 * Holds one menu item's id, code, name, two price strings and group, plus a flag telling whether
 * it was filled. _initialize fills it from values. _copy builds a fresh instance and fills it
 * field by field through _initialize2, so a copy shares the original's group object but not its
 * other fields. Identity is the id alone, and the repository relies on that to find stored items.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class itemmodel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table, filled once by the first instance that initializes and then shared by
     * every later itemmodel.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.itemmodel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.itemmodel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _id = 0;
public String _code = "";
public String _name = "";
/**
 * Prices are kept as strings exactly as passed in; nothing here parses or checks them.
 */
public String _pricein = "";
public String _price = "";
public valnovio.RestaurantPlus.itemgroupmodel _group = null;
public boolean _initialized = false;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
_id = 0;
_code = "";
_name = "";
_pricein = "";
_price = "";
// Placeholder; _initialize replaces it. An item made only with `new` still has a null group.
_group = new valnovio.RestaurantPlus.itemgroupmodel();
_initialized = false;
return "";
}
public valnovio.RestaurantPlus.itemmodel  _copy() throws Exception{
valnovio.RestaurantPlus.itemmodel _it = null;
// The copy never goes through _initialize, so it gets no BA of its own and keeps whatever
// _initialized value the source has.
_it = new valnovio.RestaurantPlus.itemmodel();
_it._initialize2 /*String*/ (this);
return _it;
}
public boolean  _equals(valnovio.RestaurantPlus.itemmodel _it) throws Exception{
// Only ids are compared: an item with id 7 named Tea equals one with id 7 named Coffee.
return _getid /*int*/ ()==_it._getid /*int*/ ();
}
public String  _getcode() throws Exception{
return _code;
}
public int  _getid() throws Exception{
return _id;
}
public boolean  _isinitialized() throws Exception{
return _initialized;
}
public valnovio.RestaurantPlus.itemgroupmodel  _getgroup() throws Exception{
return _group;
}
public String  _getname() throws Exception{
return _name;
}
public String  _getpricein() throws Exception{
return _pricein;
}
public String  _getprice() throws Exception{
return _price;
}
public String  _initialize(BA ba,int _id,String _code,String _name,String _pricein,String _price,valnovio.RestaurantPlus.itemgroupmodel _group) throws Exception{
// This must come first because it reruns _class_globals, which resets every field; assignments
// made before it would be lost.
innerInitialize(ba);
this._id = _id;
this._code = _code;
this._name = _name;
this._pricein = _pricein;
this._price = _price;
this._group = _group;
_initialized = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _initialize2(valnovio.RestaurantPlus.itemmodel _it) throws Exception{
_id = _it._getid /*int*/ ();
_code = _it._getcode /*String*/ ();
_name = _it._getname /*String*/ ();
_pricein = _it._getpricein /*String*/ ();
_price = _it._getprice /*String*/ ();
// The group is assigned by reference, so the source and the copy point at the same itemgroupmodel.
_group = _it._getgroup /*valnovio.RestaurantPlus.itemgroupmodel*/ ();
_initialized = _it._isinitialized /*boolean*/ ();
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Lets the runtime reach these four subs by name, for example through CallSub with Copy; any other
// name returns SubNotFound.
if (BA.fastSubCompare(sub, "COPY") )
	return _copy();
if (BA.fastSubCompare(sub, "EQUALS") )
	return _equals((valnovio.RestaurantPlus.itemmodel) args[(int) (0)]);
if (BA.fastSubCompare(sub, "GETID") )
	return _getid();
if (BA.fastSubCompare(sub, "INITIALIZE2") )
	return _initialize2((valnovio.RestaurantPlus.itemmodel) args[(int) (0)]);
return BA.SubDelegator.SubNotFound;
}
}
