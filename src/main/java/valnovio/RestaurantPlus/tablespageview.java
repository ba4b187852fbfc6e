/*
 * Builds and runs the tables page: a root panel loads a layout and fills three placeholders with a
 * tables grid, the active-customer view and a customer-actions list, all fetched from main.
 * Selection state lives in the table and customer repositories and is changed by writing models
 * back, never by holding it here. A customer is chosen by a barcode scan or a spinner of company
 * names, which both end in _selectcustomer. That refreshes the flags, the order items and the
 * customer view. _initialize must run before _buildlayout, since it creates the panel wrappers
 * that _buildlayout fills.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class tablespageview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table loaded once per class and shared by every instance; later instances pass it
     * straight to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call for this instance, then runs _class_globals either by
     * reflection or by raising class_globals, so the panel fields are fresh wrappers before any
     * layout work.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.tablespageview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.tablespageview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _selectedcustomeractionslistviewplaceholder = null;
public anywheresoftware.b4a.objects.PanelWrapper _customerplaceholder = null;
public anywheresoftware.b4a.objects.PanelWrapper _tableslistviewplaceholder = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * Only the scan-partner action does anything; other ids fall through. The scan starts in landscape
 * and its result is raised under the "BarcodeScanner" prefix, which reaches
 * _barcodescanner_result.
 */
public String  _action_click(valnovio.RestaurantPlus.actionmodel _action) throws Exception{
ice.zxing.b4aZXingLib _scanner = null;
if (_action._getid()==_constants._scan_partner_action_id) { 
_scanner = (ice.zxing.b4aZXingLib)(__c.CallSubNew(ba,_main.getObject(),"Get_Barcode_Scanner"));
_scanner.isportrait = __c.False;
_scanner.BeginScan(ba,"BarcodeScanner");
 };
return "";
}
/**
 * Returns the root panel, which holds views only after _buildlayout.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
if (true) return _rootpanel;
return null;
}
/**
 * The scanned text is looked up as a barcode. A customer is selected only when the scan succeeded
 * and the lookup returns an initialized model.
 */
public String  _barcodescanner_result(String _success,String _contents) throws Exception{
valnovio.RestaurantPlus.customermodel _customer = null;
// The lookup runs even for a failed scan; the success check that follows decides whether anything
// changes.
_customer = _main._customerrepository._findbycardnumber(_contents);
// _success arrives as text and is compared with the string form of True.
if ((_success).equals(BA.ObjectToString(__c.True)) && _customer._isinitialized()) { 
_selectcustomer(_customer);};
return "";
}
/**
 * The layout must load before any placeholder size is read, because each child view is built at
 * its placeholder's width and height. It is then added at the placeholder's origin with its own
 * panel size.
 */
public String  _buildlayout(int _width,int _height) throws Exception{
valnovio.RestaurantPlus.objectsgridlistview _tableslistview = null;
valnovio.RestaurantPlus.customerview _customerview = null;
valnovio.RestaurantPlus.objectslistview _selectedcustomeractionslistview = null;
// The empty event name means the root panel raises no events of its own.
_rootpanel.Initialize(ba,"");
_rootpanel.RemoveAllViews();
_rootpanel.SetLayout((int) (0),(int) (0),_width,_height);
_rootpanel.LoadLayout("TablesPageView",ba);
_rootpanel.setColor(_main._thememodel._getbackgroundcolor());
_tableslistview = (valnovio.RestaurantPlus.objectsgridlistview)(__c.CallSubNew(ba,_main.getObject(),"Get_Tables_List"));
_tableslistview._buildlayout(_tableslistviewplaceholder.getWidth(),_tableslistviewplaceholder.getHeight(),_main._tablerepository._getall());
// The tables grid subscribes to the table repository, so later table changes reach it. The
// customer view is not subscribed and is refreshed by _selectcustomer instead.
_tableslistview._subscribe_to_repository(_main._tablerepository);
_tableslistviewplaceholder.AddView((android.view.View)(_tableslistview._getpanel().getObject()),(int) (0),(int) (0),_tableslistview._getpanel().getWidth(),_tableslistview._getpanel().getHeight());
_customerview = (valnovio.RestaurantPlus.customerview)(__c.CallSubNew(ba,_main.getObject(),"Get_Customer"));
_customerview._buildlayout(_customerplaceholder.getWidth(),_customerplaceholder.getHeight(),_main._customerrepository._findbyactive(__c.True));
_customerplaceholder.AddView((android.view.View)(_customerview._getpanel().getObject()),(int) (0),(int) (0),_customerview._getpanel().getWidth(),_customerview._getpanel().getHeight());
_selectedcustomeractionslistview = (valnovio.RestaurantPlus.objectslistview)(__c.CallSubNew(ba,_main.getObject(),"Get_Selected_Customer_Actions_List"));
// The actions list starts with only the items under the scan-partner action id.
_selectedcustomeractionslistview._buildlayout(_selectedcustomeractionslistviewplaceholder.getWidth(),_selectedcustomeractionslistviewplaceholder.getHeight(),_main._actionrepository._getitemsbyid(_constants._scan_partner_action_id));
_selectedcustomeractionslistview._subscribe_to_repository(_main._actionrepository);
_selectedcustomeractionslistviewplaceholder.AddView((android.view.View)(_selectedcustomeractionslistview._getpanel().getObject()),(int) (0),(int) (0),_selectedcustomeractionslistview._getpanel().getWidth(),_selectedcustomeractionslistview._getpanel().getHeight());
return "";
}
/**
 * Writes the active flags first, then refreshes the order items for this customer, and updates the
 * customer view last.
 */
public String  _selectcustomer(valnovio.RestaurantPlus.customermodel _customer) throws Exception{
valnovio.RestaurantPlus.customerview _customerview = null;
_customerview = (valnovio.RestaurantPlus.customerview)(__c.CallSubNew(ba,_main.getObject(),"Get_Customer"));
_updatecustomerselection(_customer);
_showorderitems(_customer);
_customerview._set_object(_customer);
return "";
}
/**
 * Gives each panel field a new, empty wrapper; it is run from innerInitialize.
 */
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_selectedcustomeractionslistviewplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
_customerplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
_tableslistviewplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * The clicked customer is ignored. The dialog lists all company names, and the pick comes back
 * under the "SpinnerDialog" prefix to _spinnerdialog_itemselected.
 */
public String  _customer_click(valnovio.RestaurantPlus.customermodel _customer) throws Exception{
valnovio.RestaurantPlus.spinnerdialogview _spinnerdialog = null;
_spinnerdialog = new valnovio.RestaurantPlus.spinnerdialogview();
_spinnerdialog._initialize(ba,this,"SpinnerDialog");
_spinnerdialog._configuredialog();
_spinnerdialog._showdialog(_main._customerrepository._getcompanynames(),_main._translatormodel._translate("lblCustomer"),_main._translatormodel._translate("lblCancel"),__c.False);
return "";
}
/**
 * The selected table is read from the repository twice, once to check it and once for its id. Any
 * selected order item is reselected in the items page before the list is replaced.
 */
public String  _showorderitems(valnovio.RestaurantPlus.customermodel _customer) throws Exception{
valnovio.RestaurantPlus.objectslistview _orderitemslistview = null;
valnovio.RestaurantPlus.itemspageview _itemspage = null;
valnovio.RestaurantPlus.orderitemmodel _orderitem = null;
// Only when a table is selected
if (!__c.Not(_main._tablerepository._getfirstselected(__c.True)._isinitialized())) { 
_orderitemslistview = (valnovio.RestaurantPlus.objectslistview)(__c.CallSubNew(ba,_main.getObject(),"Get_Order_Items_List"));
_itemspage = (valnovio.RestaurantPlus.itemspageview)(__c.CallSubNew(ba,_main.getObject(),"Get_Items_Page"));
_orderitem = _main._orderitemrepository._findfirstselected(__c.True);
if (_orderitem._isinitialized()) { 
_itemspage._selectorderitem(_orderitem);};
_orderitemslistview._set_objects(_main._orderitemrepository._getorderitemsbytableandcustomer(_main._tablerepository._getfirstselected(__c.True)._getid(),_customer._getid()));
};
return "";
}
/**
 * Uses the passed table's id, not the repository's selected table. The order list is filtered by
 * that table and the active customer. It switches the view pager to the item-groups page only when
 * _gotoitemgroups is true.
 */
public String  _showtableorders(valnovio.RestaurantPlus.tablemodel _table,boolean _gotoitemgroups) throws Exception{
valnovio.RestaurantPlus.viewpagerview _viewpager = null;
valnovio.RestaurantPlus.objectslistview _orderitemslistview = null;
valnovio.RestaurantPlus.itemspageview _itemspage = null;
valnovio.RestaurantPlus.orderitemmodel _orderitem = null;
// Only when a customer is selected
if (!__c.Not(_main._customerrepository._findbyactive(__c.True)._isinitialized())) { 
_viewpager = (valnovio.RestaurantPlus.viewpagerview)(__c.CallSubNew(ba,_main.getObject(),"Get_Restaurant_Page_View_Pager"));
_orderitemslistview = (valnovio.RestaurantPlus.objectslistview)(__c.CallSubNew(ba,_main.getObject(),"Get_Order_Items_List"));
_itemspage = (valnovio.RestaurantPlus.itemspageview)(__c.CallSubNew(ba,_main.getObject(),"Get_Items_Page"));
_orderitem = _main._orderitemrepository._findfirstselected(__c.True);
if (_orderitem._isinitialized()) { 
_itemspage._selectorderitem(_orderitem);};
_orderitemslistview._set_objects(_main._orderitemrepository._getorderitemsbytableandcustomer(_table._getid(),_main._customerrepository._findbyactive(__c.True)._getid()));
if (_gotoitemgroups) { 
_viewpager._gotopage(_constants._item_groups_page_id,__c.True);};
};
return "";
}
/**
 * Must be called before _buildlayout.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * The chosen spinner value is treated as a company name. An unknown value changes nothing.
 */
public String  _spinnerdialog_itemselected(String _value,int _index) throws Exception{
valnovio.RestaurantPlus.customermodel _customer = null;
_customer = _main._customerrepository._findbycompany(_value);
if (_customer._isinitialized()) { 
_selectcustomer(_customer);};
return "";
}
/**
 * Walks every table. A clicked, unselected table is selected, saved and shown. A clicked, already
 * selected table is only shown. Any other selected table is deselected and saved, and unselected
 * others are left alone. Example: A is selected and B is clicked: A is deselected and saved, B is
 * selected, saved and shown. If the clicked table is not in the list, nothing is shown but all
 * others are cleared.
 */
public String  _table_click(valnovio.RestaurantPlus.tablemodel _table,boolean _gotoitemgroups) throws Exception{
anywheresoftware.b4a.objects.collections.List _tables = null;
valnovio.RestaurantPlus.tablemodel _tablemodel = null;
// This empty list is replaced at once by the repository's list.
_tables = new anywheresoftware.b4a.objects.collections.List();
_tables = _main._tablerepository._getall();
// Select the clicked table and deselect every other selected one
{
final BA.IterableList group6 = _tables;
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_tablemodel = (valnovio.RestaurantPlus.tablemodel)(group6.Get(index6));
if (_tablemodel._equals(_table) && __c.Not(_tablemodel._getselected())) { 
_tablemodel._setselected(__c.True);
_main._tablerepository._replace(_tablemodel);
_showtableorders(_tablemodel,_gotoitemgroups);
 }else 
{ if (_tablemodel._equals(_table) && _tablemodel._getselected()) { 
_showtableorders(_tablemodel,_gotoitemgroups);
 }else if(__c.Not(_tablemodel._equals(_table)) && _tablemodel._getselected()) { 
_tablemodel._setselected(__c.False);
_main._tablerepository._replace(_tablemodel);
 }}
;
 }
};
return "";
}
/**
 * Works on customer copies and writes back only models whose active flag changed. Example: X is
 * active and Y is selected: Y becomes active, X inactive, giving two updates. Selecting an already
 * active customer writes nothing for it.
 */
public String  _updatecustomerselection(valnovio.RestaurantPlus.customermodel _customer) throws Exception{
anywheresoftware.b4a.objects.collections.List _customers = null;
valnovio.RestaurantPlus.customermodel _customermodel = null;
_customers = new anywheresoftware.b4a.objects.collections.List();
_customers = _main._customerrepository._getcustomercopies();
// Select the given customer and deselect every other selected one
{
final BA.IterableList group6 = _customers;
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_customermodel = (valnovio.RestaurantPlus.customermodel)(group6.Get(index6));
if (_customermodel._equals(_customer) && __c.Not(_customermodel._isactive())) { 
_customermodel._setactive(__c.True);
_main._customerrepository._updatecustomer(_customermodel);
 }else 
{ if (__c.Not(_customermodel._equals(_customer)) && _customermodel._isactive()) { 
_customermodel._setactive(__c.False);
_main._customerrepository._updatecustomer(_customermodel);
 }}
;
 }
};
return "";
}
/**
 * Records the sender, then reports every name as not found, so this class serves no sub by name
 * here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
