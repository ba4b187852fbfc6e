/*
 * Calls user model subs by name through the B4A runtime, outside the app. It checks that a copy is
 * a new object that keeps its fields, that GetID answers the id, and that Equals is found whatever
 * the case of its name and tells the original apart from another user.
 */
package valnovio.RestaurantPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    /** The repositories copy and compare their models by name, in any case, and a copy has no BA of its own. */
    @Test
    public void modelsAnswerCopyEqualsAndGetIdByName() throws Exception {
        BA ba = new BA(null, null, null, "test");
        usermodel user = new usermodel();
        user._initialize(ba, 7, "U7", "Ann", "x");
        user._setprimary(true);
        // CallSubNew resolves the sub by its name at run time, so the test exercises the same name
        // lookup the repositories use.
        usermodel copy = (usermodel) Common.CallSubNew(ba, user, "Copy");
        assertNotSame(user, copy);
        assertEquals(true, copy._getprimary());
        assertEquals(7, Common.CallSubNew(ba, copy, "GetID"));
        usermodel other = new usermodel();
        other._initialize(ba, 8, "U8", "Bob", "y");
        assertEquals(true, Common.CallSubNew2(ba, copy, "Equals", user));
        // The lower-case name equals must reach the same sub as Equals above.
        assertEquals(false, Common.CallSubNew2(ba, copy, "equals", other));
    }
}
