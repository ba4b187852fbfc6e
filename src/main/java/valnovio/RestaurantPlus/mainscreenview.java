/*
 * Builds the main screen: a root panel filled from the "MainScreenView" layout, with a view pager
 * placed in its placeholder and login, restaurant and settings pages added to it. The pager and
 * each page are obtained from Main through CallSubNew and built at the placeholder's size before
 * being added, so _initialize must run before _buildlayout and the layout must be loaded before
 * the pages are sized. Text and spinner field changes are written through Main's dollywrapper and
 * field repository. Spinner changes to color, theme, language or font size end in a Refresh_All
 * call on Main.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class mainscreenview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance of this class; the first instance to initialize loads
     * it and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only once per instance, so a repeated _initialize skips this
        // block but still re-runs class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.mainscreenview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which replaces both panel wrappers with new objects,
        // so anything built on the old ones is no longer held by these fields.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.mainscreenview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Returned by _getpanel; it stays null until _initialize has run _class_globals.
     */
    public anywheresoftware.b4a.objects.PanelWrapper  _rootpanel = null;
    /**
     * Never initialized in this class: its width and height are read after LoadLayout, so the
     * loaded layout has to supply and size it.
     */
    public anywheresoftware.b4a.objects.PanelWrapper  _viewpagerplaceholder = null;
    public valnovio.RestaurantPlus.main _main = null;
    public valnovio.RestaurantPlus.constants _constants = null;
    public valnovio.RestaurantPlus.starter _starter = null;
    public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _rootpanel;
}
public String  _buildlayout(int _panelwidth,int _panelheight) throws Exception{
valnovio.RestaurantPlus.viewpagerview _mainscreenviewpager = null;
valnovio.RestaurantPlus.loginpageview _loginpage = null;
valnovio.RestaurantPlus.restaurantpageview _restaurantpage = null;
valnovio.RestaurantPlus.settingspageview _settingspage = null;
_rootpanel.Initialize(ba,"");
// Clearing first means a repeated build does not keep views from an earlier one.
_rootpanel.RemoveAllViews();
_rootpanel.SetLayout((int) (0),(int) (0),_panelwidth,_panelheight);
_rootpanel.LoadLayout("MainScreenView",ba);
// The theme's primary color is read once here, so a later theme change is not picked up by this
// line.
_rootpanel.setColor(_main._thememodel._getprimarycolor());
// The view pager hosts the login, restaurant and settings pages; swiping between them is disabled
_mainscreenviewpager = (valnovio.RestaurantPlus.viewpagerview)(__c.CallSubNew(ba,(Object)(_main.getObject()),"Get_Main_Screen_View_Pager"));
// Sized from the placeholder rather than from the panel arguments, so the pager fills whatever
// area the layout gave the placeholder.
_mainscreenviewpager._buildlayout(_viewpagerplaceholder.getWidth(),_viewpagerplaceholder.getHeight());
// Placed at the placeholder's top-left corner, with the size the pager panel reports after its own
// build.
_viewpagerplaceholder.AddView((android.view.View)(_mainscreenviewpager._getpanel().getObject()),(int) (0),(int) (0),_mainscreenviewpager._getpanel().getWidth(),_mainscreenviewpager._getpanel().getHeight());
_mainscreenviewpager._setpagingenabled(__c.False);
_loginpage = (valnovio.RestaurantPlus.loginpageview)(__c.CallSubNew(ba,(Object)(_main.getObject()),"Get_Login_Page"));
_loginpage._buildlayout(_viewpagerplaceholder.getWidth(),_viewpagerplaceholder.getHeight());
// Each page is registered under its id both as a string and as an int, and pages are added in
// login, restaurant, settings order.
_mainscreenviewpager._addpage(_loginpage._getpanel(),BA.NumberToString(_constants._login_page_id),_constants._login_page_id);
_restaurantpage = (valnovio.RestaurantPlus.restaurantpageview)(__c.CallSubNew(ba,(Object)(_main.getObject()),"Get_Restaurant_Page"));
_restaurantpage._buildlayout(_viewpagerplaceholder.getWidth(),_viewpagerplaceholder.getHeight());
_mainscreenviewpager._addpage(_restaurantpage._getpanel(),BA.NumberToString(_constants._restaurant_page_id),_constants._restaurant_page_id);
_settingspage = (valnovio.RestaurantPlus.settingspageview)(__c.CallSubNew(ba,(Object)(_main.getObject()),"Get_Settings_Page"));
_settingspage._buildlayout(_viewpagerplaceholder.getWidth(),_viewpagerplaceholder.getHeight());
_mainscreenviewpager._addpage(_settingspage._getpanel(),BA.NumberToString(_constants._settings_page_id),_constants._settings_page_id);
return "";
}
/**
 * Run from innerInitialize; creates fresh, uninitialized panel wrappers that _buildlayout
 * initializes or the layout fills.
 */
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_viewpagerplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public String  _edittext_textchanged(valnovio.RestaurantPlus.edittextfieldmodel _field,String _newvalue) throws Exception{
valnovio.RestaurantPlus.edittextfieldmodel _cachedfield = null;
// The repository copy, not the field passed in, is the one updated below, so it is looked up by id
// first.
_cachedfield = (valnovio.RestaurantPlus.edittextfieldmodel)(_main._fieldrepository._getbyid(_field._getid()));
// !Not(x) is just x: the change is kept only when the repository holds an initialized field with
// this id; otherwise the call does nothing.
if (!__c.Not(_cachedfield._isinitialized())) { 
// Every such field's new value is stored under the field id with the misc string setting type,
// whatever kind of field it is.
_main._dollywrapper.putString(_field._getid(),_newvalue,_constants._misc_string_setting);
// Only the password field is also kept in the field repository
if ((_field._getid()).equals(_constants._login_password_id)) {
_cachedfield._setvalue(_newvalue);
_main._fieldrepository._update(_cachedfield);
 }
 }
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _spinnerfield_itemselected(valnovio.RestaurantPlus.spinnerfieldmodel _field,String _selecteditem) throws Exception{
boolean _updateviews = false;
valnovio.RestaurantPlus.spinnerfieldmodel _cachedfield = null;
// Set to true whenever Refresh_All has to be called at the end.
_updateviews = false;
_cachedfield = (valnovio.RestaurantPlus.spinnerfieldmodel)(_main._fieldrepository._getbyid(_field._getid()));
if (!__c.Not(_cachedfield._isinitialized())) { 
_main._dollywrapper.putString(_field._getid(),_selecteditem,_constants._misc_string_setting);
// switchObjectToInt gives 0 for the color id, 1 for the theme id and -1 for any other id, which
// matches no case; e.g. the language id skips the switch but still sets the refresh flag below.
switch (BA.switchObjectToInt(_field._getid(),_constants._color_id,_constants._theme_id)) {
case 0: {
_main._thememodel._setcolortheme(_selecteditem);
_updateviews = __c.True;
 break; }
case 1: {
_main._thememodel._settheme(_selecteditem);
_updateviews = __c.True;
 break; }
}
;
// Unlike text fields, every spinner field has its repository copy updated with the selected item.
_cachedfield._setvalue(_selecteditem);
_main._fieldrepository._update(_cachedfield);
// Settings that change the appearance require all views to be refreshed
if ((_field._getid()).equals(_constants._language_id) || (_field._getid()).equals(_constants._font_size_id) || (_field._getid()).equals(_constants._color_id) || (_field._getid()).equals(_constants._theme_id)) { 
_updateviews = __c.True;
 };
// Refresh_All is called on Main at most once per selection, even though color and theme set the
// flag twice.
if (_updateviews) { 
__c.CallSubNew(ba,(Object)(_main.getObject()),"Refresh_All");};
 };
return "";
}
/**
 * No name is handled here: after recording the sender, every call returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
