/*
 * Base for the app's Robolectric tests. Each test begins with main's static state wiped, can add
 * its own rows to the back-office database and point the stored settings at them, and then starts
 * main and waits for the main screen. The helpers drive the UI by walking the shown view tree for
 * text or model tags and clicking. After each action they idle the main looper so posted work
 * runs. Rows made by makeRows are deleted after the test by dropRows, which finds them through
 * their ids and the run's tag.
 */
package valnovio.RestaurantPlus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import net.valnovio.dollywrapper.DollyWrapper;

import org.junit.After;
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
        // getFields sees only public fields, and primitives are skipped because null cannot be set
        // on them. Clearing processBA is what makes the next onCreate a first start.
        for (Field f : main.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()) {
                f.set(null, null);
            }
        }
        // The constants are set again at once, because setting() and the tests read them before
        // main starts.
        constants._process_globals();
    }

    /** Stores a setting where the app reads it. */
    protected static void setting(String key, String value) {
        // A fresh store over the application context, using the same type argument that Connect
        // reads with.
        DollyWrapper store = new DollyWrapper();
        store.Initialize(RuntimeEnvironment.getApplication());
        store.putString(key, value, constants._misc_string_setting);
    }

    /** Points the database settings at the MariaDB on this machine (MySQL path). */
    protected static void useTestDatabase(String password) {
        setting(constants._database_type_id, constants._mysql_type);
        // The host comes from the db.host system property, or the loopback address when it is
        // unset. The type is set to MySQL so that Connect does not fall back to its MSSQL default.
        setting(constants._database_ip_address_id, System.getProperty("db.host", "127.0.0.1"));
        setting(constants._database_name_id, "restaurant");
        setting(constants._database_user_name_id, "restaurant");
        setting(constants._database_password_id, password);
    }

    /** The test's own rows in the back-office database: two tables, a group with two items, two customers, a user. */
    protected static class Rows {
        /**
         * nanoTime gives each run a different tag. The tag goes into names and codes so that the
         * rows, and log messages that mention them, can be found and deleted.
         */
        final String tag = "T" + System.nanoTime();
        int tableGroup, table1, table2, group, item1, item2, partnerGroup, customer1, customer2, user;
    }

    protected Rows rows;

    protected static Connection jdbc() throws Exception {
        Properties p = new Properties();
        p.setProperty("user", "restaurant");
        p.setProperty("password", "restaurant");
        // Connects through the MySQL driver class directly, at the same host and database that
        // useTestDatabase points the app to.
        return new com.mysql.cj.jdbc.Driver().connect("jdbc:mysql://" + System.getProperty("db.host", "127.0.0.1") + "/restaurant", p);
    }

    protected static int insert(Connection c, String sql, Object... args) throws Exception {
        // Parameters bind from index 1. The method returns the first generated key, or 0 when the
        // statement produced none.
        try (PreparedStatement st = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            for (int i = 0; i < args.length; i++) {
                st.setObject(i + 1, args[i]);
            }
            st.executeUpdate();
            ResultSet keys = st.getGeneratedKeys();
            return keys.next() ? keys.getInt(1) : 0;
        }
    }

    protected static String query(String sql, Object... args) throws Exception {
        try (Connection c = jdbc(); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                st.setObject(i + 1, args[i]);
            }
            ResultSet rs = st.executeQuery();
            StringBuilder sb = new StringBuilder();
            while (rs.next()) {
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    // Columns are joined with a bar and rows with a newline. Rows (1,a) and (2,b)
                    // give "1|a", a line break, then "2|b". The newline is added only before a
                    // row's first column, and only once something is already written. A null
                    // column appears as the text null.
                    sb.append(i > 1 ? "|" : sb.length() > 0 ? "\n" : "").append(rs.getString(i));
                }
            }
            return sb.toString();
        }
    }

    /** Makes the test's rows and points the settings at the database. */
    protected Rows makeRows() throws Exception {
        // rows is set before any insert, so dropRows still runs its deletes when an insert fails
        // part way.
        rows = new Rows();
        String t = rows.tag;
        try (Connection c = jdbc()) {
            // Each group is inserted first, because its generated id becomes the GroupID of the
            // rows that follow.
            rows.tableGroup = insert(c, "INSERT INTO ObjectsGroups (Name) VALUES (?)", t);
            String table = "INSERT INTO Objects (Code, Name, GroupID, Deleted, IsVeryUsed) VALUES (?, ?, ?, 0, -1)";
            rows.table1 = insert(c, table, "011", "Terrace " + t, rows.tableGroup);
            rows.table2 = insert(c, table, "012", "Hall " + t, rows.tableGroup);
            rows.group = insert(c, "INSERT INTO GoodsGroups (Code, Name) VALUES (?, ?)", "G" + t, "Soups " + t);
            String good = "INSERT INTO Goods (Code, Name, PriceIn, PriceOut2, GroupID, IsVeryUsed, Deleted) VALUES (?, ?, 1, ?, ?, -1, 0)";
            rows.item1 = insert(c, good, "C1" + t, "Soup " + t, 4.5, rows.group);
            rows.item2 = insert(c, good, "C2" + t, "Bread " + t, 1.25, rows.group);
            rows.partnerGroup = insert(c, "INSERT INTO PartnersGroups (Name) VALUES (?)", t);
            String partner = "INSERT INTO Partners (Code, Company, PriceGroup, Discount, CardNumber, GroupID, IsVeryUsed, Deleted) VALUES (?, ?, 0, 0, ?, ?, -1, 0)";
            // Dropping the tag's leading T gives card numbers of digits only, and the two differ
            // in their first digit. A tag of T123 gives 1123 and 2123.
            rows.customer1 = insert(c, partner, "P1" + t, "Acme " + t, "1" + t.substring(1), rows.partnerGroup);
            rows.customer2 = insert(c, partner, "P2" + t, "Zeta " + t, "2" + t.substring(1), rows.partnerGroup);
            rows.user = insert(c, "INSERT INTO Users (Code, Name, Password, Deleted, IsVeryUsed) VALUES (?, ?, 'x', 0, -1)", "U" + t, "Ann " + t);
        }
        // The app then connects as the same database user that jdbc uses.
        useTestDatabase("restaurant");
        return rows;
    }

    @After
    public void dropRows() throws Exception {
        // Tests that never called makeRows leave nothing to delete.
        if (rows == null) {
            return;
        }
        try (Connection c = jdbc(); Statement st = c.createStatement()) {
            // Operation rows that name the two items go first, and log entries are matched by the
            // tag. After that, each set of member rows is deleted before its group row.
            st.executeUpdate("DELETE FROM Operations WHERE GoodID IN (" + rows.item1 + "," + rows.item2 + ")");
            st.executeUpdate("DELETE FROM InternalLog WHERE Message LIKE '%" + rows.tag + "%'");
            st.executeUpdate("DELETE FROM Objects WHERE GroupID = " + rows.tableGroup);
            st.executeUpdate("DELETE FROM ObjectsGroups WHERE ID = " + rows.tableGroup);
            st.executeUpdate("DELETE FROM Goods WHERE GroupID = " + rows.group);
            st.executeUpdate("DELETE FROM GoodsGroups WHERE ID = " + rows.group);
            st.executeUpdate("DELETE FROM Partners WHERE GroupID = " + rows.partnerGroup);
            st.executeUpdate("DELETE FROM PartnersGroups WHERE ID = " + rows.partnerGroup);
            st.executeUpdate("DELETE FROM Users WHERE ID = " + rows.user);
        }
    }

    protected main start() {
        // setup() creates, starts and resumes the activity. The main screen is set only at the end
        // of Activity_Create, after all loading, so waiting for it waits for the whole startup.
        activity = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> main._mainscreen != null);
        return activity;
    }

    /** Runs the main looper until the condition holds; database work runs on other threads meanwhile. */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 20 seconds. Between checks it idles the main looper so that completions
        // posted from other threads run, then sleeps 10 ms.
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

    /** A new start of the app in the same test: the settings store keeps what was stored. */
    protected main restart() throws Exception {
        // Only main's statics are cleared. The settings store and the database rows stay as they
        // were.
        newProcess();
        return start();
    }

    /** What the settings store holds under this key. */
    protected static String stored(String key) {
        // Needs a started app, because it reads through main's store. A missing key gives an empty
        // string.
        return main._dollywrapper.getStringWithDefault(key, "", constants._misc_string_setting);
    }

    /** Types into the shown text field that shows the field model with this id. */
    protected void type(String fieldId, String text) throws Exception {
        // The field is found by the model on the tile's tag, not by its label, and the text goes
        // to the child view tagged edittext. The first matching tile takes it.
        for (View v : tiles(edittextfieldmodel.class)) {
            if (((edittextfieldmodel) v.getTag())._getid().equals(fieldId)) {
                ((TextView) v.findViewWithTag("edittext")).setText(text);
                idle();
                return;
            }
        }
        fail("no field " + fieldId);
    }

    /** Swipes a finger across the view from right to left. */
    protected static void swipeLeft(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        // Uses the layout params, not the measured size. A view 1000 wide is swept from x 800
        // through 500 to 200 at half its height, over 40 ms.
        float w = v.getLayoutParams().width, y = v.getLayoutParams().height / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, w * 0.8f, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, w * 0.5f, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 40, android.view.MotionEvent.ACTION_UP, w * 0.2f, y, 0));
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view with this text, or null. */
    protected View shown(String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        // A hidden view hides its whole subtree, so the search stops there. Children are visited
        // in order, so the first match in depth-first order wins.
        if (!v.isShown()) {
            return null;
        }
        // contentEquals needs the whole text to match exactly.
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
        // Walks up from the text view to the first clickable ancestor, as a touch on a label
        // reaches the tile or button around it.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** Starts, then goes behind the login (DESIGN "Hidden strings") to the restaurant page. */
    protected void startOnRestaurantPage() throws Exception {
        start();
        // Moves the main view pager straight to the restaurant page by its id, without any login
        // step.
        main._mainscreenviewpager._gotopage(constants._restaurant_page_id, false);
        idle();
    }

    /** The shown tiles whose panel carries a model of this type. */
    protected java.util.List<View> tiles(Class<?> type) {
        java.util.List<View> found = new java.util.ArrayList<>();
        tiles(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    private static void tiles(View v, Class<?> type, java.util.List<View> found) {
        // A matching view is kept and still searched into, so tiles nested inside tiles are found
        // too. Hidden views and their children are skipped.
        if (v.isShown() && type.isInstance(v.getTag())) {
            found.add(v);
        }
        for (int i = 0; v.isShown() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            tiles(((ViewGroup) v).getChildAt(i), type, found);
        }
    }

    /** Taps the shown tile whose model has this type and id. */
    protected void tapTile(Class<?> type, Object id) throws Exception {
        for (View v : tiles(type)) {
            // Both ids are compared as strings, so an int 42 matches a model id of 42 whether it
            // is held as a number or as text.
            if (String.valueOf(type.getMethod("_getid").invoke(v.getTag())).equals(String.valueOf(id))) {
                v.performClick();
                idle();
                return;
            }
        }
        fail("no tile " + type.getSimpleName() + " " + id);
    }

    /** Presses a button (AlertDialog.BUTTON_POSITIVE / NEGATIVE) of the latest alert dialog. */
    protected static void answer(int button) {
        // Acts only on the most recently shown alert dialog; earlier dialogs are not reached.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** Types into the search box of the shown searchable list, then picks the first entry left. */
    protected static void pick(String search) {
        net.valnovio.spinnerdialog.SpinnerDialog d = ((net.valnovio.spinnerdialog.SpinnerDialog.SearchDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog()).getSpinnerDialog();
        // Setting the text filters the list, and position 0 is the first entry the filter leaves.
        d.getSearchBox().setText(search);
        shadowOf(d.getListView()).performItemClick(0);
        idle();
    }
}
