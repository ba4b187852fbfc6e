/*
 * Holds one menu entry with its id, sort index, title, icon and highlight flag, plus getters,
 * three setters and a copy. A new item reads as not initialized until _initialize fills it, while
 * _copy builds a second item through _initialize2 instead. Items compare equal by id alone, and
 * callSub lets COPY, EQUALS, GETID and INITIALIZE2 be invoked by name.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class menuitemmodel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.menuitemmodel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.menuitemmodel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Serves as the item's id for _getid and _equals.
     */
    public int _itemid = 0;
    public int _sortindex = 0;
    public String _title = "";
    public String _icon = "";
    public boolean _highlighted = false;
    /**
     * True only after _initialize, or when copied from an item that had it set; _isinitialized
     * reports it.
     */
    public boolean _initialized = false;
    public valnovio.RestaurantPlus.main _main = null;
    public valnovio.RestaurantPlus.constants _constants = null;
    public valnovio.RestaurantPlus.starter _starter = null;
    public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * Runs on every _initialize through innerInitialize and leaves _initialized false, so an item
 * counts as unready until its fields are set.
 */
public String  _class_globals() throws Exception{
_itemid = 0;
_sortindex = 0;
_title = "";
_icon = "";
_highlighted = false;
_initialized = false;
return "";
}
/**
 * The copy never goes through _initialize, so it gets no BA context of its own, and its
 * highlighted flag stays false because _initialize2 does not copy it; e.g. copying item 7 with
 * highlighted true gives item 7 with highlighted false.
 */
public valnovio.RestaurantPlus.menuitemmodel  _copy() throws Exception{
Object _obj = null;
valnovio.RestaurantPlus.menuitemmodel _copied = null;
_obj = (Object)(this);
_copied = new valnovio.RestaurantPlus.menuitemmodel();
_copied._initialize2((valnovio.RestaurantPlus.menuitemmodel)(_obj));
return _copied;
}
/**
 * Compares ids only: two items with id 4 but different titles or icons are equal.
 */
public boolean  _equals(valnovio.RestaurantPlus.menuitemmodel _other) throws Exception{
return _getid()==_other._getid();
}
public String  _geticon() throws Exception{
return _icon;
}
public int  _getid() throws Exception{
return _itemid;
}
public boolean  _isinitialized() throws Exception{
return _initialized;
}
public boolean  _gethighlighted() throws Exception{
return _highlighted;
}
public int  _getsortindex() throws Exception{
return _sortindex;
}
public String  _gettitle() throws Exception{
return _title;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _newid,int _newsortindex,String _newtitle,String _newicon,boolean _newhighlighted) throws Exception{
// innerInitialize runs _class_globals, which resets every field to its default, so the assignments
// must come after it.
innerInitialize(_ba);
_itemid = _newid;
_sortindex = _newsortindex;
_title = _newtitle;
_icon = _newicon;
_highlighted = _newhighlighted;
// _initialized turns true only here. Items made through _copy take it from their source instead.
_initialized = __c.True;
return "";
}
// Copies the id, sort index, title, icon and initialized flag of another item
public String  _initialize2(valnovio.RestaurantPlus.menuitemmodel _base) throws Exception{
_itemid = _base._getid();
_sortindex = _base._getsortindex();
_title = _base._gettitle();
_icon = _base._geticon();
_initialized = _base._isinitialized();
return "";
}
public String  _seticon(String _newicon) throws Exception{
_icon = _newicon;
return "";
}
public String  _sethighlighted(boolean _newhighlighted) throws Exception{
_highlighted = _newhighlighted;
return "";
}
public String  _settitle(String _newtitle) throws Exception{
_title = _newtitle;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only these four names are dispatched directly; any other name, including the getters and setters
// left out here, returns SubNotFound.
return BA.fastSubCompare(sub, "COPY") ? _copy()
        : BA.fastSubCompare(sub, "EQUALS") ? Boolean.valueOf(_equals((valnovio.RestaurantPlus.menuitemmodel) args[0]))
        : BA.fastSubCompare(sub, "GETID") ? Integer.valueOf(_getid())
        : BA.fastSubCompare(sub, "INITIALIZE2") ? _initialize2((valnovio.RestaurantPlus.menuitemmodel) args[0])
        : BA.SubDelegator.SubNotFound;
}
}
