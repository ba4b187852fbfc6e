package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Builds the appearance settings page, which holds a fields list taken from Main inside a
 * placeholder.
 */
public class appearancepageview 
    extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.appearancepageview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.appearancepageview.class).invoke(this, new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pagepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _appearancefieldslistplaceholder = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 // Public Sub getPagePanel As Panel
 // Return pagePanel
return _pagepanel;
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * The fields list is sized to the placeholder and then added at that same size. Subscribing lets
 * later field updates from fieldRepository refresh the list.
 */
public String  _buildlayout(int _width,int _height) throws Exception{
valnovio.RestaurantPlus.objectslistview _appearancefieldslist = null;
anywheresoftware.b4a.objects.collections.List _appearancefields = null;
 // Public Sub layoutPage(width As Int, height As Int)
 // pagePanel.Initialize("")
_pagepanel.Initialize(ba,"");
 // pagePanel.RemoveAllViews
_pagepanel.RemoveAllViews();
 // pagePanel.SetLayout(0, 0, width, height)
_pagepanel.SetLayout((int) (0),(int) (0),_width,_height);
 // pagePanel.LoadLayout("AppearancePageView")
_pagepanel.LoadLayout("AppearancePageView",ba);
 // pagePanel.Color = themeModel.Color5
_pagepanel.setColor(main._thememodel._getbackgroundcolor());
 // Dim appearanceFieldsList As ObjectsListView = CallSub(Main, "Get_Appearance_Fields_List")
_appearancefieldslist = (valnovio.RestaurantPlus.objectslistview)(__c.CallSubNew(ba,(Object)(main.getObject()),"Get_Appearance_Fields_List"));
// ConvertToWrapper makes this wrapper hold the list returned by _getbyids. The ids are passed
// in the order language, font size, color, theme.
_appearancefields = new anywheresoftware.b4a.objects.collections.List();
 // appearanceFieldsList.setupLayout(appearanceFieldsListPlaceholder.Width, appearanceFieldsListPlaceholder.Height, fieldRepository.getItemsByIds(Array As String(language_id, font_size_id, color_id, theme_id)))
_appearancefieldslist._buildlayout(_appearancefieldslistplaceholder.getWidth(),_appearancefieldslistplaceholder.getHeight(),(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(_appearancefields, (java.util.List) main._fieldrepository._getbyids(new String[]{constants._language_id,constants._font_size_id,constants._color_id,constants._theme_id})));
 // appearanceFieldsList.subscribe_to_repository(Main.fieldRepository)
_appearancefieldslist._subscribe_to_repository(main._fieldrepository);
 // appearanceFieldsListPlaceholder.AddView(appearanceFieldsList.getPanel, 0, 0, appearanceFieldsList.getPanel.Width, appearanceFieldsList.getPanel.Height)
_appearancefieldslistplaceholder.AddView((android.view.View)(_appearancefieldslist._getpanel().getObject()),(int) (0),(int) (0),_appearancefieldslist._getpanel().getWidth(),_appearancefieldslist._getpanel().getHeight());
 // End Sub
return "";
}
public String  _class_globals() throws Exception{
 // Sub Class_Globals
 // Private pagePanel As Panel
_pagepanel = new anywheresoftware.b4a.objects.PanelWrapper();
 // Private appearanceFieldsListPlaceholder As Panel
_appearancefieldslistplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
 // End Sub
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 // Public Sub Initialize
 // End Sub
return "";
}
}
