/*
 * Implements a set on top of b4xorderedmap: each element is stored as a map key, and membership,
 * size, removal and clearing all pass straight to the map. _initialize must run first, because it
 * builds the BA context, runs class_globals to create the map and then initializes that map.
 * Before that, _orderedmap is null. The static sub table is loaded once and shared by every
 * instance.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xset extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; the first instance to initialize fills it from this class's
     * methods, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    // Class_Globals runs through reflection in shell mode, otherwise as an event.
    private void innerInitialize(BA _ba) throws Exception {
        // A second _initialize call keeps the existing BA rather than building a new one, but
        // class_globals still runs again below and replaces the map.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.b4xset");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.b4xset.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public valnovio.RestaurantPlus.b4xorderedmap _orderedmap = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
// Set elements are kept as keys of the ordered map, with empty values.
public String  _add(Object _key) throws Exception{
_orderedmap._put(_key,"");
 return "";
}
public List  _getitems() throws Exception{
return _orderedmap._getkeys();
}
public String  _class_globals() throws Exception{
_orderedmap = new valnovio.RestaurantPlus.b4xorderedmap();
return "";
}
public String  _clear() throws Exception{
_orderedmap._clear();
return "";
}
public boolean  _contains(Object _key) throws Exception{
return _orderedmap._containskey(_key);
}
public int  _getsize() throws Exception{
return _orderedmap._getsize();
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Must follow innerInitialize, because the map only exists once class_globals has created it.
_orderedmap._initialize(ba);
return "";
}
public String  _remove(Object _key) throws Exception{
_orderedmap._remove(_key);
return "";
}
 @Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No sub is dispatched here; lookups by name fall back to the sub table.
return BA.SubDelegator.SubNotFound;
}
}
