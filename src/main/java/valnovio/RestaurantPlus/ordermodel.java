/*
 * Value object pairing a table with a customer. Two orders are equal when both their tables and
 * their customers are equal. _initialize sets the pair and marks the order initialized.
 * _initialize2 copies another order's pair and flag, and _copy uses it to clone, so the original
 * and the copy share the same table and customer objects, not duplicates. callSub exposes COPY,
 * EQUALS and INITIALIZE2 by name.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * An order is identified by its table and customer pair. It counts as initialized only once built
 * through _initialize.
 */
public class ordermodel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "valnovio.RestaurantPlus.ordermodel");
    if (htSubs == null) {
        ba.loadHtSubs(this.getClass());
        htSubs = ba.htSubs;
    }
    
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.ordermodel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public valnovio.RestaurantPlus.tablemodel _table = null;
public valnovio.RestaurantPlus.customermodel _customer = null;
public boolean _initialized = false;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
// Empty placeholders, so the getters never return null before _initialize replaces them.
_table = new valnovio.RestaurantPlus.tablemodel();
_customer = new valnovio.RestaurantPlus.customermodel();
// A freshly constructed order stays uninitialized until _initialize or _initialize2 sets the flag.
_initialized = false;
return "";
}
public valnovio.RestaurantPlus.ordermodel  _copy() throws Exception{
valnovio.RestaurantPlus.ordermodel _o = null;
_o = new valnovio.RestaurantPlus.ordermodel();
_o._initialize2(this);
return _o;
}
public boolean  _equals(valnovio.RestaurantPlus.ordermodel _other) throws Exception{
// Equality ignores _initialized, so an uninitialized order can equal an initialized one. _other must not be null.
return _table._equals(_other._gettable()) && _customer._equals(_other._getcustomer());
}
public valnovio.RestaurantPlus.customermodel  _getcustomer() throws Exception{
return _customer;
}
public boolean  _isinitialized() throws Exception{
return _initialized;
}
public valnovio.RestaurantPlus.tablemodel  _gettable() throws Exception{
return _table;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,valnovio.RestaurantPlus.tablemodel _table,valnovio.RestaurantPlus.customermodel _customer) throws Exception{
innerInitialize(_ba);
// The parameters shadow the fields, so this. is needed to store them.
this._table = _table;
this._customer = _customer;
// Set only here and in _initialize2. _isinitialized reports it.
_initialized = __c.True;
return "";
}
public String  _initialize2(valnovio.RestaurantPlus.ordermodel _o) throws Exception{
// The references are copied, so later changes to the shared table or customer objects show in both
// orders.
_table = _o._gettable();
_customer = _o._getcustomer();
// The source's flag is carried over, so copying an uninitialized order gives an uninitialized
// copy.
_initialized = _o._isinitialized();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only these three subs can be called by name. Any other name returns SubNotFound.
switch (BA.fastSubCompare(sub,"COPY") ? 0 : BA.fastSubCompare(sub,"EQUALS") ? 1 : BA.fastSubCompare(sub,"INITIALIZE2") ? 2 : -1) {
case 0: {
return _copy();
}
case 1: {
return _equals((valnovio.RestaurantPlus.ordermodel) args[(int) (0)]);
}
case 2: {
return _initialize2((valnovio.RestaurantPlus.ordermodel) args[(int) (0)]);
}
default: {
return BA.SubDelegator.SubNotFound;
}
}
}
}
