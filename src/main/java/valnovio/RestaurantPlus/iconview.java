package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Shows an image on a panel and forwards its clicks to eventModule as <eventName>_Click.
 */
public class iconview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.iconview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.iconview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }


	public Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _iconimage = null;
public Object _eventmodule = null;
public String _eventname = "";
public String _imagedir = "";
public String _imagefile = "";
public int _tintcolor = 0;
public int _gravity = 0;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;

public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Public panel As Panel";
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private iconImage As ImageView";
_iconimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Private eventModule As Object";
_eventmodule = new Object();
 //BA.debugLine="Private eventName As String";
_eventname = "";
 //BA.debugLine="Private imageDir As String";
_imagedir = "";
 //BA.debugLine="Private imageFile As String";
_imagefile = "";
 //BA.debugLine="Private imageMode As Int";
_tintcolor = 0;
 //BA.debugLine="Private gravity As Int";
_gravity = 0;
 //BA.debugLine="End Sub";
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLine="Public Sub getPanel As Panel";
 //BA.debugLine="Return panel";
if (true) return _panel;
 //BA.debugLine="End Sub";
return null;
}
/**
 * The panel is initialized with the event prefix "Icon" in render, which routes its click here. If
 * eventModule lacks the sub, the click is ignored.
 */
public String  _icon_click() throws Exception{
 //BA.debugLine="Private Sub icon_Click";
 //BA.debugLine="If SubExists(eventModule,eventName&\"_Click\") Then";
if (__c.SubExists(ba,_eventmodule,_eventname+"_Click")) { 
 //BA.debugLine="CallSub(eventModule,eventName&\"_Click\")";
__c.CallSubNew(ba,_eventmodule,_eventname+"_Click");
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only stores the settings; no view exists until render is called.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventmodule,String _eventname,String _imagedir,String _imagefile,int _tintcolor,int _gravity) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize(EventModule As Object, Even";
 //BA.debugLine="Me.eventModule = EventModule";
this._eventmodule = _eventmodule;
 //BA.debugLine="Me.eventName = EventName";
this._eventname = _eventname;
 //BA.debugLine="Me.imageDir = ImageDir";
this._imagedir = _imagedir;
 //BA.debugLine="Me.imageFile = ImageFile";
this._imagefile = _imagefile;
 //BA.debugLine="Me.imageMode = ImageMode";
this._tintcolor = _tintcolor;
 //BA.debugLine="Me.gravity = Gravity";
this._gravity = _gravity;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Each call re-initializes the panel and removes old views before loading the layout, so repeated
 * calls do not stack views. The bitmap is resized to W x H with aspect ratio kept. A _tintcolor of
 * Colors.Transparent means no tint, and any other value goes to
 * constants._tintbitmap.
 */
public String  _render(int _w,int _h) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
 //BA.debugLine="Public Sub render(W As Int, H As Int)";
 //BA.debugLine="panel.Initialize(\"Icon\")";
_panel.Initialize(ba,"Icon");
 //BA.debugLine="panel.RemoveAllViews";
_panel.RemoveAllViews();
 //BA.debugLine="panel.SetLayout(0,0,W,H)";
_panel.SetLayout((int) (0),(int) (0),_w,_h);
 //BA.debugLine="panel.LoadLayout(\"IconView\")";
_panel.LoadLayout("IconView",ba);
 //BA.debugLine="panel.Color=Colors.Transparent";
_panel.setColor(__c.Colors.Transparent);
 //BA.debugLine="Dim bitmap As Bitmap";
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLine="bitmap = LoadBitmapResize(imageDir,imageFile,W,H";
_bitmap = __c.LoadBitmapResize(_imagedir,_imagefile,_w,_h,__c.True);
 //BA.debugLine="If imageMode=Colors.Transparent Then";
if (_tintcolor==__c.Colors.Transparent) { 
 //BA.debugLine="iconImage.Bitmap = bitmap";
_iconimage.setBitmap((android.graphics.Bitmap)(_bitmap.getObject()));
 }else {
 //BA.debugLine="iconImage.Bitmap = constants.tintBitmap(bitmap,i";
_iconimage.setBitmap((android.graphics.Bitmap)(_constants._tintbitmap(ba,_bitmap,_tintcolor).getObject()));
 };
 //BA.debugLine="iconImage.Gravity=gravity";
_iconimage.setGravity(_gravity);
 //BA.debugLine="End Sub";
return "";
}
/**
 * No sub of this class is reachable by name; every call returns SubNotFound.
 */
@Override
	public Object	callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
