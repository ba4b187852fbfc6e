/*
 * Draws one table as a tile whose root panel holds the table model in its tag. The background
 * shows the table's selection and the title color shows whether it has order items. Clicks on the
 * root panel are passed to the caller's <event>_Click with the table and True. When subscribed to
 * the table repository, update_object redraws the tile only for its own table. Call _initialize,
 * then _buildlayout, which sets the first model.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class tableview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Same lazy setup as other views: the BA is built once per instance, the method table once per
     * class, and then _class_globals creates the fresh wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.tableview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.tableview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _background = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
/**
 * Target and prefix for click events, set by _initialize.
 */
public Object _callback = null;
public String _eventname = "";
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
if (true) return _rootpanel;
return null;
}
/**
 * Ends by calling _set_object, so _object must be a usable table model.
 */
public String  _buildlayout(int _width,int _height,valnovio.RestaurantPlus.tablemodel _object) throws Exception{
// The "Table" event name sends panel clicks to _table_click.
_rootpanel.Initialize(ba,"Table");
_rootpanel.RemoveAllViews();
_rootpanel.SetLayout((int) (0),(int) (0),_width,_height);
_rootpanel.LoadLayout("TableView",ba);
_set_object(_object);
return "";
}
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_background = new anywheresoftware.b4a.objects.PanelWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_callback = new Object();
_eventname = "";
return "";
}
/**
 * Rounded tile (9dip corners, 1dip transparent border) in the ripple color while pressed, else the
 * background color. The pressed state is added before the catch-all, because a state list uses the
 * first matching state.
 */
public anywheresoftware.b4a.objects.drawable.StateListDrawable  _get_normal_background() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _pressed_background = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _normal_background = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _state_background = null;
_pressed_background = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_pressed_background.Initialize2(_main._thememodel._getripplecolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
_normal_background = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_normal_background.Initialize2(_main._thememodel._getbackgroundcolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
_state_background = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_state_background.Initialize();
_state_background.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_pressed_background.getObject()));
_state_background.AddCatchAllState((android.graphics.drawable.Drawable)(_normal_background.getObject()));
if (true) return _state_background;
return null;
}
/**
 * Null until _set_object has stored a table in the tag.
 */
public valnovio.RestaurantPlus.tablemodel  _get_object() throws Exception{
if (true) return (valnovio.RestaurantPlus.tablemodel)(_rootpanel.getTag());
return null;
}
/**
 * Uses the highlight color with no state list, so a selected table looks the same whether or not it
 * is pressed.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _get_selected_background() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _selected = null;
_selected = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_selected.Initialize2(_main._thememodel._gethighlightcolor(),__c.DipToCurrent((int) (9)),__c.DipToCurrent((int) (1)),__c.Colors.Transparent);
if (true) return _selected;
return null;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callbackmodule,String _callbackevent) throws Exception{
innerInitialize(_ba);
_callback = _callbackmodule;
_eventname = _callbackevent;
return "";
}
/**
 * The tag is set first so _get_object and _update_object see this table.
 */
public String  _set_object(valnovio.RestaurantPlus.tablemodel _table) throws Exception{
anywheresoftware.b4a.objects.collections.List _orderitems = null;
_rootpanel.setTag((Object)(_table));
if (_table._getselected()) { 
_background.setBackground((android.graphics.drawable.Drawable)(_get_selected_background().getObject()));
 }else {
_background.setBackground((android.graphics.drawable.Drawable)(_get_normal_background().getObject()));
 };
_title.setText(BA.ObjectToCharSequence(_table._getcode()));
// The font size setting is stored as a string, defaulting to "14", and parsed as a double; a
// non-numeric value throws here.
_title.setTextSize((float)(Double.parseDouble(_main._dollywrapper.getStringWithDefault(_constants._font_size_id,BA.NumberToString(14),_constants._misc_string_setting))));
_orderitems = new anywheresoftware.b4a.objects.collections.List();
_orderitems = _main._orderitemrepository._getorderitemsbytable(_table._getid());
// Tables with order items get a different title color
if (_orderitems.getSize()>0) { 
_title.setTextColor(_main._thememodel._gettextcolor());
 }else {
_title.setTextColor(_main._thememodel._gethintcolor());
 };
return "";
}
public String  _subscribe_to_repository(valnovio.RestaurantPlus.tablerepository _repository) throws Exception{
_repository._subscribe(this);
return "";
}
public String  _table_click() throws Exception{
// Fires only if the callback has the matching sub. It passes the stored table and True as the two
// arguments.
if (__c.SubExists(ba,_callback,_eventname+"_Click")) { 
__c.CallSubNew3(ba,_callback,_eventname+"_Click",(Object)(_get_object()),__c.True);
 };
return "";
}
/**
 * Redraws only when the incoming table equals the one shown, so changes to other tables leave this
 * tile as it is.
 */
public String  _update_object(valnovio.RestaurantPlus.tablemodel _table) throws Exception{
if (_table._equals(_get_object())) { 
_set_object(_table);
 };
return "";
}
/**
 * Handles GET_OBJECT and UPDATE_OBJECT by name and reports any other name as not found.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "GET_OBJECT"))
			return (Object) _get_object();
		else if (BA.fastSubCompare(sub, "UPDATE_OBJECT"))
			return (Object) _update_object((valnovio.RestaurantPlus.tablemodel) args[(int) (0)]);
		else
            return BA.SubDelegator.SubNotFound;
}
}
