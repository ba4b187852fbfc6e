/*
 * Builds the license page: a root panel sized to the page, loaded from the "LicensePageView"
 * layout and tinted with the theme background colour, whose placeholder panel receives a fields
 * list view obtained from Main. The order of calls matters: _initialize must run first so that
 * class_globals creates both panels, then _buildlayout fills them, and only after that does
 * _getpanel return a populated panel.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class licensepageview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first instance to initialize fills it, and
     * later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
    public anywheresoftware.b4a.objects.PanelWrapper _licensefieldslistplaceholder = null;
    public valnovio.RestaurantPlus.main _main = null;
    public valnovio.RestaurantPlus.constants _constants = null;
    public valnovio.RestaurantPlus.starter _starter = null;
    public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;

    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call creates the BA context, so calling _initialize again only re-runs
        // class_globals, which replaces both panel fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.licensepageview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.licensepageview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _rootpanel;
}
public String  _buildlayout(int _pagewidth,int _pageheight) throws Exception{
valnovio.RestaurantPlus.objectslistview _licensefieldslist = null;
int _placeholderwidth = 0;
int _placeholderheight = 0;
anywheresoftware.b4a.objects.collections.List _fieldslist = null;
// Initialize, then RemoveAllViews, lets repeated calls rebuild the page from an empty panel
// instead of stacking a second copy of the layout.
_rootpanel.Initialize(ba,"LicensePage");
_rootpanel.RemoveAllViews();
_rootpanel.SetLayout((int) (0),(int) (0),_pagewidth,_pageheight);
_rootpanel.LoadLayout("LicensePageView",ba);
_rootpanel.setColor(_main._thememodel._getbackgroundcolor());
// The list view comes from Main rather than being created here, so its lifetime belongs to Main.
_licensefieldslist = (valnovio.RestaurantPlus.objectslistview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_main.getObject()),"Get_License_Fields_List"));
// The placeholder size is read after LoadLayout has placed it, and it bounds the list that is
// built next.
_placeholderwidth = _licensefieldslistplaceholder.getWidth();
_placeholderheight = _licensefieldslistplaceholder.getHeight();
// License fields shown on this page, in display order
_fieldslist = new anywheresoftware.b4a.objects.collections.List();
// The repository result is wrapped in a B4A List so the list view receives the seven license
// fields in the order of the id array.
_fieldslist = (anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_fieldslist, (java.util.List) _main._fieldrepository._getbyids(new String[]{_constants._license_owner_name_id,_constants._license_country_id,_constants._license_city_id,_constants._license_phone_id,_constants._license_email_id,_constants._license_password_id,_constants._license_comment_id})));
_licensefieldslist._buildlayout(_placeholderwidth,_placeholderheight,_fieldslist);
_licensefieldslist._subscribe_to_repository(_main._fieldrepository);
// The child is added at 0,0 with the size of the list view's own panel, which may differ from the
// placeholder size it was given.
_licensefieldslistplaceholder.AddView((android.view.View)(_licensefieldslist._getpanel().getObject()),(int) (0),(int) (0),_licensefieldslist._getpanel().getWidth(),_licensefieldslist._getpanel().getHeight());
return "";
}
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_licensefieldslistplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Returns SubNotFound for every name and only records the sender, so no sub is dispatched by this
// method.
return BA.SubDelegator.SubNotFound;
}
}
