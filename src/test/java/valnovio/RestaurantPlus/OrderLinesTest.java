/*
 * Tests order lines on the Items page by driving the UI through AppTest helpers and reading the
 * lines back from the tags of the shown tiles. openItems prepares rows, chooses the customer and
 * table, and opens the Soups group. selectSoupLine then adds one Soup and selects its line, so
 * most tests call these two in that order. Controls are reached by the label constants, and
 * dialogs are answered with AlertDialog button codes. Assertions check both the page and
 * main._orderitemrepository.
 */
package valnovio.RestaurantPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static valnovio.RestaurantPlus.RestaurantPageTest.navigate;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;

/** Order lines on the Items page: adding items, selecting lines, quantity, delete, modifiers and notes. */
public class OrderLinesTest extends AppTest {
    /**
     * Labels the tap helper matches for the minus, plus, delete and comment controls.
     */
    static final String MINUS = "\ue3cb", PLUS = "\ue3cd", DELETE = "\ue92b", COMMENT = "\ue24c";

    /** My customer and table 011 chosen, then the group's items shown. */
    static void openItems(AppTest t) throws Exception {
        // Order matters: rows must exist before start, and a customer and table must be chosen
        // before items, since an item tap with no table adds nothing.
        t.makeRows();
        t.startOnRestaurantPage();
        t.tiles(customermodel.class).get(0).performClick();
        pick("Acme " + t.rows.tag);
        t.tapTile(tablemodel.class, t.rows.table1);
        t.tap("Soups " + t.rows.tag);
    }

    /** The lines that the Items page shows. */
    static java.util.List<orderitemmodel> lines(AppTest t) {
        java.util.List<orderitemmodel> lines = new java.util.ArrayList<>();
        // Each line tile carries its orderitemmodel as view tag, so the list follows the on-screen
        // order.
        for (View v : t.tiles(orderitemmodel.class)) {
            lines.add((orderitemmodel) v.getTag());
        }
        return lines;
    }

    /** Adds Soup and selects its line. */
    static void selectSoupLine(AppTest t) throws Exception {
        t.tapTile(itemmodel.class, t.rows.item1);
        // Clicking the first line tile selects it; clicking it again deselects it.
        t.tiles(orderitemmodel.class).get(0).performClick();
        idle();
    }

    static EditText editText(View v) {
        // Depth-first: children are searched before v itself and the first EditText found wins;
        // null when there is none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return v instanceof EditText ? (EditText) v : null;
    }

    static EditText note(AppTest t) {
        // The note box is inside the first edittextfieldmodel tile on the modifiers page.
        return editText(t.tiles(edittextfieldmodel.class).get(0));
    }

    @Test
    public void anItemTapAddsALineOrOneMore() throws Exception {
        openItems(this);
        tapTile(itemmodel.class, rows.item1);
        assertEquals(1, lines(this).size());
        assertEquals(1.0, lines(this).get(0)._getquantity(), 0);
        // A second tap on the same item raises the existing line to 2 instead of adding a line.
        tapTile(itemmodel.class, rows.item1);
        assertEquals(1, lines(this).size());
        assertEquals(2.0, lines(this).get(0)._getquantity(), 0);
        assertEquals(rows.table1, lines(this).get(0)._gettable()._getid());
        // _samecontentas decides whether lines match: a differing comment makes them differ, and
        // here adding a modifier to line does not.
        orderitemmodel line = lines(this).get(0), copy = line._copy();
        copy._setcomment("no ice");
        assertFalse("a note makes another line", line._samecontentas(copy));
        copy._setcomment("");
        line._addmodifier((modifiermodel) main._modifierrepository._getmodifiers().Get(0));
        assertTrue("the same modifiers are the same content", line._samecontentas(copy));
        // The table then shows one order tile, and the empty query result shows nothing was
        // written to Operations yet.
        navigate(constants._orders_menu_item_id);
        assertEquals(1, RestaurantPageTest.orderTiles(this, rows.table1).size());
        assertEquals("", query("SELECT ID FROM Operations WHERE GoodID = ?", rows.item1));
    }

    @Test
    public void anItemTapWithNoTableAddsNothing() throws Exception {
        // A tables region with none of the prepared tables leaves no table chosen, so the tap adds
        // no line to the page or to the repository's lines with status false.
        setting(constants._tables_region_id, "801 - 900");
        makeRows();
        startOnRestaurantPage();
        navigate(constants._item_groups_menu_item_id);
        tap("Soups " + rows.tag);
        tapTile(itemmodel.class, rows.item1);
        assertEquals(0, lines(this).size());
        assertEquals(0, main._orderitemrepository._getorderitemsbystatus(false).getSize());
    }

    @Test
    public void selectingALineLoadsItsModifiersAndNote() throws Exception {
        openItems(this);
        selectSoupLine(this);
        assertTrue(lines(this).get(0)._getisselected());
        tap(COMMENT);
        tapTile(modifiermodel.class, 1);
        note(this).setText("well done");
        idle();
        tiles(orderitemmodel.class).get(0).performClick(); // deselects: the page clears
        idle();
        assertFalse(lines(this).get(0)._getisselected());
        tiles(orderitemmodel.class).get(0).performClick();
        idle();
        tap(COMMENT);
        // The tile at index 1 is modifier 1, the one tapped before deselecting; reselecting the
        // line restores both its selection and the note.
        modifiermodel noSalt = (modifiermodel) tiles(modifiermodel.class).get(1).getTag();
        assertEquals(1, noSalt._getid());
        assertTrue(noSalt._isselected());
        assertEquals("well done", note(this).getText().toString());
    }

    @Test
    public void plusAndMinusChangeTheQuantityAndMinusAtOneAsks() throws Exception {
        openItems(this);
        selectSoupLine(this);
        tap(PLUS);
        assertEquals(2.0, lines(this).get(0)._getquantity(), 0);
        tap(MINUS);
        assertEquals(1.0, lines(this).get(0)._getquantity(), 0);
        // Minus at quantity 1 asks before acting; the negative answer keeps the line at 1.
        tap(MINUS);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, lines(this).size());
        assertEquals(1.0, lines(this).get(0)._getquantity(), 0);
    }

    @Test
    public void deleteRemovesTheLineAfterYes() throws Exception {
        openItems(this);
        selectSoupLine(this);
        tap(DELETE);
        // The positive answer removes the line from the page and from the table's lines in the
        // repository.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, lines(this).size());
        assertEquals(0, main._orderitemrepository._getorderitemsbytable(rows.table1).getSize());
    }

    @Test
    public void theCommentKeyOpensAndClosesTheModifiersPage() throws Exception {
        openItems(this);
        selectSoupLine(this);
        tap(COMMENT);
        assertEquals(constants._modifiers_list_page_id, main._itemspageviewpager._getcurrentpage());
        // Item tiles are gone while modifiers show; after the second comment tap both item tiles
        // return.
        assertEquals(0, tiles(itemmodel.class).size());
        assertTrue(tiles(modifiermodel.class).size() > 0);
        tap(COMMENT);
        assertEquals(constants._items_list_page_id, main._itemspageviewpager._getcurrentpage());
        assertEquals(2, tiles(itemmodel.class).size());
    }

    @Test
    public void aModifierTogglesOnTheLineAndHalfServingHalves() throws Exception {
        openItems(this);
        // This tap plus the one in selectSoupLine gives quantity 2; modifier 0 then turns it to
        // 1.5 and adds itself, and toggling it off restores 2.0 and an empty list.
        tapTile(itemmodel.class, rows.item1);
        selectSoupLine(this);
        tap(COMMENT);
        tapTile(modifiermodel.class, 0);
        assertEquals(1.5, lines(this).get(0)._getquantity(), 0);
        assertEquals(1, lines(this).get(0)._getmodifiers().getSize());
        tapTile(modifiermodel.class, 0);
        assertEquals(2.0, lines(this).get(0)._getquantity(), 0);
        assertEquals(0, lines(this).get(0)._getmodifiers().getSize());
    }

    @Test
    public void aTypedNoteIsKeptOnTheLine() throws Exception {
        openItems(this);
        selectSoupLine(this);
        tap(COMMENT);
        // setText then idle lets the note reach both the shown line and the repository's first
        // selected line.
        note(this).setText("no ice");
        idle();
        assertEquals("no ice", lines(this).get(0)._getcomment());
        assertEquals("no ice", main._orderitemrepository._findfirstselected(true)._getcomment());
    }
}
