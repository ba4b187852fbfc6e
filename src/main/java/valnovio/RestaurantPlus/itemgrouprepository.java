/*
 * Keeps an in-memory list of item group models, fills it from itemgroupdatabase through the
 * asynchronous Load, and tells registered subscribers about each change. _initialize must run
 * first: it creates the BA context and then initializes the database, the group list and the
 * subscriber list. Reads return _copy results rather than the stored models, and insert, update
 * and remove store and send _copy results as well. Each change then calls a notify method, which
 * calls Insert_Object, Update_Object, Delete_Object or Delete_All_Objects on each subscriber that
 * defines that sub. Load replaces the whole list and sends no notifications.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;

public class itemgrouprepository extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance fills it through loadHtSubs
     * and later instances reuse it.
     */
    private static java.util.HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is null only on the first call, so calling _initialize again keeps the same BA
        // context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.itemgrouprepository");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which replaces _itemgroups and _subscribers with new
        // lists, so calling _initialize again drops all stored groups and subscribers.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.itemgrouprepository.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public valnovio.RestaurantPlus.itemgroupdatabase _database = null;
    /**
     * Stored models in load or insertion order; searches take the first match.
     */
    public anywheresoftware.b4a.objects.collections.List _itemgroups = null;
    /**
     * Objects that receive change notifications by sub name; no entry appears twice.
     */
    public anywheresoftware.b4a.objects.collections.List _subscribers = null;
    public valnovio.RestaurantPlus.main _main = null;
    public valnovio.RestaurantPlus.constants _constants = null;
    public valnovio.RestaurantPlus.starter _starter = null;
    public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
// These wrappers start uninitialized; _initialize initializes them right after this runs.
_database = new valnovio.RestaurantPlus.itemgroupdatabase();
_itemgroups = new anywheresoftware.b4a.objects.collections.List();
_subscribers = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Checks with equals before adding, so subscribing the same view twice leaves one entry and it is
 * notified once per change.
 */
public String  _subscribe(Object _subscriber) throws Exception{
{
final int step3 = 1;
final int limit3 = (int) (_subscribers.getSize()-1);
int i = (int) (0) ;
for (;i <= limit3 ;i = i + step3 ) {
if ((_subscribers.Get(i)).equals(_subscriber)) {
return "";};
 }
};
_subscribers.Add(_subscriber);
return "";
}
/**
 * Returns a copy of the first group whose selected flag matches; when none matches it returns a
 * new itemgroupmodel, never null.
 */
public valnovio.RestaurantPlus.itemgroupmodel  _findbyselected(boolean _selected) throws Exception{
valnovio.RestaurantPlus.itemgroupmodel _result = null;
valnovio.RestaurantPlus.itemgroupmodel _item = null;
_result = new valnovio.RestaurantPlus.itemgroupmodel();
{
final int step3 = 1;
final int limit3 = (int) (_itemgroups.getSize()-1);
int i = (int) (0) ;
for (;i <= limit3 ;i = i + step3 ) {
_item = (valnovio.RestaurantPlus.itemgroupmodel)(_itemgroups.Get(i));
if (_item._getselected()==_selected) { 
_result = _item._copy();
break;
 };
 }
};
return _result;
}
/**
 * Same search by id; with stored ids 3 and 7, asking for 5 returns a new itemgroupmodel, and for
 * duplicate ids the first one wins.
 */
public valnovio.RestaurantPlus.itemgroupmodel  _findbyid(int _itemgroupid) throws Exception{
valnovio.RestaurantPlus.itemgroupmodel _returnitem = null;
int _l = 0;
valnovio.RestaurantPlus.itemgroupmodel _item = null;
_returnitem = new valnovio.RestaurantPlus.itemgroupmodel();
_l = _itemgroups.getSize();
{
final int step4 = 1;
final int limit4 = (int) (_l-1);
int i = (int) (0) ;
for (;i <= limit4 ;i = i + step4 ) {
_item = (valnovio.RestaurantPlus.itemgroupmodel)(_itemgroups.Get(i));
if (_item._getid()==_itemgroupid) { 
_returnitem = _item._copy();
break;
 };
 }
};
return _returnitem;
}
/**
 * Builds a new list holding the _copy of each stored group in order; it is empty when nothing is
 * loaded.
 */
public anywheresoftware.b4a.objects.collections.List  _getitemgroups() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
int _l = 0;
valnovio.RestaurantPlus.itemgroupmodel _item = null;
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_l = _itemgroups.getSize();
{
final int step3 = 1;
final int limit3 = (int) (_l-1);
int i = (int) (0) ;
for (;i <= limit3 ;i = i + step3 ) {
_item = (valnovio.RestaurantPlus.itemgroupmodel)(_itemgroups.Get(i));
_mylist.Add((Object)(_item._copy()));
 }
};
return _mylist;
}
/**
 * innerInitialize must come first, because it creates the ba passed to the database and runs
 * _class_globals, which creates the lists initialized below.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_database._initialize(ba);
_itemgroups.Initialize();
_subscribers.Initialize();
return "";
}
public String  _insertitemgroup(valnovio.RestaurantPlus.itemgroupmodel _item) throws Exception{
valnovio.RestaurantPlus.itemgroupmodel _itembackup = null;
// The list keeps one copy and subscribers get a second, not the caller's object; no duplicate
// check is made.
_itembackup = _item._copy();
_itemgroups.Add((Object)(_itembackup));
_notifyinserted(_itembackup._copy());
return "";
}
public Common.ResumableSubWrapper  _load() throws Exception{
// The state machine starts at once; callers can Wait For the returned wrapper to get the Boolean
// success flag.
ResumableSub_Load rsub = new ResumableSub_Load(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Loads the item groups from the database; resolves to the response's success flag.
public static class ResumableSub_Load extends BA.ResumableSub {
public ResumableSub_Load(valnovio.RestaurantPlus.itemgrouprepository parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.itemgrouprepository parent;
/**
 * Kept in a field so the response survives between resume calls.
 */
valnovio.RestaurantPlus.responsemodel _dbresponse = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // States: 0 starts the database call, 5 takes its response, 1 checks success, 3 replaces
        // the list, 4 returns the success flag.
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Registers this object for the "complete" event of the database call. Setting the state to 5
// before returning makes the next resume read the response.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._database._getallitemgroupswithitems());
this.state = 5;
return;
case 5:
this.state = 1;
// result[0] is the responsemodel delivered with the complete event.
_dbresponse = (valnovio.RestaurantPlus.responsemodel) result[0];
break;

case 1:
this.state = 4;
if (_dbresponse._issuccess()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Swaps in the response's list object without notifying anyone; on failure state 3 is skipped, so
// the old list stays.
parent._itemgroups = _dbresponse._getitems();
break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_dbresponse._issuccess());
return;

default:
break;
            }
        }
    }
}
// Event target of the WaitFor in Load.
public void  _complete(valnovio.RestaurantPlus.responsemodel _dbresponse) throws Exception{
}
/**
 * Each notify method walks the subscribers; the SubExists check skips any subscriber that lacks
 * the sub instead of failing on it.
 */
public String  _notifydeleted(valnovio.RestaurantPlus.itemgroupmodel _item) throws Exception{
Object _subscriber = null;
{
final int step2 = 1;
final int limit2 = (int) (_subscribers.getSize()-1);
int i = (int) (0) ;
for (;i <= limit2 ;i = i + step2 ) {
_subscriber = _subscribers.Get(i);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_subscriber,"Delete_Object")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_subscriber,"Delete_Object",(Object)(_item));
 };
 }
};
return "";
}
/**
 * Delete_All_Objects takes no argument, so CallSubNew is used instead of CallSubNew2.
 */
public String  _notifyalldeleted() throws Exception{
Object _subscriber = null;
{
final int step2 = 1;
final int limit2 = (int) (_subscribers.getSize()-1);
int i = (int) (0) ;
for (;i <= limit2 ;i = i + step2 ) {
_subscriber = _subscribers.Get(i);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_subscriber,"Delete_All_Objects")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_subscriber,"Delete_All_Objects");
 };
 }
};
return "";
}
public String  _notifyinserted(valnovio.RestaurantPlus.itemgroupmodel _item) throws Exception{
Object _subscriber = null;
{
final int step2 = 1;
final int limit2 = (int) (_subscribers.getSize()-1);
int i = (int) (0) ;
for (;i <= limit2 ;i = i + step2 ) {
_subscriber = _subscribers.Get(i);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_subscriber,"Insert_Object")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_subscriber,"Insert_Object",(Object)(_item));
 };
 }
};
return "";
}
public String  _notifyupdated(valnovio.RestaurantPlus.itemgroupmodel _item) throws Exception{
Object _subscriber = null;
{
final int step2 = 1;
final int limit2 = (int) (_subscribers.getSize()-1);
int i = (int) (0) ;
for (;i <= limit2 ;i = i + step2 ) {
_subscriber = _subscribers.Get(i);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_subscriber,"Update_Object")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_subscriber,"Update_Object",(Object)(_item));
 };
 }
};
return "";
}
/**
 * Sends one Update_Object per stored group, each with its own copy; with 3 groups and 2
 * subscribers that is up to 6 calls.
 */
public String  _notifyallupdated() throws Exception{
valnovio.RestaurantPlus.itemgroupmodel _item = null;
{
final anywheresoftware.b4a.BA.IterableList group1 = _itemgroups;
// The size is read once before the loop starts.
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_item = (valnovio.RestaurantPlus.itemgroupmodel)(group1.Get(index1));
_notifyupdated(_item._copy());
 }
};
return "";
}
public String  _removeallitemgroups() throws Exception{
// Clears first, so subscribers reacting to Delete_All_Objects already see an empty repository.
_itemgroups.Clear();
_notifyalldeleted();
return "";
}
/**
 * Finds the entry by _equals rather than by reference, and removes only the first match.
 */
public String  _removeitemgroup(valnovio.RestaurantPlus.itemgroupmodel _item) throws Exception{
valnovio.RestaurantPlus.itemgroupmodel _itembackup = null;
int _itemindex = 0;
_itembackup = _item._copy();
_itemindex = -1;
{
final int step3 = 1;
final int limit3 = (int) (_itemgroups.getSize()-1);
int i = (int) (0) ;
for (;i <= limit3 ;i = i + step3 ) {
if (((valnovio.RestaurantPlus.itemgroupmodel)(_itemgroups.Get(i)))._equals(_itembackup)) { 
_itemindex = i;
break;
 };
 }
};
// _itemindex stays -1 when nothing matches, so nothing is removed and no one is notified.
if (_itemindex>=0) { 
_itemgroups.RemoveAt(_itemindex);
_notifydeleted(_itembackup);
 };
return "";
}
/**
 * Overwrites the first stored group that _equals the argument in place with _initialize2, so the
 * list keeps the same object and position; when nothing matches, nothing changes.
 */
public String  _updateitemgroup(valnovio.RestaurantPlus.itemgroupmodel _item) throws Exception{
valnovio.RestaurantPlus.itemgroupmodel _itembackup = null;
valnovio.RestaurantPlus.itemgroupmodel _itemgroup = null;
_itembackup = _item._copy();
{
final int step3 = 1;
final int limit3 = (int) (_itemgroups.getSize()-1);
int i = (int) (0) ;
for (;i <= limit3 ;i = i + step3 ) {
_itemgroup = (valnovio.RestaurantPlus.itemgroupmodel)(_itemgroups.Get(i));
if (_itemgroup._equals(_itembackup)) { 
_itemgroup._initialize2(_itembackup);
_notifyupdated(_itemgroup._copy());
break;
 };
 }
};
return "";
}
/**
 * Only SUBSCRIBE can be called on this class by name; every other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SUBSCRIBE"))
	return _subscribe(args[(int) (0)]);
return BA.SubDelegator.SubNotFound;
}
}
