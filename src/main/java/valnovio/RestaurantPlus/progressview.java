/*
 * Shows a loading screen made of an icon and a tiled progress bar. The caller runs _initialize,
 * then _buildlayout with an icon name; _buildlayout loads the "ProgressView" layout and passes the
 * name to _set_object, which draws the icon and applies theme colours to the bar. After that,
 * _set_progress moves the bar. Nothing is raised to callers, and callSub exposes no subs.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class progressview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.progressview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", progressview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xlb = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview = null;
public net.valnovio.tileprogressviewwrapper.TileProgressViewWrapper _tileprogress = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public String  _buildlayout(int _width,int _height,String _icon) throws Exception{
// The "ProgressView" prefix names this panel's events. Calling _buildlayout again clears and reloads
// the layout.
_panel.Initialize(ba,"ProgressView");
_panel.RemoveAllViews();
_panel.SetLayout((int) (0),(int) (0),_width,_height);
_panel.LoadLayout("ProgressView",ba);
_set_object(_icon);
return "";
}
public String  _class_globals() throws Exception{
_xlb = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_panel = new PanelWrapper();
_imageview = new ImageViewWrapper();
_tileprogress = new net.valnovio.tileprogressviewwrapper.TileProgressViewWrapper();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _set_object(String _icon) throws Exception{
// The icon is looked up by resource name through XmlLayoutBuilder, and the resource must be a
// bitmap drawable for the cast to succeed.
_imageview.setBitmap(((anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_xlb.GetDrawable(_icon))))).getBitmap());
_imageview.setGravity(__c.Gravity.CENTER);
// The empty tiles take the theme's divider colour and the filled part takes its primary colour.
// Both are read again on each _set_object call.
_tileprogress.setTileColor(_main._thememodel._getdividercolor());
_tileprogress.setLoadingColor(_main._thememodel._getprimarycolor());
return "";
}
public String  _set_progress(int _progress) throws Exception{
// The value is passed straight to the bar with no clamping here.
_tileprogress.setProgress(_progress);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No subs are exposed by name, so every call returns SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
