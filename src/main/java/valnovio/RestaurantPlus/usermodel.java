/*
 * Holds one user's id, code, name and password, along with logged-in and primary flags. An
 * instance is filled either by Initialize, which sets up the BA context and starts with both flags
 * false, or by Initialize2, which copies every field from another instance. Copy builds on
 * Initialize2 so that the repository can hand out detached copies. Two objects count as equal
 * whenever their ids match, even if their other data differs.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class usermodel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * The static sub table is shared by all instances and loaded only once.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.usermodel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.usermodel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public int _userid = 0;
public String _usercode = "";
public String _username = "";
public String _userpassword = "";
public boolean _loggedin = false;
public boolean _primary = false;
public boolean _initialized = false;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * Restores the defaults: id 0, empty strings and all three flags false, so an object left in this
 * state reports isinitialized false.
 */
public String  _class_globals() throws Exception{
_userid = 0;
_usercode = "";
_username = "";
_userpassword = "";
_loggedin = false;
_primary = false;
_initialized = false;
return "";
}
/**
 * The copy gets every field value, including the logged-in, primary and initialized flags, through
 * initialize2.
 */
public valnovio.RestaurantPlus.usermodel  _copy() throws Exception{
valnovio.RestaurantPlus.usermodel _other = null;
_other = new valnovio.RestaurantPlus.usermodel();
_other._initialize2(this);
return _other;
}
// Users are equal when their ids match.
public boolean  _equals(valnovio.RestaurantPlus.usermodel _other) throws Exception{
// A null argument throws NullPointerException, because its id is read directly.
return _getid()==_other._getid();
}
public String  _getcode() throws Exception{
return _usercode;
}
public int  _getid() throws Exception{
return _userid;
}
public boolean  _isinitialized() throws Exception{
return _initialized;
}
public boolean  _getloggedin() throws Exception{
return _loggedin;
}
public boolean  _getprimary() throws Exception{
return _primary;
}
public String  _getusername() throws Exception{
return _username;
}
public String  _getuserpassword() throws Exception{
return _userpassword;
}
/**
 * innerInitialize runs class_globals, which resets every field, so these assignments must come
 * after it. This is the only place initialized becomes true.
 */
public String  _initialize(BA _ba,int _id,String _code,String _name,String _password) throws Exception{
innerInitialize(_ba);
_userid = _id;
_usercode = _code;
_username = _name;
_userpassword = _password;
_loggedin = __c.False;
_primary = __c.False;
_initialized = __c.True;
return "";
}
/**
 * Overwrites the fields in place, flags included, so the repository can apply it to a stored
 * object and keep that object's identity and list position.
 */
public String  _initialize2(valnovio.RestaurantPlus.usermodel _other) throws Exception{
_userid = _other._getid();
_usercode = _other._getcode();
_username = _other._getusername();
_userpassword = _other._userpassword;
_loggedin = _other._getloggedin();
_primary = _other._getprimary();
_initialized = _other._isinitialized();
return "";
}
/**
 * These setters change only this object; a repository entry changes only when the object is passed
 * to UpdateUser.
 */
public String  _setloggedin(boolean _value) throws Exception{
_loggedin = _value;
return "";
}
public String  _setprimary(boolean _value) throws Exception{
_primary = _value;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only Copy, Equals, GetID and Initialize2 can be called by name; any other name returns
// SubNotFound.
if (BA.fastSubCompare(sub, "COPY") ) {return (Object) (_copy());}
else if (BA.fastSubCompare(sub, "EQUALS") ) {return (Object) (_equals((valnovio.RestaurantPlus.usermodel)args[(int)(0)]));}
else if (BA.fastSubCompare(sub, "GETID") ) {return (Object) (_getid());}
else if (BA.fastSubCompare(sub, "INITIALIZE2") ) {return (Object) (_initialize2((valnovio.RestaurantPlus.usermodel)args[(int)(0)]));}
return BA.SubDelegator.SubNotFound;
}
}
