/*
 * Builds the database settings page: a root panel loaded from a layout, with a list of connection
 * fields and a list holding the connect action. Each list is created through a sub on main and
 * placed into its placeholder panel. Clicking the connect action starts a resumable routine that
 * shows a progress dialog and waits for main's Connect to raise "complete". It then reloads the
 * stored field values, refreshes everything on success and reports the result in a message box.
 * Initialize must run before BuildLayout, because the panels are created in class_globals.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class databasepageview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	private static HashMap<String, Method> htSubs;
	/**
	 * Creates the BA context once per instance and fills the class-wide sub map on first use. It
	 * then runs class_globals so the panel fields exist before any layout call.
	 */
	private void innerInitialize(BA _ba) throws Exception {
	    if (ba == null) {
	        ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.databasepageview");
	        if (htSubs == null) {
	            ba.loadHtSubs(this.getClass());
	            htSubs = ba.htSubs;
	        }
	        
	    }
	    if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", databasepageview.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _databasefieldslistplaceholder = null;
public anywheresoftware.b4a.objects.PanelWrapper _actionslistviewplaceholder = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * Only the connect action id is matched; a click on any other action falls through the switch and
 * does nothing.
 */
public String  _action_click(valnovio.RestaurantPlus.actionmodel _action) throws Exception{
// Dispatch on the clicked action's id
switch (BA.switchObjectToInt(_action._getid(), new Object[]{_constants._connect_action_id})) {
case 0: {
_handleconnect();
 break; }
}
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _rootpanel;
}
/**
 * The width and height parameters first size the root panel, then are reused to hold each
 * placeholder's size, so each list view is built to fill its placeholder. The placeholders belong
 * to the "DatabasePageView" layout, so LoadLayout must come before their sizes are read.
 */
public String  _buildlayout(int _width,int _height) throws Exception{
valnovio.RestaurantPlus.objectslistview _databasefieldslistview = null;
valnovio.RestaurantPlus.objectslistview _actionslistview = null;
_rootpanel.Initialize(ba,"");
_rootpanel.RemoveAllViews();
_rootpanel.SetLayout((int) (0),(int) (0),_width,_height);
_rootpanel.LoadLayout("DatabasePageView",ba);
_rootpanel.setColor(_main._thememodel._getbackgroundcolor());
_databasefieldslistview = (valnovio.RestaurantPlus.objectslistview) anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_main.getObject()),"Get_Database_Fields_List");
_width = _databasefieldslistplaceholder.getWidth();
_height = _databasefieldslistplaceholder.getHeight();
// Seven field ids are shown here, including print server and tables region, while only four of
// them are reloaded from settings by LoadSavedValues.
_databasefieldslistview._buildlayout(_width,_height,(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) _main._fieldrepository._getbyids(new String[]{_constants._database_ip_address_id,_constants._database_name_id,_constants._database_user_name_id,_constants._database_password_id,_constants._database_type_id,_constants._print_server_id,_constants._tables_region_id}))));
_databasefieldslistview._subscribe_to_repository(_main._fieldrepository);
_databasefieldslistplaceholder.AddView((android.view.View)(_databasefieldslistview._getpanel().getObject()),(int) (0),(int) (0),_databasefieldslistview._getpanel().getWidth(),_databasefieldslistview._getpanel().getHeight());
_actionslistview = (valnovio.RestaurantPlus.objectslistview) anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_main.getObject()),"Get_Database_Actions_List");
_width = _actionslistviewplaceholder.getWidth();
_height = _actionslistviewplaceholder.getHeight();
// The actions list is filled only with the items matching the connect action id, and it is then
// subscribed to the same repository.
_actionslistview._buildlayout(_width,_height,_main._actionrepository._getitemsbyid(_constants._connect_action_id));
_actionslistview._subscribe_to_repository(_main._actionrepository);
_actionslistviewplaceholder.AddView((android.view.View)(_actionslistview._getpanel().getObject()),(int) (0),(int) (0),_actionslistview._getpanel().getWidth(),_actionslistview._getpanel().getHeight());
return "";
}
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_databasefieldslistplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
_actionslistviewplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public void  _handleconnect() throws Exception{
// A fresh routine starts in state 0; resuming with a null result runs it until its first wait.
ResumableSub_HandleConnect rsub = new ResumableSub_HandleConnect(this);
rsub.resume(ba, null);
}
// Connects to the database while a progress dialog is shown, then reports the outcome
public static class ResumableSub_HandleConnect extends BA.ResumableSub {
public ResumableSub_HandleConnect(valnovio.RestaurantPlus.databasepageview parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.databasepageview parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The routine is a state machine. State 0 shows the dialog, registers the wait and returns.
    // When "complete" arrives, resume re-enters at 11, with result[0] holding the success flag.
    // From there, 1 goes to 3 (Refresh_All) only on success, 4 hides the dialog, 5 picks message 7
    // or 9, and 10 ends. Example: if Connect reports false, the path is 11, 1, 4, 5, 7, 10, so
    // nothing is refreshed but the dialog is still hidden.
    while (true) {
		switch (state) {
			case -1:
				return;

			case 0:
this.state = 1;
// Passing False makes the progress dialog non-cancelable.
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence(parent._main._translatormodel._translate("msgConnecting")),parent.__c.False);
// Connect is called with True as its only argument, and this routine waits until the object it
// returns raises "complete".
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew2(ba,parent._main.getObject(),"Connect",parent.__c.True));
this.state = 11;
return;
case 11:
this.state = 1;
_success = (Boolean) result[0];
// Saved values are reloaded whether or not the connection succeeded.
parent._loadsavedvalues();
if (true) break;

case 1:
this.state = 4;
if (_success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.CallSubNew(ba,parent._main.getObject(),"Refresh_All");
if (true) break;

case 4:
this.state = 5;
parent.__c.ProgressDialogHide();
if (true) break;

case 5:
this.state = 10;
if (parent.__c.Not(_success)) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._main._translatormodel._translate("msgNoDatabaseConnection")),BA.ObjectToCharSequence(""),ba);
 if (true) break;

case 9:
this.state = 10;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._main._translatormodel._translate("msgSuccessfulConnection")),BA.ObjectToCharSequence(""),ba);
 if (true) break;

case 10:
this.state = -1;
if (true) break;

			}
		}
	}
}
/**
 * The body is empty; this sub only carries the signature of the "complete" event that
 * HandleConnect waits for.
 */
public void  _complete(boolean _success) throws Exception{
}
// Fills the connection fields with the values stored in the settings
public String  _loadsavedvalues() throws Exception{
anywheresoftware.b4a.objects.collections.List _fieldslist = null;
valnovio.RestaurantPlus.edittextfieldmodel _field = null;
int _i = 0;
int _count;
_fieldslist = new anywheresoftware.b4a.objects.collections.List();
// Only the four connection fields are reloaded. Each field reads the setting keyed by its own id,
// gets an empty string when nothing is stored, and is written back through the repository update.
_fieldslist = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) _main._fieldrepository._getbyids(new String[]{_constants._database_ip_address_id,_constants._database_name_id,_constants._database_user_name_id,_constants._database_password_id})));
_count = _fieldslist.getSize();
 for (_i = 0; _i < _count; _i++) {
_field = (valnovio.RestaurantPlus.edittextfieldmodel) _fieldslist.Get(_i);
_field._setvalue(_main._dollywrapper.getStringWithDefault(_field._getid(),"",_constants._misc_string_setting));
_main._fieldrepository._update(_field);
 }
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * No sub is resolved by name here; every name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
