/*
 * Keeps the in-memory list of items, loads it from itemdatabase, and tells subscribed listeners
 * about inserts, updates and deletes. Items go in and come out as copies made by itemmodel._copy,
 * so callers do not receive the stored instances, and only _updateitem changes a stored item in
 * place. Lookups match by id through a linear scan. Listeners are arbitrary objects added by
 * _subscribe, and each notify method calls a named sub on every listener that has it. _initialize
 * must run before the other methods, since it sets up the database and both lists they use.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class itemrepository extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.itemrepository");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.itemrepository.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public valnovio.RestaurantPlus.itemdatabase _database = null;
/**
 * Holds the stored items, each a private copy; after a successful _load it is the list held by the
 * database response.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
/**
 * Listener objects, kept free of duplicates by _subscribe.
 */
public anywheresoftware.b4a.objects.collections.List _listeners = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
_database = new valnovio.RestaurantPlus.itemdatabase();
_items = new anywheresoftware.b4a.objects.collections.List();
_listeners = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _removeitem(valnovio.RestaurantPlus.itemmodel _it) throws Exception{
valnovio.RestaurantPlus.itemmodel _itemcopy = null;
int _index = 0;
_itemcopy = _it._copy /*valnovio.RestaurantPlus.itemmodel*/ ();
// the stored items are other instances than the copy, so they are matched by id
_index = -1;
// Only the first stored item whose id matches is removed, even if several share that id.
for (int index = 0; index < _items.getSize(); index++) {
if (((valnovio.RestaurantPlus.itemmodel)(_items.Get(index)))._equals /*boolean*/ (_itemcopy)) {
_index = index;
break;
 }
 }
if (_index>=0) { 
_items.RemoveAt(_index);
// Listeners get the copy of the argument, not the instance that was removed; with no match,
// nothing is removed and no listener is told.
_notifydelete /*String*/ (_itemcopy);
 };
return "";
}
public String  _clearitems() throws Exception{
// Listeners get Delete_All_Objects even when the list was already empty.
_items.Clear();
_notifyalldeleted /*String*/ ();
return "";
}
public anywheresoftware.b4a.objects.collections.List  _getitems() throws Exception{
anywheresoftware.b4a.objects.collections.List _itl = null;
valnovio.RestaurantPlus.itemmodel _g = null;
// Builds a new list of copies, so changing the returned list or its items leaves the repository
// unchanged.
_itl = new anywheresoftware.b4a.objects.collections.List();
_itl.Initialize();
{
final anywheresoftware.b4a.BA.IterableList list = _items;
final int size = list.getSize()
;int index = 0;
;
for (; index < size;index++){
_g = (valnovio.RestaurantPlus.itemmodel)(list.Get(index));
_itl.Add((Object)(_g._copy /*valnovio.RestaurantPlus.itemmodel*/ ()));
 }
};
return _itl;
}
public valnovio.RestaurantPlus.itemmodel  _getitembyid(int _itemid) throws Exception{
valnovio.RestaurantPlus.itemmodel _it = null;
valnovio.RestaurantPlus.itemmodel _g = null;
// This is the result when no id matches: an itemmodel made with new only, so _isinitialized is
// false, _getid is 0 and its group is null; callers can detect a miss by _isinitialized.
_it = new valnovio.RestaurantPlus.itemmodel();
{
final anywheresoftware.b4a.BA.IterableList list = _items;
final int size = list.getSize()
;int index = 0;
;
for (; index < size;index++){
_g = (valnovio.RestaurantPlus.itemmodel)(list.Get(index));
// The first match wins if several stored items share an id.
if (_g._getid /*int*/ ()==_itemid) { 
_it = _g._copy /*valnovio.RestaurantPlus.itemmodel*/ ();
break;
 };
 }
};
return _it;
}
public anywheresoftware.b4a.objects.collections.List  _getitemsbygroup(int _groupid) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
valnovio.RestaurantPlus.itemmodel _item = null;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
{
final anywheresoftware.b4a.BA.IterableList list = _items;
final int size = list.getSize()
;int index = 0;
;
for (; index < size;index++){
_item = (valnovio.RestaurantPlus.itemmodel)(list.Get(index));
// Matches on the group's id rather than the group instance, so different group objects with equal
// ids both match.
if (_item._getgroup /*valnovio.RestaurantPlus.itemgroupmodel*/ ()._getid /*int*/ ()==_groupid) { 
_result.Add((Object)(_item._copy /*valnovio.RestaurantPlus.itemmodel*/ ()));};
 }
};
return _result;
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
// The database gets this repository's BA, which innerInitialize has just set.
_database._initialize /*String*/ (this.ba);
// Both lists are initialized here because _class_globals only creates the wrappers; add, subscribe
// and notify all depend on this.
_items.Initialize();
_listeners.Initialize();
return "";
}
public String  _additem(valnovio.RestaurantPlus.itemmodel _it) throws Exception{
valnovio.RestaurantPlus.itemmodel _itemcopy = null;
_itemcopy = _it._copy /*valnovio.RestaurantPlus.itemmodel*/ ();
// No id check is done, so adding an item with an existing id stores a second entry.
_items.Add((Object)(_itemcopy));
// A second copy goes to listeners, so a listener that changes what it receives cannot change the
// stored item.
_notifyinsert /*String*/ (_itemcopy._copy /*valnovio.RestaurantPlus.itemmodel*/ ());
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _load() throws Exception{
// Starts the resumable sub at once; it runs until its WaitFor, and the caller gets a wrapper it
// can wait on for the boolean result.
ResumableSub_Load rsub = new ResumableSub_Load(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// waits for the database load, replaces the items when it succeeded and returns the result flag
public static class ResumableSub_Load extends BA.ResumableSub {
public ResumableSub_Load(valnovio.RestaurantPlus.itemrepository parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.itemrepository parent;
valnovio.RestaurantPlus.responsemodel _dbresponse = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

// State 0 starts the database read and suspends. When the complete event arrives, resume runs
// again in state 5 with the response in result[0].
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._database._getallitems ()));
this.state = 5;
return;
case 5:
this.state = 1;
_dbresponse = (valnovio.RestaurantPlus.responsemodel) result[0];
break;

case 1:
this.state = 4;
// On failure the current items are left as they were, and only false is returned.
if (_dbresponse._issuccess /*boolean*/ ()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Replaces the list reference with the one the response holds, and sends no notification to
// listeners.
parent._items = _dbresponse._getitems ();
break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_dbresponse._issuccess /*boolean*/ ());
return;
}
}
}
}
public void _complete(valnovio.RestaurantPlus.responsemodel _r) throws Exception{
}
public String  _notifydelete(valnovio.RestaurantPlus.itemmodel _it) throws Exception{
Object _obj = null;
{
final anywheresoftware.b4a.BA.IterableList list = _listeners;
final int size = list.getSize()
;int index = 0;
;
for (; index < size;index++){
_obj = list.Get(index);
// SubExists lets any object subscribe: a listener without Delete_Object is skipped silently.
if (__c.SubExists(ba,_obj,"Delete_Object")) { 
__c.CallSubNew2(ba,_obj,"Delete_Object",(Object)(_it));
 };
 }
};
return "";
}
public String  _notifyalldeleted() throws Exception{
Object _obj = null;
{
final anywheresoftware.b4a.BA.IterableList list = _listeners;
final int size = list.getSize()
;int index = 0;
;
for (; index < size;index++){
_obj = list.Get(index);
if (__c.SubExists(ba,_obj,"Delete_All_Objects")) { 
__c.CallSubNew(ba,_obj,"Delete_All_Objects");
 };
 }
};
return "";
}
public String  _notifyinsert(valnovio.RestaurantPlus.itemmodel _it) throws Exception{
Object _obj = null;
{
final anywheresoftware.b4a.BA.IterableList list = _listeners;
final int size = list.getSize()
;int index = 0;
;
for (; index < size;index++){
_obj = list.Get(index);
if (__c.SubExists(ba,_obj,"Insert_Object")) { 
// All listeners receive the same instance within one notification.
__c.CallSubNew2(ba,_obj,"Insert_Object",(Object)(_it));
 };
 }
};
return "";
}
public String  _notifyupdate(valnovio.RestaurantPlus.itemmodel _it) throws Exception{
Object _obj = null;
{
final anywheresoftware.b4a.BA.IterableList list = _listeners;
final int size = list.getSize()
;int index = 0;
;
for (; index < size;index++){
_obj = list.Get(index);
if (__c.SubExists(ba,_obj,"Update_Object")) { 
__c.CallSubNew2(ba,_obj,"Update_Object",(Object)(_it));
 };
 }
};
return "";
}
public String  _notifyallupdated() throws Exception{
valnovio.RestaurantPlus.itemmodel _it = null;
{
final anywheresoftware.b4a.BA.IterableList list = _items;
final int size = list.getSize()
;int index = 0;
;
for (; index < size;index++){
_it = (valnovio.RestaurantPlus.itemmodel)(list.Get(index));
// Each item gets its own fresh copy, which is then shared by all listeners for that item's
// Update_Object call.
_notifyupdate /*String*/ (_it._copy /*valnovio.RestaurantPlus.itemmodel*/ ());
 }
};
return "";
}
public String  _subscribe(Object _listener) throws Exception{
Object _l = null;
{
final anywheresoftware.b4a.BA.IterableList list = _listeners;
final int size = list.getSize()
;int index = 0;
;
for (; index < size;index++){
_l = list.Get(index);
// Duplicate check through equals, so subscribing the same object twice keeps one entry.
if (_l.equals(_listener)) { 
return "";
 };
 }
};
_listeners.Add(_listener);
return "";
}
public String  _updateitem(valnovio.RestaurantPlus.itemmodel _it) throws Exception{
valnovio.RestaurantPlus.itemmodel _itemcopy = null;
valnovio.RestaurantPlus.itemmodel _storeditem = null;
_itemcopy = _it._copy /*valnovio.RestaurantPlus.itemmodel*/ ();
{
final anywheresoftware.b4a.BA.IterableList list = _items;
final int size = list.getSize()
;int index = 0;
;
for (; index < size;index++){
_storeditem = (valnovio.RestaurantPlus.itemmodel)(list.Get(index));
if (_storeditem._equals /*boolean*/ (_itemcopy)) { 
// Overwrites the stored instance in place with the copy's fields, so it now shares the caller's
// group object. Only the first id match changes, and with no match no listener is notified.
_storeditem._initialize2 /*String*/ (_itemcopy);
_notifyupdate /*String*/ (_storeditem._copy /*valnovio.RestaurantPlus.itemmodel*/ ());
break;
 };
 }
};
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SUBSCRIBE") )
	return _subscribe(args[(int) (0)]);
return BA.SubDelegator.SubNotFound;
}
}
