/*
 * Builds a fixed, in-memory description of the app's two bottom navigations and returns it through
 * a resumable sub. _getallbottomnavigations creates the state-machine object and resumes it once.
 * The body has no wait points, so the whole list is built during that first resume, before the
 * wrapper reaches the caller. The class keeps no state of its own: menu item ids come from
 * constants, and each call builds fresh model objects.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bottomnavigationdatabase extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    // Class_Globals runs through reflection in shell mode, otherwise as an event.
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.bottomnavigationdatabase");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.bottomnavigationdatabase.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * Empty because the class holds no per-instance data; the sub still has to exist because
 * innerInitialize invokes or raises class_globals.
 */
public String  _class_globals() throws Exception{
return "";
}
public Common.ResumableSubWrapper  _getallbottomnavigations() throws Exception{
// Resuming with a null result starts the body at state 0, which finishes in one pass, so the
// result is already set when the wrapper is returned.
ResumableSub_GetAllBottomNavigations rsub = new ResumableSub_GetAllBottomNavigations(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Holds the sub's locals as fields so they would survive between resumes; state selects where
 * resume continues.
 */
public static class ResumableSub_GetAllBottomNavigations extends BA.ResumableSub {
public ResumableSub_GetAllBottomNavigations(valnovio.RestaurantPlus.bottomnavigationdatabase parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.bottomnavigationdatabase parent;
List _bottomnavigations = null;
List _settingsbottomnavigationmenuitems = null;
valnovio.RestaurantPlus.menuitemmodel _appearancemenuitem = null;
valnovio.RestaurantPlus.menuitemmodel _databasemenuitem = null;
valnovio.RestaurantPlus.menuitemmodel _licensemenuitem = null;
valnovio.RestaurantPlus.bottomnavigationmodel _settingsbottomnavigation = null;
List _restaurantbottomnavigationmenuitems = null;
valnovio.RestaurantPlus.menuitemmodel _tablesmenuitem = null;
valnovio.RestaurantPlus.menuitemmodel _itemgroupsmenuitem = null;
valnovio.RestaurantPlus.menuitemmodel _itemsmenuitem = null;
valnovio.RestaurantPlus.menuitemmodel _ordersmenuitem = null;
valnovio.RestaurantPlus.bottomnavigationmodel _restaurantbottomnavigation = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // Reached only if resume is called after the body has finished, and then completes the
            // sub with null.
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
// Marks the sub as finished before the body runs, so any later resume lands in case -1.
this.state = -1;
// Settings navigation: appearance, database and license.
_bottomnavigations = new List();
_bottomnavigations.Initialize();
_settingsbottomnavigationmenuitems = new List();
_settingsbottomnavigationmenuitems.Initialize();
_appearancemenuitem = new valnovio.RestaurantPlus.menuitemmodel();
// The integer argument runs 1, 2, 3 within this navigation, and only the first item gets True; the
// restaurant items below repeat this pattern with 1 to 4.
_appearancemenuitem._initialize(ba,parent._constants._appearance_menu_item_id,(int) (1),"lblAppearance","ic_appearance",parent.__c.True);
_settingsbottomnavigationmenuitems.Add((Object)(_appearancemenuitem));
_databasemenuitem = new valnovio.RestaurantPlus.menuitemmodel();
_databasemenuitem._initialize(ba,parent._constants._database_menu_item_id,(int) (2),"lblDatabase","ic_database",parent.__c.False);
_settingsbottomnavigationmenuitems.Add((Object)(_databasemenuitem));
_licensemenuitem = new valnovio.RestaurantPlus.menuitemmodel();
_licensemenuitem._initialize(ba,parent._constants._license_menu_item_id,(int) (3),"lblLicense","ic_license",parent.__c.False);
_settingsbottomnavigationmenuitems.Add((Object)(_licensemenuitem));
_settingsbottomnavigation = new valnovio.RestaurantPlus.bottomnavigationmodel();
// Navigation id 0 marks the settings navigation; bottomnavigationmodel stores this list by
// reference rather than copying it.
_settingsbottomnavigation._initialize(ba,(int) (0),_settingsbottomnavigationmenuitems);
_bottomnavigations.Add((Object)(_settingsbottomnavigation));
// Restaurant navigation: tables, item groups, items and orders.
_restaurantbottomnavigationmenuitems = new List();
_restaurantbottomnavigationmenuitems.Initialize();
_tablesmenuitem = new valnovio.RestaurantPlus.menuitemmodel();
_tablesmenuitem._initialize(ba,parent._constants._tables_menu_item_id,(int) (1),"lblTables","ic_tables",parent.__c.True);
_restaurantbottomnavigationmenuitems.Add((Object)(_tablesmenuitem));
_itemgroupsmenuitem = new valnovio.RestaurantPlus.menuitemmodel();
_itemgroupsmenuitem._initialize(ba,parent._constants._item_groups_menu_item_id,(int) (2),"lblItemGroups","ic_item_groups",parent.__c.False);
_restaurantbottomnavigationmenuitems.Add((Object)(_itemgroupsmenuitem));
_itemsmenuitem = new valnovio.RestaurantPlus.menuitemmodel();
_itemsmenuitem._initialize(ba,parent._constants._items_menu_item_id,(int) (3),"lblItems","ic_items",parent.__c.False);
_restaurantbottomnavigationmenuitems.Add((Object)(_itemsmenuitem));
_ordersmenuitem = new valnovio.RestaurantPlus.menuitemmodel();
// Unlike the other six items, the orders item's icon name, ic_check_list, does not follow its
// label.
_ordersmenuitem._initialize(ba,parent._constants._orders_menu_item_id,(int) (4),"lblOrders","ic_check_list",parent.__c.False);
_restaurantbottomnavigationmenuitems.Add((Object)(_ordersmenuitem));
_restaurantbottomnavigation = new valnovio.RestaurantPlus.bottomnavigationmodel();
// Id 1 marks the restaurant navigation; because model equality compares only ids, ids 0 and 1 keep
// the two navigations distinct.
_restaurantbottomnavigation._initialize(ba,(int) (1),_restaurantbottomnavigationmenuitems);
_bottomnavigations.Add((Object)(_restaurantbottomnavigation));
// The result is a List of two bottomnavigationmodel objects: settings at index 0 and restaurant at
// index 1.
parent.__c.ReturnFromResumableSub(this,(Object)(_bottomnavigations));
return;

            }
        }
    }
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
 @Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Returns SubNotFound for every name, since this class has no subs to dispatch by name.
return BA.SubDelegator.SubNotFound;
}
}
