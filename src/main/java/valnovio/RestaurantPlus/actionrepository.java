package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Keeps the actions loaded from actiondatabase and tells subscribers about changes by calling
 * their subs by name. Callers and subscribers always get copies, never the stored objects.
 */
public class actionrepository 
    extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created once per instance. htSubs is shared by all instances and is filled from
     * the first one. class_globals then replaces database, items and subscribers, so this must run
     * before anything uses those fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.actionrepository");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.actionrepository.class).invoke(this, new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
    public void _complete(anywheresoftware.b4a.objects.collections.List _actions) throws Exception{
    }
    /**
     * State machine behind Load. State 0 starts the wait and returns. The "complete" event resumes
     * it in state 1 with the list in result[0]. State -1 ends it.
     */
    public static class ResumableSub_Load extends BA.ResumableSub {
        public ResumableSub_Load(valnovio.RestaurantPlus.actionrepository parent) {
            this.parent = parent;
        }
        valnovio.RestaurantPlus.actionrepository parent;
        anywheresoftware.b4a.objects.collections.List _actions = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
 // wait until the database delivers all actions through "complete"
parent.__c.WaitFor("complete", ba, this, (Object)(parent._database._getallactions()));
// Set after WaitFor so the next resume continues at case 1 instead of starting the wait again.
this.state = 1;
return;
case 1:
this.state = -1;
_actions = (anywheresoftware.b4a.objects.collections.List) result[0];
 // items = actions
parent._items = _actions;
 // Return True
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

            }
        }
    }
    }
            public anywheresoftware.b4a.keywords.Common __c = null;
public valnovio.RestaurantPlus.actiondatabase _database = null;
public anywheresoftware.b4a.objects.collections.List _items = null;
public anywheresoftware.b4a.objects.collections.List _subscribers = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * The stored copy stops later changes by the caller from reaching the repository. Subscribers get
 * a second copy for the same reason. Duplicates are not checked.
 */
public String  _add(valnovio.RestaurantPlus.actionmodel _action) throws Exception{
valnovio.RestaurantPlus.actionmodel _copy = null;
 // Sub add(action As Action)
 // Dim copy As Action = action.Copy
_copy = _action._copy();
 // items.Add(copy)
_items.Add((Object)(_copy));
 // notifyInserted(copy.Copy)
_notifyinserted(_copy._copy());
 // End Sub
return "";
}
/**
 * Only "subscribe" is resolved by name here. Any other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SUBSCRIBE"))
	return _subscribe(args[0]);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
 // Sub Class_Globals
 // Private database As actiondatabase
_database = new valnovio.RestaurantPlus.actiondatabase();
 // Private items As List
_items = new anywheresoftware.b4a.objects.collections.List();
 // Private subscribers As List
_subscribers = new anywheresoftware.b4a.objects.collections.List();
 // End Sub
return "";
}
/**
 * Items are emptied before the notification, so a subscriber that reads getItems during
 * Delete_All_Objects sees an empty list.
 */
public String  _clear() throws Exception{
 // Sub clear
 // items.Clear
_items.Clear();
 // notifyDeleteAll
_notifyalldeleted();
 // End Sub
return "";
}
/**
 * innerInitialize must come first because it creates the objects the following Initialize calls
 * act on.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 // Public Sub Initialize
 // database.Initialize
_database._initialize(ba);
 // items.Initialize
_items.Initialize();
 // subscribers.Initialize
_subscribers.Initialize();
 // End Sub
return "";
}
/**
 * Returns a new list of copies, which is empty when there are no items and never null.
 */
public anywheresoftware.b4a.objects.collections.List  _getitems() throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
valnovio.RestaurantPlus.actionmodel _action = null;
 // Public Sub getItems As List
 // Dim result As List
_result = new anywheresoftware.b4a.objects.collections.List();
 // result.Initialize
_result.Initialize();
 // For Each action As Action In items
{
final anywheresoftware.b4a.BA.IterableList group3 = _items;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_action = (valnovio.RestaurantPlus.actionmodel)(group3.Get(index3));
 // result.Add(action.Copy)
_result.Add((Object)(_action._copy()));
 }
};
 // Return result
return _result;
}
/**
 * Collects every action with a matching id, not only the first. The result is empty when none
 * match.
 */
public anywheresoftware.b4a.objects.collections.List  _getitemsbyid(int _id) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
valnovio.RestaurantPlus.actionmodel _action = null;
 // Public Sub getItemsById(id As Int) As List
 // Dim result As List
_result = new anywheresoftware.b4a.objects.collections.List();
 // result.Initialize
_result.Initialize();
 // For Each action As Action In items
{
final anywheresoftware.b4a.BA.IterableList group3 = _items;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_action = (valnovio.RestaurantPlus.actionmodel)(group3.Get(index3));
 // If action.getid = id Then
if (_action._getid()==_id) { 
 // result.Add(action.Copy)
_result.Add((Object)(_action._copy()));
 };
 }
};
 // Return result
return _result;
}
/**
 * Results are grouped in the order of ids, then in item order. Repeated ids repeat the copies: ids
 * {3, 3} with one stored action of id 3 gives two copies. An empty array gives limit -1, so the
 * loop is skipped and the result is empty.
 */
public anywheresoftware.b4a.objects.collections.List  _getitemsbyids(int[] _ids) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
int _i = 0;
valnovio.RestaurantPlus.actionmodel _action = null;
 // Public Sub getItemsByIds(ids() As Int) As List
 // Dim result As List
_result = new anywheresoftware.b4a.objects.collections.List();
 // result.Initialize
_result.Initialize();
 // For i = 0 To ids.Length - 1
{
final int step5 = 1;
final int limit5 = (int) (_ids.length-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
 // For Each action As Action In items
{
final anywheresoftware.b4a.BA.IterableList group6 = _items;
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_action = (valnovio.RestaurantPlus.actionmodel)(group6.Get(index6));
 // If action.getid = ids(i) Then
if (_action._getid()==_ids[_i]) { 
 // result.Add(action.Copy)
_result.Add((Object)(_action._copy()));
 };
 }
};
 }
};
 // Return result
return _result;
}
/**
 * Runs only up to the first WaitFor and returns at once. The wrapper yields True after items has
 * been replaced.
 */
public Common.ResumableSubWrapper  _load() throws Exception{
ResumableSub_Load rsub = new ResumableSub_Load(this);rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Subscribers are called in subscription order. Those without a Delete_Object sub are skipped.
 */
public String  _notifydeleted(valnovio.RestaurantPlus.actionmodel _action) throws Exception{
Object _subscriber = null;
 // Private Sub notifyDeleted(action As Action)
 // For Each subscriber As Object In subscribers
{
final anywheresoftware.b4a.BA.IterableList group1 = _subscribers;
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_subscriber = (group1.Get(index1));
 // If SubExists(subscriber, "Delete_Object") Then
if (__c.SubExists(ba,_subscriber,"Delete_Object")) { 
 // CallSub2(subscriber, "Delete_Object", action)
__c.CallSubNew2(ba,_subscriber,"Delete_Object",(Object)(_action));
 };
 }
};
 // End Sub
return "";
}
public String  _notifyalldeleted() throws Exception{
Object _subscriber = null;
 // Private Sub notifyDeleteAll
 // For Each subscriber As Object In subscribers
{
final anywheresoftware.b4a.BA.IterableList group1 = _subscribers;
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_subscriber = (group1.Get(index1));
 // If SubExists(subscriber, "Delete_All_Objects") Then
if (__c.SubExists(ba,_subscriber,"Delete_All_Objects")) { 
 // CallSub(subscriber, "Delete_All_Objects")
__c.CallSubNew(ba,_subscriber,"Delete_All_Objects");
 };
 }
};
 // End Sub
return "";
}
public String  _notifyinserted(valnovio.RestaurantPlus.actionmodel _action) throws Exception{
Object _subscriber = null;
 // Private Sub notifyInserted(action As Action)
 // For Each subscriber As Object In subscribers
{
final anywheresoftware.b4a.BA.IterableList group1 = _subscribers;
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_subscriber = (group1.Get(index1));
 // If SubExists(subscriber, "Insert_Object") Then
if (__c.SubExists(ba,_subscriber,"Insert_Object")) { 
 // CallSub2(subscriber, "Insert_Object", action)
__c.CallSubNew2(ba,_subscriber,"Insert_Object",(Object)(_action));
 };
 }
};
 // End Sub
return "";
}
public String  _notifyupdated(valnovio.RestaurantPlus.actionmodel _action) throws Exception{
Object _subscriber = null;
 // Private Sub notifyUpdated(action As Action)
 // For Each subscriber As Object In subscribers
{
final anywheresoftware.b4a.BA.IterableList group1 = _subscribers;
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_subscriber = (group1.Get(index1));
 // If SubExists(subscriber, "Update_Object") Then
if (__c.SubExists(ba,_subscriber,"Update_Object")) { 
 // CallSub2(subscriber, "Update_Object", action)
__c.CallSubNew2(ba,_subscriber,"Update_Object",(Object)(_action));
 };
 }
};
 // End Sub
return "";
}
/**
 * Each subscriber receives a separate copy of every stored action.
 */
public String  _notifyallupdated() throws Exception{
valnovio.RestaurantPlus.actionmodel _action = null;
 // For Each action As Action In items
{
final anywheresoftware.b4a.BA.IterableList group1 = _items;
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_action = (valnovio.RestaurantPlus.actionmodel)(group1.Get(index1));
 // notifyUpdated(action.Copy)
_notifyupdated(_action._copy());
 }
};
return "";
}
/**
 * Only the first entry that _equals the copy is removed. When nothing is found, nothing is removed and no
 * one is notified.
 */
public String  _remove(valnovio.RestaurantPlus.actionmodel _action) throws Exception{
valnovio.RestaurantPlus.actionmodel _copy = null;
int _index = 0;
 // Sub remove(action As Action)
 // Dim copy As Action = action.Copy
_copy = _action._copy();
_index = (int) (-1);
{
final anywheresoftware.b4a.BA.IterableList group3 = _items;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
if (((valnovio.RestaurantPlus.actionmodel)(group3.Get(index3)))._equals(_copy)) { 
_index = index3;
break;
 };
 }
};
 // If index >= 0 Then
if (_index>=0) { 
 // items.RemoveAt(index)
_items.RemoveAt(_index);
 // notifyDeleted(copy)
_notifydeleted(_copy);
 };
 // End Sub
return "";
}
/**
 * A subscriber already in the list, judged by equals, is not added again, so it gets each
 * notification only once.
 */
public String  _subscribe(Object _subscriber) throws Exception{
Object _subscriber2 = null;
 // Sub Subscribe(subscriber As Object)
 // For Each subscriber2 As Object In subscribers
{
final anywheresoftware.b4a.BA.IterableList group2 = _subscribers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_subscriber2 = (group2.Get(index2));
 // If subscriber2.Equals(subscriber) Then Return
if (_subscriber2.equals(_subscriber)) { 
return "";};
 }
};
 // subscribers.Add(subscriber)
_subscribers.Add(_subscriber);
 // End Sub
return "";
}
/**
 * The first stored action that _equals the copy is reinitialised from it in place, and the loop
 * stops there. With no match, nothing is added and no one is notified.
 */
public String  _update(valnovio.RestaurantPlus.actionmodel _action) throws Exception{
valnovio.RestaurantPlus.actionmodel _copy = null;
valnovio.RestaurantPlus.actionmodel _action2 = null;
 // Sub update(action As Action)
 // Dim copy As Action = action.Copy
_copy = _action._copy();
 // For Each action2 As Action In items
{
final anywheresoftware.b4a.BA.IterableList group3 = _items;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_action2 = (valnovio.RestaurantPlus.actionmodel)(group3.Get(index3));
 // If action2.Equals(copy) Then
if (_action2._equals(_copy)) { 
_action2._initialize2(_copy);
_notifyupdated(_action2._copy());
break;};
 }
};
 // End Sub
return "";
}
}
