/*
 * Loads the product groups from the database as resumable subs that build a list of itemgroupmodel
 * objects and return it inside a responsemodel. Each public getter creates a state machine and
 * runs it until it waits on the main module's database model. It then hands the caller a wrapper
 * that completes once the state machine returns. When the query's "complete" result arrives,
 * resume walks the rows, turns each into a group, and pairs the list with the query's success
 * flag. Both queries skip groups whose name starts with '-' and sort by Code.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class itemgroupdatabase extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance to initialise fills it through loadHtSubs, and
     * later instances pass the cached map to their BA.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Keeps an existing BA, so calling _initialize again only reruns the class globals step.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.itemgroupdatabase");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 	{
			this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.itemgroupdatabase.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String _class_globals() throws Exception{
return "";
}
/**
 * Returns before the query finishes; a caller waiting on the wrapper receives the responsemodel
 * passed to ReturnFromResumableSub in state 12.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getallitemgroups() throws Exception{
ResumableSub_GetAllItemGroups rsub = new ResumableSub_GetAllItemGroups(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * The state field selects the next case, and each case sets it before breaking, so the loop keeps
 * stepping until a case returns. Locals are fields so their values survive the return that
 * suspends for the query.
 */
public static class ResumableSub_GetAllItemGroups extends BA.ResumableSub {
public ResumableSub_GetAllItemGroups(valnovio.RestaurantPlus.itemgroupdatabase parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.itemgroupdatabase parent;
/**
 * Bounds of the row-index loop, kept as fields like every other local.
 */
int limit6;
int step6;
anywheresoftware.b4a.objects.collections.List _itemgroups = null;
String _sql = "";
valnovio.RestaurantPlus.responsemodel _dbresponse = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _row = null;
valnovio.RestaurantPlus.itemgroupmodel _itemgroup = null;
valnovio.RestaurantPlus.responsemodel _response = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;
            case 0:
this.state = 1;
_itemgroups = new anywheresoftware.b4a.objects.collections.List();
_itemgroups.Initialize();
_sql = "SELECT ID, Code, Name FROM GoodsGroups WHERE Name Not LIKE '-%' ORDER BY Code";
// Passes a null parameter list and registers this sub for the "complete" event; the return below
// suspends it, and it later resumes in state 13 with the event's value in result[0].
Common.WaitFor("complete", ba, this, (Object)(parent._main._databasemodel._queryasync(_sql,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(Common.Null)))));
this.state = 13;
return;
case 13:
this.state = 1;
_dbresponse = (valnovio.RestaurantPlus.responsemodel) result[0];
if (true) break;

case 1:
this.state = 12;
// On a failed query the loop is skipped and state 12 returns an empty list together with the false
// success flag.
if (_dbresponse._issuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 11;
step6 = 1;
// With 3 rows the limit is 2 and i takes the values 0, 1 and 2; with no rows the limit is -1, so
// the test in state 14 fails at once and the list stays empty.
limit6 = (int) (_dbresponse._getitems().getSize()-1);
_i = (int) (0) ;
this.state = 14;
if (true) break;

case 14:
this.state = 11;
// step6 is always 1 here, so only the first half of the test can choose state 6.
if ((step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6)) this.state = 6;
if (true) break;

case 15:
this.state = 14;
_i = ((int)(0 + _i + step6)) ;
if (true) break;

case 6:
this.state = 7;
_row = new anywheresoftware.b4a.objects.collections.Map();
// Each row is a map keyed by column name: ID is converted to a number and then to an int, while
// Code and Name are converted to strings.
_row = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_dbresponse._getitems().Get(_i)));
_itemgroup = new valnovio.RestaurantPlus.itemgroupmodel();
// Every group is built unselected; selection is applied afterwards in state 9.
_itemgroup._initialize(ba,(int)(BA.ObjectToNumber(_row.Get((Object)("ID")))),BA.ObjectToString(_row.Get((Object)("Code"))),BA.ObjectToString(_row.Get((Object)("Name"))),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 7:
// only the first group starts out selected
this.state = 10;
if (_i==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_itemgroup._setselected(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 10:
this.state = 15;
// After adding, state 15 advances i and returns to the loop test in state 14.
_itemgroups.Add((Object)(_itemgroup));
 if (true) break;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = -1;
_response = new valnovio.RestaurantPlus.responsemodel();
// The success flag is copied from the database response, so a successful query with no rows
// returns true and an empty list.
_response._initialize(ba,_itemgroups,_dbresponse._issuccess());
if (true) {
    Common.ReturnFromResumableSub(this,_response);
return;};

            }
        }
    }
}
/**
 * Has no body; the value of the awaited complete event reaches the resumable subs through resume's
 * result array.
 */
public void  _complete(valnovio.RestaurantPlus.responsemodel _response) throws Exception{
return;
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getallitemgroupswithitems() throws Exception{
ResumableSub_GetAllItemGroupsWithItems rsub = new ResumableSub_GetAllItemGroupsWithItems(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Runs the same state sequence as ResumableSub_GetAllItemGroups; only the SQL differs.
 */
public static class ResumableSub_GetAllItemGroupsWithItems extends BA.ResumableSub {
public ResumableSub_GetAllItemGroupsWithItems(valnovio.RestaurantPlus.itemgroupdatabase parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.itemgroupdatabase parent;
int limit6;
int step6;
anywheresoftware.b4a.objects.collections.List _itemgroups = null;
String _sql = "";
valnovio.RestaurantPlus.responsemodel _dbresponse = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _row = null;
valnovio.RestaurantPlus.itemgroupmodel _itemgroup = null;
valnovio.RestaurantPlus.responsemodel _response = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;
            case 0:
this.state = 1;
_itemgroups = new anywheresoftware.b4a.objects.collections.List();
_itemgroups.Initialize();
// The LEFT JOIN together with Goods.ID IS NOT NULL keeps only groups that have at least one item.
// GROUP BY then collapses the one row per matching item back into one row per group.
_sql = "SELECT GoodsGroups.ID, GoodsGroups.Code, GoodsGroups.Name FROM GoodsGroups LEFT JOIN Goods ON Goods.GroupID = GoodsGroups.ID WHERE GoodsGroups.Name Not LIKE '-%' AND Goods.ID IS NOT NULL GROUP BY GoodsGroups.ID, GoodsGroups.Code, GoodsGroups.Name ORDER BY GoodsGroups.Code";
Common.WaitFor("complete", ba, this, (Object)(parent._main._databasemodel._queryasync(_sql,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(Common.Null)))));
this.state = 13;
return;
case 13:
this.state = 1;
_dbresponse = (valnovio.RestaurantPlus.responsemodel) result[0];
if (true) break;

case 1:
this.state = 12;
if (_dbresponse._issuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 11;
step6 = 1;
limit6 = (int) (_dbresponse._getitems().getSize()-1);
_i = (int) (0) ;
this.state = 14;
if (true) break;

case 14:
this.state = 11;
if ((step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6)) this.state = 6;
if (true) break;

case 15:
this.state = 14;
_i = ((int)(0 + _i + step6)) ;
if (true) break;

case 6:
this.state = 7;
_row = new anywheresoftware.b4a.objects.collections.Map();
_row = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_dbresponse._getitems().Get(_i)));
_itemgroup = new valnovio.RestaurantPlus.itemgroupmodel();
_itemgroup._initialize(ba,(int)(BA.ObjectToNumber(_row.Get((Object)("ID")))),BA.ObjectToString(_row.Get((Object)("Code"))),BA.ObjectToString(_row.Get((Object)("Name"))),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 7:
// only the first group starts out selected
this.state = 10;
if (_i==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_itemgroup._setselected(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 10:
this.state = 15;
_itemgroups.Add((Object)(_itemgroup));
 if (true) break;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = -1;
_response = new valnovio.RestaurantPlus.responsemodel();
_response._initialize(ba,_itemgroups,_dbresponse._issuccess());
if (true) {
    Common.ReturnFromResumableSub(this,_response);
return;};

            }
        }
    }
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// None of this class's subs are exposed for lookup by name, so every name returns SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
