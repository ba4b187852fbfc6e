/*
 * Drives the settings page from the login toolbar and checks that each choice is stored, applied
 * to views across the app and kept over a restart. choose taps a spinner field tile by its id and
 * picks an option from the list that opens; type writes into a text field, and stored reads the
 * kept value back. The database tests also check connecting: the progress dialog, the result
 * message, and which rows load given the chosen tables region. Tests that preset a value with
 * setting do so before start.
 */
package valnovio.RestaurantPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import de.amberhome.objects.appcompat.ACMenuWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class SettingsPageTest extends AppTest {
    /**
     * Looks up an item of the settings page's own bottom navigation, which is separate from the
     * restaurant page's.
     */
    private static ACMenuWrapper.Item nav(int id) {
        return main._settingspagebottomnavigation._dsbottomnavigation.getMenu().FindItem(id).getObject();
    }

    /** Opens the settings page from the login toolbar, then the sub-page of this menu item. */
    private void openSettings(int menuItem) {
        // The settings page is opened from the login toolbar first, and idling lets it show before
        // the sub-page item is clicked.
        main._loginpagetoolbar._actoolbar.getMenu().FindItem(constants._settings_menu_item_id).getObject().view.performClick();
        idle();
        nav(menuItem).view.performClick();
        idle();
    }

    private void choose(String fieldId, String option) throws Exception {
        tapTile(spinnerfieldmodel.class, fieldId);
        pick(option);
    }

    @Test
    public void bottomNavigationAndPagerKeepInStep() throws Exception {
        start();
        openSettings(constants._database_menu_item_id);
        assertEquals(constants._database_page_id, main._settingspageviewpager._getcurrentpage());
        assertTrue(nav(constants._database_menu_item_id).checked);
        // A left swipe from the database page lands on the license page, and the checked mark must
        // follow the pager.
        swipeLeft(main._settingspageviewpager._getpanel().getObject());
        assertEquals(constants._license_page_id, main._settingspageviewpager._getcurrentpage());
        assertTrue(nav(constants._license_menu_item_id).checked);
        assertFalse(nav(constants._database_menu_item_id).checked);
    }

    @Test
    public void languageChangesTheTextsEverywhere() throws Exception {
        start();
        openSettings(constants._appearance_menu_item_id);
        choose(constants._language_id, "BG");
        assertEquals("BG", stored(constants._language_id));
        assertNotNull(shown("Език"));
        // The titles in both bottom navigations, and the login page's texts after going there,
        // must be in the chosen language as well.
        assertEquals("Външен вид", nav(constants._appearance_menu_item_id).title.toString());
        assertEquals("Групи артикули", RestaurantPageTest.menuItem(constants._item_groups_menu_item_id).title.toString());
        main._mainscreenviewpager._gotopage(constants._login_page_id, false);
        idle();
        assertNotNull(shown("Изтрий"));
    }

    @Test
    public void fontSizeRedrawsTheViews() throws Exception {
        start();
        openSettings(constants._appearance_menu_item_id);
        choose(constants._font_size_id, "16");
        assertEquals("16", stored(constants._font_size_id));
        // The assertion expects 18 after the option 16 is chosen, so the option value is not the
        // text size read back from the view.
        assertEquals(18f, ((TextView) shown("Language")).getTextSize(), 0.01);
    }

    @Test
    public void colourChangesThePrimaryColourEverywhere() throws Exception {
        start();
        openSettings(constants._appearance_menu_item_id);
        choose(constants._color_id, main._translatormodel._translate(constants._blue_color));
        // Opaque blue as ARGB; the chosen colour must reach the theme model and the backgrounds of
        // the login toolbar and the item groups panel.
        int blue = 0xFF0062FF;
        assertEquals(blue, main._thememodel._getprimarycolor());
        assertEquals(blue, ((ColorDrawable) main._loginpagetoolbar._actoolbar.getObject().getBackground()).getColor());
        assertEquals(blue, ((ColorDrawable) main._itemgroupspage._getpanel().getObject().getBackground()).getColor());
    }

    @Test
    public void themeAppliesItsColours() throws Exception {
        // Presetting the theme before start means that choosing the dark theme is a real change.
        setting(constants._theme_id, "none");
        start();
        openSettings(constants._appearance_menu_item_id);
        choose(constants._theme_id, main._translatormodel._translate(constants._dark_theme));
        assertEquals(constants._dark_theme, stored(constants._theme_id));
        // Under the dark theme the label text is opaque white.
        assertEquals(0xFFFFFFFF, ((TextView) shown("Language")).getCurrentTextColor());
    }

    @Test
    public void databaseFieldsAreKeptAndShownAfterARestart() throws Exception {
        start();
        openSettings(constants._database_menu_item_id);
        String[] ids = {constants._database_ip_address_id, constants._database_name_id,
                constants._database_user_name_id, constants._database_password_id};
        for (String id : ids) {
            // Each field gets a distinct value built from its id, so a value that ended up in the
            // wrong field would fail.
            type(id, "v" + id);
        }
        // After a restart the values must still be stored and must also show in the fields again.
        restart();
        openSettings(constants._database_menu_item_id);
        for (String id : ids) {
            assertEquals("v" + id, stored(id));
            assertNotNull(shown("v" + id));
        }
    }

    /** The database list holds text and choice fields side by side; a removed field leaves only its own row. */
    @Test
    public void aRemovedFieldLeavesTheDatabaseFieldsList() throws Exception {
        start();
        // Counts the list's rows before the print server field is removed; the removal must drop
        // exactly one row.
        int shown = main._databasefieldslist._get_objects().getSize();
        main._fieldrepository._remove(main._fieldrepository._getbyid(constants._print_server_id));
        assertEquals(shown - 1, main._databasefieldslist._get_objects().getSize());
    }

    @Test
    public void typePrintServerAndTablesRegionAreKeptAndTheRegionLimitsTheTables() throws Exception {
        makeRows();
        // The type is preset so that choosing MySQL is a change that must be stored.
        setting(constants._database_type_id, constants._mssql_type);
        start();
        openSettings(constants._database_menu_item_id);
        choose(constants._database_type_id, constants._mysql_type);
        choose(constants._print_server_id, "Server03");
        choose(constants._tables_region_id, "101 - 200");
        assertEquals(constants._mysql_type, stored(constants._database_type_id));
        assertEquals("Server03", stored(constants._print_server_id));
        restart();
        // The region survives a restart; with it set, the first table is no longer loaded while
        // the users still are.
        assertEquals("101 - 200", stored(constants._tables_region_id));
        assertFalse(main._tablerepository._getbyid(rows.table1)._isinitialized());
        assertTrue(main._userrepository._findbyname("Ann " + rows.tag)._isinitialized());
    }

    @Test
    public void connectShowsProgressThenSuccessAndLoadsTheData() throws Exception {
        makeRows();
        // A wrong password is kept before start, so Save must use the one typed later.
        setting(constants._database_password_id, "wrong");
        start();
        openSettings(constants._database_menu_item_id);
        type(constants._database_password_id, "restaurant");
        tap("Save");
        // Waits until the latest alert is no longer a progress dialog, that is, until the result
        // message is up.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // The progress dialog is gone by now, so the search runs over every dialog shown during
        // the test.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog
                && "Connecting...".contentEquals(shadowOf((ProgressDialog) d).getMessage())));
        assertEquals("Connected to the database.", shadowMessage());
        // The users are loaded once the connection succeeds.
        assertEquals("Ann " + rows.tag, main._userrepository._findbyname("Ann " + rows.tag)._getusername());
    }

    @Test
    public void connectWithoutAPasswordSaysNoConnectionAndTheAppGoesOn() throws Exception {
        useTestDatabase("restaurant");
        start();
        openSettings(constants._database_menu_item_id);
        // An empty password gives the no-connection message, and the bottom navigation must still
        // switch pages afterwards.
        type(constants._database_password_id, "");
        tap("Save");
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("No connection to the database.", shadowMessage());
        nav(constants._appearance_menu_item_id).view.performClick();
        idle();
        assertEquals(constants._appearance_page_id, main._settingspageviewpager._getcurrentpage());
    }

    /**
     * Reads the message of the latest alert dialog.
     */
    private static String shadowMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void licenceFieldsAreKept() throws Exception {
        start();
        openSettings(constants._license_menu_item_id);
        String[] ids = {constants._license_owner_name_id, constants._license_city_id, constants._license_phone_id,
                constants._license_email_id, constants._license_password_id, constants._license_comment_id};
        for (String id : ids) {
            // Each licence field is stored as soon as it is typed, without Save or a restart.
            type(id, "v" + id);
            assertEquals("v" + id, stored(id));
        }
        // Country is a choice field, so it is set by picking from its list.
        choose(constants._license_country_id, "Germany");
        assertEquals("Germany", stored(constants._license_country_id));
    }
}
