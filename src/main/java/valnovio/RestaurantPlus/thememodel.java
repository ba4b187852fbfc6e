/*
 * Holds the app's color palette as packed int colors and fills it from stored settings.
 * _initialize first runs innerInitialize, which resets every color to 0 through _class_globals. It
 * then reads the color id and theme id through _main._dollywrapper and passes them to
 * _setcolortheme and _settheme. _setcolortheme sets only _primarycolor, and _settheme sets the
 * other fourteen colors. The getters just return the current fields, so they read 0 until
 * _initialize has run, or after an id that no case matches.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class thememodel
    extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Creates the BA context once per instance, and the first instance loads the sub table shared
     * by the whole class. It then runs _class_globals, by reflection in shell mode or by raising
     * class_globals otherwise, so every call resets the fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
          ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.thememodel");
          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }
          
        }
        if (BA.isShellModeRuntimeCheck(ba))
              this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.thememodel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    /**
     * Static, so it is shared by all instances: the first loadHtSubs fills it and later BA objects
     * reuse it.
     */
    private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public int _primarycolor = 0;
public int _textcolor = 0;
public int _backgroundcolor = 0;
public int _surfacecolor = 0;
public int _dividercolor = 0;
public int _iconcolor = 0;
public int _hintcolor = 0;
public int _highlightcolor = 0;
public int _accentcolor = 0;
public int _ripplecolor = 0;
public int _secondarycolor = 0;
public int _tabcolor = 0;
public int _orangecolor = 0;
public int _pinkcolor = 0;
public int _pinkaccentcolor = 0;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
/**
 * Sets all fifteen colors to 0. It runs inside innerInitialize, so _initialize calls it before
 * _setcolortheme and _settheme and their values are not overwritten.
 */
public String  _class_globals() throws Exception{
_primarycolor = 0;
_textcolor = 0;
_backgroundcolor = 0;
_surfacecolor = 0;
_dividercolor = 0;
_iconcolor = 0;
_hintcolor = 0;
_highlightcolor = 0;
_accentcolor = 0;
_ripplecolor = 0;
_secondarycolor = 0;
_tabcolor = 0;
_orangecolor = 0;
_pinkcolor = 0;
_pinkaccentcolor = 0;
return "";
}
public int  _getprimarycolor() throws Exception{
return _primarycolor;
}
public int  _getbackgroundcolor() throws Exception{
return _backgroundcolor;
}
public int  _gethighlightcolor() throws Exception{
return _highlightcolor;
}
public int  _gettextcolor() throws Exception{
return _textcolor;
}
public int  _getsurfacecolor() throws Exception{
return _surfacecolor;
}
public int  _getaccentcolor() throws Exception{
return _accentcolor;
}
public int  _getorangecolor() throws Exception{
return _orangecolor;
}
public int  _getsecondarycolor() throws Exception{
return _secondarycolor;
}
public int  _getpinkaccentcolor() throws Exception{
return _pinkaccentcolor;
}
public int  _geticoncolor() throws Exception{
return _iconcolor;
}
public int  _gethintcolor() throws Exception{
return _hintcolor;
}
public int  _gettabcolor() throws Exception{
return _tabcolor;
}
public int  _getripplecolor() throws Exception{
return _ripplecolor;
}
public int  _getpinkcolor() throws Exception{
return _pinkcolor;
}
public int  _getdividercolor() throws Exception{
return _dividercolor;
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
// Falls back to the red color and the dark theme when nothing is stored.
_setcolortheme(_main._dollywrapper.getStringWithDefault(_constants._color_id,_constants._red_color,_constants._misc_string_setting));
_settheme(_main._dollywrapper.getStringWithDefault(_constants._theme_id,_constants._dark_theme,_constants._misc_string_setting));
return "";
}
public String  _setcolortheme(String _colorid) throws Exception{
// switchObjectToInt returns the position of the matching constant in argument order: blue 0, red
// 1, green 2, orange 3. An id matching none of them runs no case, so _primarycolor keeps its
// previous value, which is 0 right after _initialize.
switch (BA.switchObjectToInt(_colorid,_constants._blue_color,_constants._red_color,_constants._green_color,_constants._orange_color)) {
case 0: {
_primarycolor = __c.Colors.RGB((int) (0),(int) (98),(int) (255));
 break; }
case 1: {
_primarycolor = __c.Colors.RGB((int) (255),(int) (86),(int) (94));
 break; }
case 2: {
_primarycolor = __c.Colors.RGB((int) (62),(int) (213),(int) (152));
 break; }
case 3: {
_primarycolor = __c.Colors.RGB((int) (234),(int) (124),(int) (105));
 break; }
}
;
return "";
}
public String  _settheme(String _themeid) throws Exception{
// Only the dark theme id has a case. Any other id leaves all fourteen fields unchanged, which
// means 0 after _initialize.
switch (BA.switchObjectToInt(_themeid,_constants._dark_theme)) {
case 0: {
_textcolor = __c.Colors.RGB((int) (255),(int) (255),(int) (255));
_backgroundcolor = __c.Colors.RGB((int) (57),(int) (60),(int) (73));
_surfacecolor = __c.Colors.RGB((int) (255),(int) (255),(int) (255));
_dividercolor = __c.Colors.RGB((int) (31),(int) (29),(int) (43));
_iconcolor = __c.Colors.RGB((int) (255),(int) (255),(int) (255));
_hintcolor = __c.Colors.RGB((int) (171),(int) (187),(int) (194));
// ARGB takes alpha first, so this highlight has alpha 61 and is translucent, while the RGB colors
// are opaque.
_highlightcolor = __c.Colors.ARGB((int) (61),(int) (107),(int) (226),(int) (190));
_accentcolor = __c.Colors.RGB((int) (80),(int) (209),(int) (170));
// The ripple uses the same RGB values as _secondarycolor at alpha 51.
_ripplecolor = __c.Colors.ARGB((int) (51),(int) (146),(int) (144),(int) (254));
_secondarycolor = __c.Colors.RGB((int) (146),(int) (144),(int) (254));
// _tabcolor and _pinkcolor reuse the RGB values of _orangecolor and _pinkaccentcolor at alpha 51,
// giving a translucent and an opaque form of each.
_tabcolor = __c.Colors.ARGB((int) (51),(int) (255),(int) (181),(int) (114));
_orangecolor = __c.Colors.RGB((int) (255),(int) (181),(int) (114));
_pinkcolor = __c.Colors.ARGB((int) (51),(int) (255),(int) (124),(int) (163));
_pinkaccentcolor = __c.Colors.RGB((int) (255),(int) (124),(int) (163));
 break; }
}
;
return "";
}
// No sub is dispatched here; lookups by name fall back to the sub table.
@Override
public Object  callSub(String _sub,Object _sender,Object[] _args) throws Exception{
// The sender is stored before the not-found result is returned.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
