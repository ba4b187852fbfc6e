/*
 * Loads the goods list from the database without blocking and turns each row into an item model.
 * getAllItems starts a resumable sub that sends a SELECT through main's database model, waits for
 * its "complete" result, and, only if the query succeeded, builds one itemmodel per row, looking
 * up each item's group in main's item group repository. It always returns a responsemodel holding
 * the item list and the query's success flag, so a failed query yields an empty list. getAllItems
 * runs on the ba that Initialize sets up.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class itemdatabase extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA once and keeps htSubs in a static field, so the reflective scan
     * of subs runs only for the first instance of the class. Both branches below run
     * class_globals, which declares nothing here.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.itemdatabase");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.itemdatabase.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }


	public Common __c = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;

public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="End Sub";
return "";
}
/**
 * The first resume runs up to the Wait For and returns, so the caller gets this wrapper at once;
 * the response arrives later through ReturnFromResumableSub.
 */
public Common.ResumableSubWrapper  _getallitems() throws Exception{
ResumableSub_GetAllItems rsub = new ResumableSub_GetAllItems(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Empty stub with the "complete" event signature; Wait For resumes the sub directly, so it never runs
public void  _complete(valnovio.RestaurantPlus.responsemodel _response) throws Exception{
}
public static class ResumableSub_GetAllItems extends BA.ResumableSub {
public ResumableSub_GetAllItems(valnovio.RestaurantPlus.itemdatabase parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.itemdatabase parent;
anywheresoftware.b4a.objects.collections.List _items = null;
String _sql = "";
valnovio.RestaurantPlus.responsemodel _dbresponse = null;
/**
 * The loop's list, index and length are kept in fields rather than locals because resume leaves
 * and re-enters the switch once per state.
 */
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
anywheresoftware.b4a.objects.collections.Map _row = null;
valnovio.RestaurantPlus.itemmodel _item = null;
valnovio.RestaurantPlus.responsemodel _response = null;

@Override
public void resume(final BA ba, final Object[] result) throws Exception {
while (true) {
switch (state) {
case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}

case 0:
//BA.debugLine="Dim items As List : items.Initialize";
_items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
 //BA.debugLine="Dim sql As String";
_sql = "";
 //BA.debugLine="sql = $\"SELECT Goods.ID, Goods.Code, Goods.Name,";
_sql = ("SELECT Goods.ID, Goods.Code, Goods.Name, Goods.Name2, Goods.PriceIn, Goods.PriceOut2 As PriceOut, Goods.GroupID, Goods.Barcode1, Goods.Barcode2, Goods.BarCode3 "+"FROM Goods INNER JOIN GoodsGroups on Goods.GroupID = GoodsGroups.ID "+"WHERE Goods.ID > 1 And Goods.IsVeryUsed <> 0 And GoodsGroups.Name NOT LIKE '-%' AND Goods.Deleted = 0 ORDER BY GoodsGroups.Code, Goods.Name");
 //BA.debugLine="Wait For (main._databasemodel.queryAsync(sql,Nu";
parent.__c.WaitFor("complete", ba, this, parent._main._databasemodel._queryasync(_sql,(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent.__c.Null)))));
// State 9 is where resume continues; result[0] then holds the responsemodel that queryAsync
// completed with.
this.state = 9;
return;
case 9:
//C
this.state = 1;
_dbresponse = (valnovio.RestaurantPlus.responsemodel) result[0];
;
 //BA.debugLine="If dbResponse.isSuccess Then";
if (true) break;

case 1:
//if
this.state = 8;
// On failure the state stays 8, which skips the row loop and returns the still-empty items list.
if (_dbresponse._issuccess()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="Dim row As Map";
_row = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="For Each row As Map In dbResponse.Items";
if (true) break;

case 4:
//for
this.state = 7;
// The size is read once, so the loop covers the rows present when it starts; state 10 is the loop
// test.
group3 = _dbresponse._getitems();
index3 = 0;
groupLen3 = group3.getSize();
this.state = 10;
if (true) break;

// Each row builds one item. ID and GroupID become numbers and are cut to int, while PriceIn and
// PriceOut are passed on as strings.
case 6:
//C
this.state = 11;
 //BA.debugLine="Dim item As itemModel";
_item = new valnovio.RestaurantPlus.itemmodel();
 //BA.debugLine="item.Initialize(row.Get(\"ID\"),row.Get(\"Code\"),r";
_item._initialize(ba,(int) (BA.ObjectToNumber(_row.Get((Object)("ID")))),BA.ObjectToString(_row.Get((Object)("Code"))),BA.ObjectToString(_row.Get((Object)("Name"))),BA.ObjectToString(_row.Get((Object)("PriceIn"))),BA.ObjectToString(_row.Get((Object)("PriceOut"))),parent._main._itemgrouprepository._findbyid((int) (BA.ObjectToNumber(_row.Get((Object)("GroupID"))))));
 //BA.debugLine="items.Add(item)";
_items.Add((Object)(_item));
 if (true) break;

case 7:
//C
this.state = 8;
;
 if (true) break;

case 8:
//C
this.state = -1;
;
 //BA.debugLine="Dim response As responseModel";
_response = new valnovio.RestaurantPlus.responsemodel();
 //BA.debugLine="response.Initialize(items,dbResponse.isSuccess)";
_response._initialize(ba,_items,_dbresponse._issuccess());
 //BA.debugLine="Return response";
if (true) {
// The response carries the database's own success flag, so callers can tell an empty result from a
// failed query.
parent.__c.ReturnFromResumableSub(this,(Object)(_response));return;};
 if (true) break;

case 10:
//for
this.state = 7;
// With 3 rows the states cycle 10, 6, 11 three times; when index3 reaches 3 the test fails and
// control moves through 7 to 8.
if (index3 < groupLen3) {
this.state = 6;
_row = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group3.Get(index3))));}
if (true) break;

case 11:
//C
this.state = 10;
index3++;
if (true) break;
}
}
}
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize()";
 //BA.debugLine="End Sub";
return "";
}
@Override
	public Object	callSub(String sub, Object sender, Object[] args) throws Exception {
// No sub is exposed by name, so every name given to callSub returns SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
