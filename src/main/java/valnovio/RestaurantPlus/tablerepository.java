/*
 * Keeps an in-memory list of table entries, can fill it from a table database, and broadcasts each
 * change to a list of subscriber objects. _insert, _replace and _delete work on copies of the
 * caller's object, and the getters return copies. Each change then calls a notify method, which
 * invokes Insert_Object, Update_Object, Delete_Object or Delete_All_Objects on every subscriber
 * that defines that sub. _initialize must run first, since it initializes the database and both
 * lists. _load asynchronously swaps the list for the one the database returns.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class tablerepository extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.tablerepository");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
                if (BA.isShellModeRuntimeCheck(this.ba)) {
                   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.tablerepository.class).invoke(this, new Object[] {null});
                } else {
                    this.ba.raiseEvent2(null, true, "class_globals", false);
                }
            }
public Common __c = null;
public valnovio.RestaurantPlus.tabledatabase _database = null;
/**
 * Entries in insertion order; _insert does not check ids, so duplicates can exist and every
 * id-based lookup acts on the first match.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
/**
 * Objects that receive change notifications; _subscribe keeps each object in it at most once.
 */
public anywheresoftware.b4a.objects.collections.List _subscribers = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * Only creates the wrappers; the lists cannot be used until _initialize initializes them.
 */
public String  _class_globals() throws Exception{
_database = new valnovio.RestaurantPlus.tabledatabase();
_items = new anywheresoftware.b4a.objects.collections.List();
_subscribers = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Removes at most one entry, the first with the same id. Subscribers receive the copy made from
 * the argument, so the code and name they see are the caller's values, not the removed entry's.
 * When no id matches, nothing is removed and no one is notified.
 */
public String  _delete(valnovio.RestaurantPlus.tablemodel _objmodel) throws Exception{
valnovio.RestaurantPlus.tablemodel _temp = null;
int _index = 0;
_temp = _objmodel._copy();
// find the stored entry with the same id
_index = -1;
for (int _i = 0; _i < _items.getSize(); _i++) {
if (((valnovio.RestaurantPlus.tablemodel) _items.Get(_i))._equals(_temp)) {
_index = _i;
break;
}
}
if (_index>=0) { 
_items.RemoveAt(_index);
_notifydeleted(_temp);
 };
return "";
}
/**
 * Notifies subscribers exactly once, even when the list was already empty.
 */
public String  _deleteall() throws Exception{
_items.Clear();
_notifyalldeleted();
return "";
}
/**
 * With three stored entries the caller gets a new list of three new objects, so editing or adding
 * to it leaves _items unchanged.
 */
public anywheresoftware.b4a.objects.collections.List  _getall() throws Exception{
anywheresoftware.b4a.objects.collections.List _temp = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
valnovio.RestaurantPlus.tablemodel _m = null;
_temp = new anywheresoftware.b4a.objects.collections.List();
_temp.Initialize();
group3 = _items;
index3 = 0;
groupLen3 = group3.getSize();
while (index3 < groupLen3) {
_m = (valnovio.RestaurantPlus.tablemodel)(group3.Get(index3));
_temp.Add((Object)(_m._copy()));
index3++;
}
;
return _temp;
}
/**
 * A miss returns a blank tablemodel whose id is 0 and whose _isinitialized is false. Callers
 * therefore detect it through _isinitialized, never through null.
 */
public valnovio.RestaurantPlus.tablemodel  _getbyid(int _id) throws Exception{
valnovio.RestaurantPlus.tablemodel _temp = null;
anywheresoftware.b4a.BA.IterableList group8;
int index8;
int groupLen8;
valnovio.RestaurantPlus.tablemodel _m = null;
_temp = new valnovio.RestaurantPlus.tablemodel();
group8 = _items;
index8 = 0;
groupLen8 = group8.getSize();
while (index8 < groupLen8) {
_m = (valnovio.RestaurantPlus.tablemodel)(group8.Get(index8));
if (_m._getid()==_id) { 
_temp = _m._copy();
break;
 };
index8++;
}
;
return _temp;
}
/**
 * _selected picks the target: true finds the first selected entry, false the first unselected one.
 * When nothing matches, this returns the same blank entry as _getbyid.
 */
public valnovio.RestaurantPlus.tablemodel  _getfirstselected(boolean _selected) throws Exception{
valnovio.RestaurantPlus.tablemodel _temp = null;
anywheresoftware.b4a.BA.IterableList group16;
int index16;
int groupLen16;
valnovio.RestaurantPlus.tablemodel _m = null;
_temp = new valnovio.RestaurantPlus.tablemodel();
group16 = _items;
index16 = 0;
groupLen16 = group16.getSize();
while (index16 < groupLen16) {
_m = (valnovio.RestaurantPlus.tablemodel)(group16.Get(index16));
if (_m._getselected()==_selected) { 
_temp = _m._copy();
break;
 };
index16++;
}
;
return _temp;
}
/**
 * innerInitialize must come first so that ba exists before it is handed to the database.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_database._initialize(ba);
_items.Initialize();
_subscribers.Initialize();
return "";
}
/**
 * Stores one copy and notifies with a second, so a subscriber that edits the object it receives
 * cannot change the stored entry.
 */
public String  _insert(valnovio.RestaurantPlus.tablemodel _objmodel) throws Exception{
valnovio.RestaurantPlus.tablemodel _temp = null;
_temp = _objmodel._copy();
_items.Add((Object)(_temp));
_notifyinserted(_temp._copy());
return "";
}
/**
 * Runs the resumable sub until its first wait; the returned wrapper lets the caller wait for the
 * boolean success result.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _load() throws Exception{
ResumableSub_Load rsub = new ResumableSub_Load(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Its name matches the "complete" event that _load waits for; the response reaches the resumable
 * sub through result[0], not through this body.
 */
public void  _complete(valnovio.RestaurantPlus.responsemodel _res) throws Exception{
}
/**
 * Moves through the states 0, wait, 5, 1, then 3 on success, then 4 and -1. On failure _items is
 * left unchanged.
 */
public static class ResumableSub_Load extends BA.ResumableSub {
public ResumableSub_Load(valnovio.RestaurantPlus.tablerepository parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.tablerepository parent;
valnovio.RestaurantPlus.responsemodel _dbresponse = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
// wait for the database to deliver the stored tables
Common.WaitFor("complete", ba, this, parent._database._getalltables());
// When the complete event arrives, execution resumes in state 5 with the database response in
// result[0].
this.state = 5;
return;
case 1:
this.state = 4;
if (_dbresponse._issuccess()) {
this.state = 3;
}
break;
case 3:
this.state = 4;
// Replaces the list reference with the response's own list object, not copies; the previous
// entries are dropped and no subscriber is notified.
parent._items = _dbresponse._getitems();
break;
case 4:
this.state = -1;
Common.ReturnFromResumableSub(this, _dbresponse._issuccess());
return;
case 5:
this.state = 1;
_dbresponse = (valnovio.RestaurantPlus.responsemodel) result[0];
break;
default:
break;
}
}
}
}
/**
 * SubExists skips subscribers that lack the handler, and every subscriber receives the same model
 * instance.
 */
public String  _notifydeleted(valnovio.RestaurantPlus.tablemodel _model) throws Exception{
Object _subscriber = null;
anywheresoftware.b4a.BA.IterableList group37;
int index37;
int groupLen37;
group37 = _subscribers;
index37 = 0;
groupLen37 = group37.getSize();
while (index37 < groupLen37) {
_subscriber = group37.Get(index37);
if (Common.SubExists(ba,_subscriber,"Delete_Object")) { 
Common.CallSubNew2(ba,_subscriber,"Delete_Object",(Object)(_model));
 };
index37++;
 }
;
return "";
}
/**
 * Called with no argument, so subscribers must rebuild their own view of the data.
 */
public String  _notifyalldeleted() throws Exception{
Object _subscriber = null;
anywheresoftware.b4a.BA.IterableList group40;
int index40;
int groupLen40;
group40 = _subscribers;
index40 = 0;
groupLen40 = group40.getSize();
while (index40 < groupLen40) {
_subscriber = group40.Get(index40);
if (Common.SubExists(ba,_subscriber,"Delete_All_Objects")) { 
Common.CallSubNew(ba,_subscriber,"Delete_All_Objects");
 };
index40++;
 }
;
return "";
}
/**
 * Each subscriber receives the same copy that _insert created for notification.
 */
public String  _notifyinserted(valnovio.RestaurantPlus.tablemodel _model) throws Exception{
Object _subscriber = null;
anywheresoftware.b4a.BA.IterableList group25;
int index25;
int groupLen25;
group25 = _subscribers;
index25 = 0;
groupLen25 = group25.getSize();
while (index25 < groupLen25) {
_subscriber = group25.Get(index25);
if (Common.SubExists(ba,_subscriber,"Insert_Object")) { 
Common.CallSubNew2(ba,_subscriber,"Insert_Object",(Object)(_model));
 };
index25++;
 }
;
return "";
}
public String  _notifyupdated(valnovio.RestaurantPlus.tablemodel _model) throws Exception{
Object _subscriber = null;
anywheresoftware.b4a.BA.IterableList group31;
int index31;
int groupLen31;
group31 = _subscribers;
index31 = 0;
groupLen31 = group31.getSize();
while (index31 < groupLen31) {
_subscriber = group31.Get(index31);
if (Common.SubExists(ba,_subscriber,"Update_Object")) { 
Common.CallSubNew2(ba,_subscriber,"Update_Object",(Object)(_model));
 };
index31++;
 }
;
return "";
}
/**
 * Sends a separate copy of each stored entry through _notifyupdated; three entries and two
 * subscribers with Update_Object give six calls.
 */
public String  _notifyallupdated() throws Exception{
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
group3 = _items;
index3 = 0;
groupLen3 = group3.getSize();
while (index3 < groupLen3) {
_notifyupdated(((valnovio.RestaurantPlus.tablemodel)(group3.Get(index3)))._copy());
index3++;
}
;
return "";
}
/**
 * Overwrites the first same-id entry in place, so its list position is kept and its _initialized
 * flag is taken from the argument. If no id matches, nothing is added and no one is notified.
 */
public String  _replace(valnovio.RestaurantPlus.tablemodel _objmodel) throws Exception{
valnovio.RestaurantPlus.tablemodel _temp = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
valnovio.RestaurantPlus.tablemodel _m = null;
_temp = _objmodel._copy();
group3 = _items;
index3 = 0;
groupLen3 = group3.getSize();
while (index3 < groupLen3) {
_m = (valnovio.RestaurantPlus.tablemodel)(group3.Get(index3));
if (_m._equals(_temp)) { 
_m._initialize2(_temp);
_notifyupdated(_m._copy());
break;
 };
index3++;
}
;
return "";
}
/**
 * Compares with equals and silently ignores an object that is already present.
 */
public String  _subscribe(Object _subscriber) throws Exception{
anywheresoftware.b4a.BA.IterableList group65;
int index65;
int groupLen65;
group65 = _subscribers;
index65 = 0;
groupLen65 = group65.getSize();
while (index65 < groupLen65) {
// already subscribed
if (group65.Get(index65).equals(_subscriber)) { 
return "";};
index65++;
 }
;
_subscribers.Add(_subscriber);
return "";
}

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
                BA.senderHolder.set(sender);
                return BA.fastSubCompare(sub, "SUBSCRIBE") ? _subscribe(args[0]) : BA.SubDelegator.SubNotFound;
    }
}
