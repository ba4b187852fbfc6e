/*
 * Keeps each key's first-put order next to its value. The map answers lookups and holds the
 * values, and the list records the order. _put adds a key to the list only when the map lacks it,
 * and _remove takes the key out of both, so the list holds every map key exactly once. _initialize
 * must run before any other sub, because class_globals only creates the two wrappers and
 * _initialize is what initializes them.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A map that keeps its keys in the order they were first put.
 */
public class b4xorderedmap extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA context once per instance and loads the sub table once per class, sharing it
     * through the static htSubs. It then raises class_globals on every call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.b4xorderedmap");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public Map _map = null;
public List _keys = null;
public String  _class_globals() throws Exception{
_map = new Map();
_keys = new List();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_map.Initialize();
_keys.Initialize();
return "";
}
// Putting a key that is already there keeps its place and replaces its value.
public String  _put(Object _key,Object _value) throws Exception{
if (_map.getObject().containsKey(_key) == false) {
_keys.Add(_key);}
_map.Put(_key,_value);
return "";
}
/**
 * Returns the list field itself, so adding to it or removing from it outside this class breaks its
 * match with the map.
 */
public List  _getkeys() throws Exception{
return _keys;
}
public String  _clear() throws Exception{
_map.getObject().clear();
_keys.Clear();
return "";
}
public boolean  _containskey(Object _key) throws Exception{
return _map.getObject().containsKey(_key);
}
public int  _getsize() throws Exception{
return _keys.getSize();
}
public String  _remove(Object _key) throws Exception{
if (_map.getObject().containsKey(_key)) {
_map.getObject().remove(_key);
// This runs only when the map held the key, and the list holds every map key, so IndexOf never
// returns -1 here.
_keys.RemoveAt(_keys.IndexOf(_key));}
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then always reports that no sub is found by that name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
