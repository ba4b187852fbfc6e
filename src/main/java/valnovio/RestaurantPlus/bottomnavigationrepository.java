/*
 * Keeps an in-memory list of bottom navigation models and tells registered subscribers about each
 * change by calling a named sub on every subscriber that defines it. _initialize must run first:
 * it creates the fields, initializes the database and the two lists. _load then fills the list
 * from the database asynchronously. Add, update, remove and clear change the list and then notify
 * subscribers. Callers only get copies from _copy, never the stored instances, and no notification
 * is sent when _load replaces the list.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bottomnavigationrepository extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is filled once by loadHtSubs and then shared by every instance of the class.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.bottomnavigationrepository");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs _class_globals, which creates the database and the two lists; in shell mode it is
        // invoked through reflection instead of as an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", bottomnavigationrepository.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public valnovio.RestaurantPlus.bottomnavigationdatabase _database = null;
/**
 * Holds the stored models; every public getter hands out copies of them.
 */
public anywheresoftware.b4a.objects.collections.List _models = null;
/**
 * Subscribers in the order they registered; notifications go to them in that order.
 */
public anywheresoftware.b4a.objects.collections.List _subscribers = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * State machine behind _load: state 0 starts the database query and returns, state 1 runs when the
 * complete event arrives, and state -1 finishes the sub.
 */
public static class ResumableSub_Load extends BA.ResumableSub {
public ResumableSub_Load(valnovio.RestaurantPlus.bottomnavigationrepository parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.bottomnavigationrepository parent;
anywheresoftware.b4a.objects.collections.List _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;
}
case 0:
this.state = -1;
// resumes in state 1 when the database raises its complete event
parent.__c.WaitFor("complete", ba, this, parent._database._getallbottomnavigations());
this.state = 1;
return;
case 1:
this.state = -1;
// The database result list itself becomes _models, replacing whatever was loaded or added before;
// the sub then completes with True.
_result = (anywheresoftware.b4a.objects.collections.List) result[0];
parent._models = _result;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));return;
}
}
}
}
public String  _class_globals() throws Exception{
_database = new valnovio.RestaurantPlus.bottomnavigationdatabase();
_models = new anywheresoftware.b4a.objects.collections.List();
_subscribers = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * The model in the list and the one sent to subscribers are separate objects from _copy, so
 * neither shares an instance with the caller's model.
 */
public String  _add(valnovio.RestaurantPlus.bottomnavigationmodel _obj) throws Exception{
valnovio.RestaurantPlus.bottomnavigationmodel _copy = null;
_copy = _obj._copy();
_models.Add((Object)(_copy));
_notifyinsert(_copy._copy());
return "";
}
/**
 * Subscribers get a single Delete_All_Objects call, not one Delete_Object call per model.
 */
public String  _clear() throws Exception{
_models.Clear();
_notifyalldeleted();
return "";
}
public void  _complete(anywheresoftware.b4a.objects.collections.List _result) throws Exception{
}
public String  _notifydelete(valnovio.RestaurantPlus.bottomnavigationmodel _obj) throws Exception{
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
Object _subscriber = null;
group1 = _subscribers;
index1 = 0;
groupLen1 = group1.getSize();
// The length is read once before the loop, and subscribers without a Delete_Object sub are skipped
// without error.
while (index1 < groupLen1) {
_subscriber = (Object)(group1.Get(index1));
index1 = index1 + 1;
if (__c.SubExists(ba,_subscriber,"Delete_Object")) {
__c.CallSubNew2(ba,_subscriber,"Delete_Object",(Object)(_obj));
 }
 }
return "";
}
public String  _notifyalldeleted() throws Exception{
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
Object _subscriber = null;
group1 = _subscribers;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_subscriber = (Object)(group1.Get(index1));
index1 = index1 + 1;
if (__c.SubExists(ba,_subscriber,"Delete_All_Objects")) {
__c.CallSubNew(ba,_subscriber,"Delete_All_Objects");
 }
 }
return "";
}
public String  _notifyinsert(valnovio.RestaurantPlus.bottomnavigationmodel _obj) throws Exception{
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
Object _subscriber = null;
group1 = _subscribers;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_subscriber = (Object)(group1.Get(index1));
index1 = index1 + 1;
if (__c.SubExists(ba,_subscriber,"Insert_Object")) {
__c.CallSubNew2(ba,_subscriber,"Insert_Object",(Object)(_obj));
 }
 }
return "";
}
public String  _notifyupdate(valnovio.RestaurantPlus.bottomnavigationmodel _obj) throws Exception{
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
Object _subscriber = null;
group1 = _subscribers;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_subscriber = (Object)(group1.Get(index1));
index1 = index1 + 1;
if (__c.SubExists(ba,_subscriber,"Update_Object")) {
__c.CallSubNew2(ba,_subscriber,"Update_Object",(Object)(_obj));
 }
 }
return "";
}
public anywheresoftware.b4a.objects.collections.List  _getall() throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
valnovio.RestaurantPlus.bottomnavigationmodel _obj = null;
// Returns a new list of copies, so adding to or removing from it leaves _models unchanged.
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
group1 = _models;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_obj = (valnovio.RestaurantPlus.bottomnavigationmodel)(group1.Get(index1));
index1 = index1 + 1;
_result.Add((Object)(_obj._copy()));
 }
return _result;
}
public valnovio.RestaurantPlus.bottomnavigationmodel  _getbyid(int _id) throws Exception{
valnovio.RestaurantPlus.bottomnavigationmodel _result = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
valnovio.RestaurantPlus.bottomnavigationmodel _obj = null;
// When no model has the id, the result is this freshly constructed model rather than null; only
// the first match is copied.
_result = new valnovio.RestaurantPlus.bottomnavigationmodel();
group1 = _models;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_obj = (valnovio.RestaurantPlus.bottomnavigationmodel)(group1.Get(index1));
index1 = index1 + 1;
if (_obj._getid()==_id) { 
_result = _obj._copy();
break;}
 }
return _result;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_database._initialize(ba);
// Both lists must be initialized here, after innerInitialize has created them, before any add,
// subscribe or getter call.
_models.Initialize();
_subscribers.Initialize();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// SUBSCRIBE is the only sub this class exposes for calls by name.
if (BA.fastSubCompare(sub, "SUBSCRIBE"))
	return _subscribe(args[0]);
return BA.SubDelegator.SubNotFound;
}
public Common.ResumableSubWrapper  _load() throws Exception{
ResumableSub_Load rsub = new ResumableSub_Load(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _notifyallupdated() throws Exception{
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
valnovio.RestaurantPlus.bottomnavigationmodel _model = null;
group1 = _models;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_model = (valnovio.RestaurantPlus.bottomnavigationmodel)(group1.Get(index1));
index1 = index1 + 1;
// Sends one Update_Object call per stored model to every subscriber, each time with a new copy.
_notifyupdate(_model._copy());
 }
return "";
}
public String  _remove(valnovio.RestaurantPlus.bottomnavigationmodel _obj) throws Exception{
valnovio.RestaurantPlus.bottomnavigationmodel _copy = null;
int _index = 0;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
_copy = _obj._copy();
_index = -1;
group1 = _models;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
// Matches with _equals and stops at the first hit; if nothing matches, the list is unchanged and
// no Delete_Object is sent.
if (((valnovio.RestaurantPlus.bottomnavigationmodel)(group1.Get(index1)))._equals(_copy)) { 
_index = index1;
break;
 }
index1 = index1 + 1;
 }
if (_index>=0) { 
_models.RemoveAt(_index);
_notifydelete(_copy);
 }
return "";
}
public String  _subscribe(Object _subscriber) throws Exception{
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
Object _existing = null;
group1 = _subscribers;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_existing = (Object)(group1.Get(index1));
index1 = index1 + 1;
// already subscribed
if (_existing.equals(_subscriber)) { 
return "";}
}
// Duplicates are found with Object.equals, so subscribing the same instance twice still gives it
// one call per notification.
_subscribers.Add(_subscriber);
return "";
}
public String  _update(valnovio.RestaurantPlus.bottomnavigationmodel _obj) throws Exception{
valnovio.RestaurantPlus.bottomnavigationmodel _copy = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
valnovio.RestaurantPlus.bottomnavigationmodel _model = null;
_copy = _obj._copy();
group1 = _models;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_model = (valnovio.RestaurantPlus.bottomnavigationmodel)(group1.Get(index1));
index1 = index1 + 1;
// The stored instance is overwritten in place through _initialize2, and only the first matching
// model is updated and announced.
if (_model._equals(_copy)) {
_model._initialize2(_copy);
_notifyupdate(_model._copy());
break;
 }
 }
return "";
}
}
