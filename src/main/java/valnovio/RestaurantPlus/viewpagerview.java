/*
 * Wraps a view pager in a panel. initialize stores the owner module and event prefix. buildlayout
 * loads the ViewPagerView layout and attaches a fresh page container. addpage, getpagetitle,
 * gotopage and getcurrentpage then act on that container and pager. Page changes from the pager
 * are forwarded to the owner's <eventName>_PageChanged sub. initialize must be called first, then
 * buildlayout, before pages are added.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class viewpagerview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances, so the sub table is loaded from the class only once.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call, so a repeated initialize keeps it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.viewpagerview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Shell mode calls the globals sub by reflection; otherwise it is raised as the
        // class_globals event. Either way the fields are reset.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", viewpagerview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public de.amberhome.viewpager.AHViewPager _viewpager = null;
public de.amberhome.viewpager.AHPageContainer _pagecontainer = null;
public Object _eventmodule = null;
public String _eventname = "";
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_viewpager = new de.amberhome.viewpager.AHViewPager();
_pagecontainer = new de.amberhome.viewpager.AHPageContainer();
_eventmodule = new Object();
_eventname = "";
return "";
}
/**
 * Sets ba, which buildlayout needs, so this must be called first.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,String _event) throws Exception{
innerInitialize(_ba);
_eventmodule = _module;
_eventname = _event;
return "";
}
/**
 * The panel has an empty event prefix. The page container is created and attached after
 * LoadLayout, and any pages added earlier are dropped, because a new container replaces the old
 * one.
 */
public String  _buildlayout(int _width,int _height) throws Exception{
_panel.Initialize(ba,"");
_panel.RemoveAllViews();
_panel.SetLayout((int) (0),(int) (0),_width,_height);
_panel.LoadLayout("ViewPagerView",ba);
_pagecontainer.Initialize(ba);
_viewpager.setPageContainer(_pagecontainer);
return "";
}
public String  _setpagingenabled(boolean _enable) throws Exception{
_viewpager.setPagingEnabled(_enable);
return "";
}
public String  _viewpager_pagechanged(int _position) throws Exception{
// Forward the page change to the owner's <eventName>_PageChanged sub
if (__c.SubExists(ba,_eventmodule,_eventname+"_PageChanged")) { 
__c.CallSubNew2(ba,_eventmodule,_eventname+"_PageChanged",(Object)(_position));
 };
return "";
}
/**
 * Inserts the page's view at the given index with its title. This needs buildlayout first so the
 * container is initialized and attached.
 */
public String  _addpage(anywheresoftware.b4a.objects.PanelWrapper _page,String _title,int _index) throws Exception{
_pagecontainer.AddPageAt(_page.getObject(),_title,_index);
return "";
}
public int  _getcurrentpage() throws Exception{
if (true) return _viewpager.getCurrentPage();
return 0;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
if (true) return _panel;
return null;
}
public String  _getpagetitle(int _index) throws Exception{
if (true) return _pagecontainer.GetTitle(_index);
return "";
}
public String  _gotopage(int _index,boolean _animate) throws Exception{
_viewpager.GotoPage(_index,_animate);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No subs are exposed by name, so every call returns SubNotFound after setting the sender.
return BA.SubDelegator.SubNotFound;
}
}
