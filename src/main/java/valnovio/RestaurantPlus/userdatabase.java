/*
 * Reads the active rows of the Users table asynchronously and returns them as a response holding
 * user objects. GetAllUsers runs as a resumable state machine: it sends the query through main's
 * database model and suspends until the complete event delivers the result. It then turns each row
 * map into an initialized usermodel, flags the first one as primary, and returns a new response
 * with the list and the query's success flag. Initialize must run first, because the BA context
 * used by the resumed sub is created there.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class userdatabase extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * The BA context is built only when absent, and the static sub table is loaded by the first
     * instance and reused by every later one. Class globals then run on each call, by reflection
     * in shell mode and by an event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.userdatabase");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.userdatabase.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
return "";
}
/**
 * The first resume runs up to the query and suspends, so the caller gets the wrapper before any
 * row is read and has to wait on its complete event.
 */
public Common.ResumableSubWrapper  _getallusers() throws Exception{
ResumableSub_GetAllUsers rsub = new ResumableSub_GetAllUsers(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Loads the active users; the first row becomes the primary user.
public static class ResumableSub_GetAllUsers extends BA.ResumableSub {
public ResumableSub_GetAllUsers(valnovio.RestaurantPlus.userdatabase parent) {
this.parent = parent;
}
int limit6;
int step6;
valnovio.RestaurantPlus.userdatabase parent;
List _users = null;
String _sql = "";
valnovio.RestaurantPlus.responsemodel _dbresponse = null;
int _i = 0;
Map _row = null;
valnovio.RestaurantPlus.usermodel _user = null;
valnovio.RestaurantPlus.responsemodel _response = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before doing its work; continue re-enters the switch, return
    // suspends or ends. Path: 0 query, 13 keep result, 1 test success, 4 set up loop, 14 loop
    // test, 6 build user, 7 and 9 mark primary, 10 add, 15 advance, 12 build response.
    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_users = new List();
_users.Initialize();
_sql = "SELECT ID, Code, Name, Name2, Password, CardNumber FROM Users WHERE ID > 1 And Deleted = 0 ORDER BY IsVeryUsed, Name";
// the query result arrives in state 13
parent.__c.WaitFor("complete", ba, this, (Object)(valnovio.RestaurantPlus.main._databasemodel._queryasync(_sql,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) parent.__c.Null))));
this.state = 13;
return;
case 13:
this.state = 1;
_dbresponse = (valnovio.RestaurantPlus.responsemodel) result[0];
continue;

case 1:
// A failed query jumps straight to state 12, so the response carries an empty list and false.
this.state = 12;
if (_dbresponse._issuccess()) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 11;
step6 = 1;
// Zero rows give a limit of -1, so the first test in state 14 fails and the response is an empty
// list with success true; three rows give a limit of 2 and indexes 0, 1 and 2.
limit6 = (int) (_dbresponse._getitems().getSize()-1);
_i = (int) (0) ;
this.state = 14;
continue;

case 14:
this.state = 11;
if ((step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6)) this.state = 6;
continue;

case 15:
this.state = 14;
_i = ((int)(0 + _i + step6)) ;
continue;

case 6:
this.state = 7;
_row = new Map();
_row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_dbresponse._getitems().Get(_i)));
_user = new valnovio.RestaurantPlus.usermodel();
// Only ID, Code, Name and Password feed the user; ID is converted with ObjectToNumber and then
// truncated to int.
_user._initialize(ba,(int)(BA.ObjectToNumber(_row.Get((Object)("ID")))),BA.ObjectToString(_row.Get((Object)("Code"))),BA.ObjectToString(_row.Get((Object)("Name"))),BA.ObjectToString(_row.Get((Object)("Password"))));
continue;

case 7:
this.state = 10;
// Only index 0 is marked, so the primary user is whichever row sorts first by IsVeryUsed and then
// Name.
if (_i==0) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
_user._setprimary(parent.__c.True);
continue;

case 10:
this.state = 15;
_users.Add((Object)(_user));
continue;

case 11:
this.state = 12;
continue;

case 12:
this.state = -1;
_response = new valnovio.RestaurantPlus.responsemodel();
// The success flag is read again from the stored database response, not derived from the list.
_response._initialize(ba,_users,_dbresponse._issuccess());
parent.__c.ReturnFromResumableSub(this,(Object)(_response));
return;
    }
}
}
}
public void  _complete(valnovio.RestaurantPlus.responsemodel _response) throws Exception{
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
