/*
 * Holds one bottom navigation: an integer id, a List of menuitemmodel objects and an initialized
 * flag. _initialize fills it using a BA context, while _initialize2 and _copy clone the fields of
 * another model. Menu items are matched through menuitemmodel._equals, so _addmenuitem skips items
 * that are already present and _removemenuitem finds the item to drop. callSub exposes COPY,
 * EQUALS, GETID and INITIALIZE2 by name.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Two models are equal when their navigation ids match. Menu items and the initialized flag are
 * ignored.
 */
public class bottomnavigationmodel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    // Class_Globals runs through reflection in shell mode, otherwise as an event.
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.bottomnavigationmodel");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.bottomnavigationmodel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public int _navigationid = 0;
public List _menuitems = null;
public boolean _initialized = false;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
// Adds the menu item unless an equal one is already in the list.
public String  _addmenuitem(valnovio.RestaurantPlus.menuitemmodel _menuitem) throws Exception{
{
final int step2 = 1;
// For an empty list the limit is -1, so the loop body never runs and the item is added directly.
final int limit2 = (int) (_menuitems.getSize()-1);
for (int i = (int) (0) ; (step2 > 0 && i <= limit2) || (step2 < 0 && i >= limit2); i = ((int)(0 + i + step2)) ) {
if (((valnovio.RestaurantPlus.menuitemmodel) _menuitems.Get(i))._equals(_menuitem)) { 
return "";
 };
 }
};
// Reached only when no item matched; new items go to the end of the list.
_menuitems.Add((Object)(_menuitem));
return "";
}
public String  _class_globals() throws Exception{
_navigationid = 0;
// Creates the List wrapper without initializing it; _initialize replaces it with the caller's
// list.
_menuitems = new List();
_initialized = false;
return "";
}
public valnovio.RestaurantPlus.bottomnavigationmodel  _copy() throws Exception{
valnovio.RestaurantPlus.bottomnavigationmodel _result = null;
_result = new valnovio.RestaurantPlus.bottomnavigationmodel();
// The copy shares the original's menu item List object, so adding or removing items on either
// model changes both.
_result._initialize2(this);
return _result;
}
// Removes the first menu item equal to the given one.
public String  _removemenuitem(valnovio.RestaurantPlus.menuitemmodel _menuitem) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_menuitems.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
if (((valnovio.RestaurantPlus.menuitemmodel) _menuitems.Get(_i))._equals(_menuitem)) { 
_menuitems.RemoveAt(_i);
// Stops after the first match, so only one equal item is removed, and the index shift caused by
// RemoveAt never affects the loop.
break;
 };
 }
};
return "";
}
public boolean  _equals(valnovio.RestaurantPlus.bottomnavigationmodel _anotherbottomnavigationmodel) throws Exception{
// Example: ids 1 and 1 give true, while ids 0 and 1 give false.
return _getid()==_anotherbottomnavigationmodel._getid();
}
public int  _getid() throws Exception{
return _navigationid;
}
public boolean  _isinitialized() throws Exception{
return _initialized;
}
public List  _getmenuitems() throws Exception{
return _menuitems;
}
/**
 * The given list is stored as-is, not copied. Initialized is always true after this, even though
 * class_globals sets it to false.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _navigationid,List _menuitems) throws Exception{
innerInitialize(_ba);
this._navigationid = _navigationid;
this._menuitems = _menuitems;
_initialized = __c.True;
return "";
}
public String  _initialize2(valnovio.RestaurantPlus.bottomnavigationmodel _originalbottomnavigationmodel) throws Exception{
_navigationid = _originalbottomnavigationmodel._getid();
// Does not call innerInitialize, so this model keeps whatever BA context it already had.
_menuitems = _originalbottomnavigationmodel._getmenuitems();
_initialized = _originalbottomnavigationmodel._isinitialized();
return "";
}
public String  _setmenuitems(List _menuitemslist) throws Exception{
// Replaces the list reference and leaves the previous list unchanged.
_menuitems = _menuitemslist;
return "";
}
 @Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Maps the sub name to a case index; any name other than these four falls to -1 and returns
// SubNotFound.
switch (BA.fastSubCompare(sub,"COPY") ? 0 : BA.fastSubCompare(sub,"EQUALS") ? 1 : BA.fastSubCompare(sub,"GETID") ? 2 : BA.fastSubCompare(sub,"INITIALIZE2") ? 3 : -1) {
case 0: {
return _copy();
}
case 1: {
// args[0] is cast to bottomnavigationmodel, so the caller must pass one.
return _equals((valnovio.RestaurantPlus.bottomnavigationmodel) args[(int) (0)]);
}
case 2: {
return _getid();
}
case 3: {
return _initialize2((valnovio.RestaurantPlus.bottomnavigationmodel) args[(int) (0)]);
}
default: {
return BA.SubDelegator.SubNotFound;
}}
}
}
