/*
 * Keeps an in-memory list of order items, hands out copies through filter queries, and notifies
 * registered subscribers of each insert, update and delete. It calls their Insert_Object,
 * Update_Object, Delete_Object or Delete_All_Objects subs when those exist. _initialize must run
 * first: it builds the BA, runs _class_globals to create the database and both lists, and then
 * initializes them. _load fills _items from the database. The add, update, remove and clear
 * methods change only the in-memory list. _insertorderitems and _insertreceipt write through the
 * database as resumable subs that wait for its "complete" event.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class orderitemrepository extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of sub methods shared by every instance; the first instance to initialize fills
     * it and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance, but each call still reaches the class_globals
        // step below, which replaces _database, _items and _subscribers with new objects.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.orderitemrepository");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.orderitemrepository.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public valnovio.RestaurantPlus.orderitemdatabase _database = null;
/**
 * Stored items; add and update put in _copy() results rather than the caller's object, while _load
 * stores the database's items as returned.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
/**
 * Objects notified by sub name; _subscribe keeps out entries that are equal to one already
 * present.
 */
public anywheresoftware.b4a.objects.collections.List _subscribers = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
_database = new valnovio.RestaurantPlus.orderitemdatabase();
_items = new anywheresoftware.b4a.objects.collections.List();
_subscribers = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _addorderitem(valnovio.RestaurantPlus.orderitemmodel _item) throws Exception{
valnovio.RestaurantPlus.orderitemmodel _itemcopy = null;
// The stored object and the one sent to subscribers come from separate _copy() calls, so a
// subscriber holding its argument does not share it with the list entry.
_itemcopy = _item._copy();
_items.Add((Object)(_itemcopy));
_notifysubscribersinserted(_itemcopy._copy());
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _insertorderitems(anywheresoftware.b4a.objects.collections.List _orderitems) throws Exception{
// Resuming at once runs the sub up to its first WaitFor; the caller gets a wrapper it can Wait For
// to read the final Boolean.
ResumableSub_InsertOrderItems rsub = new ResumableSub_InsertOrderItems(this,_orderitems);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Saves every stored item that matches one of the given items and notifies subscribers; returns False on the first failed save.
public static class ResumableSub_InsertOrderItems extends BA.ResumableSub {
public ResumableSub_InsertOrderItems(valnovio.RestaurantPlus.orderitemrepository parent,anywheresoftware.b4a.objects.collections.List _orderitems) {
this.parent = parent;
this._orderitems = _orderitems;
}
/**
 * These fields carry loop positions and the current pair of items across each suspend and resume
 * of the state machine.
 */
valnovio.RestaurantPlus.orderitemrepository parent;
anywheresoftware.b4a.objects.collections.List _orderitems;
valnovio.RestaurantPlus.orderitemmodel _currentorderitem = null;
valnovio.RestaurantPlus.orderitemmodel _orderitem = null;
boolean _success = false;
BA.IterableList group1;
int index1;
int groupLen1;
BA.IterableList group2;
int index2;
int groupLen2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//for
this.state = 18;
// group1 keeps the list object present when the loop starts, and groupLen1 keeps its size then, so
// a _load that replaces _items during a wait does not redirect this loop.
this.group1 = parent._items;
this.index1 = 0;
this.groupLen1 = group1.getSize();
this.state = 19;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//for
this.state = 17;
this.group2 = _orderitems;
this.index2 = 0;
this.groupLen2 = group2.getSize();
this.state = 21;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 16;
// Every stored item is compared with every given item, so a stored item that equals two given
// entries is saved twice: given [A, A] and stored [A], _insertorderitem runs two times.
if (_currentorderitem._equals(_orderitem)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Suspends here; the sub resumes in state 23 when the database raises complete, with the event's
// argument in result[0].
parent.__c.WaitFor("complete", ba, this, parent._database._insertorderitem(_currentorderitem));
this.state = 23;
return;
case 23:
this.state = 10;
// The cast requires the database's complete event to deliver a Boolean.
_success = (Boolean) result[0];
;
if (true) break;

case 10:
//if
this.state = 15;
if (_success) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_currentorderitem._customtext = _currentorderitem._gettotaltext(); // a sent line keeps the total it was sent with
// This changes the stored instance itself and hands that same instance, not a copy, to
// subscribers.
_currentorderitem._setissent(parent.__c.True);
_currentorderitem._setselected(parent.__c.False);
parent._notifysubscribersupdated(_currentorderitem);
 if (true) break;

case 14:
this.state = 15;
// Items saved before the failure stay marked sent and unselected. For example, with three matches
// where the second save fails, the first is sent, the third is untouched and False is returned.
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
// State 22 advances index2 and returns to state 21 for the next given item.
this.state = 22;
;
if (true) break;

case 17:
this.state = 20;
if (true) break;

case 18:
this.state = -1;
;
// Reached only when the outer loop ends; an empty _items or an empty argument list returns True
// without any save.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 19:
this.state = 18;
// When index1 reaches groupLen1 the state stays 18 and the sub finishes.
if (index1 < groupLen1) {
this.state = 3;
_currentorderitem = (valnovio.RestaurantPlus.orderitemmodel)(group1.Get(index1));}
if (true) break;

case 20:
this.state = 19;
index1++;
 if (true) break;

case 21:
this.state = 17;
// When the inner list is exhausted, state 17 leads to state 20, which advances the outer index.
if (index2 < groupLen2) {
this.state = 6;
_orderitem = (valnovio.RestaurantPlus.orderitemmodel)(this.group2.Get(index2));}
if (true) break;

case 22:
this.state = 21;
index2++;
 if (true) break;
            }
        }
    }
}
/**
 * Event target for the WaitFor calls in this class.
 */
public void  _complete(boolean _success) throws Exception{
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _insertreceipt(String _printserver,anywheresoftware.b4a.objects.collections.List _receiptorderitems) throws Exception{
ResumableSub_InsertReceipt rsub = new ResumableSub_InsertReceipt(this,_printserver,_receiptorderitems);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_InsertReceipt extends BA.ResumableSub {
public ResumableSub_InsertReceipt(valnovio.RestaurantPlus.orderitemrepository parent,String _printserver,anywheresoftware.b4a.objects.collections.List _receiptorderitems) {
this.parent = parent;
this._printserver = _printserver;
this._receiptorderitems = _receiptorderitems;
}
valnovio.RestaurantPlus.orderitemrepository parent;
String _printserver;
anywheresoftware.b4a.objects.collections.List _receiptorderitems;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
// Forwards the print server and the receipt items to the database; the Boolean from its complete
// event becomes this sub's result.
parent.__c.WaitFor("complete", ba, this, parent._database._insertreceipt(_printserver,_receiptorderitems));
this.state = 1;
return;
case 1:
this.state = -1;
_success = (Boolean) result[0];
;
parent.__c.ReturnFromResumableSub(this,_success);
return;
            }
        }
    }
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// innerInitialize must run first, because it creates the database and lists that these calls
// initialize.
_database._initialize(ba);
_items.Initialize();
_subscribers.Initialize();
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _load() throws Exception{
ResumableSub_Load rsub = new ResumableSub_Load(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Load extends BA.ResumableSub {
public ResumableSub_Load(valnovio.RestaurantPlus.orderitemrepository parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.orderitemrepository parent;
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
parent.__c.WaitFor("complete", ba, this, parent._database._getallorderitems());
this.state = 5;
return;
case 5:
this.state = 1;
_dbresponse = (valnovio.RestaurantPlus.responsemodel) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
// On failure _items keeps its previous contents, and the same failure flag is returned at the end.
if ((_dbresponse._issuccess())) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Replaces the whole list object with the database's items. No subscriber is notified, so callers
// refresh views themselves or call _notifyallupdated.
parent._items = _dbresponse._getitems();
 if (true) break;

case 4:
this.state = -1;
;
parent.__c.ReturnFromResumableSub(this,_dbresponse._issuccess());
return;
            }
        }
    }
}
public String  _removeorderitem(valnovio.RestaurantPlus.orderitemmodel _item) throws Exception{
valnovio.RestaurantPlus.orderitemmodel _itemcopy = null;
valnovio.RestaurantPlus.orderitemmodel _currentitem = null;
int _i = 0;
_itemcopy = _item._copy();
{
final int step4 = 1;
// The limit is computed once, and the break right after RemoveAt keeps the index from passing the
// shrunken list. Only the first match is removed: stored [A, A] leaves [A].
final int limit4 = (int) (_items.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_currentitem = (valnovio.RestaurantPlus.orderitemmodel)(_items.Get(_i));
if ((_currentitem._equals(_itemcopy))) { 
_items.RemoveAt(_i);
_notifysubscribersdeleted(_currentitem._copy());
if (true) break;
 };
 }
};
return "";
}
public String  _clearorderitems() throws Exception{
_items.Clear();
// Subscribers get one Delete_All_Objects call instead of a delete per item.
_notifyalldeleted();
return "";
}
public String  _notifysubscribersdeleted(valnovio.RestaurantPlus.orderitemmodel _object) throws Exception{
int _i = 0;
Object _subscriber = null;
{
final int step1 = 1;
final int limit1 = (int) (_subscribers.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_subscriber = _subscribers.Get(_i);
// SubExists lets a subscriber implement only the events it handles; the others are skipped without
// error.
if ((__c.SubExists(ba,_subscriber,"Delete_Object"))) { 
__c.CallSubNew2(ba,_subscriber,"Delete_Object",(Object)(_object));
 };
 }
};
return "";
}
public String  _notifyalldeleted() throws Exception{
int _i = 0;
Object _subscriber = null;
{
final int step1 = 1;
final int limit1 = (int) (_subscribers.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_subscriber = _subscribers.Get(_i);
if ((__c.SubExists(ba,_subscriber,"Delete_All_Objects"))) { 
__c.CallSubNew(ba,_subscriber,"Delete_All_Objects");
 };
 }
};
return "";
}
public String  _notifysubscribersinserted(valnovio.RestaurantPlus.orderitemmodel _object) throws Exception{
int _i = 0;
Object _subscriber = null;
{
final int step1 = 1;
final int limit1 = (int) (_subscribers.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_subscriber = _subscribers.Get(_i);
if ((__c.SubExists(ba,_subscriber,"Insert_Object"))) { 
__c.CallSubNew2(ba,_subscriber,"Insert_Object",(Object)(_object));
 };
 }
};
return "";
}
public String  _notifysubscribersupdated(valnovio.RestaurantPlus.orderitemmodel _object) throws Exception{
int _i = 0;
Object _subscriber = null;
{
final int step1 = 1;
final int limit1 = (int) (_subscribers.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_subscriber = _subscribers.Get(_i);
if ((__c.SubExists(ba,_subscriber,"Update_Object"))) { 
__c.CallSubNew2(ba,_subscriber,"Update_Object",(Object)(_object));
 };
 }
};
return "";
}
public String  _notifyallupdated() throws Exception{
int _i = 0;
valnovio.RestaurantPlus.orderitemmodel _currentitem = null;
{
final int step1 = 1;
final int limit1 = (int) (_items.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_currentitem = (valnovio.RestaurantPlus.orderitemmodel)(_items.Get(_i));
// Sends one Update_Object per stored item, each with its own copy, in list order.
_notifysubscribersupdated(_currentitem._copy());
 }
};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only SUBSCRIBE is dispatched here; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "SUBSCRIBE"))
	return _subscribe(args[0]);
return BA.SubDelegator.SubNotFound;
}
public String  _subscribe(Object _subscriber) throws Exception{
int _i = 0;
Object _existing = null;
{
final int step1 = 1;
final int limit1 = (int) (_subscribers.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_existing = _subscribers.Get(_i);
// Uses the subscriber's equals, so registering the same object twice leaves one entry and it is
// notified once.
if ((_existing.equals(_subscriber))) { 
if (true) return "";};
 }
};
_subscribers.Add(_subscriber);
return "";
}
public String  _updateorderitem(valnovio.RestaurantPlus.orderitemmodel _item) throws Exception{
valnovio.RestaurantPlus.orderitemmodel _itemcopy = null;
valnovio.RestaurantPlus.orderitemmodel _currentitem = null;
int _i = 0;
_itemcopy = _item._copy();
{
final int step3 = 1;
final int limit3 = (int) (_items.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_currentitem = (valnovio.RestaurantPlus.orderitemmodel)(_items.Get(_i));
if ((_currentitem._equals(_itemcopy))) { 
// _initialize2 refreshes the stored instance from the copy, so the entry keeps its list position.
// Only the first match is updated.
_currentitem._initialize2(_itemcopy);
_notifysubscribersupdated(_currentitem._copy());
if (true) break;
 };
 }
};
return "";
}
/**
 * Returns a new list of _copy() results, so adding to or removing from it never changes _items.
 */
public anywheresoftware.b4a.objects.collections.List  _getorderitems() throws Exception{
anywheresoftware.b4a.objects.collections.List _items2 = null;
valnovio.RestaurantPlus.orderitemmodel _currentitem = null;
int _i = 0;
_items2 = new anywheresoftware.b4a.objects.collections.List();
_items2.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_items.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_currentitem = (valnovio.RestaurantPlus.orderitemmodel)(_items.Get(_i));
_items2.Add((Object)(_currentitem._copy()));
 }
};
return _items2;
}
public anywheresoftware.b4a.objects.collections.List  _getorderitemsbytable(int _tableid) throws Exception{
anywheresoftware.b4a.objects.collections.List _items2 = null;
valnovio.RestaurantPlus.orderitemmodel _currentitem = null;
int _i = 0;
_items2 = new anywheresoftware.b4a.objects.collections.List();
_items2.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_items.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_currentitem = (valnovio.RestaurantPlus.orderitemmodel)(_items.Get(_i));
// Matches on the id of the item's table; an empty result list means no stored item belongs to that
// table.
if ((_currentitem._gettable()._getid()==_tableid)) { 
_items2.Add((Object)(_currentitem._copy()));
 };
 }
};
return _items2;
}
public anywheresoftware.b4a.objects.collections.List  _getorderitemsbytableandcustomer(int _tableid,int _customerid) throws Exception{
anywheresoftware.b4a.objects.collections.List _items2 = null;
valnovio.RestaurantPlus.orderitemmodel _currentitem = null;
int _i = 0;
_items2 = new anywheresoftware.b4a.objects.collections.List();
_items2.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_items.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_currentitem = (valnovio.RestaurantPlus.orderitemmodel)(_items.Get(_i));
// Both ids must match; an item at the right table for another customer is left out.
if ((_currentitem._gettable()._getid()==_tableid && _currentitem._getcustomer()._getid()==_customerid)) { 
_items2.Add((Object)(_currentitem._copy()));
 };
 }
};
return _items2;
}
/**
 * Also requires the sent flag to equal _sent.
 */
public anywheresoftware.b4a.objects.collections.List  _getorderitemsbytableandcustomerandstatus(int _tableid,int _customerid,boolean _sent) throws Exception{
anywheresoftware.b4a.objects.collections.List _items2 = null;
valnovio.RestaurantPlus.orderitemmodel _currentitem = null;
int _i = 0;
_items2 = new anywheresoftware.b4a.objects.collections.List();
_items2.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_items.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_currentitem = (valnovio.RestaurantPlus.orderitemmodel)(_items.Get(_i));
if ((_currentitem._gettable()._getid()==_tableid && _currentitem._getcustomer()._getid()==_customerid && _currentitem._getissent()==_sent)) { 
_items2.Add((Object)(_currentitem._copy()));
 };
 }
};
return _items2;
}
/**
 * The sent flag is set to True by InsertOrderItems after a successful save.
 */
public anywheresoftware.b4a.objects.collections.List  _getorderitemsbystatus(boolean _sent) throws Exception{
anywheresoftware.b4a.objects.collections.List _items2 = null;
valnovio.RestaurantPlus.orderitemmodel _currentitem = null;
int _i = 0;
_items2 = new anywheresoftware.b4a.objects.collections.List();
_items2.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_items.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_currentitem = (valnovio.RestaurantPlus.orderitemmodel)(_items.Get(_i));
if ((_currentitem._getissent()==_sent)) { 
_items2.Add((Object)(_currentitem._copy()));
 };
 }
};
return _items2;
}
/**
 * Filters on the selected flag, not on the sent flag used by the other queries.
 */
public valnovio.RestaurantPlus.orderitemmodel  _findfirstselected(boolean _selected) throws Exception{
valnovio.RestaurantPlus.orderitemmodel _retvalue = null;
valnovio.RestaurantPlus.orderitemmodel _currentitem = null;
int _i = 0;
// Returned as is when nothing matches, so the result is never null. An empty _items yields this
// blank model, and callers must tell it apart from a real match.
_retvalue = new valnovio.RestaurantPlus.orderitemmodel();
{
final int step2 = 1;
final int limit2 = (int) (_items.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_currentitem = (valnovio.RestaurantPlus.orderitemmodel)(_items.Get(_i));
if ((_currentitem._getisselected()==_selected)) { 
_retvalue = _currentitem._copy();
if (true) break;
 };
 }
};
return _retvalue;
}
}
