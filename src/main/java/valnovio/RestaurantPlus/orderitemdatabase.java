/*
 * Loads order lines from the Operations table, inserts new order lines and stores a formatted
 * receipt in InternalLog, all through main._databasemodel. Each async entry point creates a
 * resumable sub, runs it up to its first Wait For on "complete", and hands the caller a wrapper to
 * wait on. Receipt text is built synchronously by _formatreceipt, which chains a header, a CN
 * line, one IN line per item and a TN total line. Each record is a tag and Chr(1)-separated
 * fields, ending in Chr(1) and CRLF. An instance must go through _initialize first, since the subs
 * pass its ba on.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Reads and writes order lines (Operations rows with OperType 33) and writes receipts (InternalLog).
 * htSubs is static, so the sub lookup table is built once per class and shared by every instance.
 */
public class orderitemdatabase extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    
    /**
     * The BA is created only on the first call, so calling _initialize again keeps the existing ba
     * and only reruns class_globals. In shell mode class_globals is invoked by reflection;
     * otherwise it is raised as an event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.orderitemdatabase");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.orderitemdatabase.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public main _main = null;
public constants _constants = null;
public starter _starter = null;
public b4xcollections _b4xcollections = null;

/**
 * State machine behind _getallorderitems. State 0 starts the query, 9 stores the response, 1
 * branches on success, 10, 6 and 11 walk the rows, and 8 returns a responsemodel holding the
 * collected list and the query's success flag.
 */
public static class ResumableSub_GetAllOrderItems extends BA.ResumableSub {

public ResumableSub_GetAllOrderItems(valnovio.RestaurantPlus.orderitemdatabase parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.orderitemdatabase parent;
/**
 * Loop cursor over the response rows, held as fields like every local of the state machine so each
 * state can read it.
 */
BA.IterableList group6;
int groupLen6;
int index6;
List _orderitems = null;
String _sql = "";
valnovio.RestaurantPlus.responsemodel _dbresponse = null;
Map _row = null;
valnovio.RestaurantPlus.orderitemmodel _orderitem = null;
valnovio.RestaurantPlus.responsemodel _response = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
break;

case 0:
this.state = 1;
_orderitems = new List();
_orderitems.Initialize();
_sql = "SELECT Operations.ID, Operations.ObjectID, Operations.PartnerID, Operations.GoodID, Operations.Qtty, Operations.ID, Operations.PriceOut, Operations.Note FROM Operations WHERE Operations.OperType = 33 ORDER BY Operations.ID";
// The resumable sub suspends here; _queryasync must raise "complete" with a responsemodel as its
// first argument, which case 9 reads.
Common.WaitFor("complete", ba, this, main._databasemodel._queryasync(_sql,(List) (AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null)))));
this.state = 9;
break;

case 9:
this.state = 1;
_dbresponse = (valnovio.RestaurantPlus.responsemodel) result[0];
continue;

case 1:
this.state = 8;
// On failure the loop is skipped and state 8 returns an empty list with success false. On success
// with zero rows groupLen6 is 0, so state 10 falls through to 7 and then 8, returning an empty
// list with success true.
if (_dbresponse._issuccess()) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
continue;

case 4:
// iterate over the rows returned by the query
this.state = 7;
_row = new Map();
group6 = _dbresponse._getitems();
index6 = 0;
groupLen6 = group6.getSize();
this.state = 10;
continue;

case 6:
this.state = 11;
_orderitem = new valnovio.RestaurantPlus.orderitemmodel();
// Table, customer and item are resolved by id through the repositories. Quantity and price are
// read as stored; the trailing true marks a loaded line as already sent.
_orderitem._initialize(ba,BA.ObjectToString(_row.Get("ID")),main._tablerepository._getbyid((int) BA.ObjectToNumber(_row.Get("ObjectID"))),main._customerrepository._findbyid((int) BA.ObjectToNumber(_row.Get("PartnerID"))),main._itemrepository._getitembyid((int) BA.ObjectToNumber(_row.Get("GoodID"))),BA.ObjectToNumber(_row.Get("Qtty")),BA.ObjectToString(_row.Get("PriceOut")),true);
_orderitems.Add(_orderitem);
continue;

case 7:
this.state = 8;
continue;

case 8:
this.state = -1;
_response = new valnovio.RestaurantPlus.responsemodel();
_response._initialize(ba,_orderitems,_dbresponse._issuccess());
Common.ReturnFromResumableSub(this, _response);
break;

case 10:
this.state = 7;
if (index6 < groupLen6) {
this.state = 6;
// Each row is wrapped as a Map so columns are read by name; ObjectID, PartnerID and GoodID are
// then cast to int for the repository lookups.
_row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group6.Get(index6));
}
continue;

case 11:
this.state = 10;
index6++;
continue;

default:
continue;
            }
            return;
        }
    }
}

/**
 * Writes one OperType 33 row and completes with the Boolean that _executenonquerybatch raises
 * through "complete".
 */
public static class ResumableSub_InsertOrderItem extends BA.ResumableSub {

public ResumableSub_InsertOrderItem(valnovio.RestaurantPlus.orderitemdatabase parent,valnovio.RestaurantPlus.orderitemmodel _orderitem) {
this.parent = parent;
this._orderitem = _orderitem;
}
valnovio.RestaurantPlus.orderitemdatabase parent;
valnovio.RestaurantPlus.orderitemmodel _orderitem;
String _sql = "";
String _note = "";
List _translatedmodifiers = null;
BA.IterableList group9;
int index9;
int groupLen9;
valnovio.RestaurantPlus.modifiermodel _currentmodifier = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
break;

case 0:
this.state = 1;
_sql = "INSERT INTO operations (OperType, Acct, GoodID, PartnerID, ObjectID, OperatorID, Qtty, Sign, PriceIn, PriceOut, VATIn, VATOut, Discount, CurrencyID, CurrencyRate, Date, Lot, LotID, Note, SrcDocID, UserID, UserRealTime) VALUES (33, 0, ?, ?, ?, ?, ?, 0, ?, ?, 0, 0, 0, 1, 0, GETDATE(), 0, 1, ?, 0, ?, GETDATE())";
_note = "";
continue;

case 1:
this.state = 13;
// With no modifiers and no comment the note becomes a single space (state 12). Otherwise the
// translated modifier titles, followed by the comment if there is one, are joined with ", "
// (states 3 to 10). Example: modifiers Salt and Ice plus comment late give the translations of
// Salt and Ice, then late, in that order.
if (_orderitem._getmodifiers().getSize() <= 0 && _orderitem._getcomment().length() <= 0) { 
this.state = 12;
continue;
}
this.state = 3;
continue;

case 3:
this.state = 4;
_translatedmodifiers = new List();
_translatedmodifiers.Initialize();
continue;

case 4:
this.state = 7;
group9 = _orderitem._getmodifiers();
index9 = 0;
groupLen9 = group9.getSize();
this.state = 14;
continue;

case 6:
this.state = 15;
_translatedmodifiers.Add(main._translatormodel._translate(_currentmodifier._gettitle()));
continue;

case 7:
this.state = 10;
if (_orderitem._getcomment().length() > 0) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
_translatedmodifiers.Add(_orderitem._getcomment());
continue;

case 10:
this.state = 13;
_note = constants.joinList(parent.getActivityBA(),_translatedmodifiers,", ");
continue;

case 12:
this.state = 13;
_note = " ";
continue;

case 13:
this.state = -1;
// The nine strings fill the nine ? placeholders in order: GoodID, PartnerID, ObjectID, OperatorID,
// Qtty, PriceIn, PriceOut, Note, UserID. OperatorID and UserID both take the primary user's id,
// and PriceOut takes the line's total text rather than the item price.
Common.WaitFor("complete", ba, this, main._databasemodel._executenonquerybatch(_sql,Common.ArrayToList(new String[]{BA.NumberToString(_orderitem._getitem()._getid()),BA.NumberToString(_orderitem._getcustomer()._getid()),BA.NumberToString(_orderitem._gettable()._getid()),BA.NumberToString(main._userrepository._findbyprimary(true)._getid()),BA.NumberToString(_orderitem._getquantity()),_orderitem._getitem()._getpricein(),_orderitem._gettotaltext(),_note,BA.NumberToString(main._userrepository._findbyprimary(true)._getid())})));
this.state = 16;
break;

case 14:
this.state = 7;
if (index9 < groupLen9) {
this.state = 6;
_currentmodifier = (valnovio.RestaurantPlus.modifiermodel) group9.Get(index9);
}
continue;

case 15:
this.state = 14;
index9++;
continue;

case 16:
this.state = -1;
// result[0] is the first argument raised with "complete", unboxed here to the boolean that the sub
// returns.
_success = (Boolean) result[0];
Common.ReturnFromResumableSub(this, _success);
break;

default:
continue;
            }
            return;
        }
    }

}
/**
 * Stores the whole formatted receipt as one InternalLog message. _formatreceipt runs in state 0
 * before the WaitFor, so an empty list throws from _formatheader before any database call is made.
 */
public static class ResumableSub_InsertReceipt extends BA.ResumableSub {

public ResumableSub_InsertReceipt(valnovio.RestaurantPlus.orderitemdatabase parent,String _printserver,List _orderitems) {
this.parent = parent;
this._printserver = _printserver;
this._orderitems = _orderitems;
}
valnovio.RestaurantPlus.orderitemdatabase parent;
String _printserver;
List _orderitems;
String _sql = "";
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
break;

case 0:
this.state = -1;
_sql = "INSERT INTO InternalLog (Message) VALUES (?)";
Common.WaitFor("complete", ba, this, main._databasemodel._executenonquerybatch(_sql,Common.ArrayToList(new String[]{parent._formatreceipt(_printserver,_orderitems)})));
this.state = 1;
break;

case 1:
this.state = -1;
_success = (Boolean) result[0];
Common.ReturnFromResumableSub(this, _success);
break;

default:
continue;
            }
            return;
        }
    }

}
public String  _class_globals() throws Exception{
return "";
}
/**
 * Runs the sub synchronously up to its first WaitFor, then returns a wrapper that the caller waits
 * on for the responsemodel.
 */
public Common.ResumableSubWrapper  _getallorderitems() throws Exception{
ResumableSub_GetAllOrderItems rsub = new ResumableSub_GetAllOrderItems(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _complete(valnovio.RestaurantPlus.responsemodel _response) throws Exception{
}
/**
 * Example: item Soup with no modifiers or comment, quantity 2, price 3.50 and group Starters gives
 * IN<1>Soup<1> <1>2<1>3.50<1>Starters<1> followed by CRLF, where <1> is Chr(1). With modifiers or
 * a comment, that field starts with *** instead of being a single space. The price here is the
 * item's price, not the line total that _insertorderitem stores.
 */
public String  _formatitems(List _orderitems) throws Exception{
int _count = _orderitems.getSize();
String _text = "";

// one "IN" line per item: name, modifiers, quantity, price and group, separated by Chr(1)
for (int _i = 0; _i < _count; _i++) {
valnovio.RestaurantPlus.orderitemmodel _orderitem = (valnovio.RestaurantPlus.orderitemmodel) _orderitems.Get(_i);
_text = _text+"IN"+BA.ObjectToString(Common.Chr(1))+_orderitem._getitem()._getname();
if (_orderitem._getmodifiers().getSize() <= 0 && _orderitem._getcomment().length() <= 0) { 
_text = _text+BA.ObjectToString(Common.Chr(1))+" ";
} else {
List _translatedmodifiers = new List();
_translatedmodifiers.Initialize();
BA.IterableList group9 = _orderitem._getmodifiers();
int groupLen9 = group9.getSize();
for (int index9 = 0; index9 < groupLen9; index9++) {
valnovio.RestaurantPlus.modifiermodel _modifier = (valnovio.RestaurantPlus.modifiermodel) group9.Get(index9);
_translatedmodifiers.Add(main._translatormodel._translate(_modifier._gettitle()));
}
if (_orderitem._getcomment().length() > 0) {
_translatedmodifiers.Add(_orderitem._getcomment());
}
_text = _text+BA.ObjectToString(Common.Chr(1))+"***"+constants.joinList(getActivityBA(),_translatedmodifiers,", ");
}
_text = _text+BA.ObjectToString(Common.Chr(1))+BA.NumberToString(_orderitem._getquantity());
_text = _text+BA.ObjectToString(Common.Chr(1))+_orderitem._getitem()._getprice();
_text = _text+BA.ObjectToString(Common.Chr(1))+_orderitem._getitem()._getgroup()._getname();
_text = _text+BA.ObjectToString(Common.Chr(1))+BA.ObjectToString(Common.Chr(13))+BA.ObjectToString(Common.Chr(10));
}
return _text;
}
/**
 * Sums the total text of every item as given. A non-numeric total throws. An empty list yields
 * "TN<1>0.00<1>" followed by CRLF.
 */
public String  _formattotal(List _orderitems) throws Exception{
double _total = 0.0;
int _count = _orderitems.getSize();

for (int _i = 0; _i < _count; _i++) {
// Example: totals 3.50 and 4 sum to 7.5, which NumberFormat2 renders as 7.50, with at least one
// integer digit, exactly two decimals and no grouping.
_total = Double.parseDouble(((valnovio.RestaurantPlus.orderitemmodel) _orderitems.Get(_i))._gettotaltext()) + _total;
}
return "TN"+BA.ObjectToString(Common.Chr(1))+Common.NumberFormat2(_total,1,2,2,false)+BA.ObjectToString(Common.Chr(1))+BA.ObjectToString(Common.Chr(13))+BA.ObjectToString(Common.Chr(10));
}
/**
 * The list must hold at least one item: the customer company and the table come from element 0. The
 * user line uses the selected user, not the primary one.
 */
public String  _formatheader(String _printserver,List _orderitems) throws Exception{
valnovio.RestaurantPlus.orderitemmodel _orderitem = (valnovio.RestaurantPlus.orderitemmodel) _orderitems.Get(0);
// The print server name sits inside the first record's tag as PrintServer-<name>:PN, ahead of the
// customer's company.
String _text = "PrintServer-"+Common.SmartStringFormatter("",_printserver)+":PN"+BA.ObjectToString(Common.Chr(1))+_orderitem._getcustomer()._getcompany()+BA.ObjectToString(Common.Chr(1))+BA.ObjectToString(Common.Chr(13))+BA.ObjectToString(Common.Chr(10));
_text = _text+"UN"+BA.ObjectToString(Common.Chr(1))+main._userrepository._findbyloggedin(true)._getusername()+BA.ObjectToString(Common.Chr(1))+BA.ObjectToString(Common.Chr(13))+BA.ObjectToString(Common.Chr(10));
return _text+"ON"+BA.ObjectToString(Common.Chr(1))+_orderitem._gettable()._getname()+BA.ObjectToString(Common.Chr(1))+BA.ObjectToString(Common.Chr(13))+BA.ObjectToString(Common.Chr(10));
}
public String  _formatreceipt(String _printserver,List _orderitems) throws Exception{
String _text = _formatheader(_printserver,_orderitems);
// The CN record always carries the literal False. Items and then the total follow the header and
// CN lines in that order.
return _text+"CN"+BA.ObjectToString(Common.Chr(1))+"False"+BA.ObjectToString(Common.Chr(1))+BA.ObjectToString(Common.Chr(13))+BA.ObjectToString(Common.Chr(10))+_formatitems(_orderitems)+_formattotal(_orderitems);
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Like _getallorderitems, this returns after the first WaitFor, and its wrapper completes with the
 * insert's Boolean; _insertreceipt below works the same way.
 */
public Common.ResumableSubWrapper  _insertorderitem(valnovio.RestaurantPlus.orderitemmodel _orderitem) throws Exception{
ResumableSub_InsertOrderItem rsub = new ResumableSub_InsertOrderItem(this,_orderitem);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _insertreceipt(String _printserver,List _orderitems) throws Exception{
ResumableSub_InsertReceipt rsub = new ResumableSub_InsertReceipt(this,_printserver,_orderitems);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Example: the list a, b with separator "," gives "a,b,", and an empty list gives an empty string.
 */
public String  _joinlist(List _list,Object _separator) throws Exception{
StringBuilderWrapper _sb = new StringBuilderWrapper();
_sb.Initialize();
int _size = _list.getSize();
// every element is followed by the separator
for (int _i = 0; _i < _size; _i++) {
_sb.Append(BA.ObjectToString(_list.Get(_i))).Append(BA.ObjectToString(_separator));
}
return _sb.ToString();
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
