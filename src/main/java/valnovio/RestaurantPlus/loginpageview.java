/*
 * Builds the login page and handles its events: a toolbar, a twelve-key keypad, the primary user
 * and a password field, each obtained from Main, built into its own placeholder and added to the
 * root panel. Keypad presses reach _action_click, which appends digits to, or clears, the login
 * password field held in Main's field repository, or runs _attemptlogin. _attemptlogin decrypts
 * the primary user's stored password with _decrypttext and compares it with the field's value,
 * then marks the user logged in and moves the main view pager to the restaurant page. Tapping the
 * user opens a spinner dialog, whose selection goes through _selectuser so that exactly one user
 * stays primary. _initialize must run before _buildlayout, because class_globals creates the
 * panels it fills.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class loginpageview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first instance to initialize fills it.
     */
    private static HashMap<String, Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
    public anywheresoftware.b4a.objects.PanelWrapper _toolbarplaceholder = null;
    public anywheresoftware.b4a.objects.PanelWrapper _loginactionslistviewplaceholder = null;
    public anywheresoftware.b4a.objects.PanelWrapper _userplaceholder = null;
    public anywheresoftware.b4a.objects.PanelWrapper _passwordplaceholder = null;
    public valnovio.RestaurantPlus.main _main = null;
    public valnovio.RestaurantPlus.constants _constants = null;
    public valnovio.RestaurantPlus.starter _starter = null;
    public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.loginpageview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.loginpageview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _action_click(valnovio.RestaurantPlus.actionmodel _action) throws Exception{
// switchObjectToInt gives the position of the action id in the array, so case 0 is the first id
// and case 9 is the zero key. An id that is not in the array matches no case, and the click is
// ignored.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_action._getid(),(Object[])(new Object[]{_constants._one_action_id,_constants._two_action_id,_constants._three_action_id,_constants._four_action_id,_constants._five_action_id,_constants._six_action_id,_constants._seven_action_id,_constants._eight_action_id,_constants._nine_action_id,_constants._zero_action_id,_constants._delete_password_action_id,_constants._login_action_id}))) {
case 0:
_appendpassworddigit((int) (1));
 break;
case 1:
_appendpassworddigit((int) (2));
 break;
case 2:
_appendpassworddigit((int) (3));
 break;
case 3:
_appendpassworddigit((int) (4));
 break;
case 4:
_appendpassworddigit((int) (5));
 break;
case 5:
_appendpassworddigit((int) (6));
 break;
case 6:
_appendpassworddigit((int) (7));
 break;
case 7:
_appendpassworddigit((int) (8));
 break;
case 8:
_appendpassworddigit((int) (9));
 break;
case 9:
_appendpassworddigit((int) (0));
 break;
case 10:
_clearpassword();
 break;
case 11:
_attemptlogin();
 break;
}
;
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _rootpanel;
}
public String  _buildlayout(int _pagewidth,int _pageheight) throws Exception{
valnovio.RestaurantPlus.toolbarview _loginpagetoolbar = null;
int _toolbarwidth = 0;
int _toolbarheight = 0;
valnovio.RestaurantPlus.objectsgridlistview _actionslist = null;
int _actionslistwidth = 0;
int _actionslistheight = 0;
int _userwidth = 0;
int _userheight = 0;
valnovio.RestaurantPlus.userview _userview1 = null;
int _passwordwidth = 0;
int _passwordheight = 0;
valnovio.RestaurantPlus.edittextfieldview _passwordedittextfieldview = null;
// Initialize, then RemoveAllViews, lets repeated calls rebuild the page from an empty panel.
_rootpanel.Initialize(ba,"");
_rootpanel.RemoveAllViews();
_rootpanel.SetLayout((int) (0),(int) (0),_pagewidth,_pageheight);
_rootpanel.LoadLayout("LoginPageView",ba);
_rootpanel.setColor(_main._thememodel._getbackgroundcolor());
// Toolbar
_loginpagetoolbar = (valnovio.RestaurantPlus.toolbarview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_main.getObject()),"Get_Login_Page_Tool_Bar"));
_toolbarwidth = _toolbarplaceholder.getWidth();
_toolbarheight = _toolbarplaceholder.getHeight();
// The toolbar is built with the settings menu item, the only item that _toolbar_menuitemclick
// handles.
_loginpagetoolbar._buildlayout(_toolbarwidth,_toolbarheight,_main._toolbarrepository._getitem(_constants._settings_menu_item_id));
_loginpagetoolbar._subscribe_to_repository(_main._toolbarrepository);
_toolbarplaceholder.AddView((android.view.View)(_loginpagetoolbar._getpanel().getObject()),(int) (0),(int) (0),_loginpagetoolbar._getpanel().getWidth(),_loginpagetoolbar._getpanel().getHeight());
// Keypad actions
_actionslist = (valnovio.RestaurantPlus.objectsgridlistview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_main.getObject()),"Get_Login_Actions_List"));
_actionslistwidth = _loginactionslistviewplaceholder.getWidth();
_actionslistheight = _loginactionslistviewplaceholder.getHeight();
// The id array has the same order as the one in _action_click, so the keypad shows the keys in the
// order that the switch maps to digits.
_actionslist._buildlayout(_actionslistwidth,_actionslistheight,_main._actionrepository._getitemsbyids(new int[]{_constants._one_action_id,_constants._two_action_id,_constants._three_action_id,_constants._four_action_id,_constants._five_action_id,_constants._six_action_id,_constants._seven_action_id,_constants._eight_action_id,_constants._nine_action_id,_constants._zero_action_id,_constants._delete_password_action_id,_constants._login_action_id}));
_actionslist._subscribe_to_repository(_main._actionrepository);
_loginactionslistviewplaceholder.AddView((android.view.View)(_actionslist._getpanel().getObject()),(int) (0),(int) (0),_actionslist._getpanel().getWidth(),_actionslist._getpanel().getHeight());
// Primary user
_userview1 = (valnovio.RestaurantPlus.userview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_main.getObject()),"Get_User"));
_userwidth = _userplaceholder.getWidth();
_userheight = _userplaceholder.getHeight();
// The user view shows whichever user the repository reports as primary, which _selectuser keeps to
// one user.
_userview1._buildlayout(_userwidth,_userheight,_main._userrepository._findbyprimary(__c.True));
_userplaceholder.AddView((android.view.View)(_userview1._getpanel().getObject()),(int) (0),(int) (0),_userview1._getpanel().getWidth(),_userview1._getpanel().getHeight());
// Password field
_passwordedittextfieldview = (valnovio.RestaurantPlus.edittextfieldview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_main.getObject()),"Get_Password"));
_passwordwidth = _passwordplaceholder.getWidth();
_passwordheight = _passwordplaceholder.getHeight();
// The field view and the keypad helpers all fetch the field under _login_password_id, so they read
// and write the same repository entry.
_passwordedittextfieldview._buildlayout(_passwordwidth,_passwordheight,(valnovio.RestaurantPlus.edittextfieldmodel)(_main._fieldrepository._getbyid(_constants._login_password_id)));
_passwordedittextfieldview._subscribe_to_repository(_main._fieldrepository);
_passwordplaceholder.AddView((android.view.View)(_passwordedittextfieldview._getpanel().getObject()),(int) (0),(int) (0),_passwordedittextfieldview._getpanel().getWidth(),_passwordedittextfieldview._getpanel().getHeight());
return "";
}
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_toolbarplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
_loginactionslistviewplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
_userplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
_passwordplaceholder = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
// Decrypts a Base64 DES/CBC message; the key is the first 8 characters of _strkey
public String  _decrypttext(String _msg,String _strkey) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _base = null;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper _kg = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper _cipher = null;
_base = new anywheresoftware.b4a.agraham.encryption.Base64();
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_kg = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper();
_cipher = new anywheresoftware.b4a.agraham.encryption.CipherWrapper();
_cipher.Initialize("DES/CBC/PKCS5Padding");
// The initialisation vector is a fixed 8 bytes, so the same key and message always decrypt the
// same way.
_cipher.setInitialisationVector(new byte[]{(byte) (18),(byte) (52),(byte) (86),(byte) (120),(byte) (-112),(byte) (-85),(byte) (-51),(byte) (-17)});
_kg.Initialize("DES");
// _strkey must hold at least 8 characters, or substring throws before any decryption; characters
// after the eighth are ignored.
_kg.KeyFromBytes(_bc.StringToBytes(_strkey.substring((int) (0),(int) (8)),"UTF8"));
// The message is Base64-decoded, decrypted, and the resulting bytes are read back as UTF-8.
return _bc.StringFromBytes(_cipher.Decrypt(_base.DecodeStoB(_msg),(_kg.getKey()),__c.True),"UTF8");
}
public String  _clearpassword() throws Exception{
valnovio.RestaurantPlus.edittextfieldmodel _passwordfield = null;
_passwordfield = (valnovio.RestaurantPlus.edittextfieldmodel)(_main._fieldrepository._getbyid(_constants._login_password_id));
// An empty string, rather than null, keeps later appends in _appendpassworddigit working.
_passwordfield._setvalue("");
// The repository is updated after the value change so that subscribers such as the password field
// view see the new value.
_main._fieldrepository._update(_passwordfield);
return "";
}
public String  _attemptlogin() throws Exception{
valnovio.RestaurantPlus.edittextfieldview _passwordfieldview = null;
valnovio.RestaurantPlus.viewpagerview _main_screen_view_pager = null;
valnovio.RestaurantPlus.usermodel _user = null;
String _realpassword = "";
_passwordfieldview = (valnovio.RestaurantPlus.edittextfieldview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_main.getObject()),"Get_Password"));
_main_screen_view_pager = (valnovio.RestaurantPlus.viewpagerview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_main.getObject()),"Get_Main_Screen_View_Pager"));
// If no user is primary, the returned model is not initialized and the attempt ends with no
// message.
_user = _main._userrepository._findbyprimary(__c.True);
if (_user._isinitialized()) { 
_realpassword = _decrypttext(_user._getuserpassword(),_constants._decrypt_key);
// The typed value is read through the password field view from Main, and it must match the
// decrypted password exactly.
if ((_realpassword).equals(_passwordfieldview._get_object()._getvalue())) { 
_user._setloggedin(__c.True);
// The logged-in flag is saved through the repository before the page changes.
_main._userrepository._updateuser(_user);
_main_screen_view_pager._gotopage(_constants._restaurant_page_id,__c.False);
 }else {
// MsgboxAsync does not block, so this method returns as soon as the message is shown.
__c.MsgboxAsync(BA.ObjectToCharSequence(_main._translatormodel._translate("msgInvalidCredentials")),BA.ObjectToCharSequence(_main._translatormodel._translate("lblInvalidCredentials")),ba);
 };
 };
return "";
}
public String  _appendpassworddigit(int _digit) throws Exception{
valnovio.RestaurantPlus.edittextfieldmodel _passwordfield = null;
_passwordfield = (valnovio.RestaurantPlus.edittextfieldmodel)(_main._fieldrepository._getbyid(_constants._login_password_id));
// The digit is appended as text. For example, a value of "12" with digit 3 becomes "123".
_passwordfield._setvalue(_passwordfield._getvalue()+BA.NumberToString(_digit));
_main._fieldrepository._update(_passwordfield);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _password_textchanged(valnovio.RestaurantPlus.edittextfieldmodel _field,String _value) throws Exception{
valnovio.RestaurantPlus.edittextfieldmodel _passwordfield = null;
// The field is looked up again by the event's id, so the instance stored in the repository is the
// one that is changed.
_passwordfield = (valnovio.RestaurantPlus.edittextfieldmodel)(_main._fieldrepository._getbyid(_field._getid()));
// The double negation means this branch runs only when the repository holds an initialized field
// with that id.
if (!__c.Not(_passwordfield._isinitialized())) { 
// The value is also passed to _main._dollywrapper.putString under the field id, using the
// _misc_string_setting constant.
_main._dollywrapper.putString(_field._getid(),_value,_constants._misc_string_setting);
_passwordfield._setvalue(_value);
_main._fieldrepository._update(_passwordfield);
 };
return "";
}
public String  _spinnerdialog_itemselected(String _item,int _index) throws Exception{
valnovio.RestaurantPlus.usermodel _newuser = null;
valnovio.RestaurantPlus.userview _userview1 = null;
_newuser = _main._userrepository._findbyname(_item);
_userview1 = (valnovio.RestaurantPlus.userview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_main.getObject()),"Get_User"));
// findbyname can return an uninitialized model when no user has that name; nothing changes in that
// case.
if (_newuser._isinitialized()) { 
_selectuser(_newuser);
// The shared user view from Main is pointed at the new user after the primary flags are saved.
_userview1._set_object(_newuser);
 };
return "";
}
public String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
valnovio.RestaurantPlus.viewpagerview _main_screen_view_pager = null;
_main_screen_view_pager = (valnovio.RestaurantPlus.viewpagerview)(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_main.getObject()),"Get_Main_Screen_View_Pager"));
// Only the settings menu item is handled; any other id is ignored.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_item.getId(),(Object[])(new Object[]{_constants._settings_menu_item_id}))) {
case 0:
_main_screen_view_pager._gotopage(_constants._settings_page_id,__c.False);
 break;
}
;
return "";
}
// Makes the given user the only primary user, saving each changed user
public String  _selectuser(valnovio.RestaurantPlus.usermodel _targetuser) throws Exception{
valnovio.RestaurantPlus.usermodel _user = null;
BA.IterableList group1;
int index1;
int groupLen1;
group1 = _main._userrepository._getusers();
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_user = (valnovio.RestaurantPlus.usermodel)(group1.Get(index1));
index1++;
// _equals decides the match, so the target does not have to be the same instance that the
// repository holds.
if (_user._equals(_targetuser) && __c.Not(_user._getprimary())) { 
_user._setprimary(__c.True);
_main._userrepository._updateuser(_user);
 }else if(__c.Not(_user._equals(_targetuser)) && _user._getprimary()) { 
_user._setprimary(__c.False);
_main._userrepository._updateuser(_user);
 };
 }
;
return "";
}
public String  _user_click(valnovio.RestaurantPlus.usermodel _user) throws Exception{
valnovio.RestaurantPlus.spinnerdialogview _spinnerdialog = null;
anywheresoftware.b4a.objects.collections.List _users = null;
_spinnerdialog = new valnovio.RestaurantPlus.spinnerdialogview();
// The dialog is given this page and the "SpinnerDialog" event prefix, so a selection comes back to
// _spinnerdialog_itemselected with the user's name.
_spinnerdialog._initialize(ba,loginpageview.this,"SpinnerDialog");
_spinnerdialog._configuredialog();
// The dialog lists names only; _spinnerdialog_itemselected maps the chosen name back to a user
// with findbyname.
_users = _main._userrepository._getusernames();
_spinnerdialog._showdialog(_users,_main._translatormodel._translate("lblSelectUser"),_main._translatormodel._translate("lblCancel"),__c.False);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Returns SubNotFound for every name and only records the sender, so no sub is dispatched by this
// method.
return BA.SubDelegator.SubNotFound;
}
}
