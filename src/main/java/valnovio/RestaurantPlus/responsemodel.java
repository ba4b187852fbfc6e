/*
 * Holds the result of a request: a list of items, a success flag, and a flag recording whether it
 * was filled. _initialize sets all three from its arguments, and _initialize2 copies them from
 * another response, which can also be invoked by name through callSub.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class responsemodel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.responsemodel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", responsemodel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _items = null;
public boolean _success = false;
/**
 * Separate from the runtime context, this flag is true only after _initialize, or after
 * _initialize2 copied it from an initialized response.
 */
public boolean _initialized = false;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
_items = new anywheresoftware.b4a.objects.collections.List();
_success = false;
_initialized = __c.False;
return "";
}
public boolean  _isinitialized() throws Exception{
return _initialized;
}
public anywheresoftware.b4a.objects.collections.List  _getitems() throws Exception{
return _items;
}
public boolean  _issuccess() throws Exception{
return _success;
}
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.collections.List _items,boolean _success) throws Exception{
innerInitialize(_ba);
// The caller's List is stored as given, so later changes the caller makes to it show through
// _getitems.
this._items = _items;
this._success = _success;
_initialized = __c.True;
return "";
}
public String  _initialize2(valnovio.RestaurantPlus.responsemodel _response) throws Exception{
// This shares the source's List rather than copying it. It does not run innerInitialize, so the
// runtime context stays as it was, and copying an uninitialized response leaves this one
// uninitialized.
_items = _response._getitems();
_success = _response._issuccess();
_initialized = _response._isinitialized();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub,"INITIALIZE2") )
	return _initialize2((valnovio.RestaurantPlus.responsemodel) args[(int) (0)]);
// Any sub other than INITIALIZE2 is reported as not found.
return BA.SubDelegator.SubNotFound;
}
}
