/*
 * Page that lists one entry per distinct table and customer pair found among all order items.
 * _buildlayout loads the page layout, takes the shared objects list view from main, fills it with
 * _getuniqueorders and places it inside the placeholder panel. _getuniqueorders reads the order
 * item repository and deduplicates by ordermodel equality. On an order click, _order_click fetches
 * the current table and customer by id, and if both exist selects them on the tables page and
 * moves the view pager to the items page. No subs are exposed through callSub.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class orderspageview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "valnovio.RestaurantPlus.orderspageview");
    if (htSubs == null) {
        ba.loadHtSubs(this.getClass());
        htSubs = ba.htSubs;
    }
    
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.orderspageview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _root = null;
public anywheresoftware.b4a.objects.PanelWrapper _orderslistviewplaceholder = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _root;
}
public String  _buildlayout(int _width,int _height) throws Exception{
objectslistview _ordersview = null;
// Initialized with an empty event prefix.
_root.Initialize(ba,"");
_root.RemoveAllViews();
_root.SetLayout((int) (0),(int) (0),_width,_height);
_root.LoadLayout("OrdersPageView",ba);
// Applied after LoadLayout, so the theme background overrides any colour set in the layout.
_root.setColor(main._thememodel._getbackgroundcolor());
_ordersview = (objectslistview)(__c.CallSubNew(ba,(Object)(main.getObject()),"Get_Orders_List"));
// The placeholder's size is read after the layout loads, so the list is sized to the designer's
// placeholder.
_ordersview._buildlayout(_orderslistviewplaceholder.getWidth(),_orderslistviewplaceholder.getHeight(),_getuniqueorders());
// The list panel sits at the placeholder's origin, at the list panel's own width and height.
_orderslistviewplaceholder.AddView((android.view.View)(_ordersview._getpanel().getObject()),(int) (0),(int) (0),_ordersview._getpanel().getWidth(),_ordersview._getpanel().getHeight());
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.PanelWrapper();
_orderslistviewplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
// One order per distinct table and customer found among the order items.
public anywheresoftware.b4a.objects.collections.List  _getuniqueorders() throws Exception{
anywheresoftware.b4a.objects.collections.List _orders = null;
BA.IterableList _orderitems = null;
int _i = 0;
valnovio.RestaurantPlus.orderitemmodel _orderitem = null;
valnovio.RestaurantPlus.ordermodel _order = null;
boolean _found = false;
int _n = 0;
_orders = new anywheresoftware.b4a.objects.collections.List();
_orders.Initialize();
// Reads the order items from the repository on each call, so the result reflects the items at that
// moment.
_orderitems = main._orderitemrepository._getorderitems();
{
final int step4 = 1;
// An empty item list gives a limit of -1, so the loop is skipped and an empty list is returned.
final int limit4 = (int) (_orderitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_orderitem = (valnovio.RestaurantPlus.orderitemmodel)(_orderitems.Get(_i));
_order = new valnovio.RestaurantPlus.ordermodel();
// A candidate order is built for every item, and is kept only if no equal order is already in the
// list.
_order._initialize(ba,_orderitem._gettable(),_orderitem._getcustomer());
_found = false;
{
final int step11 = 1;
// The limit is fixed before the scan, which is consistent because the list grows only after the
// scan ends.
final int limit11 = (int) (_orders.getSize()-1);
_n = (int) (0) ;
// The scan does not stop at the first match. It only records whether a match exists, so the cost
// grows with items times orders. For example, items (T1,C1), (T1,C1), (T2,C1) produce two orders,
// (T1,C1) then (T2,C1), in first-seen order.
for (;_n <= limit11 ;_n = _n + step11 ) {
if (((valnovio.RestaurantPlus.ordermodel)(_orders.Get(_n)))._equals(_order)) { 
_found = __c.True;
 };
 }
};
if (__c.Not(_found)) { 
_orders.Add((Object)(_order));};
 }
};
return _orders;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _order_click(valnovio.RestaurantPlus.ordermodel _order) throws Exception{
valnovio.RestaurantPlus.tablemodel _table = null;
valnovio.RestaurantPlus.customermodel _customer = null;
tablespageview _tablespage = null;
viewpagerview _viewpager = null;
// Looks up the table and customer by id, so the tables page gets the repository's current objects
// rather than the ones held by the order.
_table = main._tablerepository._getbyid(_order._gettable()._getid());
_customer = main._customerrepository._findbyid(_order._getcustomer()._getid());
// Both lookups must return initialized objects. If either does not, the click does nothing.
if (!__c.Not(_table._isinitialized()) && !__c.Not(_customer._isinitialized())) { 
_tablespage = (tablespageview)(__c.CallSubNew(ba,(Object)(main.getObject()),"Get_Tables_Page"));
// The customer is selected before the table click, so that call runs with this customer already
// selected.
_tablespage._selectcustomer(_customer);
_tablespage._table_click(_table,__c.False);
_viewpager = (viewpagerview)(__c.CallSubNew(ba,(Object)(main.getObject()),"Get_Restaurant_Page_View_Pager"));
_viewpager._gotopage(constants._items_page_id,__c.True);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Every name returns SubNotFound, so none of this page's subs can be called by name.
return BA.SubDelegator.SubNotFound;
}
}
