/*
 * Loads a multilingual dictionary from the dictionary.xml asset and translates keys into the
 * stored UI language. _initialize parses the file with SAX. The start and end element handlers
 * share _currentkey, _currentlanguage and _values as cursor state, building one language-to-text
 * map per Data key plus a list of language names. _translate falls back to the EN text, and it
 * returns a marker built from the key when nothing is found.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.SaxParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.HashMap;

public class translatormodel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.translatormodel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.translatormodel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public List _languages = null;
public Map _dictionary = null;
public Map _values = null;
public String _currentkey = "";
public String _currentlanguage = "";
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
_languages = new List();
_dictionary = new Map();
_values = new Map();
_currentkey = "";
_currentlanguage = "";
return "";
}
public String  _getdefaulttext(String _key) throws Exception{
Map _value = null;
String _text = "";
_value = new Map();
// A missing key gives an uninitialized Map wrapper; both lookups use this to recognise an unknown
// key.
_value = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_dictionary.Get((Object)(_key))));
if ((_value.IsInitialized())) { 
_text = BA.ObjectToString(_value.Get((Object)("EN")));
// An absent or empty EN text counts as missing, and the text "null" counts the same. For example,
// key Save with no EN entry gives Save_HAS_NO_DEFAULT_VALUE.
if ((_text.equalsIgnoreCase("Null") || _text.length()==0)) { 
_text = _key+"_HAS_NO_DEFAULT_VALUE";
 };
 }else {
_text = _key+"_NOT_FOUND";
 };
return _text;
}
/**
 * Returns the live list, not a copy, and it is filled only once the Languages element has been
 * parsed.
 */
public List  _getlanguages() throws Exception{
return _languages;
}
public String  _translate(String _key) throws Exception{
Map _value = null;
String _text = "";
_value = new Map();
_value = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_dictionary.Get((Object)(_key))));
if ((_value.IsInitialized())) { 
// looks up the text in the stored UI language, falling back to English
_text = BA.ObjectToString(_value.Get((Object)(_main._dollywrapper /*net.valnovio.dollywrapper.DollyWrapper*/ .getStringWithDefault(_constants._language_id /*String*/ ,"EN",_constants._misc_string_setting /*String*/ ))));
// Falls back to the EN value, and _getdefaulttext adds its own marker if EN is missing too.
if ((_text.equalsIgnoreCase("Null") || _text.length()==0)) { 
_text = _getdefaulttext(_key);
 };
 }else {
_text = _key+"_NOT_FOUND";
 };
return _text;
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Gives lookups an initialized map even when the file has no Dictionary element.
_dictionary.Initialize();
_loaddictionary();
return "";
}
public String  _loaddictionary() throws Exception{
SaxParser _sp = null;
File.InputStreamWrapper _in = null;
_sp = new SaxParser();
_in = new File.InputStreamWrapper();
_sp.Initialize(ba);
_in = __c.File.OpenInput(__c.File.getDirAssets(),"dictionary.xml");
// "XML" is the event prefix of the XML_StartElement / XML_EndElement handlers below
_sp.Parse(_in.getObject(),"XML");
_in.Close();
return "";
}
/**
 * At each Values end, the map object itself is stored under the current key. This holds because
 * the Values start handler calls Initialize, which gives _values a fresh map for the next key
 * instead of clearing the stored one.
 */
public String  _xml_endelement(String _uri,String _name,StringBuilderWrapper _text) throws Exception{
if ((_name.equalsIgnoreCase("Language"))) { 
_languages.Add((Object)(_text.ToString()));
 };
if ((_name.equalsIgnoreCase("Value"))) { 
_values.Put((Object)(_currentlanguage),(Object)(_text.ToString()));
 };
if ((_name.equalsIgnoreCase("Values"))) { 
_dictionary.Put((Object)(_currentkey),(Object)(_values.getObject()));
 };
return "";
}
public String  _xml_startelement(String _uri,String _name,SaxParser.AttributesWrapper _atts) throws Exception{
if ((_name.equalsIgnoreCase("Dictionary"))) { 
_dictionary.Initialize();
 };
if ((_name.equalsIgnoreCase("Languages"))) { 
_languages.Initialize();
 };
if ((_name.equalsIgnoreCase("Data"))) { 
// Reads the first attribute whatever its name, so the key must be the Data element's first
// attribute. The same rule applies to the language on Value.
_currentkey = _atts.GetValue((int) (0));
 };
if ((_name.equalsIgnoreCase("Values"))) { 
_values.Initialize();
 };
if ((_name.equalsIgnoreCase("Value"))) { 
_currentlanguage = _atts.GetValue((int) (0));
 };
return "";
}
@Override
    public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
    }
}
