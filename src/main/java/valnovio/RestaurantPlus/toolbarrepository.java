/*
 * Keeps an in-memory list of toolbar models and tells subscribed objects about changes to it.
 * _initialize must run first, since it creates the BA context, the database helper and both lists.
 * _load then replaces the list with whatever the database's _getalltoolbars reports through its
 * Complete event. Insert, update, delete and the getters all hand out copies, so no caller or
 * subscriber holds a stored item. Each insert, each update or delete that finds its item, and each
 * _deleteall calls Insert_Object, Update_Object, Delete_Object or Delete_All_Objects on every
 * subscriber that defines that sub.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class toolbarrepository extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA context only on the first call. The static htSubs table is filled by
     * reflection once and then shared by every instance. The class globals are reset afterwards in
     * both cases.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.toolbarrepository");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.toolbarrepository.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public valnovio.RestaurantPlus.toolbardatabase _database = null;
/**
 * Stored models. Copies go out through every method except _load, which assigns the database's
 * list itself.
 */
public List _items = null;
public List _subscribers = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * Only creates the wrappers; the lists become usable once _initialize calls Initialize on them.
 */
public String  _class_globals() throws Exception{
_database = new valnovio.RestaurantPlus.toolbardatabase();
_items = new List();
_subscribers = new List();
return "";
}
public String  _deleteitem(valnovio.RestaurantPlus.toolbarmodel _item) throws Exception{
valnovio.RestaurantPlus.toolbarmodel _itemcopy = null;
int _index = 0;
// The copy is what subscribers receive. When no stored item _equals it, nothing is removed and no
// subscriber is told.
_itemcopy = _item._copy /*valnovio.RestaurantPlus.toolbarmodel*/ ();
_index = -1;
{
final BA.IterableList group3 = _items;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
// Matching uses toolbarmodel._equals, and the loop breaks at the first hit. With matches at
// indices 1 and 3, only index 1 is removed.
if (((valnovio.RestaurantPlus.toolbarmodel)(group3.Get(index3)))._equals(_itemcopy)) { 
_index = index3;
break;
 };
 }
};
if (_index>=0) { 
_items.RemoveAt(_index);
_notifydeleted(_itemcopy);
 };
return "";
}
/**
 * Sends Delete_All_Objects even when the list was already empty.
 */
public String  _deleteall() throws Exception{
_items.Clear();
_notifyalldeleted();
return "";
}
/**
 * Returns a new list of copies, so callers can edit it freely; an empty store gives an empty,
 * initialized list.
 */
public List  _getitems() throws Exception{
List _itemscopy = null;
valnovio.RestaurantPlus.toolbarmodel _item = null;
_itemscopy = new List();
_itemscopy.Initialize();
{
final BA.IterableList group3 = _items;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_item = (valnovio.RestaurantPlus.toolbarmodel)(group3.Get(index3));
_itemscopy.Add((Object)(_item._copy /*valnovio.RestaurantPlus.toolbarmodel*/ ()));
 }
};
return _itemscopy;
}
/**
 * When no id matches, this returns a freshly constructed toolbarmodel rather than null, so callers
 * cannot detect a miss by testing for null.
 */
public valnovio.RestaurantPlus.toolbarmodel  _getitem(int _id) throws Exception{
valnovio.RestaurantPlus.toolbarmodel _retitem = null;
valnovio.RestaurantPlus.toolbarmodel _item = null;
_retitem = new valnovio.RestaurantPlus.toolbarmodel();
{
final BA.IterableList group4 = _items;
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_item = (valnovio.RestaurantPlus.toolbarmodel)(group4.Get(index4));
if ((_item._getid()==_id)) { 
_retitem = _item._copy /*valnovio.RestaurantPlus.toolbarmodel*/ ();
break;
 };
 }
};
return _retitem;
}
/**
 * ba must exist before the database helper is initialized and before any notify call, which is why
 * innerInitialize comes first.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_database._initialize(ba);
_items.Initialize();
_subscribers.Initialize();
return "";
}
/**
 * Nothing checks for an equal existing item, so inserting the same model twice stores it twice.
 * Subscribers receive a copy separate from the stored one.
 */
public String  _insertitem(valnovio.RestaurantPlus.toolbarmodel _item) throws Exception{
valnovio.RestaurantPlus.toolbarmodel _newitem = null;
_newitem = _item._copy /*valnovio.RestaurantPlus.toolbarmodel*/ ();
_items.Add((Object)(_newitem));
_notifyinserted(_newitem._copy /*valnovio.RestaurantPlus.toolbarmodel*/ ());
return "";
}
/**
 * The resumable sub starts at once; callers can Wait For the returned wrapper to get True once the
 * database list is in place.
 */
public Common.ResumableSubWrapper  _load() throws Exception{
ResumableSub_Load rsub = new ResumableSub_Load(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Load extends BA.ResumableSub {
public ResumableSub_Load(valnovio.RestaurantPlus.toolbarrepository parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.toolbarrepository parent;
List _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 registers the wait and suspends. The runtime resumes in state 1 with the event
    // arguments in result.
    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
// resumes in state 1 once the database raises Complete with the loaded list
parent.__c.WaitFor("complete", ba, this, (Object)(parent._database._getalltoolbars()));
this.state = 1;
return;
case 1:
this.state = -1;
// result[0] replaces _items outright, dropping anything inserted earlier, and no subscriber is
// notified.
_result = (List) result[0];
parent._items = _result;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;
default:
continue;
            }
        }
    }
}
public void  _complete(List _objects) throws Exception{
}
/**
 * Subscribers are visited in subscription order; those where SubExists finds no Delete_Object are
 * skipped. The other notify methods follow the same pattern.
 */
public String  _notifydeleted(valnovio.RestaurantPlus.toolbarmodel _item) throws Exception{
Object _subscriber = null;
{
final BA.IterableList group1 = _subscribers;
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_subscriber = group1.Get(index1);
if (__c.SubExists(ba,_subscriber,"Delete_Object")) { 
__c.CallSubNew2(ba,_subscriber,"Delete_Object",(Object)(_item));};
 }
};
return "";
}
public String  _notifyalldeleted() throws Exception{
Object _subscriber = null;
{
final BA.IterableList group1 = _subscribers;
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_subscriber = group1.Get(index1);
if (__c.SubExists(ba,_subscriber,"Delete_All_Objects")) { 
__c.CallSubNew(ba,_subscriber,"Delete_All_Objects");};
 }
};
return "";
}
public String  _notifyinserted(valnovio.RestaurantPlus.toolbarmodel _item) throws Exception{
Object _subscriber = null;
{
final BA.IterableList group1 = _subscribers;
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_subscriber = group1.Get(index1);
if (__c.SubExists(ba,_subscriber,"Insert_Object")) { 
__c.CallSubNew2(ba,_subscriber,"Insert_Object",(Object)(_item));};
 }
};
return "";
}
public String  _notifyupdated(valnovio.RestaurantPlus.toolbarmodel _item) throws Exception{
Object _subscriber = null;
{
final BA.IterableList group1 = _subscribers;
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_subscriber = group1.Get(index1);
if (__c.SubExists(ba,_subscriber,"Update_Object")) { 
__c.CallSubNew2(ba,_subscriber,"Update_Object",(Object)(_item));};
 }
};
return "";
}
/**
 * Sends one Update_Object per stored item, in list order, each with its own copy.
 */
public String  _notifyallupdated() throws Exception{
valnovio.RestaurantPlus.toolbarmodel _item = null;
{
final BA.IterableList group1 = _items;
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_item = (valnovio.RestaurantPlus.toolbarmodel)(group1.Get(index1));
_notifyupdated(_item._copy /*valnovio.RestaurantPlus.toolbarmodel*/ ());
 }
};
return "";
}
/**
 * A repeated subscribe returns early, so each subscriber hears each change once.
 */
public String  _subscribe(Object _subscriber) throws Exception{
Object _subscriber2 = null;
{
final BA.IterableList group2 = _subscribers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_subscriber2 = group2.Get(index2);
if ((_subscriber2.equals(_subscriber))) { 
return "";
 };
 }
};
_subscribers.Add(_subscriber);
return "";
}
/**
 * The matched item is overwritten in place by _initialize2 and keeps its position; with no match
 * nothing changes and nobody is notified.
 */
public String  _updateitem(valnovio.RestaurantPlus.toolbarmodel _item) throws Exception{
valnovio.RestaurantPlus.toolbarmodel _itemcopy = null;
valnovio.RestaurantPlus.toolbarmodel _existingitem = null;
_itemcopy = _item._copy /*valnovio.RestaurantPlus.toolbarmodel*/ ();
{
final BA.IterableList group3 = _items;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_existingitem = (valnovio.RestaurantPlus.toolbarmodel)(group3.Get(index3));
if (_existingitem._equals(_itemcopy)) { 
_existingitem._initialize2(_itemcopy);
_notifyupdated(_existingitem._copy /*valnovio.RestaurantPlus.toolbarmodel*/ ());
break;
 }
}
};
return "";
}
@Override
    public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub,"SUBSCRIBE") ) {return (Object)(_subscribe(_args[(int) (0)]));}
return BA.SubDelegator.SubNotFound;
    }
}
