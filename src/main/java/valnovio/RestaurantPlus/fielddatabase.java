/*
 * Builds an ordered list of twenty field models, each either a spinner or a text-entry field, and
 * each carrying an id from _constants, a label key, an icon name and a current value. Most current
 * values are read through _main._dollywrapper.getStringWithDefault with a per-field fallback.
 * Callers first run _initialize, which sets up the BA context, and then call _getallfields. That
 * call runs the ResumableSub_GetAllFields state machine to completion on its first resume and
 * hands the List back through a ResumableSubWrapper. The nested class reaches _main, _constants
 * and the other module references through its parent.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fielddatabase extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub table: the first instance to initialize loads it by
     * reflection, and later instances pass the cached map into their BA.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The ba null check means a second call keeps the existing BA and only reruns the
     * class_globals step.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.fielddatabase");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection with a null argument, and
        // otherwise it is raised as an event; either way it reaches the empty method below.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.fielddatabase.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * This file never assigns these module references, so they must be set before _getallfields runs,
  * because every field built there dereferences _constants or _main.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * Declares no globals and returns an empty string; it exists only as the target of the
 * class_globals step in innerInitialize.
 */
public String  _class_globals() throws Exception{
 return "";
}
/**
 * Nothing in the state machine waits, so the single resume call builds the whole list before the
 * wrapper is returned, and the list is delivered as the sub's result.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getallfields() throws Exception{
ResumableSub_GetAllFields rsub = new ResumableSub_GetAllFields(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Must run before _getallfields, since the state machine is resumed with this instance's ba.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Records the sender and then reports SubNotFound for every name, so no sub of this class is
 * reachable by name through this path.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Keeps each model in its own field, although only the _fields list leaves the class.
 */
public static class ResumableSub_GetAllFields extends BA.ResumableSub {
public ResumableSub_GetAllFields(valnovio.RestaurantPlus.fielddatabase parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.fielddatabase parent;
anywheresoftware.b4a.objects.collections.List _fields = null;
valnovio.RestaurantPlus.spinnerfieldmodel _languagefield = null;
valnovio.RestaurantPlus.spinnerfieldmodel _fontsizefield = null;
valnovio.RestaurantPlus.spinnerfieldmodel _colorfield = null;
valnovio.RestaurantPlus.spinnerfieldmodel _themefield = null;
valnovio.RestaurantPlus.edittextfieldmodel _databaseipaddressfield = null;
valnovio.RestaurantPlus.edittextfieldmodel _databasenamefield = null;
valnovio.RestaurantPlus.edittextfieldmodel _databaseusernamefield = null;
valnovio.RestaurantPlus.edittextfieldmodel _databasepasswordfield = null;
valnovio.RestaurantPlus.spinnerfieldmodel _databasetypefield = null;
valnovio.RestaurantPlus.spinnerfieldmodel _printserverfield = null;
valnovio.RestaurantPlus.edittextfieldmodel _licenseownernamefield = null;
valnovio.RestaurantPlus.spinnerfieldmodel _licensecountryfield = null;
valnovio.RestaurantPlus.edittextfieldmodel _licensecityfield = null;
valnovio.RestaurantPlus.edittextfieldmodel _licensephonefield = null;
valnovio.RestaurantPlus.edittextfieldmodel _licenseemailfield = null;
valnovio.RestaurantPlus.edittextfieldmodel _licensepasswordfield = null;
valnovio.RestaurantPlus.edittextfieldmodel _licensecommentfield = null;
valnovio.RestaurantPlus.edittextfieldmodel _loginpasswordfield = null;
valnovio.RestaurantPlus.edittextfieldmodel _custommodifierfield = null;
valnovio.RestaurantPlus.spinnerfieldmodel _tablesregionfield = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The loop exists for the resumable pattern: each case breaks out of the switch, and the
    // return after it ends the call.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
break;
// Entry state; the field order here is the order of the returned list.
case 0:
// State is set to -1 before building, so any later resume falls into case -1 and returns a null
// result instead of rebuilding.
this.state = -1;
 // The list has to be initialized before the first Add.
 _fields = new anywheresoftware.b4a.objects.collections.List();
 _fields.Initialize();
 _languagefield = new valnovio.RestaurantPlus.spinnerfieldmodel();
 // Both the option list and the fallback come from _getlanguages(). Its first entry is fetched as
 // the fallback even when a value is already stored, because Java evaluates the argument first, so
 // the list must have at least one entry.
 _languagefield._initialize(ba,parent._constants._language_id,"lblLanguage","ic_language",parent._main._translatormodel._getlanguages(),parent._main._dollywrapper.getStringWithDefault(parent._constants._language_id,BA.ObjectToString(parent._main._translatormodel._getlanguages().Get((int) (0))),parent._constants._misc_string_setting),parent.__c.True,parent.__c.False);
 _fields.Add((Object)(_languagefield));
 _fontsizefield = new valnovio.RestaurantPlus.spinnerfieldmodel();
 // Offers the five sizes "12" to "16", and with nothing stored the spinner starts at "14", the
 // middle entry.
 _fontsizefield._initialize(ba,parent._constants._font_size_id,"lblFontSize","ic_font",parent._constants.toList(parent.getActivityBA(),new String[]{"12","13","14","15","16"}),parent._main._dollywrapper.getStringWithDefault(parent._constants._font_size_id,"14",parent._constants._misc_string_setting),parent.__c.True,parent.__c.False);
 _fields.Add((Object)(_fontsizefield));
 _colorfield = new valnovio.RestaurantPlus.spinnerfieldmodel();
 // Colour and theme translate their options (last flag True), while the other spinners here do not.
 _colorfield._initialize(ba,parent._constants._color_id,"lblColor","ic_color",parent._constants.toList(parent.getActivityBA(),new String[]{parent._constants._blue_color,parent._constants._green_color,parent._constants._red_color,parent._constants._orange_color}),parent._main._dollywrapper.getStringWithDefault(parent._constants._color_id,parent._constants._red_color,parent._constants._misc_string_setting),parent.__c.True,parent.__c.True);
 _fields.Add((Object)(_colorfield));
 _themefield = new valnovio.RestaurantPlus.spinnerfieldmodel();
 // Only one theme, the dark one, is offered, and it is also the fallback, so this spinner always
 // starts on the sole option it has.
 _themefield._initialize(ba,parent._constants._theme_id,"lblTheme","ic_theme",parent._constants.toList(parent.getActivityBA(),new String[]{parent._constants._dark_theme}),parent._main._dollywrapper.getStringWithDefault(parent._constants._theme_id,parent._constants._dark_theme,parent._constants._misc_string_setting),parent.__c.True,parent.__c.True);
 _fields.Add((Object)(_themefield));
 _databaseipaddressfield = new valnovio.RestaurantPlus.edittextfieldmodel();
 // Text fields pass the password flag fifth, then the current value, then a trailing True that
 // every text field here shares; the server address falls back to an empty string.
 _databaseipaddressfield._initialize(ba,parent._constants._database_ip_address_id,"lblServer","ic_server",parent.__c.False,parent._main._dollywrapper.getStringWithDefault(parent._constants._database_ip_address_id,"",parent._constants._misc_string_setting),parent.__c.True);
 _fields.Add((Object)(_databaseipaddressfield));
 _databasenamefield = new valnovio.RestaurantPlus.edittextfieldmodel();
 _databasenamefield._initialize(ba,parent._constants._database_name_id,"lblDatabaseName","ic_database",parent.__c.False,parent._main._dollywrapper.getStringWithDefault(parent._constants._database_name_id,"",parent._constants._misc_string_setting),parent.__c.True);
 _fields.Add((Object)(_databasenamefield));
 _databaseusernamefield = new valnovio.RestaurantPlus.edittextfieldmodel();
 _databaseusernamefield._initialize(ba,parent._constants._database_user_name_id,"lblUserName","ic_user",parent.__c.False,parent._main._dollywrapper.getStringWithDefault(parent._constants._database_user_name_id,"",parent._constants._misc_string_setting),parent.__c.True);
 _fields.Add((Object)(_databaseusernamefield));
 _databasepasswordfield = new valnovio.RestaurantPlus.edittextfieldmodel();
 // Password mode is on here and for the login password, and off for every other text
 // field, including the license password.
 _databasepasswordfield._initialize(ba,parent._constants._database_password_id,"lblPassword","ic_password",parent.__c.True,parent._main._dollywrapper.getStringWithDefault(parent._constants._database_password_id,"",parent._constants._misc_string_setting),parent.__c.True);
 _fields.Add((Object)(_databasepasswordfield));
 _databasetypefield = new valnovio.RestaurantPlus.spinnerfieldmodel();
 // Two database types are offered, and the fallback is the first of them.
 _databasetypefield._initialize(ba,parent._constants._database_type_id,"lblDatabaseType","ic_base_type",parent._constants.toList(parent.getActivityBA(),new String[]{parent._constants._mssql_type,parent._constants._mysql_type}),parent._main._dollywrapper.getStringWithDefault(parent._constants._database_type_id,parent._constants._mssql_type,parent._constants._misc_string_setting),parent.__c.True,parent.__c.False);
 _fields.Add((Object)(_databasetypefield));
 _printserverfield = new valnovio.RestaurantPlus.spinnerfieldmodel();
 // Offers ten fixed names from "Server01" to "Server10", and the fallback "Server01" is the first
 // entry.
 _printserverfield._initialize(ba,parent._constants._print_server_id,"lblPrintServer","ic_print_server",parent._constants.toList(parent.getActivityBA(),new String[]{"Server01","Server02","Server03","Server04","Server05","Server06","Server07","Server08","Server09","Server10"}),parent._main._dollywrapper.getStringWithDefault(parent._constants._print_server_id,"Server01",parent._constants._misc_string_setting),parent.__c.True,parent.__c.False);
 _fields.Add((Object)(_printserverfield));
 _licenseownernamefield = new valnovio.RestaurantPlus.edittextfieldmodel();
 _licenseownernamefield._initialize(ba,parent._constants._license_owner_name_id,"lblOwnerName","ic_user",parent.__c.False,parent._main._dollywrapper.getStringWithDefault(parent._constants._license_owner_name_id,"",parent._constants._misc_string_setting),parent.__c.True);
 _fields.Add((Object)(_licenseownernamefield));
 _licensecountryfield = new valnovio.RestaurantPlus.spinnerfieldmodel();
 // The only spinner whose options come from a method call on _constants rather than a literal
 // array; its fallback is the literal "Bulgaria", which needs to match an entry of that list to be
 // selectable.
 _licensecountryfield._initialize(ba,parent._constants._license_country_id,"lblCountry","ic_language",parent._constants.getCountryNames(parent.getActivityBA()),parent._main._dollywrapper.getStringWithDefault(parent._constants._license_country_id,"Bulgaria",parent._constants._misc_string_setting),parent.__c.True,parent.__c.False);
 _fields.Add((Object)(_licensecountryfield));
 _licensecityfield = new valnovio.RestaurantPlus.edittextfieldmodel();
 _licensecityfield._initialize(ba,parent._constants._license_city_id,"lblCity","ic_city",parent.__c.False,parent._main._dollywrapper.getStringWithDefault(parent._constants._license_city_id,"",parent._constants._misc_string_setting),parent.__c.True);
 _fields.Add((Object)(_licensecityfield));
 _licensephonefield = new valnovio.RestaurantPlus.edittextfieldmodel();
 _licensephonefield._initialize(ba,parent._constants._license_phone_id,"lblPhone","ic_phone",parent.__c.False,parent._main._dollywrapper.getStringWithDefault(parent._constants._license_phone_id,"",parent._constants._misc_string_setting),parent.__c.True);
 _fields.Add((Object)(_licensephonefield));
 _licenseemailfield = new valnovio.RestaurantPlus.edittextfieldmodel();
 _licenseemailfield._initialize(ba,parent._constants._license_email_id,"lblEmail","ic_email",parent.__c.False,parent._main._dollywrapper.getStringWithDefault(parent._constants._license_email_id,"",parent._constants._misc_string_setting),parent.__c.True);
 _fields.Add((Object)(_licenseemailfield));
 _licensepasswordfield = new valnovio.RestaurantPlus.edittextfieldmodel();
 // Reuses the same label key and icon as the database password field, with a separate storage id.
 _licensepasswordfield._initialize(ba,parent._constants._license_password_id,"lblPassword","ic_password",parent.__c.False,parent._main._dollywrapper.getStringWithDefault(parent._constants._license_password_id,"",parent._constants._misc_string_setting),parent.__c.True);
 _fields.Add((Object)(_licensepasswordfield));
 _licensecommentfield = new valnovio.RestaurantPlus.edittextfieldmodel();
 _licensecommentfield._initialize(ba,parent._constants._license_comment_id,"lblComment","ic_chat",parent.__c.False,parent._main._dollywrapper.getStringWithDefault(parent._constants._license_comment_id,"",parent._constants._misc_string_setting),parent.__c.True);
 _fields.Add((Object)(_licensecommentfield));
 _loginpasswordfield = new valnovio.RestaurantPlus.edittextfieldmodel();
 // Unlike the fields above, this one is given a literal empty value and never reads a stored one,
 // so it starts blank on every call; the custom modifier field below works the same way.
 _loginpasswordfield._initialize(ba,parent._constants._login_password_id,"lblPassword","ic_password",parent.__c.True,"",parent.__c.True);
 _fields.Add((Object)(_loginpasswordfield));
 _custommodifierfield = new valnovio.RestaurantPlus.edittextfieldmodel();
 _custommodifierfield._initialize(ba,parent._constants._custom_modifier_id,"lblNote","ic_check_list",parent.__c.False,"",parent.__c.True);
 _fields.Add((Object)(_custommodifierfield));
 _tablesregionfield = new valnovio.RestaurantPlus.spinnerfieldmodel();
 // The label is a literal text rather than an lbl key, so this is the only field whose title is
 // not translated.
 _tablesregionfield._initialize(ba,parent._constants._tables_region_id,"Tables Region","ic_tables",parent._constants.toList(parent.getActivityBA(),new String[]{"001 - 100","101 - 200","201 - 300","301 - 400","401 - 500","501 - 600","601 - 700","701 - 800","801 - 900","001 - 1000"}),parent._main._dollywrapper.getStringWithDefault(parent._constants._tables_region_id,"001 - 100",parent._constants._misc_string_setting),parent.__c.False,parent.__c.False);
 _fields.Add((Object)(_tablesregionfield));
 // Delivers the finished list of twenty models as the resumable sub's result.
 Common.ReturnFromResumableSub(this,_fields);
 break;
// Only states 0 and -1 are handled; any other value goes back to the top of the loop without
// changing state.
default:
 continue;
            }
        return;
        }
    }
    
}
}
