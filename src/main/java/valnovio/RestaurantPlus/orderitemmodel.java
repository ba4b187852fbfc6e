/*
 * Holds one order line: a table, customer, item, quantity, custom text, comment, modifier list and
 * sent/selected flags, identified by a string id. _initialize first runs innerInitialize, which
 * sets up the BA context and resets every field through class_globals, then fills the fields and
 * gives the item an empty modifier list. _initialize2 and _copy instead take every field from
 * another instance. Modifiers are matched with their own _equals when they are added, removed or
 * compared. callSub lets four of the methods be called by name.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class orderitemmodel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by all instances: the first instance loads the sub table and later
     * instances pass the cached map to BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.orderitemmodel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called through reflection, otherwise it is raised as an
        // event; either way the fields are reset to defaults before _initialize assigns them.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.orderitemmodel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _orderitemid = "";
public valnovio.RestaurantPlus.tablemodel _table = null;
public valnovio.RestaurantPlus.customermodel _customer = null;
public valnovio.RestaurantPlus.itemmodel _item = null;
public double _quantity = 0;
public String _customtext = "";
public anywheresoftware.b4a.objects.collections.List _modifiers = null;
public String _comment = "";
public boolean _sent = false;
public boolean _selected = false;
public boolean _initialized = false;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _addmodifier(valnovio.RestaurantPlus.modifiermodel _m) throws Exception{
found:{
// a modifier that is already present is not added twice
for (int _i = 0;_i<_modifiers.getSize();_i++) {
// Breaking out of the labelled block skips the Add below; for example, with [A, B] present, adding
// a modifier equal to A leaves the list unchanged.
if ((((valnovio.RestaurantPlus.modifiermodel)(_modifiers.Get(_i)))._equals(_m))) {
 break found;
};
 };
_modifiers.Add((Object)(_m));
 };
return "";
}
public String  _class_globals() throws Exception{
_orderitemid = "";
_table = new valnovio.RestaurantPlus.tablemodel();
_customer = new valnovio.RestaurantPlus.customermodel();
_item = new valnovio.RestaurantPlus.itemmodel();
_quantity = 0;
_customtext = "";
_modifiers = new anywheresoftware.b4a.objects.collections.List();
_comment = "";
_sent = false;
_selected = false;
_initialized = __c.False;
return "";
}
public valnovio.RestaurantPlus.orderitemmodel _copy() throws Exception{
valnovio.RestaurantPlus.orderitemmodel _r = null;
_r = new valnovio.RestaurantPlus.orderitemmodel();
_r._initialize2(this);
return _r;
}
public String  _removemodifier(valnovio.RestaurantPlus.modifiermodel _m) throws Exception{
{
// The limit is computed once, which is consistent with the loop stopping straight after a removal,
// so only the first matching modifier is removed.
final int limit1 = (int) (_modifiers.getSize()-1);
for (int _i = 0; _i <= limit1; _i++) {
if ((((valnovio.RestaurantPlus.modifiermodel)(_modifiers.Get(_i)))._equals(_m))) { 
_modifiers.RemoveAt(_i);
break;
 };
 }
};
return "";
}
public boolean  _equals(valnovio.RestaurantPlus.orderitemmodel _oi) throws Exception{
// Identity rests on the id alone, so two items with the same id but different quantities or
// modifiers are equal here.
return _getid().equals(_oi._getid());
}
public boolean  _samecontentas(valnovio.RestaurantPlus.orderitemmodel _oi) throws Exception{
// Same table, customer, item, sent flag, comment and set of modifiers (any order); quantity and
// selection are not compared.
if (_getmodifiers().getSize()!=_oi._getmodifiers().getSize()) {
return false;
};
for (int _i = 0;_i<_modifiers.getSize();_i++) {
found:{
for (int _j = 0;_j<_oi._getmodifiers().getSize();_j++) {
if ((((valnovio.RestaurantPlus.modifiermodel)(_modifiers.Get(_i)))._equals((valnovio.RestaurantPlus.modifiermodel)(_oi._getmodifiers().Get(_j))))) {
break found;
};
 };
return false;
 };
 };
// Table, customer and item are compared with their own _equals, and the comment is compared with
// String.equals.
return _gettable()._equals(_oi._gettable())&& _getcustomer()._equals(_oi._getcustomer())&& _getitem()._equals(_oi._getitem())&& _getissent()==_oi._getissent()&& _comment.equals(_oi._getcomment());
}
public valnovio.RestaurantPlus.customermodel  _getcustomer() throws Exception{
return _customer;
}
public String  _getcomment() throws Exception{
return _comment;
}
public String  _getid() throws Exception{
return _orderitemid;
}
public boolean  _getissent() throws Exception{
return _sent;
}
public boolean  _isinitialized() throws Exception{
return _initialized;
}
public boolean  _getisselected() throws Exception{
return _selected;
}
public valnovio.RestaurantPlus.itemmodel  _getitem() throws Exception{
return _item;
}
public anywheresoftware.b4a.objects.collections.List  _getmodifiers() throws Exception{
return _modifiers;
}
public anywheresoftware.b4a.objects.collections.List  _getmodifiernames() throws Exception{
anywheresoftware.b4a.objects.collections.List _r = null;
valnovio.RestaurantPlus.modifiermodel _m = null;
_r = new anywheresoftware.b4a.objects.collections.List();
_r.Initialize();
{
final anywheresoftware.b4a.BA.IterableList group3 = _modifiers;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_m = (valnovio.RestaurantPlus.modifiermodel)(group3.Get(index3));
_r.Add((Object)(_m._gettitle()));
 }
};
return _r;
}
public String  _gettotaltext() throws Exception{
// Once sent, the stored custom text is shown; otherwise the item's price string is parsed and
// multiplied by quantity, so quantity 2 and price "3.5" give 7 before formatting by
// BA.NumberToString. A price string that does not parse throws NumberFormatException.
return _sent ? _customtext : BA.NumberToString(_quantity*Double.parseDouble(_item._getprice()));
}
public double  _getquantity() throws Exception{
return _quantity;
}
public valnovio.RestaurantPlus.tablemodel  _gettable() throws Exception{
return _table;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _id,valnovio.RestaurantPlus.tablemodel _table,valnovio.RestaurantPlus.customermodel _customer,valnovio.RestaurantPlus.itemmodel _item,double _quantity,String _customtext,boolean _issent) throws Exception{
innerInitialize(_ba);
_orderitemid = _id;
this._table = _table;
this._customer = _customer;
this._item = _item;
this._quantity = _quantity;
this._customtext = _customtext;
_comment = "";
// Re-initializes the modifier list created by class_globals, so the item starts with no modifiers.
_modifiers.Initialize();
_sent = _issent;
_selected = __c.False;
_initialized = __c.True;
return "";
}
/**
 * Runs no innerInitialize and no class_globals; it only assigns fields from the given item.
 */
public String  _initialize2(valnovio.RestaurantPlus.orderitemmodel _oi) throws Exception{
_orderitemid = _oi._getid();
_table = _oi._gettable();
_customer = _oi._getcustomer();
_item = _oi._getitem();
_quantity = _oi._getquantity();
_customtext = _oi._customtext;
// The table, customer, item and modifier list objects are assigned by reference, so _addmodifier
// or _removemodifier on a copy also changes the source item's list.
_modifiers = _oi._getmodifiers();
_comment = _oi._getcomment();
_sent = _oi._getissent();
_selected = _oi._selected;
_initialized = _oi._isinitialized();
return "";
}
public String  _setcomment(String _comment) throws Exception{
this._comment = _comment;
return "";
}
public String  _setissent(boolean _sent) throws Exception{
this._sent = _sent;
return "";
}
public String  _setselected(boolean _selected) throws Exception{
this._selected = _selected;
return "";
}
public String  _setquantity(double _quantity) throws Exception{
this._quantity = _quantity;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so the called sub can read it.
BA.senderHolder.set(sender);
// subs that may be called by name
if (BA.fastSubCompare(sub, "COPY"))
	return _copy();
if (BA.fastSubCompare(sub, "EQUALS"))
	return Boolean.valueOf(_equals((valnovio.RestaurantPlus.orderitemmodel) args[0]));
if (BA.fastSubCompare(sub, "GETID"))
	return _getid();
if (BA.fastSubCompare(sub, "INITIALIZE2"))
	return _initialize2((valnovio.RestaurantPlus.orderitemmodel) args[0]);
// Names that are not matched above, including _addmodifier and the setters, get SubNotFound from
// this method.
return BA.SubDelegator.SubNotFound;
}
}
