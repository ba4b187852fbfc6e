/*
 * Loads the list of tables asynchronously. _getalltables starts a resumable sub that reads the
 * table region setting, splits it into start and end codes, and queries the objects whose codes
 * fall in that range through the database model. Each returned row becomes a tablemodel, with the
 * first one selected. The caller receives a responsemodel holding the list and the query's success
 * flag through Wait For.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class tabledatabase extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.tabledatabase");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.tabledatabase.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
}
    public anywheresoftware.b4a.keywords.Common __c = null;
public valnovio.RestaurantPlus.main mainModule = null;
public valnovio.RestaurantPlus.constants constantsModule = null;
public valnovio.RestaurantPlus.starter starterModule = null;
public valnovio.RestaurantPlus.b4xcollections collectionsModule = null;
public String  _class_globals() throws Exception{
return "";
}
public Common.ResumableSubWrapper  _getalltables() throws Exception{
ResumableSub_GetAllTables rsub = new ResumableSub_GetAllTables(this);
// The first resume runs up to the WaitFor and then returns, and the wrapper lets the caller wait
// for the final result.
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub));
}
public void  _complete(responsemodel _result) throws Exception{
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public static class ResumableSub_GetAllTables extends BA.ResumableSub {
public ResumableSub_GetAllTables(valnovio.RestaurantPlus.tabledatabase parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.tabledatabase parent;
int limit9;
int step9;
anywheresoftware.b4a.objects.collections.List _tables = null;
anywheresoftware.b4a.objects.collections.List _range = null;
String _startrange = "";
String _endrange = "";
String _sql = "";
valnovio.RestaurantPlus.responsemodel _dbresponse = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _row = null;
valnovio.RestaurantPlus.tablemodel _table = null;
valnovio.RestaurantPlus.responsemodel _response = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_tables = new anywheresoftware.b4a.objects.collections.List();
_tables.Initialize();
_range = new anywheresoftware.b4a.objects.collections.List();
// The setting text is expected to split on " - " into at least two parts, start code then end
// code. The default "001 - 100" gives "001" and "100".
_range = parent.constantsModule._splittext(parent.getActivityBA(),parent.mainModule._dollywrapper.getStringWithDefault(parent.constantsModule._tables_region_id,"001 - 100",parent.constantsModule._misc_string_setting)," - ");
_startrange = BA.ObjectToString(_range.Get((int) (0)));
_endrange = BA.ObjectToString(_range.Get((int) (1)));
// The two ? placeholders are bound in order to the start and end codes, so both bounds are
// inclusive.
_sql = ("SELECT Objects.ID, Objects.Code, Objects.Name, Objects.Name2 FROM Objects INNER JOIN ObjectsGroups ON ObjectsGroups.ID = Objects.GroupID WHERE Objects.ID > 1 And Objects.GroupID > 1 And Objects.Deleted = 0 And Objects.Code >= ? And Objects.Code <= ?  And Objects.IsVeryUsed = -1 ORDER BY Objects.Code");
// the query result comes back through the "complete" event
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent.mainModule._databasemodel._queryasync(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_startrange),(Object)(_endrange)})));
// Execution resumes in state 13 with the query result in result[0].
this.state = 13;
return;

case 13:
this.state = 1;
_dbresponse = (valnovio.RestaurantPlus.responsemodel) result[0];
break;

case 1:
this.state = 12;
// On failure, states 3 through 11 are skipped and an empty list is returned with the failure flag.
if (_dbresponse._issuccess()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 11;
step9 = 1;
// With no rows, limit9 is -1, so the loop body never runs and a successful response carries an
// empty list.
limit9 = (int) (_dbresponse._getitems().getSize()-1);
_i = (int) (0) ;
this.state = 14;
break;

case 14:
this.state = 11;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 6;
break;

case 15:
this.state = 14;
_i = ((int)(0 + _i + step9)) ;
break;

case 6:
this.state = 7;
_row = new anywheresoftware.b4a.objects.collections.Map();
_row = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_dbresponse._getitems().Get(_i)));
_table = new valnovio.RestaurantPlus.tablemodel();
// Only the ID, Code and Name columns are read, and ID is converted through a number to an int.
_table._initialize(ba,(int) (BA.ObjectToNumber(_row.Get((Object)("ID")))),BA.ObjectToString(_row.Get((Object)("Code"))),BA.ObjectToString(_row.Get((Object)("Name"))));
break;

case 7:
this.state = 10;
if (_i==0) { 
this.state = 9;
}
break;

case 9:
// the first table starts out selected
this.state = 10;
_table._setselected(true);
break;

case 10:
this.state = 15;
// State 15 then advances _i and returns to the loop test in state 14.
_tables.Add((Object)(_table));
break;

case 11:
this.state = 12;
break;

case 12:
this.state = -1;
_response = new valnovio.RestaurantPlus.responsemodel();
_response._initialize(ba,_tables,_dbresponse._issuccess());
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_response);
return;

default:
break;
            }
        }
    }
}
}
