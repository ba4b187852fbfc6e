/*
 * Shows one order line as a panel with quantity, name, unit price and total labels, styled by
 * whether the line is sent, selected or neither. _initialize must run first, then _buildlayout
 * creates the root panel, loads the designer layout and hands the model to _set_object.
 * _set_object stores the model in the root panel's tag, and _get_object, _orderitem_click and
 * _update_object all read it back from there. Clicks on the root arrive as OrderItem_Click and are
 * forwarded with the model to the owner's "<eventname>_Click" sub. callSub lets other modules call
 * GET_OBJECT and UPDATE_OBJECT by name.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class orderitemview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Maps sub names to methods and is shared by every instance, so reflection runs only when the
     * first instance is initialized.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        // Only the first initialization creates the BA, so repeated _initialize calls reuse it.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "valnovio.RestaurantPlus.orderitemview");
    if (htSubs == null) {
        ba.loadHtSubs(this.getClass());
        htSubs = ba.htSubs;
    }
    
        }
        // class_globals runs on every call and resets all fields, including _eventmodule and
        // _eventname.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.orderitemview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _root = null;
public anywheresoftware.b4a.objects.PanelWrapper _background = null;
public anywheresoftware.b4a.objects.LabelWrapper _quantity = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.LabelWrapper _price = null;
public anywheresoftware.b4a.objects.LabelWrapper _total = null;
public Object _eventmodule = null;
public String _eventname = "";
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _root;
}
public String  _buildlayout(int _width,int _height,valnovio.RestaurantPlus.orderitemmodel _orderitem) throws Exception{
// The "OrderItem" prefix routes a click on the root to _orderitem_click.
_root.Initialize(ba,"OrderItem");
// Clears earlier content so calling _buildlayout again does not stack a second copy of the layout.
_root.RemoveAllViews();
_root.SetLayout((int) (0),(int) (0),_width,_height);
// Loading the designer layout binds its views to the matching fields, such as _quantity and
// _background, so the gravity calls below must come after it.
_root.LoadLayout(("OrderItemView"),ba);
_quantity.setGravity(__c.Gravity.CENTER);
_title.setGravity(__c.Gravity.CENTER);
_price.setGravity(__c.Gravity.CENTER);
_total.setGravity(__c.Gravity.CENTER);
// Stores the model in the tag and applies styling, so the row shows data as soon as it is built.
_set_object(_orderitem);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.PanelWrapper();
_background = new anywheresoftware.b4a.objects.PanelWrapper();
_quantity = new anywheresoftware.b4a.objects.LabelWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_price = new anywheresoftware.b4a.objects.LabelWrapper();
_total = new anywheresoftware.b4a.objects.LabelWrapper();
_eventmodule = new Object();
_eventname = "";
return "";
}
public valnovio.RestaurantPlus.orderitemmodel  _get_object() throws Exception{
return (valnovio.RestaurantPlus.orderitemmodel)(_root.getTag());
}
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _getsentdrawable() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _border = null;
_border = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Fills with the theme divider colour, with a 9dip corner radius and a 1dip transparent border.
_border.Initialize2(main._thememodel._getdividercolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
return _border;
}
public anywheresoftware.b4a.objects.drawable.StateListDrawable  _getpressabledrawable() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _pressed = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _normal = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _stl = null;
_pressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_pressed.Initialize2(main._thememodel._getripplecolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
_normal = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_normal.Initialize2(main._thememodel._getbackgroundcolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
_stl = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_stl.Initialize();
// The pressed state is added before the catch-all because a StateListDrawable uses the first state
// that matches, so the order of these two lines decides whether pressing shows the ripple colour.
_stl.AddState(_stl.State_Pressed,(android.graphics.drawable.Drawable)(_pressed.getObject()));
_stl.AddCatchAllState((android.graphics.drawable.Drawable)(_normal.getObject()));
return _stl;
}
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _getselecteddrawable() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _card = null;
_card = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Fills with the highlight colour, so a selected line stands apart from a row being pressed.
_card.Initialize2(main._thememodel._gethighlightcolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
return _card;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventmodule,String _eventname) throws Exception{
innerInitialize(_ba);
// These assignments come after innerInitialize, because class_globals inside it would otherwise
// clear them.
this._eventmodule = _eventmodule;
this._eventname = _eventname;
return "";
}
public String  _orderitem_click() throws Exception{
// The check lets an owner without a handler be skipped, not called. For example, with the event
// name "Order" the sub "Order_Click" receives the model taken from the tag.
if (__c.SubExists(ba,_eventmodule,_eventname+"_Click")) { 
__c.CallSubNew2(ba,_eventmodule,_eventname+"_Click",(Object)(_get_object()));};
return "";
}
public String  _set_object(valnovio.RestaurantPlus.orderitemmodel _orderitem) throws Exception{
// The tag holds the only reference to the model, and _get_object reads it back from there.
_root.setTag((Object)(_orderitem));
// Precedence is sent, then selected, then every other line.
// Only the first matching branch styles the row.
if (_orderitem._getissent()==__c.True) { 
_background.setBackground(_getsentdrawable().getObject());
_settextcolor(main._thememodel._getaccentcolor());
// A sent line truncates long names with an ellipsis at the end, in the accent colour.
constants._setlabelellipsize(ba,_title,"END");
 }else if(_orderitem._getisselected()==__c.True) { 
_background.setBackground(_getselecteddrawable().getObject());
_settextcolor(main._thememodel._gettextcolor());
constants._setlabelellipsize(ba,_title,"MARQUEE");
constants._setmarqueelimit(ba,_title,(int) (-1));
 }else {
_background.setBackground(_getpressabledrawable().getObject());
_settextcolor(main._thememodel._gettextcolor());
constants._setlabelellipsize(ba,_title,"END");
 };
_quantity.setText(BA.ObjectToCharSequence(_orderitem._getquantity()));
_title.setText(BA.ObjectToCharSequence(_orderitem._getitem()._getname()));
_price.setText(BA.ObjectToCharSequence(constants._formatamount(ba,Double.parseDouble(_orderitem._getitem()._getprice()))));
// The total text is parsed the same way, so it is subject to the same failure on non-numeric
// input.
_total.setText(BA.ObjectToCharSequence(constants._formatamount(ba,Double.parseDouble(_orderitem._gettotaltext()))));
return "";
}
public String  _settextcolor(int _clr) throws Exception{
_quantity.setTextColor(_clr);
_title.setTextColor(_clr);
_price.setTextColor(_clr);
_total.setTextColor(_clr);
return "";
}
public String  _subscribe_to_repository(Object _repository) throws Exception{
// Passes this view as the subscriber to the repository's Subscribe sub.
__c.CallSubNew2(ba,_repository,"Subscribe",this);
return "";
}
public String  _update_object(valnovio.RestaurantPlus.orderitemmodel _orderitem) throws Exception{
// When one update is sent to many subscribed views, only the row that equals the updated item
// redraws. The argument's own _equals is called, so a null argument fails here.
if (_orderitem._equals(_get_object())) { 
_set_object(_orderitem);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Each name maps to a case index, and an unknown name maps to -1 and returns SubNotFound.
switch (BA.fastSubCompare(sub,"GET_OBJECT") ? 0 : BA.fastSubCompare(sub,"UPDATE_OBJECT") ? 1 : -1) {
case 0: {
return _get_object();
}
case 1: {
return _update_object((valnovio.RestaurantPlus.orderitemmodel) args[(int) (0)]);
}
default: {
return BA.SubDelegator.SubNotFound;
}
}
}
}
