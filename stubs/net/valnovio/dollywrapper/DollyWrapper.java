// Stand-in for DollyWrapper, the app's settings store. Written from the project's callers:
// string values by key, each in a section; a section is a SharedPreferences file of that name, so the
// values are kept across restarts of the app. main creates it with the no-arg constructor and then
// calls Initialize(context).
package net.valnovio.dollywrapper;

import android.content.Context;
import android.content.SharedPreferences;

public class DollyWrapper {
    private Context context;

    public void Initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences section(String section) {
        return context.getSharedPreferences(section, Context.MODE_PRIVATE);
    }

    /** The value stored under key in the section, or defaultValue when there is none. */
    public String getStringWithDefault(String key, String defaultValue, String section) {
        return section(section).getString(key, defaultValue);
    }

    /** Stores the value under key in the section, written to storage before it returns. */
    public void putString(String key, String value, String section) {
        section(section).edit().putString(key, value).commit();
    }
}
