/*
 * Holds the app's shared identifiers and small UI, text and list helpers, all as static members of
 * a code module with no instances. `_process_globals` must run before any identifier is read,
 * because it fills every id field. Integer ids are plain sequence numbers. The string ids are
 * produced at that point by `main._decryptstring`. The helpers are independent of each other,
 * except that `_splittext` builds its result through `toList`, and `_tintbitmap` does its pixel
 * work through a `bitmapcreator` buffer.
 */
package valnovio.RestaurantPlus;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.bitmapcreator;

public class constants {
    private static constants mostCurrent = new constants();
    /**
     * Page indexes set in `_process_globals`. The numbering restarts for each group of pages (0–2,
     * then 0–3, 0–1, 0–2), so an index is only meaningful when compared within its own group.
     */
    public static int _login_page_id = 0;
    public static int _restaurant_page_id = 0;
    public static int _settings_page_id = 0;
    public static int _tables_page_id = 0;
    public static int _item_groups_page_id = 0;
    public static int _items_page_id = 0;
    public static int _orders_page_id = 0;
    public static int _items_list_page_id = 0;
    public static int _modifiers_list_page_id = 0;
    public static int _appearance_page_id = 0;
    public static int _database_page_id = 0;
    public static int _license_page_id = 0;
    /**
     * Setting and field identifiers. They keep their initial values until `_process_globals`
     * replaces them with results of `main._decryptstring`.
     */
    public static String _language_id = "";
    public static String _font_size_id = "";
    public static String _color_id = "";
    public static String _theme_id = "";
    public static String _database_ip_address_id = "";
    public static String _database_name_id = "";
    public static String _database_user_name_id = "";
    public static String _database_password_id = "";
    public static String _database_type_id = "";
    public static String _print_server_id = "";
    public static String _license_owner_name_id = "";
    public static String _license_country_id = "";
    public static String _license_city_id = "";
    public static String _license_phone_id = "";
    public static String _license_email_id = "";
    public static String _license_password_id = "";
    public static String _license_comment_id = "";
    public static String _login_password_id = "";
    public static String _custom_modifier_id = "";
    public static String _tables_region_id = "";
    /**
     * Button action codes numbered 0 to 20. The digits run consecutively, so for n from 1 to 9 the
     * code is `_one_action_id + n - 1` (for example, five is 9 + 4 = 13), and zero comes after
     * nine as 18.
     */
    public static int _minus_action_id = 0;
    public static int _plus_action_id = 0;
    public static int _delete_action_id = 0;
    public static int _comment_action_id = 0;
    public static int _scan_partner_action_id = 0;
    public static int _connect_action_id = 0;
    public static int _send_action_id = 0;
    public static int _send_all_action_id = 0;
    public static int _exchange_action_id = 0;
    public static int _one_action_id = 0;
    public static int _two_action_id = 0;
    public static int _three_action_id = 0;
    public static int _four_action_id = 0;
    public static int _five_action_id = 0;
    public static int _six_action_id = 0;
    public static int _seven_action_id = 0;
    public static int _eight_action_id = 0;
    public static int _nine_action_id = 0;
    public static int _zero_action_id = 0;
    public static int _delete_password_action_id = 0;
    public static int _login_action_id = 0;
    /**
     * Menu entry indexes. `_settings_menu_item_id` is also 0, the same as `_tables_menu_item_id`,
     * so the two belong to different menus and must not be compared across them.
     */
    public static int _tables_menu_item_id = 0;
    public static int _item_groups_menu_item_id = 0;
    public static int _items_menu_item_id = 0;
    public static int _orders_menu_item_id = 0;
    public static int _appearance_menu_item_id = 0;
    public static int _database_menu_item_id = 0;
    public static int _license_menu_item_id = 0;
    public static int _settings_menu_item_id = 0;
    public static String _blue_color = "";
    public static String _green_color = "";
    public static String _red_color = "";
    public static String _orange_color = "";
    public static String _dark_theme = "";
    public static String _mssql_type = "";
    public static String _mysql_type = "";
    public static String _misc_string_setting = "";
    public static String _not_encrypted = "";
    public static String _connecting_state = "";
    public static String _connected_state = "";
    public static String _suspended_state = "";
    public static String _disconnecting_state = "";
    public static String _disconnected_state = "";
    public static String _unknown_state = "";
    public static String _wifi_network = "";
    public static String _mobile_network = "";
    public static String _decrypt_key = "";
    public Common __c = null;
    public main mainModule = null;
    public starter starterModule = null;
    public b4xcollections collectionsModule = null;

    /**
     * A code module has no instance to hand out, so any request for one fails with an exception.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Wraps a plain array in a newly initialized B4A List holding the elements in array order.
     */
    public static List toList(BA ba, Object[] arr) throws Exception {
        List l = new List();
        l.Initialize();
        l.AddAll(Common.ArrayToList(arr));
        return l;
    }

    // One of the equal shares of a length, less the divider and the divider's own share
    public static int _sharelength(BA ba, int length, int divider, float shares) throws Exception {
        // For example, length 300, divider 10 and shares 3 give (int)100.0 - 10 - (int)3.33 = 100
        // - 10 - 3 = 87. A shares value of 0 returns the full length and so avoids the division.
        if (shares != (int) 0) {
            return (int) (length / (double) shares) - divider - (int) (divider / (double) shares);
        } else {
            return length;
        }
    }

    // Gives every non-transparent pixel the colour's RGB while keeping its alpha
    public static CanvasWrapper.BitmapWrapper _tintbitmap(BA ba, CanvasWrapper.BitmapWrapper bitmap, int color) throws Exception {
        bitmapcreator creator = new bitmapcreator();
        // Uses the process-level BA when one exists, so the creator is tied to the process rather
        // than to the calling context.
        creator._initialize(ba.processBA != null ? ba.processBA : ba, bitmap.getWidth(), bitmap.getHeight());
        creator._copypixelsfrombitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                (Bitmap) bitmap.getObject()));
        bitmapcreator._argbcolor tint = new bitmapcreator._argbcolor();
        bitmapcreator._argbcolor pixel = new bitmapcreator._argbcolor();
        creator._colortoargb(color, tint);
        // The creator's own width and height bound the loops, and indexes run from 0 to size minus
        // 1 inclusive.
        int limitY = creator._mheight - 1;
        for (int y = 0; y <= limitY; y++) {
            int limitX = creator._mwidth - 1;
            for (int x = 0; x <= limitX; x++) {
                creator._getargb(x, y, pixel);
                // Fully transparent pixels are left untouched. Partly transparent pixels keep
                // their alpha, so soft edges stay soft but take on the new colour.
                if (pixel.a > 0) {
                    pixel.r = tint.r;
                    pixel.g = tint.g;
                    pixel.b = tint.b;
                    creator._setargb(x, y, pixel);
                }
            }
        }
        // The result is built from the creator's buffer, not from the bitmap that was passed in.
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) creator._getbitmap().getObject());
    }

    /**
     * Formats with at least one integer digit, exactly two decimals and no grouping separator. For
     * example, 1234.5 becomes "1234.50" and 7 becomes "7.00".
     */
    public static String _formatamount(BA ba, double amount) throws Exception {
        return Common.NumberFormat2(amount, 1, 2, 2, false);
    }

    /**
     * Returns an English name for every ISO two-letter country code, in the order
     * `Locale.getISOCountries` returns the codes.
     */
    public static List getCountryNames(BA ba) throws Exception {
        JavaObject locale = new JavaObject();
        List result = new List();
        result.Initialize();
        List countries = new List();
        countries.Initialize();
        locale.InitializeStatic("java.util.Locale");
        // `getISOCountries` is static, so the Locale wrapper is initialized statically and called
        // with no arguments.
        countries.AddAll(Common.ArrayToList((String[]) locale.RunMethod("getISOCountries", (Object[]) Common.Null)));
        result.Clear();
        int limit = countries.getSize() - 1;
        for (int i = 0; i <= limit; i++) {
            JavaObject countryLocale = new JavaObject();
            // Pairing language "en" with each country makes `getDisplayName` return a form such as
            // "English (Germany)", which the next line reduces to "Germany".
            countryLocale.InitializeNewInstance("java.util.Locale", new Object[]{"en", countries.Get(i)});
            String displayName = BA.ObjectToString(countryLocale.RunMethod("getDisplayName", (Object[]) Common.Null));
            // Keeps the text inside the parentheses of the display name
            result.Add(Regex.Split("[(]", displayName)[1].replace(")", ""));
        }
        return result;
    }

    /**
     * Calls `java.util.UUID.randomUUID` through reflection and returns the standard 36-character
     * hyphenated text form, so each call yields a new random value.
     */
    public static String generateUuid(BA ba) throws Exception {
        Reflection jr = new Reflection();
        jr.Target = jr.RunStaticMethod("java.util.UUID", "randomUUID", (Object[]) Common.Null,
                (String[]) Common.Null);
        return BA.ObjectToString(jr.RunMethod("toString"));
    }

    /**
     * Returns an empty string for a list that is uninitialized or has no items, before any item is
     * read.
     */
    public static String joinList(BA ba, List obj_list, String separator) throws Exception {
        if (Common.Not(obj_list.IsInitialized()) || obj_list.getSize() <= 0) {
            return "";
        }
        StringBuilderWrapper sb = new StringBuilderWrapper();
        sb.Initialize();
        int limit = obj_list.getSize() - 1;
        for (int i = 0; i <= limit; i++) {
            sb.Append(BA.ObjectToString(obj_list.Get(i)));
            // The separator goes only between items. For example, ["a","b","c"] with ", " gives
            // "a, b, c", and a single item gets no separator.
            if (i != obj_list.getSize() - 1) {
                sb.Append(separator);
            }
        }
        return sb.ToString();
    }

    /**
     * Assigns every identifier in this module and must run before any of them is read. The integer
     * groups are numbered directly, and each string id is computed by a separate
     * `main._decryptstring` call.
     */
    public static String _process_globals() throws Exception {
        _login_page_id = 0;
        _restaurant_page_id = 1;
        _settings_page_id = 2;
        _tables_page_id = 0;
        _item_groups_page_id = 1;
        _items_page_id = 2;
        _orders_page_id = 3;
        _items_list_page_id = 0;
        _modifiers_list_page_id = 1;
        _appearance_page_id = 0;
        _database_page_id = 1;
        _license_page_id = 2;
        // Every string id is computed from an empty byte array and a distinct number. Their values
        // therefore come entirely from `main._decryptstring`.
        _language_id = main._decryptstring(new byte[]{}, 298794);
        _font_size_id = main._decryptstring(new byte[]{}, 77453);
        _color_id = main._decryptstring(new byte[]{}, 295099);
        _theme_id = main._decryptstring(new byte[]{}, 899423);
        _database_ip_address_id = main._decryptstring(new byte[]{}, 740047);
        _database_name_id = main._decryptstring(new byte[]{}, 706554);
        _database_user_name_id = main._decryptstring(new byte[]{}, 379108);
        _database_password_id = main._decryptstring(new byte[]{}, 471254);
        _database_type_id = main._decryptstring(new byte[]{}, 374369);
        _print_server_id = main._decryptstring(new byte[]{}, 494666);
        _license_owner_name_id = main._decryptstring(new byte[]{}, 463528);
        _license_country_id = main._decryptstring(new byte[]{}, 794868);
        _license_city_id = main._decryptstring(new byte[]{}, 136540);
        _license_phone_id = main._decryptstring(new byte[]{}, 715240);
        _license_email_id = main._decryptstring(new byte[]{}, 923271);
        _license_password_id = main._decryptstring(new byte[]{}, 624839);
        _license_comment_id = main._decryptstring(new byte[]{}, 855784);
        _login_password_id = main._decryptstring(new byte[]{}, 369029);
        _custom_modifier_id = main._decryptstring(new byte[]{}, 277550);
        _tables_region_id = main._decryptstring(new byte[]{}, 320714);
        // Action codes follow the order of the declarations, from 0 through 20 with no gaps.
        _minus_action_id = 0;
        _plus_action_id = 1;
        _delete_action_id = 2;
        _comment_action_id = 3;
        _scan_partner_action_id = 4;
        _connect_action_id = 5;
        _send_action_id = 6;
        _send_all_action_id = 7;
        _exchange_action_id = 8;
        _one_action_id = 9;
        _two_action_id = 10;
        _three_action_id = 11;
        _four_action_id = 12;
        _five_action_id = 13;
        _six_action_id = 14;
        _seven_action_id = 15;
        _eight_action_id = 16;
        _nine_action_id = 17;
        _zero_action_id = 18;
        _delete_password_action_id = 19;
        _login_action_id = 20;
        _tables_menu_item_id = 0;
        _item_groups_menu_item_id = 1;
        _items_menu_item_id = 2;
        _orders_menu_item_id = 3;
        _appearance_menu_item_id = 4;
        _database_menu_item_id = 5;
        _license_menu_item_id = 6;
        // Settings has its own menu, so its numbering starts again at 0.
        _settings_menu_item_id = 0;
        _blue_color = main._decryptstring(new byte[]{}, 679564);
        _green_color = main._decryptstring(new byte[]{}, 117459);
        _red_color = main._decryptstring(new byte[]{}, 62521);
        _orange_color = main._decryptstring(new byte[]{}, 588328);
        _dark_theme = main._decryptstring(new byte[]{}, 289438);
        _mssql_type = main._decryptstring(new byte[]{}, 773743);
        _mysql_type = main._decryptstring(new byte[]{}, 861092);
        _misc_string_setting = main._decryptstring(new byte[]{}, 528220);
        _not_encrypted = main._decryptstring(new byte[]{}, 40553);
        _connecting_state = main._decryptstring(new byte[]{}, 217637);
        _connected_state = main._decryptstring(new byte[]{}, 802859);
        _suspended_state = main._decryptstring(new byte[]{}, 226996);
        _disconnecting_state = main._decryptstring(new byte[]{}, 638089);
        _disconnected_state = main._decryptstring(new byte[]{}, 492007);
        _unknown_state = main._decryptstring(new byte[]{}, 224675);
        _wifi_network = main._decryptstring(new byte[]{}, 572756);
        _mobile_network = main._decryptstring(new byte[]{}, 171581);
        _decrypt_key = main._decryptstring(new byte[]{}, 694598);
        return "";
    }

    /**
     * `setSingleLine(true)` is needed because Android applies ellipsizing only to single-line
     * text. `mode` is passed as a string for JavaObject to match against the
     * `TextUtils.TruncateAt` names, such as "END" or "MARQUEE".
     */
    public static String _setlabelellipsize(BA ba, LabelWrapper label, String mode) throws Exception {
        JavaObject jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), label.getObject());
        jo.RunMethod("setSingleLine", new Object[]{true});
        jo.RunMethod("setEllipsize", new Object[]{mode});
        // A marquee in Android scrolls only while the view is selected, so this call starts the
        // scrolling when the mode is "MARQUEE".
        jo.RunMethod("setSelected", new Object[]{true});
        return "";
    }

    /**
     * Sets how many times an Android marquee repeats. A limit of -1 makes it repeat indefinitely.
     */
    public static String _setmarqueelimit(BA ba, LabelWrapper label, int limit) throws Exception {
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), label.getObject()))
                .RunMethod("setMarqueeRepeatLimit", new Object[]{limit});
        return "";
    }

    /**
     * `delimiter` is a regular expression, so characters such as "." or "|" must be escaped to be
     * matched literally. For example, "a,b,c" split on "," gives a three-item List.
     */
    public static List _splittext(BA ba, String text, String delimiter) throws Exception {
        return toList(ba, (Object[]) Regex.Split(delimiter, text));
    }

    public static boolean isExpired(BA ba) throws Exception {
        DateTime.setDateFormat("MM/dd/yyyy");
        DateTime.setTimeFormat("");
        long licenseDate = DateTime.DateParse("");
        return DateTime.getNow() >= licenseDate;
    }
}
