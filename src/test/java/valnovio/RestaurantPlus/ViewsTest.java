/*
 * Checks how views are built: the login page's placeholders take their sizes from its layout and
 * designer script, and a row view built for an action model shows its title and calls back into a
 * target object. Target receives the click through its _action_click method, matching the Action
 * event name given at initialization.
 */
package valnovio.RestaurantPlus;

import static org.junit.Assert.assertEquals;

import android.view.View;


import org.junit.Test;

public class ViewsTest extends AppTest {
    /** The login page's placeholders are bound from its layout, and the password row is placed by its designer script. */
    @Test
    public void loginPagePlaceholdersAreBoundAndSized() throws Exception {
        start();
        loginpageview page = main._loginpage;
        int width = page._getpanel().getWidth();
        assertEquals(width, page._toolbarplaceholder.getWidth());
        // The user row starts right below the toolbar and the keypad ends at the panel's bottom,
        // so the rows fill the page height.
        assertEquals(page._toolbarplaceholder.getHeight(), page._userplaceholder.getTop());
        int keypadBottom = page._loginactionslistviewplaceholder.getTop() + page._loginactionslistviewplaceholder.getHeight();
        assertEquals(page._getpanel().getHeight(), keypadBottom);
        edittextfieldview row = main._password;
        int h = page._passwordplaceholder.getHeight();
        // For a 400-pixel-wide page and a 100-pixel password row, the icon starts at 20 and is 85
        // - 25 = 60 wide, and the text field ends at 392, within one pixel.
        assertEquals((int) (width * 0.05), row._icon.getLeft());
        assertEquals((int) (h * 0.85) - (int) (h * 0.25), row._icon.getWidth());
        assertEquals((int) (width * 0.98), row._edittext.getLeft() + row._edittext.getWidth(), 1);
    }

    public static class Target {
        actionmodel clicked;

        /**
         * Records the model it is handed, so the test can check which action was clicked.
         */
        public String _action_click(actionmodel model) {
            clicked = model;
            return "";
        }
    }

    /** A row view shows its model's title and hands its model to the target's click sub. */
    @Test
    public void rowViewShowsItsModelAndReportsClicks() throws Exception {
        start();
        actionmodel digit = (actionmodel) main._actionrepository._getitemsbyid(constants._seven_action_id).Get(0);
        Target target = new Target();
        actionview row = new actionview();
        // With Action as the event name, the row's click must call the target's _action_click.
        row._initialize(main.processBA, target, "Action");
        row._buildlayout(100, 60, digit);
        assertEquals("7", ((android.widget.TextView) row._title.getObject()).getText().toString());
        ((View) row._getpanel().getObject()).performClick();
        assertEquals(constants._seven_action_id, target.clicked._getid());
    }
}
