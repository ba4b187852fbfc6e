/*
 * Tests the login page through helpers inherited from AppTest. The checks cover four things:
 * keypad input and direct typing both reach the password box, the field repository and the
 * settings store; the toolbar opens the settings page; picking a user leaves exactly one primary
 * user; and Login with a wrong password stays put.
 */
package valnovio.RestaurantPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginPageTest extends AppTest {
    /**
     * Reads the text shown in the password box, not the stored field value.
     */
    private String password() throws Exception {
        return main._password._edittext.getText();
    }

    @Test
    public void toolbarSettingsOpensTheSettingsPage() throws Exception {
        start();
        main._loginpagetoolbar._actoolbar.getMenu().FindItem(constants._settings_menu_item_id).getObject().view.performClick();
        idle();
        assertEquals(constants._settings_page_id, main._mainscreenviewpager._getcurrentpage());
        assertTrue(main._settingspage._getpanel().getObject().isShown());
    }

    @Test
    public void keypadDigitsAddToThePassword() throws Exception {
        start();
        tap("1");
        tap("0");
        tap("9");
        assertEquals("109", password());
        // Keypad digits also write through to the password field model.
        assertEquals("109", ((edittextfieldmodel) main._fieldrepository._getbyid(constants._login_password_id))._getvalue());
    }

    @Test
    public void deleteClearsThePassword() throws Exception {
        start();
        tap("4");
        tap("Delete");
        assertEquals("", password());
    }

    @Test
    public void typedPasswordReachesTheFieldAndTheStore() throws Exception {
        start();
        // Typing straight into the EditText must update the field and persist under the same id in
        // DollyWrapper; idle lets the change be handled first.
        main._password._edittext.setText("5678");
        idle();
        assertEquals("5678", ((edittextfieldmodel) main._fieldrepository._getbyid(constants._login_password_id))._getvalue());
        assertEquals("5678", main._dollywrapper.getStringWithDefault(constants._login_password_id, "", constants._misc_string_setting));
    }

    @Test
    public void pickedUserBecomesTheOnlyPrimaryUser() throws Exception {
        // Rows are made before start so the user list can offer Ann.
        makeRows();
        start();
        main._user._getpanel().getObject().performClick();
        idle();
        pick("ann " + rows.tag);
        usermodel ann = main._userrepository._findbyprimary(true);
        assertEquals("Ann " + rows.tag, ann._getusername());
        // Counts primaries over all users to show the pick cleared the flag on every other user.
        int primaries = 0;
        for (Object u : main._userrepository._getusers().getObject()) {
            primaries += ((usermodel) u)._getprimary() ? 1 : 0;
        }
        assertEquals(1, primaries);
        assertNotNull(shown("Ann " + rows.tag));
    }

    @Test
    public void loginDoesNotPassWithTheHiddenKeyAndDoesNothingWithoutAUser() throws Exception {
        start();
        // With no rows made, Login shows no dialog at all.
        tap("Login");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        makeRows();
        // Restarted after makeRows so the new rows are in place before logging in.
        restart();
        tap("1");
        // Password "1" does not log in: the page stays on login and the typed digit is kept.
        tap("Login");
        assertEquals(constants._login_page_id, main._mainscreenviewpager._getcurrentpage());
        assertTrue(main._password._edittext.getText().equals("1"));
    }
}
