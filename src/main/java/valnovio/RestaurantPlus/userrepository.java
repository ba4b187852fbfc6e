/*
 * Keeps an in-memory list of users, filled from the user database, and tells registered
 * subscribers about changes. Initialize must run first, because it prepares the database object
 * and both lists. Load asynchronously replaces the list with the database rows. AddNewUser,
 * UpdateUser, RemoveUser and ClearUsers change the list and then raise Insert_Object,
 * Update_Object, Delete_Object or Delete_All_Objects on each subscriber that has that sub.
 * Getters, finders and notifications hand out copies, so callers reach stored users only through
 * these methods.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class userrepository extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.userrepository");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.userrepository.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public valnovio.RestaurantPlus.userdatabase _database = null;
public List _users = null;
public List _subscribers = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * Runs from innerInitialize; the objects created here stay uninitialized until Initialize handles
 * them afterwards.
 */
public String  _class_globals() throws Exception{
_database = new valnovio.RestaurantPlus.userdatabase();
_users = new List();
_subscribers = new List();
return "";
}
public String  _removeuser(valnovio.RestaurantPlus.usermodel _user) throws Exception{
valnovio.RestaurantPlus.usermodel _usercopy = null;
int _index = -1;
_usercopy = _user._copy();
// the copy is a new object, so the stored entry is looked up by id
for (int index = 0; index < _users.getSize(); index++) {
if (((valnovio.RestaurantPlus.usermodel) _users.Get(index))._equals(_usercopy)) {
_index = index;
break;
}
}
// Only the first stored user with that id is removed, and subscribers receive the caller's copy
// rather than the removed object; with no match nothing changes and no event is sent.
if (_index>=0) { 
_users.RemoveAt(_index);
_notifydeleted(_usercopy);
}
return "";
}
/**
 * Subscribers get a single Delete_All_Objects event, not one Delete_Object per user, and only
 * after the list is already empty.
 */
public String  _clearusers() throws Exception{
_users.Clear();
_notifyalldeleted();
return "";
}
/**
 * Each entry is copied, so editing the returned users or the returned list leaves the repository
 * unchanged.
 */
public List  _getusers() throws Exception{
List _result = null;
valnovio.RestaurantPlus.usermodel _user = null;
BA.IterableList group3;
int index3;
int groupLen3;
_result = new List();
_result.Initialize();
group3 = _users;
index3 = 0;
groupLen3 = group3.getSize();
while (index3 < groupLen3) {
_user = (valnovio.RestaurantPlus.usermodel)(group3.Get(index3));
index3++;
_result.Add((Object)(_user._copy()));
 }
return _result;
}
/**
 * Names come back in stored order, with duplicates kept.
 */
public List  _getusernames() throws Exception{
List _result = null;
valnovio.RestaurantPlus.usermodel _user = null;
BA.IterableList group3;
int index3;
int groupLen3;
_result = new List();
_result.Initialize();
group3 = _users;
index3 = 0;
groupLen3 = group3.getSize();
while (index3 < groupLen3) {
_user = (valnovio.RestaurantPlus.usermodel)(group3.Get(index3));
index3++;
_result.Add((Object)(_user._getusername()));
 }
return _result;
}
/**
 * With no match the result is a bare new usermodel with id 0 and isinitialized false, so a missing
 * user shows up through isinitialized, never as null. With duplicate ids the first stored one
 * wins.
 */
public valnovio.RestaurantPlus.usermodel  _getuserbyid(int _id) throws Exception{
valnovio.RestaurantPlus.usermodel _user = null;
valnovio.RestaurantPlus.usermodel _result = null;
BA.IterableList group4;
int index4;
int groupLen4;
_result = new valnovio.RestaurantPlus.usermodel();
group4 = _users;
index4 = 0;
groupLen4 = group4.getSize();
while (index4 < groupLen4) {
_user = (valnovio.RestaurantPlus.usermodel)(group4.Get(index4));
index4++;
if (_user._getid()==_id) { 
_result = _user._copy();
break;
 }
 }
return _result;
}
/**
 * The first user whose logged-in flag equals flag wins, so passing false finds the first logged-out
 * user.
 */
public valnovio.RestaurantPlus.usermodel  _findbyloggedin(boolean _flag) throws Exception{
valnovio.RestaurantPlus.usermodel _user = null;
valnovio.RestaurantPlus.usermodel _result = null;
BA.IterableList group4;
int index4;
int groupLen4;
_result = new valnovio.RestaurantPlus.usermodel();
group4 = _users;
index4 = 0;
groupLen4 = group4.getSize();
while (index4 < groupLen4) {
_user = (valnovio.RestaurantPlus.usermodel)(group4.Get(index4));
index4++;
if (_user._getloggedin()==_flag) { 
_result = _user._copy();
break;
 }
 }
return _result;
}
/**
 * Passing true finds the first user flagged primary; as in GetUserById, a failed search returns an
 * uninitialized model.
 */
public valnovio.RestaurantPlus.usermodel  _findbyprimary(boolean _flag) throws Exception{
valnovio.RestaurantPlus.usermodel _user = null;
valnovio.RestaurantPlus.usermodel _result = null;
BA.IterableList group4;
int index4;
int groupLen4;
_result = new valnovio.RestaurantPlus.usermodel();
group4 = _users;
index4 = 0;
groupLen4 = group4.getSize();
while (index4 < groupLen4) {
_user = (valnovio.RestaurantPlus.usermodel)(group4.Get(index4));
index4++;
if (_user._getprimary()==_flag) { 
_result = _user._copy();
break;
 }
 }
return _result;
}
/**
 * The comparison is an exact, case-sensitive String.equals, and the first match wins.
 */
public valnovio.RestaurantPlus.usermodel  _findbyname(String _name) throws Exception{
valnovio.RestaurantPlus.usermodel _user = null;
valnovio.RestaurantPlus.usermodel _result = null;
BA.IterableList group4;
int index4;
int groupLen4;
_result = new valnovio.RestaurantPlus.usermodel();
group4 = _users;
index4 = 0;
groupLen4 = group4.getSize();
while (index4 < groupLen4) {
_user = (valnovio.RestaurantPlus.usermodel)(group4.Get(index4));
index4++;
if ((_user._getusername()).equals(_name)) { 
_result = _user._copy();
break;
 }
 }
return _result;
}
/**
 * innerInitialize must come first, because the class globals it runs create the objects that the
 * next lines initialize.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_database._initialize(ba);
_users.Initialize();
_subscribers.Initialize();
return "";
}
/**
 * Stores one copy and sends subscribers a second, so neither the caller nor any subscriber holds
 * the stored object. Ids are not checked, so adding an existing id creates a duplicate entry.
 */
public String  _addnewuser(valnovio.RestaurantPlus.usermodel _user) throws Exception{
valnovio.RestaurantPlus.usermodel _usercopy = null;
_usercopy = _user._copy();
_users.Add((Object)(_usercopy));
_notifyinserted(_usercopy._copy());
return "";
}
/**
 * Returns a wrapper at once; the boolean result arrives through its complete event.
 */
public Common.ResumableSubWrapper  _load() throws Exception{
ResumableSub_Load rsub = new ResumableSub_Load(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Replaces the user list with the database content; returns whether the load succeeded.
public static class ResumableSub_Load extends BA.ResumableSub {
public ResumableSub_Load(valnovio.RestaurantPlus.userrepository parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.userrepository parent;
valnovio.RestaurantPlus.responsemodel _dbresponse = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._database._getallusers()));
this.state = 5;
return;
case 5:
this.state = 1;
_dbresponse = (valnovio.RestaurantPlus.responsemodel) result[0];
continue;

case 1:
this.state = 4;
// On failure the current list stays as it was; on success the list object is replaced by the
// response items. No subscriber is notified here in either case.
if (_dbresponse._issuccess()) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
parent._users = _dbresponse._getitems();
continue;

case 4:
this.state = -1;
parent.__c.ReturnFromResumableSub(this,(Object)(_dbresponse._issuccess()));
return;
    }
}
}
}
public void  _complete(valnovio.RestaurantPlus.responsemodel _response) throws Exception{
}
/**
 * The subscriber count is read once before the loop, and SubExists lets each subscriber implement
 * only the events it handles; CallSubNew2 passes the user as the single argument.
 */
public String  _notifyinserted(valnovio.RestaurantPlus.usermodel _user) throws Exception{
int groupLen2;
int index2;
Object subscriber = null;
groupLen2 = _subscribers.getSize();
index2 = 0;
for (;index2 < groupLen2;index2++){
subscriber = _subscribers.Get(index2);
if (__c.SubExists(ba,subscriber,"Insert_Object")) { 
__c.CallSubNew2(ba,subscriber,"Insert_Object",(Object)(_user));
 }
 }
return "";
}
public String  _notifyupdated(valnovio.RestaurantPlus.usermodel _user) throws Exception{
int groupLen2;
int index2;
Object subscriber = null;
groupLen2 = _subscribers.getSize();
index2 = 0;
for (;index2 < groupLen2;index2++){
subscriber = _subscribers.Get(index2);
if (__c.SubExists(ba,subscriber,"Update_Object")) { 
__c.CallSubNew2(ba,subscriber,"Update_Object",(Object)(_user));
 }
 }
return "";
}
public String  _notifydeleted(valnovio.RestaurantPlus.usermodel _user) throws Exception{
int groupLen2;
int index2;
Object subscriber = null;
groupLen2 = _subscribers.getSize();
index2 = 0;
for (;index2 < groupLen2;index2++){
subscriber = _subscribers.Get(index2);
if (__c.SubExists(ba,subscriber,"Delete_Object")) { 
__c.CallSubNew2(ba,subscriber,"Delete_Object",(Object)(_user));
 }
 }
return "";
}
/**
 * Delete_All_Objects is called with no argument.
 */
public String  _notifyalldeleted() throws Exception{
int groupLen2;
int index2;
Object subscriber = null;
groupLen2 = _subscribers.getSize();
index2 = 0;
for (;index2 < groupLen2;index2++){
subscriber = _subscribers.Get(index2);
if (__c.SubExists(ba,subscriber,"Delete_All_Objects")) { 
__c.CallSubNew(ba,subscriber,"Delete_All_Objects");
 }
 }
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Subscribe is the only sub here that can be reached by name.
if (BA.fastSubCompare(sub, "SUBSCRIBE") ) {return (Object) (_subscribe(args[(int)(0)]));}
return BA.SubDelegator.SubNotFound;
}
/**
 * Duplicates are detected with equals, so subscribing the same object twice leaves one entry, and
 * that subscriber is notified once per event.
 */
public String  _subscribe(Object _subscriber) throws Exception{
int groupLen2;
int index2;
Object subscriber2 = null;
groupLen2 = _subscribers.getSize();
index2 = 0;
for (;index2 < groupLen2;index2++){
subscriber2 = _subscribers.Get(index2);
if (subscriber2.equals(_subscriber)) { 
return "";
 }
 }
_subscribers.Add(_subscriber);
return "";
}
/**
 * Sends one Update_Object per stored user, each with its own copy; with no users nothing is sent.
 */
public String  _notifyallupdated() throws Exception{
valnovio.RestaurantPlus.usermodel _user = null;
BA.IterableList group3;
int index3;
int groupLen3;
group3 = _users;
index3 = 0;
groupLen3 = group3.getSize();
while (index3 < groupLen3) {
_user = (valnovio.RestaurantPlus.usermodel)(group3.Get(index3));
index3++;
_notifyupdated(_user._copy());
 }
return "";
}
public String  _updateuser(valnovio.RestaurantPlus.usermodel _user) throws Exception{
valnovio.RestaurantPlus.usermodel _usercopy = null;
valnovio.RestaurantPlus.usermodel _stored = null;
BA.IterableList group6;
int index6;
int groupLen6;
_usercopy = _user._copy();
group6 = _users;
index6 = 0;
groupLen6 = group6.getSize();
while (index6 < groupLen6) {
_stored = (valnovio.RestaurantPlus.usermodel)(group6.Get(index6));
index6++;
// Only the first stored user with that id is overwritten, in place, so its list position is kept
// and every field, including the logged-in and primary flags, comes from the argument. With no
// match nothing changes and no event is sent.
if (_stored._equals(_usercopy)) { 
_stored._initialize2(_usercopy);
_notifyupdated(_stored._copy());
break;
 }
 }
return "";
}
}
