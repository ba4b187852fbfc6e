package valnovio.RestaurantPlus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import net.valnovio.dollywrapper.DollyWrapper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts main as the app starts, and taps and types on its screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected main activity;

    /** Each test is a new start of the app: main's shared objects are cleared. */
    @Before
    public void newProcess() throws Exception {
        for (Field f : main.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()) {
                f.set(null, null);
            }
        }
        constants._process_globals();
    }

    /** Stores a setting where the app reads it. */
    protected static void setting(String key, String value) {
        DollyWrapper store = new DollyWrapper();
        store.Initialize(RuntimeEnvironment.getApplication());
        store.putString(key, value, constants._misc_string_setting);
    }

    /** Points the database settings at the MariaDB on this machine (MySQL path). */
    protected static void useTestDatabase(String password) {
        setting(constants._database_type_id, constants._mysql_type);
        setting(constants._database_ip_address_id, System.getProperty("db.host", "127.0.0.1"));
        setting(constants._database_name_id, "restaurant");
        setting(constants._database_user_name_id, "restaurant");
        setting(constants._database_password_id, password);
    }

    protected main start() {
        activity = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> main._mainscreen != null);
        return activity;
    }

    /** Runs the main looper until the condition holds; database work runs on other threads meanwhile. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view with this text, or null. */
    protected View shown(String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with this text, as a finger would: the nearest clickable view takes it. */
    protected void tap(String text) {
        View v = shown(text);
        if (v == null) {
            fail("not shown: " + text);
        }
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }
}
