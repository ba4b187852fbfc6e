/*
 * Stores one settings spinner field as public fields, which are set through _initialize or copied
 * from another field by _initialize2. _addoption and _removeoption edit the options List in place.
 * callSub exposes _copy, _equals, _getid and _initialize2 to callers that invoke subs by name.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Settings field holding an id, title, icon, option list, value and the flags that say whether its title and options are translated.
 * Equality is judged by id alone.
 */
public class spinnerfieldmodel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context once per instance and loads the shared static sub table only for the
     * first instance. It then runs _class_globals, which resets every field to its empty default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.spinnerfieldmodel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.spinnerfieldmodel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _fieldid = "";
public String _title = "";
public String _icon = "";
public anywheresoftware.b4a.objects.collections.List _options = null;
public String _value = "";
public boolean _translatetitle = false;
public boolean _translateoptions = false;
/**
 * True only after _initialize or _initialize2 has run; _class_globals sets it back to false.
 */
public boolean _initialized = false;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * Compares each stored option as a string with case-sensitive equals and returns on the first
 * match. Example: with options A, B, adding B leaves the list unchanged, and adding C gives A, B,
 * C. Uniqueness holds only for options added here, not for the List passed to _initialize.
 */
public String  _addoption(String _option) throws Exception{
int _i = 0;
// Options are kept unique: nothing is added if the option is already present
{
final int limit2 = _options.getSize();
for (_i = 0 ; _i < limit2; _i++) {
if (BA.ObjectToString(_options.Get(_i)).equals(_option)) { 
return "";
 };
 }
};
_options.Add((Object)(_option));
 return "";
}
public String  _class_globals() throws Exception{
_fieldid = "";
_title = "";
_icon = "";
_options = new anywheresoftware.b4a.objects.collections.List();
_value = "";
_translatetitle = false;
_translateoptions = false;
_initialized = anywheresoftware.b4a.keywords.Common.False;
 return "";
}
/**
 * Returns a new instance filled by _initialize2. The copy has its own scalar fields but the same
 * options List, so adding or removing an option on either one changes both.
 */
public spinnerfieldmodel  _copy() throws Exception{
valnovio.RestaurantPlus.spinnerfieldmodel _copy = null;
_copy = new valnovio.RestaurantPlus.spinnerfieldmodel();
_copy._initialize2(this);
return _copy;
}
/**
 * Scans from the start and stops at the first equal string. With options A, B, A, removing A
 * leaves B, A; an option that is absent changes nothing.
 */
public String  _removeoption(String _option) throws Exception{
int _i = 0;
// Removes the first matching option only
{
final int limit2 = _options.getSize()-1;
for (_i = 0 ; _i <= limit2; _i++) {
if (BA.ObjectToString(_options.Get(_i)).equals(_option)) { 
_options.RemoveAt(_i);
break;
 };
 }
};
 return "";
}
/**
 * Two fields are equal when their id strings match, whatever their title, options or value differ
 * in; otheritem must not be null.
 */
public boolean  _equals(valnovio.RestaurantPlus.spinnerfieldmodel _otheritem) throws Exception{
return _getid().equals(_otheritem._getid());
}
public String  _geticon() throws Exception{
return _icon;
}
public String  _getid() throws Exception{
return _fieldid;
}
public boolean  _isinitialized() throws Exception{
return _initialized;
}
public String  _gettitle() throws Exception{
return _title;
}
public boolean  _istranslatetitle() throws Exception{
return _translatetitle;
}
public boolean  _istranslateoptions() throws Exception{
return _translateoptions;
}
public String  _getvalue() throws Exception{
return _value;
}
public anywheresoftware.b4a.objects.collections.List  _getoptions() throws Exception{
return _options;
}
public String  _initialize(anywheresoftware.b4a.BA ba,String _fieldid1,String _title1,String _icon1,anywheresoftware.b4a.objects.collections.List _options1,String _value1,boolean _translatetitle1,boolean _translateoptions1) throws Exception{
innerInitialize(ba);
_fieldid = _fieldid1;
_title = _title1;
_icon = _icon1;
// Keeps the caller's List itself, so later changes made through _addoption or _removeoption are
// visible to the caller.
_options = _options1;
_value = _value1;
_translatetitle = _translatetitle1;
_translateoptions = _translateoptions1;
_initialized = anywheresoftware.b4a.keywords.Common.True;
 return "";
}
/**
 * Takes every field from the item, sharing its options List, but sets the initialized flag to true.
 */
public String  _initialize2(valnovio.RestaurantPlus.spinnerfieldmodel _item) throws Exception{
_fieldid = _item._getid();
_title = _item._gettitle();
_icon = _item._geticon();
_options = _item._getoptions();
_value = _item._getvalue();
_translatetitle = _item._istranslatetitle();
_translateoptions = _item._istranslateoptions();
_initialized = anywheresoftware.b4a.keywords.Common.True;
 return "";
}
public String  _seticon(String _icon) throws Exception{
this._icon = _icon;
return "";
}
public String  _settitle(String _title) throws Exception{
this._title = _title;
return "";
}
public String  _setvalue(String _value) throws Exception{
this._value = _value;
return "";
}
/**
 * Only COPY, EQUALS, GETID and INITIALIZE2 are dispatched by name. EQUALS and INITIALIZE2 expect
 * args[0] to be a spinnerfieldmodel, and every other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "COPY"))
	return _copy();
if (BA.fastSubCompare(sub, "EQUALS"))
	return Boolean.valueOf(_equals((valnovio.RestaurantPlus.spinnerfieldmodel) args[0]));
if (BA.fastSubCompare(sub, "GETID"))
	return _getid();
if (BA.fastSubCompare(sub, "INITIALIZE2"))
	return _initialize2((valnovio.RestaurantPlus.spinnerfieldmodel) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
