/*
 * Models one toolbar as an int id plus a list of menu items, with a flag recording whether it was
 * set up. _initialize binds an id and the caller's list object. _initialize2 and _copy fill a
 * toolbar from another one and share its list object, so item changes made through either toolbar
 * show in both. _addmenuitem skips items already present by menuitemmodel._equals, and
 * _removemenuitem drops the first match. callSub exposes COPY, EQUALS, GETID and INITIALIZE2 by
 * name and reports any other name as not found.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class toolbarmodel
    extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
          ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.toolbarmodel");
          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }
          
        }
        if (BA.isShellModeRuntimeCheck(ba))
              this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.toolbarmodel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public int _toolbarid = 0;
public anywheresoftware.b4a.objects.collections.List _menuitems = null;
public boolean _initialized = false;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * Linear scan that returns without adding if any stored item equals the new one. For example,
 * adding an item equal to the second of three items leaves the size at 3.
 */
public String  _addmenuitem(valnovio.RestaurantPlus.menuitemmodel _menuitem) throws Exception{
final BA.IterableList group = _menuitems;
final int groupLen = group.getSize();
for (int index = 0; index < groupLen; index++) {
valnovio.RestaurantPlus.menuitemmodel _item = (valnovio.RestaurantPlus.menuitemmodel)(group.Get(index));
if (_item._equals(_menuitem)) { 
return "";};
 }
;
_menuitems.Add((Object)(_menuitem));
return "";
}
public String  _class_globals() throws Exception{
_toolbarid = 0;
// Placeholder list. _initialize and _setmenuitems replace it with the caller's list object.
_menuitems = new anywheresoftware.b4a.objects.collections.List();
_initialized = false;
return "";
}
/**
 * The new instance is filled only by _initialize2, so it gets the source's id, flag and list
 * reference rather than a separate list.
 */
public valnovio.RestaurantPlus.toolbarmodel  _copy() throws Exception{
valnovio.RestaurantPlus.toolbarmodel _t1 = null;
_t1 = new valnovio.RestaurantPlus.toolbarmodel();
_t1._initialize2(this);
return _t1;
}
/**
 * Walks indices 0 to size-1 and removes only the first equal item, then breaks so that no later
 * indices are read after the shift. On an empty list the limit is -1 and the body never runs.
 */
public String  _removemenuitem(valnovio.RestaurantPlus.menuitemmodel _menuitem) throws Exception{
int step4;
int limit4;
int index4;
step4 = 1;
limit4 = (int) (_menuitems.getSize()-1);
index4 = (int) (0);
for (;index4 <= limit4 ;index4 = index4 + step4 ) {
if (((valnovio.RestaurantPlus.menuitemmodel)(_menuitems.Get(index4)))._equals(_menuitem)) { 
_menuitems.RemoveAt(index4);
break;
 };
 }
;
return "";
}
public boolean  _equals(valnovio.RestaurantPlus.toolbarmodel _o) throws Exception{
// Equality uses the toolbar id only. Items and the initialized flag are ignored.
return _getid()==_o._getid();
}
public int  _getid() throws Exception{
return _toolbarid;
}
public boolean  _isinitialized() throws Exception{
return _initialized;
}
public anywheresoftware.b4a.objects.collections.List  _getmenuitems() throws Exception{
return _menuitems;
}
public String  _initialize(BA ba,int _id,anywheresoftware.b4a.objects.collections.List _menuitems) throws Exception{
innerInitialize(ba);
_toolbarid = _id;
// The caller's list reference is stored as is, so adds and removes here change that same list.
this._menuitems = _menuitems;
// New toolbars start initialized. _initialize2 copies the flag from the source instead.
_initialized = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _initialize2(valnovio.RestaurantPlus.toolbarmodel _o) throws Exception{
_toolbarid = _o._getid();
// Only the reference is taken, so this toolbar and the source share one item list.
_menuitems = _o._getmenuitems();
_initialized = _o._isinitialized();
return "";
}
public String  _setmenuitems(anywheresoftware.b4a.objects.collections.List _menuitems1) throws Exception{
_menuitems = _menuitems1;
return "";
}
@Override
public Object  callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
// Sub names are matched in upper case, and only these four subs can be called by name.
if (BA.fastSubCompare(_sub, "COPY")) 
	return _copy();
else if (BA.fastSubCompare(_sub, "EQUALS")) 
	return _equals((valnovio.RestaurantPlus.toolbarmodel) _args[0]);
else if (BA.fastSubCompare(_sub, "GETID")) 
	return _getid();
else if (BA.fastSubCompare(_sub, "INITIALIZE2")) 
	return _initialize2((valnovio.RestaurantPlus.toolbarmodel) _args[0]);
return BA.SubDelegator.SubNotFound;
}
}
