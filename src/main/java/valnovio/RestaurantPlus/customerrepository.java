/*
 * Keeps the in-memory list of customers and a list of subscribers that are told about each change.
 * _initialize must run first, because it initializes the database helper and both lists. _load
 * fills the list from the database asynchronously; add, remove, update and clear then change the
 * list and call the matching Insert_Object, Delete_Object, Update_Object or Delete_All_Objects sub
 * on every subscriber that defines it. Customers go in and out as copies, so no caller holds a
 * reference to a stored entry.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class customerrepository extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.customerrepository");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) 
			this.getClass().getMethod("_class_globals", customerrepository.class).invoke(this, new Object[] {null});
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}
 
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SUBSCRIBE"))
	return _subscribe(args[0]);
return BA.SubDelegator.SubNotFound;
}

public Common __c = null;
public main _main = null;
public constants _constants = null;
public starter _starter = null;
public b4xcollections _b4xcollections = null;
public customerdatabase _database = null;
public anywheresoftware.b4a.objects.collections.List _customers = null;
public anywheresoftware.b4a.objects.collections.List _subscribers = null;

public String  _class_globals() throws Exception{
_database = new customerdatabase();
_customers = new anywheresoftware.b4a.objects.collections.List();
_subscribers = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _initialize(BA _ba) throws Exception{
		innerInitialize(_ba);
_database._initialize(this.ba);
_customers.Initialize();
_subscribers.Initialize();
return "";
}
public Common.ResumableSubWrapper  _load() throws Exception{
ResumableSub_Load rsub = new ResumableSub_Load(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Waits for the database to deliver all customers, stores them on success
// and returns whether the load succeeded.
public static class ResumableSub_Load extends BA.ResumableSub {
 public ResumableSub_Load(valnovio.RestaurantPlus.customerrepository parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.customerrepository parent;
valnovio.RestaurantPlus.responsemodel _dbresponse = null;

/**
 * Runs as a state machine: 0 starts the query, 5 takes the response, 1 chooses between 3 (store
 * the items) and 4 (return the success flag).
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Suspends until the database raises its complete event; the resume arrives in state 5 with the
// response in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._database._getallcustomers()));
this.state = 5;
return;
case 5:
this.state = 1;
_dbresponse = (valnovio.RestaurantPlus.responsemodel) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_dbresponse._issuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Replaces the list reference with the response's items rather than appending, and notifies no
// subscriber; on failure the old list stays.
parent._customers = _dbresponse._getitems();
 if (true) break;

case 4:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_dbresponse._issuccess());
return;

            }
        }
    }
}
public void _complete(valnovio.RestaurantPlus.responsemodel response) throws Exception {}
/**
 * Each subscriber is checked with SubExists, so one without a Delete_Object sub is skipped, not
 * called.
 */
public String  _notifydeleteobject(customermodel customer) throws Exception{
{
final anywheresoftware.b4a.BA.IterableList group2 = _subscribers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
Object _subscriber = group2.Get(index2);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_subscriber,"Delete_Object")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_subscriber,"Delete_Object",(Object)(customer));
 };
 }
};
return "";
}
public String  _notifyalldeleted() throws Exception{
{
final anywheresoftware.b4a.BA.IterableList group2 = _subscribers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
Object _subscriber = group2.Get(index2);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_subscriber,"Delete_All_Objects")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_subscriber,"Delete_All_Objects");
 };
 }
};
return "";
}
public String  _notifyinsertobject(customermodel customer) throws Exception{
{
final anywheresoftware.b4a.BA.IterableList group2 = _subscribers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
Object _subscriber = group2.Get(index2);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_subscriber,"Insert_Object")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_subscriber,"Insert_Object",(Object)(customer));
 };
 }
};
return "";
}
public String  _notifyupdateobject(customermodel customer) throws Exception{
{
final anywheresoftware.b4a.BA.IterableList group2 = _subscribers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
Object _subscriber = group2.Get(index2);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_subscriber,"Update_Object")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_subscriber,"Update_Object",(Object)(customer));
 };
 }
};
return "";
}
/**
 * Sends every stored customer, in list order, to each subscriber's Update_Object, each time as a
 * fresh copy.
 */
public String  _notifyallupdated() throws Exception{
customermodel _loadedcustomer = null;
{
anywheresoftware.b4a.BA.IterableList group2 = _customers;
int groupLen2 = group2.getSize()
;
for (int index2 = 0;index2 < groupLen2;index2++){
_loadedcustomer = (customermodel)(group2.Get(index2));
_notifyupdateobject(_loadedcustomer._copy());
 }
};
return "";
}
/**
 * Compares with equals against each existing subscriber, so subscribing the same view twice still
 * gives it only one notification per change.
 */
public String  _subscribe(Object view) throws Exception{
{
final anywheresoftware.b4a.BA.IterableList group2 = _subscribers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
Object _subscriber = group2.Get(index2);
if (_subscriber.equals(view)) { 
return "";
 };
 }
};
_subscribers.Add((Object)(view));
return "";
}
/**
 * The id is not checked, so adding id 5 twice stores two entries. The stored copy and the copy
 * sent to subscribers are separate, so neither the caller nor a subscriber can change the stored
 * entry.
 */
public String  _addcustomer(customermodel customer) throws Exception{
customermodel _customercopy = null;
_customercopy = customer._copy();
_customers.Add((Object)(_customercopy));
_notifyinsertobject(_customercopy._copy());
return "";
}
/**
 * Only the first entry with the same id is removed; if none matches, the list is unchanged and no
 * subscriber hears anything. The delete notice carries the copy of the argument, not the stored
 * entry.
 */
public String  _removecustomer(customermodel customer) throws Exception{
customermodel _customercopy = null;
int _pos = 0;
_customercopy = customer._copy();
_pos = -1;
{
anywheresoftware.b4a.BA.IterableList group2 = _customers;
int groupLen2 = group2.getSize()
;
for (int index2 = 0;index2 < groupLen2;index2++){
if (((customermodel)(group2.Get(index2)))._equals(_customercopy)) { 
_pos = index2;
break;
 };
 }
};
if (_pos>=0) { 
_customers.RemoveAt(_pos);
_notifydeleteobject(_customercopy);
 };
return "";
}
/**
 * Overwrites the first entry with the same id in place through _initialize2, so that entry's
 * position in the list is kept. An unknown id changes nothing and sends nothing.
 */
public String  _updatecustomer(customermodel customer) throws Exception{
customermodel _customercopy = null;
customermodel _loadedcustomer = null;
_customercopy = customer._copy();
{
anywheresoftware.b4a.BA.IterableList group2 = _customers;
int groupLen2 = group2.getSize()
;
for (int index2 = 0;index2 < groupLen2;index2++){
_loadedcustomer = (customermodel)(group2.Get(index2));
if (_loadedcustomer._equals(_customercopy)) { 
_loadedcustomer._initialize2(_customercopy);
_notifyupdateobject(_loadedcustomer._copy());
return "";
 };
 }
};
return "";
}
/**
 * Subscribers get a single Delete_All_Objects call rather than one delete per customer.
 */
public String  _clearcustomers() throws Exception{
_customers.Clear();
_notifyalldeleted();
return "";
}
/**
 * Returns a new list of copies in stored order; changes to the returned list or its items do not
 * reach the repository.
 */
public anywheresoftware.b4a.objects.collections.List  _getcustomercopies() throws Exception{
anywheresoftware.b4a.objects.collections.List _customerscopy = null;
customermodel _loadedcustomer = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
_customerscopy = new anywheresoftware.b4a.objects.collections.List();
_customerscopy.Initialize();
group2 = _customers;
groupLen2 = group2.getSize();
for (index2 = 0;index2 < groupLen2;index2++){
_loadedcustomer = (customermodel)(group2.Get(index2));
_customerscopy.Add((Object)(_loadedcustomer._copy()));
 }
;
return _customerscopy;
}
/**
 * Names come back in stored order, one per customer, with duplicates kept.
 */
public anywheresoftware.b4a.objects.collections.List  _getcompanynames() throws Exception{
anywheresoftware.b4a.objects.collections.List _companynames = null;
customermodel _loadedcustomer = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
_companynames = new anywheresoftware.b4a.objects.collections.List();
_companynames.Initialize();
group2 = _customers;
groupLen2 = group2.getSize();
for (index2 = 0;index2 < groupLen2;index2++){
_loadedcustomer = (customermodel)(group2.Get(index2));
_companynames.Add((Object)(_loadedcustomer._getcompany()));
 }
;
return _companynames;
}
// The find methods return an uninitialized model when nothing matches.
public customermodel  _findbyid(int customerid) throws Exception{
customermodel _customer = null;
customermodel _loadedcustomer = null;
_customer = new customermodel();
{
anywheresoftware.b4a.BA.IterableList group4 = _customers;
int groupLen4 = group4.getSize()
;
for (int index4 = 0;index4 < groupLen4;index4++){
_loadedcustomer = (customermodel)(group4.Get(index4));
// The first match in list order wins; the caller gets a copy of it.
if (_loadedcustomer._getid()==customerid) { 
_customer = _loadedcustomer._copy();
return _customer;
 };
 }
};
return _customer;
}
public customermodel  _findbycompany(String company) throws Exception{
customermodel _customer = null;
customermodel _loadedcustomer = null;
_customer = new customermodel();
{
anywheresoftware.b4a.BA.IterableList group4 = _customers;
int groupLen4 = group4.getSize()
;
for (int index4 = 0;index4 < groupLen4;index4++){
_loadedcustomer = (customermodel)(group4.Get(index4));
// The stored company is the receiver, so a null argument simply matches nothing.
if ((_loadedcustomer._getcompany()).equals(company)) { 
_customer = _loadedcustomer._copy();
return _customer;
 };
 }
};
return _customer;
}
public customermodel  _findbycardnumber(String cardNumber) throws Exception{
customermodel _customer = null;
customermodel _loadedcustomer = null;
_customer = new customermodel();
{
anywheresoftware.b4a.BA.IterableList group4 = _customers;
int groupLen4 = group4.getSize()
;
for (int index4 = 0;index4 < groupLen4;index4++){
_loadedcustomer = (customermodel)(group4.Get(index4));
if ((_loadedcustomer._getcardnumber()).equals(cardNumber)) { 
_customer = _loadedcustomer._copy();
return _customer;
 };
 }
};
return _customer;
}
/**
 * Returns the first customer whose active flag equals the argument. For example, with false it
 * returns the first inactive one.
 */
public customermodel  _findbyactive(boolean active) throws Exception{
customermodel _customer = null;
customermodel _loadedcustomer = null;
_customer = new customermodel();
{
anywheresoftware.b4a.BA.IterableList group4 = _customers;
int groupLen4 = group4.getSize()
;
for (int index4 = 0;index4 < groupLen4;index4++){
_loadedcustomer = (customermodel)(group4.Get(index4));
if (_loadedcustomer._isactive()==active) { 
_customer = _loadedcustomer._copy();
return _customer;
 };
 }
};
return _customer;
}
}
