/*
 * Builds orders through the Items page, taps the send, send-all and exchange controls, confirms,
 * waits on the progress dialog and then reads the database with query to check what was written.
 * Operations rows carry the item, quantity, table, customer and primary user, and InternalLog
 * holds one receipt message per sent order. Line state is read back through OrderLinesTest.lines.
 * sentLine writes rows the way another device would, so the exchange test can check reloading.
 * openItems prepares the rows and opens the Items page for each test.
 */
package valnovio.RestaurantPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valnovio.RestaurantPlus.OrderLinesTest.lines;
import static valnovio.RestaurantPlus.OrderLinesTest.openItems;
import static valnovio.RestaurantPlus.RestaurantPageTest.navigate;
import static valnovio.RestaurantPlus.RestaurantPageTest.orderTiles;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Sending orders to the back office, the exchange, and the Orders page. */
public class SendOrdersTest extends AppTest {
    static final String SEND = "\ue163";

    /** Answers Yes to the confirmation, then waits until the progress dialog is gone. */
    static void confirmAndWait() {
        answer(AlertDialog.BUTTON_POSITIVE);
        // The latest dialog must be the progress dialog itself and hidden; right after the answer,
        // the latest dialog can still be the confirmation box, which is hidden too.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sendWritesOneOperationPerLineThenTheReceipt() throws Exception {
        openItems(this);
        // Two taps on the same item make one line of quantity 2, not two lines, as the expected
        // rows show.
        tapTile(itemmodel.class, rows.item1);
        tapTile(itemmodel.class, rows.item1);
        tapTile(itemmodel.class, rows.item2);
        tap(SEND);
        confirmAndWait();
        int user = main._userrepository._findbyprimary(true)._getid();
        // Every row must carry the first table, the first customer and the id of the primary user
        // as operator.
        String where = rows.table1 + "|" + rows.customer1 + "|" + user;
        // The expected text has one row per line with columns joined by |, ordered by item id, so
        // the quantities read 2.0 and 1.0.
        assertEquals(rows.item1 + "|2.0|" + where + "\n" + rows.item2 + "|1.0|" + where,
                query("SELECT GoodID, Qtty, ObjectID, PartnerID, OperatorID FROM Operations WHERE GoodID IN (?, ?) ORDER BY GoodID",
                        rows.item1, rows.item2));
        // The receipt is found by the soup's name and must also list the bread line, so both lines
        // go on one receipt that starts with the print server's name.
        String receipt = query("SELECT Message FROM InternalLog WHERE Message LIKE ?", "%Soup " + rows.tag + "%");
        assertTrue(receipt.startsWith("PrintServer-Server01:"));
        assertTrue(receipt.contains("Bread " + rows.tag));
        for (orderitemmodel line : lines(this)) {
            assertTrue(line._getissent());
            // After sending, each line is marked sent and shows its total: 9.0 for the two-unit
            // soup line and 1.25 for the bread line.
            assertEquals(line._getitem()._getid() == rows.item1 ? 9.0 : 1.25, Double.parseDouble(line._gettotaltext()), 0);
        }
    }

    @Test
    public void sendShowsTheErrorWhenTheDatabaseRefuses() throws Exception {
        openItems(this);
        OrderLinesTest.selectSoupLine(this);
        tap(OrderLinesTest.COMMENT);
        OrderLinesTest.note(this).setText(new String(new char[300]).replace('\0', 'x')); // longer than Operations.Note
        idle();
        tap(SEND);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Waits only until the progress dialog has been replaced, because the error box that
        // follows is the dialog to read.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog box = ShadowDialog.getLatestDialog();
        assertEquals(main._translatormodel._translate("msgErrorSendingOrders"), shadowOf((AlertDialog) box).getMessage().toString());
        // The refused send leaves the line unsent, and the empty query result shows that no
        // Operations row for the soup was kept.
        assertFalse(lines(this).get(0)._getissent());
        assertEquals("", query("SELECT ID FROM Operations WHERE GoodID = ?", rows.item1));
    }

    @Test
    public void sendAllSendsEveryTableAndCustomer() throws Exception {
        openItems(this);
        tapTile(itemmodel.class, rows.item1);
        navigate(constants._tables_menu_item_id);
        // The second table gets its own line of the second item, so two orders are pending when
        // send-all runs.
        tapTile(tablemodel.class, rows.table2);
        tap("Soups " + rows.tag);
        tapTile(itemmodel.class, rows.item2);
        tap(main._translatormodel._translate("btnSend"));
        confirmAndWait();
        assertEquals(rows.table1 + "|" + rows.item1 + "\n" + rows.table2 + "|" + rows.item2,
                query("SELECT ObjectID, GoodID FROM Operations WHERE GoodID IN (?, ?) ORDER BY GoodID", rows.item1, rows.item2));
        // Two receipts carry the tag, one for each table's order.
        assertEquals("2", query("SELECT COUNT(*) FROM InternalLog WHERE Message LIKE ?", "%" + rows.tag + "%"));
        assertTrue(lines(this).get(0)._getissent());
    }

    /**
     * Wraps the checked exception because it is called from a waitFor lambda; it answers true once
     * the repository holds exactly one line for the table.
     */
    static boolean reloaded(int table) {
        try {
            return main._orderitemrepository._getorderitemsbytable(table).getSize() == 1;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void exchangeSendsAllThenReloadsTheLines() throws Exception {
        openItems(this);
        tapTile(itemmodel.class, rows.item1);
        RestaurantPageTest.sentLine(rows.table1, rows.customer1, rows.item2); // sent meanwhile by another device
        RestaurantPageTest.sentLine(rows.table2, rows.customer1, rows.item2);
        tap(main._translatormodel._translate("btnExchange"));
        answer(AlertDialog.BUTTON_POSITIVE);
        // Also waiting for the second table's single line makes sure the reload after the exchange
        // has finished, not only the send.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing()
                && reloaded(rows.table2));
        // The local soup line was sent for the first table during the exchange.
        assertEquals(rows.table1 + "", query("SELECT ObjectID FROM Operations WHERE GoodID = ?", rows.item1));
        // The first table now shows two lines, the local soup and the row written directly, and
        // both are marked sent.
        assertEquals(2, lines(this).size());
        assertTrue(lines(this).get(0)._getissent() && lines(this).get(1)._getissent());
        navigate(constants._orders_menu_item_id);
        // The second table had no local lines, so its tile can only come from the reloaded row.
        assertEquals(1, orderTiles(this, rows.table2).size());
    }

    @Test
    public void theOrdersPageShowsOneTilePerTableAndCustomer() throws Exception {
        openItems(this);
        tapTile(itemmodel.class, rows.item1);
        tapTile(itemmodel.class, rows.item2);
        navigate(constants._tables_menu_item_id);
        tapTile(tablemodel.class, rows.table2);
        tap("Soups " + rows.tag);
        tapTile(itemmodel.class, rows.item2);
        navigate(constants._orders_menu_item_id);
        // Two lines for one table and customer still give one tile; a second table gives a second
        // tile.
        assertEquals(1, orderTiles(this, rows.table1).size());
        assertEquals(1, orderTiles(this, rows.table2).size());
        assertTrue(shown("Acme " + rows.tag) != null);
    }

    @Test
    public void openingAnOrderSelectsItsTableAndCustomer() throws Exception {
        openItems(this);
        tapTile(itemmodel.class, rows.item2);
        navigate(constants._tables_menu_item_id);
        tiles(customermodel.class).get(0).performClick();
        pick("Zeta " + rows.tag);
        // The selection moves to another customer and table, so opening the first table's order
        // has something to restore.
        tapTile(tablemodel.class, rows.table2);
        navigate(constants._orders_menu_item_id);
        // The tile click must return to the Items page with the order's own table and first
        // customer active and its line shown.
        orderTiles(this, rows.table1).get(0).performClick();
        idle();
        assertEquals(constants._items_page_id, main._restaurantpageviewpager._getcurrentpage());
        assertEquals(rows.table1, main._tablerepository._getfirstselected(true)._getid());
        assertEquals(rows.customer1, main._customerrepository._findbyactive(true)._getid());
        assertEquals(rows.item2, lines(this).get(0)._getitem()._getid());
    }
}
