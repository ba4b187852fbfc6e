/*
 * Manages one SQL connection for the app, choosing between two JDBC driver and URL pairs based on
 * the configured database type. Callers initialize the instance, set the type, server, database
 * and credentials with Configure, and then connect either synchronously or asynchronously. All
 * later calls go through the shared sql field. Synchronous helpers log failures and then return
 * false or whatever rows were read so far. The resumable subs wait on sender-filtered library
 * events and return a boolean or a responsemodel.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

public class databasemodel 
    extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 /**
  * Static, so it is shared by every instance: the first instance to initialize fills it, and each
  * later BA reuses it so the sub table is loaded only once.
  */
 private static HashMap<String, Method> htSubs;
	
    public Common commonLib = null;
public String  _mssql_driver = "";
public String  _mssql_url_prefix = "";
public String  _mysql_driver = "";
public String  _mysql_url_prefix = "";
/**
 * A new object is created in _class_globals; connect, query and batch methods all use this single
 * field.
 */
public SQL  sql = null;
/**
 * Compared with constants._mssql_type; any value that differs selects the _mysql_driver and
 * _mysql_url_prefix pair.
 */
public String  dbType = "";
public String  serverName = "";
public String  databaseName = "";
public String  userName = "";
public String  password = "";
public main mainModule = null;
public constants constantsModule = null;
public starter starterModule = null;
public b4xcollections collectionsModule = null;

/**
 * Creates the BA only once per instance, then runs _class_globals, which resets every field to its
 * default.
 */
private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.databasemodel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }  
		}
        // Both branches end in _class_globals; the shell-mode branch calls it by reflection
        // instead of raising the event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", databasemodel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}
@Override
public Object callSub(final String s, final Object o, final Object[] array) throws Exception {
        // Stores the caller object before dispatching so that code run by the sub can read it as
        // the sender.
        BA.senderHolder.set(o);
        // Connect is dispatched here; the other subs are found by name in the sub table.
        if (BA.fastSubCompare(s, "CONNECT")) {
            return _connect();
        }
        return BA.SubDelegator.SubNotFound;
    }
/**
 * Because innerInitialize runs this, _configure must be called after _initialize or its values are
 * wiped.
 */
public String  _class_globals() throws Exception{
_mssql_driver = "net.sourceforge.jtds.jdbc.Driver";
_mssql_url_prefix = "jdbc:jtds:sqlserver://";
_mysql_driver = "com.mysql.jdbc.Driver";
_mysql_url_prefix = "jdbc:mysql://";
sql = new SQL();
dbType = "";
serverName = "";
databaseName = "";
userName = "";
password = "";
return "";
}
/**
 * Opens the connection on the calling thread; any driver or network exception propagates to the
 * caller.
 */
public String  _connect() throws Exception{
sql.Initialize2(_getdriverclass(),_getjdbcurl(),userName,password);
return "";
}
/**
 * Runs the state machine up to its first wait, then returns a wrapper the caller can wait on for
 * the boolean result.
 */
public Common.ResumableSubWrapper  _connectasync() throws Exception{
ResumableSub_ConnectAsync rsub = new ResumableSub_ConnectAsync(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ConnectAsync extends BA.ResumableSub {
public ResumableSub_ConnectAsync(valnovio.RestaurantPlus.databasemodel parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.databasemodel parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
// The "Database" prefix makes the library raise database_ready, which the next line waits for.
parent.sql.InitializeAsync(ba,"Database",parent._getdriverclass(),parent._getjdbcurl(),parent.userName,parent.password);
Common.WaitFor("database_ready", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
// The first event argument tells whether the connection opened; it becomes the returned value.
_success = (Boolean) result[0];
Common.ReturnFromResumableSub(this, _success);
return;
default:
continue;
}
    }
}
}
/**
 * Has an empty body; ResumableSub_ConnectAsync receives this event's value through its wait.
 */
public void  _database_ready(boolean _success) throws Exception{
}
// Relaxes the StrictMode thread policy so database calls may run on the main thread.
public String  _allowmainthreadnetwork() throws Exception{
JavaObject _sdk = new JavaObject();
_sdk.InitializeStatic("android.os.Build.VERSION");
// When SDK_INT is 9 or lower, the thread policy is left unchanged.
if (BA.ObjectToNumber(_sdk.GetField("SDK_INT"))>9.0) { 
JavaObject _builder = new JavaObject().InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[]) Common.Null);
JavaObject _permissive = _builder.RunMethodJO("permitAll",(Object[]) Common.Null);
JavaObject _policy = _permissive.RunMethodJO("build",(Object[]) Common.Null);
new JavaObject().InitializeStatic("android.os.StrictMode").RunMethod("setThreadPolicy",new Object[]{_policy.getObject()});
};
return "";
}
/**
 * Never throws for a failed statement: the exception is recorded as the last exception, logged,
 * and false is returned.
 */
public boolean  _executenonquery(String _query) throws Exception{
boolean _success = false;
_success = anywheresoftware.b4a.keywords.Common.False;
try {
sql.ExecNonQuery(_query);
_success = anywheresoftware.b4a.keywords.Common.True;
 } 
catch (Exception e12) {
			ba.setLastException(e12);
// LastException reads back the exception stored just before by setLastException.
anywheresoftware.b4a.keywords.Common.LogImpl("316318468",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return _success;
}
/**
 * Works like _executenonquery, but binds the values in _arguments to the query's placeholders.
 */
public boolean  _executenonquerywithparams(String _query,anywheresoftware.b4a.objects.collections.List _arguments) throws Exception{
boolean _success = false;
_success = anywheresoftware.b4a.keywords.Common.False;
try {
sql.ExecNonQuery2(_query,_arguments);
_success = anywheresoftware.b4a.keywords.Common.True;
 } 
catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("316449540",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return _success;
}
/**
 * Sends a single statement through the batch API so it runs asynchronously; the wrapper yields
 * true or false.
 */
public Common.ResumableSubWrapper  _executenonquerybatch(String _query,anywheresoftware.b4a.objects.collections.List _arguments) throws Exception{
ResumableSub_ExecuteNonQueryBatch rsub = new ResumableSub_ExecuteNonQueryBatch(this,_query,_arguments);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ExecuteNonQueryBatch extends BA.ResumableSub {
public ResumableSub_ExecuteNonQueryBatch(valnovio.RestaurantPlus.databasemodel parent,String _query,anywheresoftware.b4a.objects.collections.List _arguments) {
this.parent = parent;
this._query = _query;
this._arguments = _arguments;
}
valnovio.RestaurantPlus.databasemodel parent;
String _query;
anywheresoftware.b4a.objects.collections.List _arguments;
Object _senderfilter = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
continue;

case 1:
//try
this.state = 6;
this.catchState = 5;
this.state = 3;
continue;

case 3:
this.state = 6;
this.catchState = 5;
// The statement must be queued before ExecNonQueryBatch runs, because the call executes whatever
// the batch holds.
parent.sql.AddNonQueryToBatch(_query,_arguments);
_senderfilter = parent.sql.ExecNonQueryBatch(ba,"SQL");
// The sender filter ensures that only this batch's completion event resumes this sub.
Common.WaitFor("sql_nonquerycomplete", ba, this, _senderfilter);
this.state = 7;
return;

case 5:
// catch: log the failure and report false
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("316384007",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.getActivityBA())),0);
Common.ReturnFromResumableSub(this, false);
return;

case 6:
this.state = -1;
this.catchState = 0;
continue;

case 7:
this.state = 6;
// The success flag reported by sql_nonquerycomplete is returned unchanged.
_success = (Boolean) result[0];
Common.ReturnFromResumableSub(this, _success);
return;

default:
continue;
}
        }
}
       catch (Exception e) {
// When catchState is 0, there is no enclosing try, so the exception propagates; otherwise the loop
// moves on to the catch state. For example, a failure in case 3 moves to case 5, which returns
// false.
if (catchState == 0) throw e;
this.state = catchState;
			ba.setLastException(e);
}
	}
}
}
public void  _sql_nonquerycomplete(boolean _success) throws Exception{
}
/**
 * Each row becomes a Map from column name to GetString value, so every column is returned as a
 * string.
 */
public anywheresoftware.b4a.objects.collections.List  _queryrows(String _query) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
int _i = 0;
String _colname = "";
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
try {
// If ExecQuery throws, _rs is still this uninitialized wrapper, so the catch block skips Close.
_rs = new SQL.ResultSetWrapper();
_rs = sql.ExecQuery(_query);
while (_rs.NextRow()) {
_row = new anywheresoftware.b4a.objects.collections.Map();
_row.Initialize();
{
final int step11 = 1;
// Columns are indexed from zero; a result with 3 columns gives a limit of 2 and reads indexes 0, 1
// and 2.
final int limit11 = (int) (_rs.getColumnCount()-1);
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_colname = _rs.GetColumnName(_i);
// Map.Put keys on the column name, so two columns with the same name produce a single entry.
_row.Put((Object)(_colname),(Object)(_rs.GetString(_colname)));
 }
};
_result.Add(_row.getObject());
 }
;
// On failure the loop stops early, and the method returns the rows already added rather than
// throwing.
_rs.Close();
 } 
catch (Exception e19) {
			ba.setLastException(e19);
// Closes the cursor only if it was created and is still open, so a failure in the loop doesn't
// leak it.
if (_rs.IsInitialized() && !_rs.getObject().isClosed()) { 
_rs.Close();
 };
anywheresoftware.b4a.keywords.Common.LogImpl("316121876",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return _result;
}
/**
 * Same row-to-map conversion as _queryrows, but binds _arguments through ExecQuery2.
 */
public anywheresoftware.b4a.objects.collections.List  _queryrowswithparams(String _query,anywheresoftware.b4a.objects.collections.List _arguments) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
int _i = 0;
String _colname = "";
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
try {
_rs = new SQL.ResultSetWrapper();
_rs = sql.ExecQuery2(_query,_arguments);
while (_rs.NextRow()) {
_row = new anywheresoftware.b4a.objects.collections.Map();
_row.Initialize();
{
final int step11 = 1;
final int limit11 = (int) (_rs.getColumnCount()-1);
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_colname = _rs.GetColumnName(_i);
_row.Put((Object)(_colname),(Object)(_rs.GetString(_colname)));
 }
};
_result.Add(_row.getObject());
 }
;
_rs.Close();
 } 
catch (Exception e19) {
			ba.setLastException(e19);
if (_rs.IsInitialized() && !_rs.getObject().isClosed()) { 
_rs.Close();
 };
anywheresoftware.b4a.keywords.Common.LogImpl("316252948",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return _result;
}
/**
 * Always completes with a responsemodel that holds the row list and a success flag, including
 * after errors.
 */
public Common.ResumableSubWrapper  _queryasync(String _query,anywheresoftware.b4a.objects.collections.List _arguments) throws Exception{
ResumableSub_QueryAsync rsub = new ResumableSub_QueryAsync(this,_query,_arguments);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_QueryAsync extends BA.ResumableSub {
public ResumableSub_QueryAsync(valnovio.RestaurantPlus.databasemodel parent,String _query,anywheresoftware.b4a.objects.collections.List _arguments) {
this.parent = parent;
this._query = _query;
this._arguments = _arguments;
}
valnovio.RestaurantPlus.databasemodel parent;
String _query;
anywheresoftware.b4a.objects.collections.List _arguments;
anywheresoftware.b4a.objects.collections.List _result = null;
Object _senderfilter = null;
boolean _success = false;
SQL.ResultSetWrapper _cursor = null;
anywheresoftware.b4a.objects.collections.Map _currentrow = null;
int _i = 0;
String _columnname = "";
valnovio.RestaurantPlus.responsemodel _response = null;
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
continue;

case 1:
//try
this.state = 18;
this.catchState = 17;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 17;
// The returned sender filter ties the following wait to this query's database_querycomplete event.
_senderfilter = parent.sql.ExecQueryAsync(ba,"Database",_query,_arguments);
Common.WaitFor("database_querycomplete", ba, this, _senderfilter);
this.state = 19;
return;

case 4:
//if
this.state = 15;
// When the query fails, the rows are skipped and the response carries an empty list with success
// false.
if (_success) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
//do while
this.state = 14;
if (_cursor.NextRow()) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
_currentrow = new anywheresoftware.b4a.objects.collections.Map();
_currentrow.Initialize();
continue;

case 10:
//for
this.state = 13;
step10 = 1;
// The loop counter and limit are fields, so they keep their values across the state jumps between
// cases 20, 12 and 21.
limit10 = (int) (_cursor.getColumnCount()-1);
_i = (int) (0) ;
this.state = 20;
continue;

case 12:
this.state = 21;
_columnname = _cursor.GetColumnName(_i);
_currentrow.Put((Object)(_columnname),(Object)(_cursor.GetString(_columnname)));
continue;

case 13:
this.state = 7;
_result.Add(_currentrow.getObject());
continue;

case 14:
this.state = 15;
_cursor.Close();
continue;

case 15:
this.state = 18;
continue;

case 17:
// catch: log the failure and report an unsuccessful response
this.state = 18;
this.catchState = 0;
// The cursor is set only when the event reported success, so it is closed only in that case.
if (_success && !_cursor.getObject().isClosed()) { 
_cursor.Close();
 };
_success = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("316187415",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.getActivityBA())),0);
continue;

case 18:
this.state = -1;
this.catchState = 0;
// Both the normal and catch paths end here, so a failure part-way through still returns the rows
// read before it.
_response = new valnovio.RestaurantPlus.responsemodel();
_response._initialize(ba,_result,_success);
Common.ReturnFromResumableSub(this, _response);
return;

case 19:
this.state = 4;
_success = (Boolean) result[0];
// The second event argument is the cursor that the loop in cases 7 through 21 reads from.
_cursor = (SQL.ResultSetWrapper) result[1];
continue;

case 20:
this.state = 13;
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) {
this.state = 12;
}
continue;

case 21:
this.state = 20;
_i = ((int)(0 + _i + step10));
continue;

default:
continue;
}
        }
} 
       catch (Exception e) {
if (catchState == 0) throw e;
this.state = catchState;
			ba.setLastException(e);
}
    }
}
}
public void  _database_querycomplete(boolean _success,SQL.ResultSetWrapper _cursor) throws Exception{
}
public String  _getdriverclass() throws Exception{
// Chooses the _mssql_driver only on an exact match with constants._mssql_type.
return dbType.equals(constants._mssql_type) ? _mssql_driver : _mysql_driver;
}
public String  _getjdbcurl() throws Exception{
return dbType.equals(constants._mssql_type)
        ? _mssql_url_prefix+serverName+"/"+databaseName+";loginTimeout=5"
        : _mysql_url_prefix+serverName+"/"+databaseName;
}
/**
 * Relaxes the thread policy during initialization, so later synchronous queries from the same
 * thread are not blocked by it.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
_allowmainthreadnetwork();
return "";
}
/**
 * Only stores the values; they take effect at the next connect, which builds the driver and URL
 * from them.
 */
public String  _configure(String _dbtype,String _server,String _dbname,String _user,String _pass) throws Exception{
dbType = _dbtype;
serverName = _server;
databaseName = _dbname;
userName = _user;
password = _pass;
return "";
}
/**
 * Reuses _queryasync with a null-backed argument list and completes with that response's success
 * flag.
 */
public Common.ResumableSubWrapper  _testconnection() throws Exception{
ResumableSub_TestConnection rsub = new ResumableSub_TestConnection(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_TestConnection extends BA.ResumableSub {
public ResumableSub_TestConnection(valnovio.RestaurantPlus.databasemodel parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.databasemodel parent;
valnovio.RestaurantPlus.responsemodel _dbresponse = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
// Runs a trivial query; the connection is considered working if it succeeds
Common.WaitFor("complete", ba, this, parent._queryasync("SELECT 1",(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null)));
this.state = 1;
return;

case 1:
this.state = -1;
_dbresponse = (valnovio.RestaurantPlus.responsemodel) result[0];
// The responsemodel is reduced to its success flag, so the rows from the test query are discarded.
Common.ReturnFromResumableSub(this, _dbresponse._issuccess());
return;

default:
continue;
}
	}
}
}
/**
 * Has an empty body; ResumableSub_TestConnection receives the response through its wait on
 * "complete".
 */
public void  _complete(valnovio.RestaurantPlus.responsemodel _dbresponse) throws Exception{
}
}
