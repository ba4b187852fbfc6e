/*
 * Keeps the in-memory list of modifiers and tells registered subscribers about inserts, updates
 * and deletions by calling their Insert_Object, Update_Object, Delete_Object or Delete_All_Objects
 * subs when those exist. Models going in or out of the list are copied, so callers and subscribers
 * never hold the stored instances. _initialize must run before any other call, and _load then
 * waits on the database and swaps in the loaded list. Subscribers are kept in a list, with repeats
 * dropped on _subscribe.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class modifierrepository extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.modifierrepository");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.modifierrepository.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public valnovio.RestaurantPlus.modifierdatabase _database = null;
public anywheresoftware.b4a.objects.collections.List _modifiers = null;
public anywheresoftware.b4a.objects.collections.List _subscribers = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * Only creates the wrappers; they become usable after _initialize calls Initialize on them.
 */
public String  _class_globals() throws Exception{
_database = new valnovio.RestaurantPlus.modifierdatabase();
_modifiers = new anywheresoftware.b4a.objects.collections.List();
_subscribers = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _addmodifier(valnovio.RestaurantPlus.modifiermodel _modifier) throws Exception{
valnovio.RestaurantPlus.modifiermodel _mod = null;
// Stores one copy and notifies with a second, so a subscriber changing its argument cannot alter
// the stored entry. No id check is made, so adding id 3 twice stores two entries.
_mod = _modifier._copy();
_modifiers.Add((Object)(_mod));
_notifyinserted(_mod._copy());
return "";
}
/**
 * Each subscriber gets one Delete_All_Objects call, with no per-item Delete_Object calls.
 */
public String  _clearmodifiers() throws Exception{
_modifiers.Clear();
_notifyalldeleted();
return "";
}
/**
 * Starts the resumable sub at once; it runs until the WaitFor in state 0, and the returned wrapper
 * lets callers wait for the final True.
 */
public Common.ResumableSubWrapper  _load() throws Exception{
ResumableSub_Load rsub = new ResumableSub_Load(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Target of the "complete" event awaited by the load
public void  _complete(List _result) throws Exception{
}
/**
 * Builds a fresh list of copies, so callers may edit or reorder the result without touching
 * _modifiers.
 */
public anywheresoftware.b4a.objects.collections.List  _getmodifiers() throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
valnovio.RestaurantPlus.modifiermodel _modifier = null;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
{
final anywheresoftware.b4a.BA.IterableList group2 = _modifiers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_modifier = (valnovio.RestaurantPlus.modifiermodel)(group2.Get(index2));
_result.Add((Object)(_modifier._copy()));
 }
};
return _result;
}
/**
 * innerInitialize runs first because its _class_globals call replaces the database and both lists
 * with new objects that still need Initialize.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_database._initialize(ba);
_modifiers.Initialize();
_subscribers.Initialize();
return "";
}
/**
 * Subscribers without the sub are skipped; the same model instance is passed to every subscriber
 * that has it.
 */
public String  _notifydeleted(valnovio.RestaurantPlus.modifiermodel _mod) throws Exception{
Object _subscriber = null;
{
final anywheresoftware.b4a.BA.IterableList group2 = _subscribers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_subscriber = (Object)(group2.Get(index2));
if (__c.SubExists(ba,_subscriber,"Delete_Object")) {
__c.CallSubNew2(ba,_subscriber,"Delete_Object",(Object)(_mod));};
 }
};
return "";
}
public String  _notifyalldeleted() throws Exception{
Object _subscriber = null;
{
final anywheresoftware.b4a.BA.IterableList group2 = _subscribers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_subscriber = (Object)(group2.Get(index2));
if (__c.SubExists(ba,_subscriber,"Delete_All_Objects")) {
__c.CallSubNew(ba,_subscriber,"Delete_All_Objects");};
 }
};
return "";
}
public String  _notifyinserted(valnovio.RestaurantPlus.modifiermodel _mod) throws Exception{
Object _subscriber = null;
{
final anywheresoftware.b4a.BA.IterableList group2 = _subscribers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_subscriber = (Object)(group2.Get(index2));
if (__c.SubExists(ba,_subscriber,"Insert_Object")) {
__c.CallSubNew2(ba,_subscriber,"Insert_Object",(Object)(_mod));};
 }
};
return "";
}
public String  _notifyupdated(valnovio.RestaurantPlus.modifiermodel _mod) throws Exception{
Object _subscriber = null;
{
final anywheresoftware.b4a.BA.IterableList group2 = _subscribers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_subscriber = (Object)(group2.Get(index2));
if (__c.SubExists(ba,_subscriber,"Update_Object")) {
__c.CallSubNew2(ba,_subscriber,"Update_Object",(Object)(_mod));};
 }
};
return "";
}
/**
 * Sends each stored modifier as its own copy; with 3 modifiers and 2 subscribers that both define
 * Update_Object this makes 6 calls.
 */
public String  _notifyallupdated() throws Exception{
valnovio.RestaurantPlus.modifiermodel _modifier = null;
{
final anywheresoftware.b4a.BA.IterableList group2 = _modifiers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_modifier = (valnovio.RestaurantPlus.modifiermodel)(group2.Get(index2));
_notifyupdated(_modifier._copy());
 }
};
return "";
}
public String  _removemodifier(valnovio.RestaurantPlus.modifiermodel _modifier) throws Exception{
int _index = -1;
valnovio.RestaurantPlus.modifiermodel _mod = null;
_mod = _modifier._copy();
// find the stored entry with the same id
for (int i = 0; i < _modifiers.getSize(); i++) {
if (((valnovio.RestaurantPlus.modifiermodel)(_modifiers.Get(i)))._equals(_mod)) { _index = i; break; }
}
// When no stored id matches, nothing is removed and no one is notified. With stored ids 3, 7, 9
// and an argument of id 7, _index is 1 and the list becomes 3, 9.
if (_index>=0) { 
_modifiers.RemoveAt(_index);
// Subscribers receive the copy of the caller's model, not the removed stored instance.
_notifydeleted(_mod);
 };
return "";
}
/**
 * Uses equals to drop repeats, so subscribing the same view twice keeps one entry and one callback
 * per event.
 */
public String  _subscribe(Object _subscriber) throws Exception{
Object _existing = null;
{
final anywheresoftware.b4a.BA.IterableList group1 = _subscribers;
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_existing = (Object)(group1.Get(index1));
if (_existing.equals(_subscriber)) { 
return "";};
 }
};
_subscribers.Add(_subscriber);
return "";
}
/**
 * An id with no stored match changes nothing and sends no notification; an update never inserts.
 */
public String  _updatemodifier(valnovio.RestaurantPlus.modifiermodel _modifier) throws Exception{
valnovio.RestaurantPlus.modifiermodel _mod = null;
valnovio.RestaurantPlus.modifiermodel _stored = null;
_mod = _modifier._copy();
{
final anywheresoftware.b4a.BA.IterableList group4 = _modifiers;
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_stored = (valnovio.RestaurantPlus.modifiermodel)(group4.Get(index4));
if (_stored._equals(_mod)) { 
// Replaces every field, including _selected and _initialized, with the incoming values.
_stored._initialize2(_mod);
// Only the first matching entry is overwritten, and subscribers get a copy of it taken after the
// overwrite.
_notifyupdated(_stored._copy());
break;
 };
 }
};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SUBSCRIBE"))
	return _subscribe(args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Runs as a small state machine in which each resume handles one step. Setting state to -1 before
 * each step means a resume with no step left ends the sub with null.
 */
public static class ResumableSub_Load extends BA.ResumableSub {
public ResumableSub_Load(valnovio.RestaurantPlus.modifierrepository parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.modifierrepository parent;
anywheresoftware.b4a.objects.collections.List _result = null;

// State 0 waits for the database load, state 1 stores the loaded list
@Override
public void resume(BA ba, Object[] result) throws Exception{


        while (true) {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._database._getallmodifiers());
// State 1 is set after WaitFor registers, so the resume driven by the complete event takes the
// stored-list branch.
this.state = 1;
return;
case 1:
this.state = -1;
// result[0] is the list delivered with the complete event.
_result = (anywheresoftware.b4a.objects.collections.List) result[0];
// Replaces the list object itself and sends no subscriber callbacks; lists returned earlier by
// _getmodifiers are separate and stay as they were.
parent._modifiers = _result;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));
return;
}
}
}
}
}
