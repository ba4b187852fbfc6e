/*
 * Shows one order as a tappable card and forwards taps to a caller-chosen handler. The caller runs
 * _initialize first, which sets up the runtime context and creates fresh wrappers through
 * class_globals, and then runs _buildlayout, which loads the "OrderView" layout and hands the
 * order to _set_object. The panel's tag is the only place the shown order is kept: _set_object
 * writes it, and _get_object and _order_click read it back. A repository given this instance
 * through _subscribe_to_repository can call GET_OBJECT and UPDATE_OBJECT by name through callSub.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

public class orderview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * This map is static, so the first instance loads the sub table and every later instance
     * reuses it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.orderview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run class_globals, which replaces every view wrapper, so calling
        // _initialize again discards the views built earlier.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", orderview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.PanelWrapper _background = null;
public anywheresoftware.b4a.objects.LabelWrapper _table = null;
public anywheresoftware.b4a.objects.LabelWrapper _customer = null;
/**
 * A tap is sent to this object as the sub named _eventname + "_Click".
 */
public Object _eventtarget = null;
public String _eventname = "";
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public String  _buildlayout(int _width,int _height,valnovio.RestaurantPlus.ordermodel _order) throws Exception{
// The "Order" prefix routes a click on the panel to _order_click. Calling _buildlayout again clears
// and reloads the layout.
_panel.Initialize(ba,"Order");
_panel.RemoveAllViews();
_panel.SetLayout((int) (0),(int) (0),_width,_height);
_panel.LoadLayout("OrderView",ba);
_table.setGravity(__c.Gravity.CENTER);
_customer.setGravity(__c.Gravity.CENTER);
_set_object(_order);
return "";
}
public String  _class_globals() throws Exception{
_panel = new PanelWrapper();
_background = new PanelWrapper();
_table = new LabelWrapper();
_customer = new LabelWrapper();
_eventtarget = new Object();
_eventname = "";
return "";
}
/**
 * The cast relies on _set_object having stored an ordermodel in the tag. Before that has happened,
 * the tag holds no order.
 */
public valnovio.RestaurantPlus.ordermodel  _get_object() throws Exception{
return (valnovio.RestaurantPlus.ordermodel)(_panel.getTag());
}
// Rounded background that uses the theme's pressed colour while touched.
public StateListDrawable  _createstatedrawable() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _colordrawable = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _colordrawablepressed = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _res = null;
_colordrawable = new ColorDrawable();
_colordrawablepressed = new ColorDrawable();
_res = new StateListDrawable();
// Both colours use 9dip rounded corners and a 1dip transparent border. The colours are read from
// the theme model each time this runs, so the current theme is used.
_colordrawablepressed.Initialize2(_main._thememodel._getripplecolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
_colordrawable.Initialize2(_main._thememodel._getbackgroundcolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
_res.Initialize();
// The pressed state goes in before the catch-all state because states are matched in the order
// they were added; if the catch-all came first, the pressed colour would never show.
_res.AddState(_res.State_Pressed,_colordrawablepressed.getObject());
_res.AddCatchAllState(_colordrawable.getObject());
return _res;
}
public String  _initialize(BA _ba,Object _eventtarget,String _eventname) throws Exception{
innerInitialize(_ba);
this._eventtarget = _eventtarget;
this._eventname = _eventname;
return "";
}
public String  _order_click() throws Exception{
// A target with no matching sub is skipped without error. For example, with _eventname "Orders",
// the target's Orders_Click receives the ordermodel taken from the tag.
if (__c.SubExists(ba,_eventtarget,_eventname+"_Click")) { 
__c.CallSubNew2(ba,_eventtarget,_eventname+"_Click",(Object)(_get_object()));};
return "";
}
public String  _set_object(valnovio.RestaurantPlus.ordermodel _order) throws Exception{
_panel.setTag((Object)(_order));
// A new drawable is built on every call, so updating an order also picks up theme changes.
_background.setBackground(_createstatedrawable().getObject());
_table.setText(BA.ObjectToCharSequence(_order._gettable()._getcode()));
_table.setTextColor(_main._thememodel._gettextcolor());
_customer.setText(BA.ObjectToCharSequence(_order._getcustomer()._getcompany()));
_customer.setTextColor(_main._thememodel._gettextcolor());
return "";
}
public String  _subscribe_to_repository(Object _repository) throws Exception{
// The repository gets this view itself, not the order, and calls back into it through callSub.
__c.CallSubNew2(ba,_repository,"Subscribe",this);
return "";
}
public String  _update_object(valnovio.RestaurantPlus.ordermodel _order) throws Exception{
// Only the view whose stored order equals the incoming one redraws, so every subscriber can
// receive a broadcast without showing the wrong order.
if (_order._equals(_get_object())) { 
_set_object(_order);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub,"GET_OBJECT") )
	return _get_object();
if (BA.fastSubCompare(sub,"UPDATE_OBJECT") )
	return _update_object((valnovio.RestaurantPlus.ordermodel) args[(int) (0)]);
// Any sub other than GET_OBJECT or UPDATE_OBJECT is reported as not found.
return BA.SubDelegator.SubNotFound;
}
}
