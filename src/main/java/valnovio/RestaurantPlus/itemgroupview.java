/*
 * Draws one item group as a tile: it keeps the model in the root panel's tag, paints a selected or
 * normal background, and sets the title from the model's name. The title uses the theme text
 * colour and a font size read from settings. Taps on the root panel raise ItemGroup_Click, handled
 * by _itemgroup_click, which passes the stored model to the target's <eventname>_Click. After
 * _subscribe_to_repository, the repository's Update_Object calls arrive through callSub and redraw
 * the tile when the updated model equals the one shown. Call _initialize, then _buildlayout,
 * before reading the model.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class itemgroupview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.itemgroupview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.itemgroupview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
    public anywheresoftware.b4a.objects.PanelWrapper _background = null;
    public anywheresoftware.b4a.objects.LabelWrapper _title = null;
    /**
     * A plain placeholder Object until _initialize stores the real target.
     */
    public Object _eventtarget = null;
    public String _eventname = "";
    public valnovio.RestaurantPlus.main _main = null;
    public valnovio.RestaurantPlus.constants _constants = null;
    public valnovio.RestaurantPlus.starter _starter = null;
    public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _rootpanel;
}
/**
 * Builds new drawables on each call: the ripple colour while pressed and the background colour
 * otherwise, both with 9dip corners and a 1dip transparent border.
 */
public anywheresoftware.b4a.objects.drawable.StateListDrawable  _get_normal_background() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _pressed = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _normal = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _states = null;
_pressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_pressed.Initialize2(main._thememodel._getripplecolor(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),__c.Colors.Transparent);
_normal = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_normal.Initialize2(main._thememodel._getbackgroundcolor(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),__c.Colors.Transparent);
_states = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_states.Initialize();
// The pressed state is added before the catch-all, which matches any state, so changing this order
// would stop the pressed colour from showing.
_states.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_pressed.getObject()));
_states.AddCatchAllState((android.graphics.drawable.Drawable)(_normal.getObject()));
return _states;
}
/**
 * Returns null until _buildlayout or _set_object has stored a model.
 */
public valnovio.RestaurantPlus.itemgroupmodel  _get_object() throws Exception{
return (valnovio.RestaurantPlus.itemgroupmodel)(_rootpanel.getTag());
}
/**
 * A single highlight-coloured drawable, so a selected tile shows no pressed feedback.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _get_selected_background() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _selected = null;
_selected = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_selected.Initialize2(main._thememodel._gethighlightcolor(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),__c.Colors.Transparent);
return _selected;
}
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_background = new anywheresoftware.b4a.objects.PanelWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_eventtarget = new Object();
_eventname = "";
return "";
}
/**
 * _eventtarget and _eventname set where clicks go: sub <_eventname>_Click on _eventtarget.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventtarget,String _eventname) throws Exception{
innerInitialize(_ba);
this._eventtarget = _eventtarget;
this._eventname = _eventname;
return "";
}
public String  _itemgroup_click() throws Exception{
// Forwards the click to <eventname>_Click on the target, if it has such a sub.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventtarget,_eventname+"_Click")) { 
// Sends the model currently in the tag, which is the latest one passed to _set_object.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventtarget,_eventname+"_Click",(Object)(_get_object()));
 };
return "";
}
public String  _buildlayout(int _width,int _height,valnovio.RestaurantPlus.itemgroupmodel _item) throws Exception{
// The "ItemGroup" event name makes panel clicks raise ItemGroup_Click, which lands in
// _itemgroup_click.
_rootpanel.Initialize(ba,"ItemGroup");
_rootpanel.RemoveAllViews();
_rootpanel.SetLayout((int) (0),(int) (0),_width,_height);
_rootpanel.LoadLayout("ItemGroupView",ba);
_set_object(_item);
return "";
}
/**
 * Used both on first build and for each later update, so all drawing of the model happens here.
 */
public String  _set_object(valnovio.RestaurantPlus.itemgroupmodel _item) throws Exception{
_rootpanel.setTag((Object)(_item));
if (_item._getselected()) { 
_background.setBackground((android.graphics.drawable.Drawable)(_get_selected_background().getObject()));
 }else {
_background.setBackground((android.graphics.drawable.Drawable)(_get_normal_background().getObject()));
 };
_title.setText(BA.ObjectToCharSequence(_item._getname()));
// The setting is read as text with "14" as the default and parsed as a double, so a non-numeric
// stored value makes parseDouble throw.
_title.setTextSize((float)(Double.parseDouble(main._dollywrapper.getStringWithDefault(constants._font_size_id,BA.NumberToString(14),constants._misc_string_setting))));
_title.setTextColor(main._thememodel._gettextcolor());
return "";
}
public String  _subscribe_to_repository(valnovio.RestaurantPlus.itemgrouprepository _repository) throws Exception{
// The repository ignores a second subscription from the same view.
_repository._subscribe(this);
return "";
}
public String  _update_object(valnovio.RestaurantPlus.itemgroupmodel _item) throws Exception{
// Every tile subscribed to the repository gets every update, so this check makes only the tile
// showing the matching model redraw.
if (_item._equals(_get_object())) { 
_set_object(_item);
 };
return "";
}
/**
 * Exposes GET_OBJECT and UPDATE_OBJECT by name, which is how the repository's Update_Object calls
 * reach this view; other names return SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GET_OBJECT"))
	return _get_object();
else if (BA.fastSubCompare(sub, "UPDATE_OBJECT"))
	return _update_object((valnovio.RestaurantPlus.itemgroupmodel) args[(int) (0)]);
return BA.SubDelegator.SubNotFound;
}
}
