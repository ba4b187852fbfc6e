/*
 * Stores one action's id, title, typeface and translate flag behind getters. _initialize fills
 * these from arguments and attaches the model to a BA, while _copy and _initialize2 duplicate
 * another model's fields without one. callSub exposes copy, equals, getid and initialize2 by name.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

/**
 * Holds one action: its id, title, typeface and translate-title flag. Two models are equal when their
 * ids match.
 */
public class actionmodel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.actionmodel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.actionmodel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _actionid = 0;
public String _title = "";
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
public boolean _translatetitle = false;
public boolean _initialized = false;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
// Runs from innerInitialize before _initialize assigns the real values, so these resets are
// overwritten straight away.
_actionid = 0;
_title = "";
_typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_translatetitle = false;
_initialized = false;
return "";
}
public valnovio.RestaurantPlus.actionmodel  _copy() throws Exception{
// The copy never goes through innerInitialize, so its own ba stays unset. _initialize2 copies the
// field values, and the typeface wrapper object is shared with this model rather than duplicated.
valnovio.RestaurantPlus.actionmodel _rv = new valnovio.RestaurantPlus.actionmodel();
_rv._initialize2(this);
return _rv;
}
public boolean  _equals(valnovio.RestaurantPlus.actionmodel _o) throws Exception{
// Throws if _o is null. Example: a model with id 3 and title "3" equals any other model with id 3,
// whatever its title, typeface or flag.
return _getid()==_o._getid /*int*/ ();
}
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _gettypeface() throws Exception{
return _typeface;
}
public int  _getid() throws Exception{
return _actionid;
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
public String  _initialize(BA _ba,int _id,String _newtitle,TypefaceWrapper _newtypeface,boolean _newtranslatetitle) throws Exception{
innerInitialize(_ba);
_actionid = _id;
_title = _newtitle;
_typeface = _newtypeface;
_translatetitle = _newtranslatetitle;
// _isinitialized returns true only after this sub, or after copying from a model where it was
// already true.
_initialized = true;
return "";
}
public String  _initialize2(valnovio.RestaurantPlus.actionmodel _o) throws Exception{
// Reads through the source's getters, so _o must be non-null.
_actionid = _o._getid /*int*/ ();
_title = _o._gettitle /*String*/ ();
_typeface = _o._gettypeface /*anywheresoftware.b4a.keywords.constants.TypefaceWrapper*/ ();
_translatetitle = _o._gettranslatetitle /*boolean*/ ();
_initialized = _o._isinitialized /*boolean*/ ();
return "";
}
public String  _settitle(String _s) throws Exception{
// Changes only the title; the translate flag keeps its value, so a new title may still be marked
// for translation.
_title = _s;
return "";
}
// Dispatches the subs that can be called by name
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Names are compared with the upper-case constants here, and any other name, including the getters
// not listed, returns SubNotFound. For EQUALS and INITIALIZE2, args[0] must be an actionmodel.
return BA.fastSubCompare(sub, "COPY") ? _copy()
        : BA.fastSubCompare(sub, "EQUALS") ? Boolean.valueOf(_equals((valnovio.RestaurantPlus.actionmodel) args[0]))
        : BA.fastSubCompare(sub, "GETID") ? Integer.valueOf(_getid())
        : BA.fastSubCompare(sub, "INITIALIZE2") ? _initialize2((valnovio.RestaurantPlus.actionmodel) args[0]) : BA.SubDelegator.SubNotFound;
}
}
