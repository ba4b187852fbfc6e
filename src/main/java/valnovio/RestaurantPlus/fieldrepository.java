package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Holds field objects in memory and tells subscribers about changes by calling Insert_Object,
 * Delete_Object, Update_Object or Delete_All_Objects on each subscriber that has that sub. Stored
 * items go in and out through their own Copy sub.
 */
public class fieldrepository extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is built only once per instance. htSubs is static, so the sub table is loaded by the
     * first instance and reused by every later one. class_globals then replaces fields and
     * subscribers with new, uninitialized lists.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.fieldrepository");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.fieldrepository.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }


	public Common __c = null;
public valnovio.RestaurantPlus.fielddatabase _fielddatabase = null;
public anywheresoftware.b4a.objects.collections.List _fields = null;
public anywheresoftware.b4a.objects.collections.List _subscribers = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;

public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private fieldDatabase As fieldDatabase";
_fielddatabase = new valnovio.RestaurantPlus.fielddatabase();
 //BA.debugLine="Public fields As List";
_fields = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Private subscribers As List";
_subscribers = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * The lookup matches a stored field of the same type whose Equals sub accepts a copy of the
 * argument. Only the first match is removed. If nothing matches, nothing is
 * removed and no subscriber is called.
 */
public String  _remove(Object _field) throws Exception{
Object _fieldcopy = null;
int _position = 0;
 //BA.debugLine="Public Sub Remove(field As Object)";
 //BA.debugLine="Dim fieldCopy As Object: fieldCopy=field.Copy";
_fieldcopy = __c.CallSubNew(ba,_field,"Copy");
 // position of the first stored field of the same type whose Equals accepts the copy
_position = -1;
 {
final anywheresoftware.b4a.BA.IterableList group2 = _fields;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
if ((__c.GetType(group2.Get(index2))).equals(__c.GetType(_field)) && BA.ObjectToBoolean(__c.CallSubNew2(ba,group2.Get(index2),"Equals",_fieldcopy))) { 
_position = index2;
break;
 };
 }
};
 //BA.debugLine="If position>=0 Then";
if (_position>=0) { 
 //BA.debugLine="fields.RemoveAt(position)";
_fields.RemoveAt(_position);
 //BA.debugLine="notifyDelete(fieldCopy)";
_notifydelete(_fieldcopy);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Delete_All_Objects is sent even when the list was already empty.
 */
public String  _clear() throws Exception{
 //BA.debugLine="Public Sub Clear";
 //BA.debugLine="fields.Clear";
_fields.Clear();
 //BA.debugLine="notifyDeleteAll";
_notifyalldeleted();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Returns a new list with each stored item passed through Copy, in stored order. On an empty
 * repository it returns an empty, initialized list.
 */
public anywheresoftware.b4a.objects.collections.List  _getcopies() throws Exception{
Object _p = null;
anywheresoftware.b4a.objects.collections.List _result = null;
 //BA.debugLine="Public Sub getCopies As List";
 //BA.debugLine="Dim result As List : result.Initialize";
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
 //BA.debugLine="For Each p As Object In fields";
_p = new Object();
 {
final anywheresoftware.b4a.BA.IterableList group4 = _fields;
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_p = group4.Get(index4);
 //BA.debugLine="result.Add(p.Copy)";
_result.Add(__c.CallSubNew(ba,_p,"Copy"));
 }
};
 //BA.debugLine="Return result";
if (true) return _result;
 //BA.debugLine="End Sub";
return null;
}
/**
 * result starts as a new plain Object, so an id with no match returns that object, not null. The
 * first match wins. GetID's value is compared with equals and is not converted to String, so it
 * must itself be an equal String to match.
 */
public Object _getbyid(String _id) throws Exception{
Object _result = null;
Object _p = null;
 //BA.debugLine="Public Sub getById(id As String) As Object";
 //BA.debugLine="Dim result As Object";
_result = new Object();
 //BA.debugLine="For Each p As Object In fields";
_p = new Object();
 {
final anywheresoftware.b4a.BA.IterableList group3 = _fields;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_p = group3.Get(index3);
 //BA.debugLine="If p.GetID = id Then";
if ((__c.CallSubNew(ba,_p,"GetID")).equals(_id)) { 
 //BA.debugLine="result = p.Copy";
_result = __c.CallSubNew(ba,_p,"Copy");
 //BA.debugLine="Exit";
if (true) break;
 };
 }
};
 //BA.debugLine="Return result";
if (true) return _result;
 //BA.debugLine="End Sub";
return null;
}
/**
 * Output follows the order of Ids, then the stored order within each id. A repeated id yields
 * repeated copies, and an id with no match adds nothing. The cost is Ids length times fields size.
 * GetID is converted to String here, unlike in getById.
 */
public Object _getbyids(String[] _ids) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
Object _p = null;
int _i = 0;
 //BA.debugLine="Public Sub getByIds(Ids() As String) As List";
 //BA.debugLine="Dim result As List : result.Initialize";
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
 //BA.debugLine="For i = 0 To Ids.Length - 1";
{
final int step4 = 1;
final int limit4 = (int) (_ids.length-1);
_i = (int) (0) ;
// The step is fixed at 1, so i runs from 0 to length-1. For an empty array the limit is -1 and the
// body never runs.
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
 //BA.debugLine="For Each p As Object In fields";
_p = new Object();
 {
final anywheresoftware.b4a.BA.IterableList group7 = _fields;
final int groupLen7 = group7.getSize()
;int index7 = 0;
;
for (; index7 < groupLen7;index7++){
_p = group7.Get(index7);
 //BA.debugLine="If Ids(i) = p.GetID Then";
if ((_ids[_i]).equals(BA.ObjectToString(__c.CallSubNew(ba,_p,"GetID")))) { 
 //BA.debugLine="result.Add(p.Copy)";
_result.Add(__c.CallSubNew(ba,_p,"Copy"));
 };
 }
};
 }
};
 //BA.debugLine="Return result";
if (true) return _result.getObject();
 //BA.debugLine="End Sub";
return null;
}
/**
 * innerInitialize must come first, because it creates ba and runs class_globals, which allocates
 * the objects initialized below.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize";
 //BA.debugLine="fieldDatabase.Initialize";
_fielddatabase._initialize(ba);
 //BA.debugLine="fields.Initialize";
_fields.Initialize();
 //BA.debugLine="subscribers.Initialize";
_subscribers.Initialize();
 //BA.debugLine="End Sub";
return "";
}
/**
 * A copy is stored and a second copy goes to subscribers, so no subscriber receives the stored
 * instance. There is no duplicate check.
 */
public String  _add(Object _field) throws Exception{
Object _fieldcopy = null;
 //BA.debugLine="Public Sub Add(field As Object)";
 //BA.debugLine="Dim fieldCopy As Object : fieldCopy=field.Copy";
_fieldcopy = new Object();
_fieldcopy = __c.CallSubNew(ba,_field,"Copy");
 //BA.debugLine="fields.Add(fieldCopy)";
_fields.Add(_fieldcopy);
 //BA.debugLine="notifyInsert(fieldCopy.Copy)";
_notifyinsert(__c.CallSubNew(ba,_fieldcopy,"Copy"));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Returns as soon as the wait starts. fields is replaced only later, when getAllFields completes.
 */
public Common.ResumableSubWrapper  _load() throws Exception{
ResumableSub_Load rsub = new ResumableSub_Load(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Load extends BA.ResumableSub {
public ResumableSub_Load(valnovio.RestaurantPlus.fieldrepository parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.fieldrepository parent;
anywheresoftware.b4a.objects.collections.List _result = null;

@Override
public void resume(final BA ba, final Object[] result) throws Exception {
while (true) {
switch (state) {
case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}

case 0:
//BA.debugLine="Wait For (fieldDatabase.getAllFields) Complete (r";
this.state = -1;
// state is moved to 1 after the wait is registered, so the resume triggered by "complete" enters
// case 1.
parent.__c.WaitFor("complete", ba, this, parent._fielddatabase._getallfields());
this.state = 1;
return;
case 1:
//BA.debugLine="Wait For (fieldDatabase.getAllFields) Complete (r";
this.state = -1;
// The list from getAllFields is assigned to fields as is, with no Copy and no subscriber
// notification.
_result = (anywheresoftware.b4a.objects.collections.List) result[0];
;
 //BA.debugLine="fields = result";
parent._fields = _result;
 //BA.debugLine="Return True";
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));return;};
 if (true) break;
default:
{
if (true)
break;
}
}
}
}
}
/**
 * Empty on purpose; it only names the "complete" event awaited in Load.
 */
public void  _complete(anywheresoftware.b4a.objects.collections.List _result) throws Exception{
}
/**
 * Subscribers without the named sub are skipped without error. The other notify subs follow the
 * same rule.
 */
public String  _notifydelete(Object _field) throws Exception{
Object _s = null;
 //BA.debugLine="Private Sub notifyDelete(field As Object)";
 //BA.debugLine="For Each s As Object In subscribers";
_s = new Object();
 {
final anywheresoftware.b4a.BA.IterableList group2 = _subscribers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_s = group2.Get(index2);
 //BA.debugLine="If SubExists(s,\"Delete_Object\") Then";
if (__c.SubExists(ba,_s,"Delete_Object")) { 
 //BA.debugLine="CallSub2(s, \"Delete_Object\", field)";
__c.CallSubNew2(ba,_s,"Delete_Object",_field);
 };
 }
};
 //BA.debugLine="End Sub";
return "";
}
public String  _notifyalldeleted() throws Exception{
Object _s = null;
 //BA.debugLine="Private Sub notifyDeleteAll";
 //BA.debugLine="For Each s As Object In subscribers";
_s = new Object();
 {
final anywheresoftware.b4a.BA.IterableList group2 = _subscribers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_s = group2.Get(index2);
 //BA.debugLine="If SubExists(s,\"Delete_All_Objects\") Then";
if (__c.SubExists(ba,_s,"Delete_All_Objects")) { 
 //BA.debugLine="CallSub(s, \"Delete_All_Objects\")";
__c.CallSubNew(ba,_s,"Delete_All_Objects");
 };
 }
};
 //BA.debugLine="End Sub";
return "";
}
public String  _notifyinsert(Object _field) throws Exception{
Object _s = null;
 //BA.debugLine="Private Sub notifyInsert(field As Object)";
 //BA.debugLine="For Each s As Object In subscribers";
_s = new Object();
 {
final anywheresoftware.b4a.BA.IterableList group2 = _subscribers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_s = group2.Get(index2);
 //BA.debugLine="If SubExists(s,\"Insert_Object\") Then";
if (__c.SubExists(ba,_s,"Insert_Object")) { 
 //BA.debugLine="CallSub2(s, \"Insert_Object\", field)";
__c.CallSubNew2(ba,_s,"Insert_Object",_field);
 };
 }
};
 //BA.debugLine="End Sub";
return "";
}
public String  _notifyupdate(Object _field) throws Exception{
Object _s = null;
 //BA.debugLine="Private Sub notifyUpdate(field As Object)";
 //BA.debugLine="For Each s As Object In subscribers";
_s = new Object();
 {
final anywheresoftware.b4a.BA.IterableList group2 = _subscribers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_s = group2.Get(index2);
 //BA.debugLine="If SubExists(s,\"Update_Object\") Then";
if (__c.SubExists(ba,_s,"Update_Object")) { 
 //BA.debugLine="CallSub2(s, \"Update_Object\", field)";
__c.CallSubNew2(ba,_s,"Update_Object",_field);
 };
 }
};
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sends Update_Object once per stored field, each as a copy, in list order.
 */
public String  _notifyallupdated() throws Exception{
Object _f = null;
 //BA.debugLine="Public Sub updateAll";
 //BA.debugLine="For Each f As Object In fields";
_f = new Object();
 {
final anywheresoftware.b4a.BA.IterableList group2 = _fields;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_f = group2.Get(index2);
 //BA.debugLine="notifyUpdate(f.Copy)";
_notifyupdate(__c.CallSubNew(ba,_f,"Copy"));
 }
};
 //BA.debugLine="End Sub";
return "";
}
/**
 * A subscriber already present under equals is not added again. Nothing in this class ever removes
 * a subscriber.
 */
public String  _subscribe(Object _subscriber) throws Exception{
Object _s = null;
 //BA.debugLine="Public Sub SUBSCRIBE(subscriber As Object)";
 //BA.debugLine="For Each s As Object In subscribers";
_s = new Object();
 {
final anywheresoftware.b4a.BA.IterableList group2 = _subscribers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_s = group2.Get(index2);
 //BA.debugLine="If s.Equals(subscriber) Then";
if (_s.equals(_subscriber)) { 
 //BA.debugLine="Return";
if (true) return "";
 };
 }
};
 //BA.debugLine="subscribers.Add(subscriber)";
_subscribers.Add(_subscriber);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only the first stored field with the same type that reports Equals is changed. It is
 * re-initialized in place from the copy through Initialize2, then subscribers get a further copy.
 * With no match, nothing is added and no one is notified.
 */
public String  _update(Object _field) throws Exception{
Object _fieldcopy = null;
Object _f = null;
 //BA.debugLine="Public Sub Update(field As Object)";
 //BA.debugLine="Dim fieldCopy As Object : fieldCopy=field.Copy";
_fieldcopy = new Object();
_fieldcopy = __c.CallSubNew(ba,_field,"Copy");
 //BA.debugLine="For Each f As Object In fields";
_f = new Object();
 {
final anywheresoftware.b4a.BA.IterableList group3 = _fields;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_f = group3.Get(index3);
 //BA.debugLine="If GetType(f) = GetType(field) Then If f.Equals";
if ((__c.GetType(_f)).equals(__c.GetType(_field))) { 
// This calls the object's own Equals sub by name, not Java's Object.equals.
if (BA.ObjectToBoolean(__c.CallSubNew2(ba,_f,"Equals",(Object)(_fieldcopy)))) { 
__c.CallSubNew2(ba,_f,"Initialize2",_fieldcopy);
_notifyupdate(__c.CallSubNew(ba,_f,"Copy"));
if (true) return "";
 };
 };
 }
};
 //BA.debugLine="End Sub";
return "";
}
/**
 * SUBSCRIBE is the only sub reachable by name here; any other name returns SubNotFound.
 */
@Override
public Object	callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SUBSCRIBE"))
	return _subscribe(args[0]);
return BA.SubDelegator.SubNotFound;
}
}
