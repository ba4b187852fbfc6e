/*
 * Drives the restaurant page through its real views and then checks the shared repositories. Tests
 * tap bottom-navigation items, table and customer tiles, group names and the scan control, then
 * read the pager page, the selection flags and the order lines shown. Other test classes reuse the
 * static helpers here. sentLine writes Operations rows straight to the database so that the app
 * must load them as lines that were already sent. The picture helper renders a barcode PNG on disk
 * for the scan test, and most tests begin with makeRows so that the tagged tables, customers and
 * items exist.
 */
package valnovio.RestaurantPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import de.amberhome.objects.appcompat.ACMenuWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The restaurant page: bottom navigation, tables, customers, the card scan and the item groups. */
public class RestaurantPageTest extends AppTest {
    /**
     * Looks the item up by id in the restaurant page's bottom navigation menu; SettingsPageTest
     * also uses it to read translated titles.
     */
    static ACMenuWrapper.Item menuItem(int id) {
        return main._restaurantpagebottomnavigation._dsbottomnavigation.getMenu().FindItem(id).getObject();
    }

    /**
     * Clicks the item's own view as a user would, then idles so the pager and the checked marks
     * have settled before the caller asserts.
     */
    static void navigate(int menuItemId) {
        menuItem(menuItemId).view.performClick();
        idle();
    }

    static int page() throws Exception {
        return main._restaurantpageviewpager._getcurrentpage();
    }

    /** Lines of the order shown on the Items page. */
    java.util.List<orderitemmodel> shownLines() throws Exception {
        // Switches to the Items page before reading, so the lines come from the order now shown
        // there.
        navigate(constants._items_menu_item_id);
        return OrderLinesTest.lines(this);
    }

    /** The Orders page's tiles for this table. */
    static java.util.List<android.view.View> orderTiles(AppTest test, int table) throws Exception {
        // Keeps only the tiles whose tag is an order of this table; an empty list means the Orders
        // page shows nothing for it, and the tests expect exactly one tile per table and customer.
        java.util.List<android.view.View> found = new java.util.ArrayList<>();
        for (android.view.View v : test.tiles(ordermodel.class)) {
            if (((ordermodel) v.getTag())._gettable()._getid() == table) {
                found.add(v);
            }
        }
        return found;
    }

    /**
     * Inserts one Operations row with quantity 1 for the table, customer and item directly over
     * JDBC, bypassing the app; tests call it before start or before an exchange, so the app must
     * load it as a line sent by another device.
     */
    static void sentLine(int table, int customer, int item) throws Exception {
        try (Connection c = jdbc()) {
            insert(c, "INSERT INTO Operations (OperType, GoodID, PartnerID, ObjectID, Qtty, PriceOut) VALUES (33, ?, ?, ?, 1, 4.5)",
                    item, customer, table);
        }
    }

    @Test
    public void bottomNavigationAndPagerKeepInStep() throws Exception {
        makeRows();
        startOnRestaurantPage();
        navigate(constants._orders_menu_item_id);
        assertEquals(constants._orders_page_id, page());
        navigate(constants._tables_menu_item_id);
        assertEquals(constants._tables_page_id, page());
        // Tapping a table jumps straight to the item groups page and must move the checked mark
        // from Tables to Item groups.
        tapTile(tablemodel.class, rows.table1);
        assertEquals(constants._item_groups_page_id, page());
        assertTrue(menuItem(constants._item_groups_menu_item_id).checked);
        assertFalse(menuItem(constants._tables_menu_item_id).checked);
    }

    @Test
    public void selectingATableSelectsOnlyItAndShowsItsLines() throws Exception {
        makeRows();
        // The line is written for the second table, so after the table tap exactly this one line
        // must show, which proves that the lines follow the selected table.
        sentLine(rows.table2, rows.customer1, rows.item1);
        startOnRestaurantPage();
        // The first customer tile opens the customer chooser.
        tiles(customermodel.class).get(0).performClick();
        pick("Acme " + rows.tag);
        tapTile(tablemodel.class, rows.table2);
        assertEquals(constants._item_groups_page_id, page());
        assertTrue(main._tablerepository._getbyid(rows.table2)._getselected());
        assertFalse(main._tablerepository._getbyid(rows.table1)._getselected());
        java.util.List<orderitemmodel> lines = shownLines();
        assertEquals(1, lines.size());
        assertEquals(rows.item1, lines.get(0)._getitem()._getid());
    }

    @Test
    public void choosingACustomerFromTheList() throws Exception {
        makeRows();
        sentLine(rows.table1, rows.customer2, rows.item2);
        startOnRestaurantPage();
        tapTile(tablemodel.class, rows.table1);
        navigate(constants._tables_menu_item_id);
        tiles(customermodel.class).get(0).performClick();
        // The pick text is lower case while the name asserted as shown is capitalised; the active
        // customer must change, and the first table's lines must now be the ones written for the
        // second customer.
        pick("zeta " + rows.tag);
        assertNotNull(shown("Zeta " + rows.tag));
        assertEquals(rows.customer2, main._customerrepository._findbyactive(true)._getid());
        java.util.List<orderitemmodel> lines = shownLines();
        assertEquals(1, lines.size());
        assertEquals(rows.item2, lines.get(0)._getitem()._getid());
    }

    /**
     * Writes a 400 by 120 white PNG to a temporary file and returns its path. Given text, the
     * pixels are a CODE_128 barcode of it, which the writer scales to fill the image; given null,
     * the loops never run, so the picture stays blank and holds no barcode.
     */
    static String picture(String text) throws Exception {
        Bitmap b = Bitmap.createBitmap(400, 120, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        // With null text no encoding is done; the loop condition tests text before any call to
        // m.get, so this one-pixel matrix is never read.
        BitMatrix m = text == null ? new BitMatrix(1) : new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 400, 120);
        for (int x = 0; text != null && x < 400; x++) {
            for (int y = 0; y < 120; y++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File f = File.createTempFile("scan", ".png");
        // The file is removed when the JVM exits, so repeated runs leave no scans behind.
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * Native graphics make the bitmap pixels and the PNG that picture writes real, and a barcode
     * read from the file relies on that.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningAPartnersCardSelectsThatCustomer() throws Exception {
        makeRows();
        try (Connection c = jdbc()) { // a partner without a card: a failed scan must not pick it
            insert(c, "INSERT INTO Partners (Code, Company, PriceGroup, Discount, CardNumber, GroupID, IsVeryUsed, Deleted) VALUES (?, ?, 0, 0, '', ?, -1, 0)",
                    "P3" + rows.tag, "Nocard " + rows.tag, rows.partnerGroup);
        }
        startOnRestaurantPage();
        // The card text is the tag with its first character replaced by 2; the scan tapped next
        // must select the second customer from it.
        ice.zxing.b4aZXingLib.picturePath = picture("2" + rows.tag.substring(1));
        tap("\ue8b6");
        assertEquals(rows.customer2, main._customerrepository._findbyactive(true)._getid());
        assertNotNull(shown("Zeta " + rows.tag));
        // A blank picture yields no card, so the second scan must leave the second customer active
        // rather than switch to the card-less partner added above.
        ice.zxing.b4aZXingLib.picturePath = picture(null);
        tap("\ue8b6");
        assertEquals(rows.customer2, main._customerrepository._findbyactive(true)._getid());
        assertNotNull(shown("Zeta " + rows.tag));
    }

    @Test
    public void anItemGroupShowsItsItems() throws Exception {
        makeRows();
        startOnRestaurantPage();
        navigate(constants._item_groups_menu_item_id);
        // Tapping the group name opens the Items page, which must list exactly the group's two
        // items.
        tap("Soups " + rows.tag);
        assertEquals(constants._items_page_id, page());
        assertNotNull(shown("Soup " + rows.tag));
        assertNotNull(shown("Bread " + rows.tag));
        assertEquals(2, tiles(itemmodel.class).size());
    }
}
