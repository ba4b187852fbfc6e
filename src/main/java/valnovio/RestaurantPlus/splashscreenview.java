/*
 * Builds the splash screen: a full-size panel loaded from the SplashScreenView layout and painted
 * with the theme background, with a progress view embedded in a placeholder. The progress view is
 * fetched from main by name, built at the placeholder's size with the ic_logo icon, then added to
 * fill the placeholder. _initialize must run before _buildlayout.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class splashscreenview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.splashscreenview");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.splashscreenview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
}
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper rootPanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _progressplaceholder = null;
public valnovio.RestaurantPlus.main mainModule = null;
public valnovio.RestaurantPlus.constants constantsModule = null;
public valnovio.RestaurantPlus.starter starterModule = null;
public valnovio.RestaurantPlus.b4xcollections collectionsModule = null;
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return rootPanel;
}
public String  _buildlayout(int _width,int _height) throws Exception{
progressview _currentprogress = null;
// An empty event name means the panel raises no events.
rootPanel.Initialize(ba,"");
rootPanel.RemoveAllViews();
rootPanel.SetLayout((int) (0),(int) (0),_width,_height);
rootPanel.LoadLayout("SplashScreenView",ba);
rootPanel.setColor(mainModule._thememodel._getbackgroundcolor());
_currentprogress = (valnovio.RestaurantPlus.progressview)(__c.CallSubNew(ba,mainModule.getObject(),"Get_Progress"));
// The placeholder's size is read only after LoadLayout has set it up. The same width and height
// both build the progress view and place it.
_currentprogress._buildlayout(_progressplaceholder.getWidth(),_progressplaceholder.getHeight(),"ic_logo");
_progressplaceholder.AddView(_currentprogress._getpanel().getObject(),(int) (0),(int) (0),_progressplaceholder.getWidth(),_progressplaceholder.getHeight());
return "";
}
public String  _class_globals() throws Exception{
rootPanel = new anywheresoftware.b4a.objects.PanelWrapper();
_progressplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No subs are exposed for calls by name.
return BA.SubDelegator.SubNotFound;
}
}
