/*
 * Builds the toolbar configuration in memory and returns it as the result of a resumable sub.
 * _getalltoolbars creates a ResumableSub_GetAllToolBars, runs its first step at once, and wraps it
 * so callers can wait for the list. The state machine finishes in that single step without
 * pausing. The resulting list holds one toolbarmodel with id 0, whose item list holds one
 * menuitemmodel for the settings entry.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class toolbardatabase
    extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
          ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.toolbardatabase");
          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }
          
        }
        if (BA.isShellModeRuntimeCheck(ba))
              this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.toolbardatabase.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
    // Builds the toolbar list: a single login toolbar holding the settings menu item.
    public static class ResumableSub_GetAllToolBars extends BA.ResumableSub {
        public ResumableSub_GetAllToolBars(valnovio.RestaurantPlus.toolbardatabase parent) {
            this.parent = parent;
        }
        valnovio.RestaurantPlus.toolbardatabase parent;
        anywheresoftware.b4a.objects.collections.List _toolbars = null;
anywheresoftware.b4a.objects.collections.List _logintoolbarmenuitems = null;
valnovio.RestaurantPlus.menuitemmodel _settingsmenuitem = null;
valnovio.RestaurantPlus.toolbarmodel _logintoolbar = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
// State 0 builds the result and returns. State -1 is reached only if the sub is resumed again, and
// it completes with null.
while (true) {
switch (state) {
case -1:
{
Common.ReturnFromResumableSub(this,null);
return;}
case 0:
{
// The state is set to -1 first, so a later resume goes to the completion branch instead of
// building a second list.
state = -1;
_toolbars = new anywheresoftware.b4a.objects.collections.List();
_toolbars.Initialize();
_logintoolbarmenuitems = new anywheresoftware.b4a.objects.collections.List();
_logintoolbarmenuitems.Initialize();
_settingsmenuitem = new valnovio.RestaurantPlus.menuitemmodel();
_settingsmenuitem._initialize(ba,parent._constants._settings_menu_item_id,(int) (1),"lblSettings","ic_base_type",parent.__c.False);
_logintoolbarmenuitems.Add((Object)(_settingsmenuitem));
_logintoolbar = new valnovio.RestaurantPlus.toolbarmodel();
// toolbarmodel._initialize keeps this list object itself rather than copying it, so the toolbar
// and this local share one list.
_logintoolbar._initialize(ba,(int) (0),_logintoolbarmenuitems);
_toolbars.Add((Object)(_logintoolbar));
// This runs inside the first resume call, so the list is delivered before _getalltoolbars returns
// its wrapper.
Common.ReturnFromResumableSub(this,_toolbars);
return;}
}
}
            }
        }
/**
 * The class has no fields of its own, so there is nothing to reset.
 */
public String  _class_globals() throws Exception{
return "";
}
/**
 * The resumable sub is already complete when it is wrapped, so waiting on the wrapper yields the
 * list immediately.
 */
public Common.ResumableSubWrapper  _getalltoolbars() throws Exception{
valnovio.RestaurantPlus.toolbardatabase.ResumableSub_GetAllToolBars rsub = new valnovio.RestaurantPlus.toolbardatabase.ResumableSub_GetAllToolBars(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object  callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
