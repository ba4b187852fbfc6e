/*
 * Checks what start leaves behind: the login page showing with its keypad, user and password rows
 * and toolbar, and the repositories filled from the database when makeRows has written rows.
 */
package valnovio.RestaurantPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void startEndsOnTheLoginPageWithoutADatabase() throws Exception {
        start();
        assertEquals(constants._login_page_id, main._mainscreenviewpager._getcurrentpage());
        // Even without rows, the keypad digits show.
        assertNotNull(shown("1"));
        assertNotNull(shown("0"));
        assertTrue(main._password._getpanel().getObject().isShown());
        assertTrue(main._user._getpanel().getObject().isShown());
        assertTrue(main._loginpagetoolbar._getpanel().getObject().isShown());
        // A left swipe must not leave the login page.
        swipeLeft(main._mainscreenviewpager._getpanel().getObject());
        assertEquals(constants._login_page_id, main._mainscreenviewpager._getcurrentpage());
    }

    @Test
    public void startLoadsTheDataFromTheDatabase() throws Exception {
        makeRows();
        start();
        assertEquals(constants._login_page_id, main._mainscreenviewpager._getcurrentpage());
        // The table, item and user written by makeRows must be found by id or name after start.
        assertEquals("Terrace " + rows.tag, main._tablerepository._getbyid(rows.table1)._getname());
        assertEquals("Soup " + rows.tag, main._itemrepository._getitembyid(rows.item1)._getname());
        assertEquals("Ann " + rows.tag, main._userrepository._findbyname("Ann " + rows.tag)._getusername());
    }
}
