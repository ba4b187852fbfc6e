/*
 * Holds one customer's id, code, company, card number, price group, discount text and active flag,
 * plus a flag recording whether it was filled. _initialize sets the fields from its arguments and
 * always leaves the customer inactive. _initialize2 and _copy duplicate another instance field by
 * field through its getters. Equality is by id alone, which the repository uses to find the entry
 * to update or remove.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class customermodel extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	/**
	 * The BA context is built only on an instance's first call, and the sub table is loaded only
	 * once per class because htSubs is static; every field is then reset through _class_globals.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "valnovio.RestaurantPlus.customermodel");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) 
			this.getClass().getMethod("_class_globals", customermodel.class).invoke(this, new Object[] {null});
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}
 
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "COPY"))
	return _copy();
if (BA.fastSubCompare(sub, "EQUALS"))
	return _equals((customermodel) args[0]);
if (BA.fastSubCompare(sub, "GETID"))
	return _getid();
if (BA.fastSubCompare(sub, "INITIALIZE2"))
	return _initialize2((customermodel) args[0]);
return BA.SubDelegator.SubNotFound;
}

public Common __c = null;
public main _main = null;
public constants _constants = null;
public starter _starter = null;
public b4xcollections _b4xcollections = null;

public int _customerid = 0;
public String _code = "";
public String _company = "";
public String _cardnumber = "";
public int _pricegroup = 0;
public String _discount = "";
public boolean _active = false;
/**
 * Only _initialize sets this true, or _initialize2 copies it from a source, so a bare new instance
 * reports false; the repository's find methods return such an instance when nothing matches.
 */
public boolean _initialized = false;

public String  _class_globals() throws Exception{
_customerid = 0;
_code = "";
_company = "";
_cardnumber = "";
_pricegroup = 0;
_discount = "";
_active = anywheresoftware.b4a.keywords.Common.False;
_initialized = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _initialize(BA ba,int customerId,String code,String company,String cardNumber,int priceGroup,String discount) throws Exception{
		innerInitialize(ba);
_customerid = customerId;
_code = code;
_company = company;
_cardnumber = cardNumber;
_pricegroup = priceGroup;
_discount = discount;
_active = anywheresoftware.b4a.keywords.Common.False;
_initialized = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Reads through the source's getters and never calls innerInitialize, so it also works on an
 * instance created with a plain constructor, as _copy does.
 */
public String  _initialize2(customermodel source) throws Exception{
_customerid = source._getid();
_code = source._getcode();
_company = source._getcompany();
_cardnumber = source._getcardnumber();
_pricegroup = source._getpricegroup();
_discount = source._getdiscount();
_active = source._isactive();
_initialized = source._isinitialized();
return "";
}
public customermodel  _copy() throws Exception{
customermodel _copy = new customermodel();
_copy._initialize2(this);
return _copy;
}
public int  _getid() throws Exception{
return _customerid;
}
public String  _getcode() throws Exception{
return _code;
}
public String  _getcompany() throws Exception{
return _company;
}
public String  _getcardnumber() throws Exception{
return _cardnumber;
}
public int  _getpricegroup() throws Exception{
return _pricegroup;
}
public String  _getdiscount() throws Exception{
return _discount;
}
public boolean  _isactive() throws Exception{
return _active;
}
public boolean  _isinitialized() throws Exception{
return _initialized;
}
public String  _setactive(boolean _active) throws Exception{
this._active = _active;
return "";
}
/**
 * Compares ids only: two models with id 12 but different companies or card numbers are equal.
 */
public boolean  _equals(customermodel customer) throws Exception{
return (_getid()==customer._getid());
}
}
