package valnovio.RestaurantPlus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import net.valnovio.dollywrapper.DollyWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The back-office database on the MySQL path (MariaDB set up by .ci/db.sh; -Ddb.host, db.name, db.user, db.password point elsewhere). */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    static final String SERVER = System.getProperty("db.host", "127.0.0.1");
    static final String NAME = System.getProperty("db.name", "restaurant");
    static final String USER = System.getProperty("db.user", "restaurant");
    static final String PASS = System.getProperty("db.password", "restaurant");

    final BA ba = new BA(null, null, null, "test");

    static class Result extends BA.ResumableSub {
        Object[] value;

        public void resume(BA ba, Object[] result) {
            value = result;
        }
    }

    /** Waits, turning the main looper, for what a resumable sub returns. */
    Object await(Common.ResumableSubWrapper sub) throws Exception {
        Result r = new Result();
        Common.WaitFor("complete", ba, r, sub);
        for (int i = 0; r.value == null && i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull("no result", r.value);
        return r.value[0];
    }

    databasemodel database(String password) throws Exception {
        constants._process_globals();
        databasemodel db = new databasemodel();
        db._initialize(ba);
        db._configure(constants._mysql_type, SERVER, NAME, USER, password);
        return db;
    }

    static Connection jdbc() throws Exception {
        Properties p = new Properties();
        p.setProperty("user", USER);
        p.setProperty("password", PASS);
        return new com.mysql.cj.jdbc.Driver().connect("jdbc:mysql://" + SERVER + "/" + NAME, p);
    }

    static int insert(Connection c, String sql, Object... args) throws Exception {
        try (PreparedStatement st = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            for (int i = 0; i < args.length; i++) st.setObject(i + 1, args[i]);
            st.executeUpdate();
            ResultSet keys = st.getGeneratedKeys();
            return keys.next() ? keys.getInt(1) : 0;
        }
    }

    interface Id<T> {
        int of(T model) throws Exception;
    }

    /** The model with that id in a successful response, or null. */
    static <T> T byId(Object response, int id, Id<T> idOf) throws Exception {
        responsemodel r = (responsemodel) response;
        assertTrue(r._issuccess());
        for (Object o : r._getitems().getObject()) if (idOf.of((T) o) == id) return (T) o;
        return null;
    }

    @Test
    public void connectsOnlyWithTheRightPassword() throws Exception {
        databasemodel db = database(PASS);
        assertEquals(true, await(db._connectasync()));
        assertEquals(true, await(db._testconnection()));
        databasemodel wrong = database("wrong");
        assertEquals(false, await(wrong._connectasync()));
        assertEquals(false, await(wrong._testconnection()));
    }

    @Test
    public void loadsRowsIntoModelsAndWritesOrderLines() throws Exception {
        main._databasemodel = main._databasemodel = database(PASS);
        await(main._databasemodel._connectasync());
        main._dollywrapper = new DollyWrapper();
        main._dollywrapper.Initialize(RuntimeEnvironment.getApplication());
        String tag = "T" + System.nanoTime();
        int og = 0, inTable = 0, outTable = 0, gg = 0, emptyGg = 0, good = 0, pg = 0, partner = 0, user = 0;
        try (Connection c = jdbc()) {
            try {
                og = insert(c, "INSERT INTO ObjectsGroups (Name) VALUES (?)", tag);
                String t = "INSERT INTO Objects (Code, Name, GroupID, Deleted, IsVeryUsed) VALUES (?, ?, ?, 0, -1)";
                inTable = insert(c, t, "050", "Terrace " + tag, og);
                outTable = insert(c, t, "950", "Hall " + tag, og);
                gg = insert(c, "INSERT INTO GoodsGroups (Code, Name) VALUES (?, ?)", tag, "Soups " + tag);
                emptyGg = insert(c, "INSERT INTO GoodsGroups (Code, Name) VALUES (?, ?)", tag, "Empty " + tag);
                good = insert(c, "INSERT INTO Goods (Code, Name, PriceIn, PriceOut2, GroupID, IsVeryUsed, Deleted) VALUES (?, ?, 2.5, 4.5, ?, -1, 0)", "C" + tag, "Soup " + tag, gg);
                pg = insert(c, "INSERT INTO PartnersGroups (Name) VALUES (?)", tag);
                partner = insert(c, "INSERT INTO Partners (Code, Company, PriceGroup, Discount, CardNumber, GroupID, IsVeryUsed, Deleted) VALUES (?, ?, 2, 5, ?, ?, -1, 0)", "P" + tag, "Acme " + tag, "card" + tag, pg);
                user = insert(c, "INSERT INTO Users (Code, Name, Password, Deleted, IsVeryUsed) VALUES (?, ?, 'x', 0, -1)", "U" + tag, "Ann " + tag);

                tabledatabase tables = new tabledatabase();
                tables._initialize(ba);
                Object r = await(tables._getalltables());
                tablemodel table = byId(r, inTable, (tablemodel m) -> m._getid());
                assertEquals("050", table._getcode());
                assertEquals("Terrace " + tag, table._getname());
                assertNull("outside the tables region", byId(r, outTable, (tablemodel m) -> m._getid()));

                itemgroupdatabase groups = new itemgroupdatabase();
                groups._initialize(ba);
                r = await(groups._getallitemgroupswithitems());
                assertEquals("Soups " + tag, byId(r, gg, (itemgroupmodel m) -> m._getid())._getname());
                assertNull("a group with no items", byId(r, emptyGg, (itemgroupmodel m) -> m._getid()));

                main._itemgrouprepository = new itemgrouprepository();
                main._itemgrouprepository._initialize(ba);
                await(main._itemgrouprepository._load());
                itemdatabase items = new itemdatabase();
                items._initialize(ba);
                itemmodel item = byId(await(items._getallitems()), good, (itemmodel m) -> m._getid());
                assertEquals("Soup " + tag, item._getname());
                assertEquals("2.5", item._getpricein());
                assertEquals("4.5", item._getprice());
                assertEquals(gg, item._getgroup()._getid());

                customerdatabase customers = new customerdatabase();
                customers._initialize(ba);
                customermodel customer = byId(await(customers._getallcustomers()), partner, (customermodel m) -> m._getid());
                assertEquals("Acme " + tag, customer._getcompany());
                assertEquals("card" + tag, customer._getcardnumber());

                userdatabase users = new userdatabase();
                users._initialize(ba);
                usermodel ann = byId(await(users._getallusers()), user, (usermodel m) -> m._getid());
                assertEquals("Ann " + tag, ann._getusername());

                ann._setprimary(true);
                ann._setloggedin(true);
                main._userrepository = main._userrepository = new userrepository();
                main._userrepository._initialize(ba);
                main._userrepository._addnewuser(ann);
                orderitemmodel line = new orderitemmodel();
                line._initialize(ba, tag, table, customer, item, 2, "", false);
                orderitemdatabase orders = new orderitemdatabase();
                orders._initialize(ba);
                assertEquals(true, await(orders._insertorderitem(line)));
                try (ResultSet rs = c.createStatement().executeQuery("SELECT Qtty, PriceIn, PriceOut, Note, OperatorID, UserID, Date FROM Operations WHERE OperType = 33 AND GoodID = " + good)) {
                    assertTrue(rs.next());
                    assertEquals("2.0|2.5|9.0| |" + user + "|" + user, rs.getDouble(1) + "|" + rs.getDouble(2) + "|" + rs.getDouble(3) + "|" + rs.getString(4) + "|" + rs.getString(5) + "|" + rs.getString(6));
                    assertNotNull(rs.getTimestamp(7));
                }
                List lines = Common.ArrayToList(new Object[] {line});
                assertEquals(true, await(orders._insertreceipt("Server01", lines)));
                try (ResultSet rs = c.createStatement().executeQuery("SELECT Message FROM InternalLog WHERE Message LIKE '%" + tag + "%'")) {
                    assertTrue(rs.next());
                    String m = rs.getString(1);
                    assertTrue(m, m.startsWith("PrintServer-Server01:PN\u0001Acme " + tag + "\u0001\r\nUN\u0001Ann " + tag));
                    assertTrue(m, m.contains("IN\u0001Soup " + tag + "\u0001 \u00012\u00014.5\u0001Soups " + tag) && m.endsWith("TN\u00019.00\u0001\r\n"));
                }
                main._tablerepository = new tablerepository();
                main._tablerepository._initialize(ba);
                main._tablerepository._insert(table);
                main._customerrepository = new customerrepository();
                main._customerrepository._initialize(ba);
                main._customerrepository._addcustomer(customer);
                main._itemrepository = new itemrepository();
                main._itemrepository._initialize(ba);
                main._itemrepository._additem(item);
                orderitemmodel sent = byId(await(orders._getallorderitems()), good, (orderitemmodel m) -> m._getitem()._getid());
                assertEquals("Terrace " + tag + "|Acme " + tag + "|2.0|9.0|true", sent._gettable()._getname() + "|" + sent._getcustomer()._getcompany()
                        + "|" + sent._getquantity() + "|" + sent._gettotaltext() + "|" + sent._getissent());
                line._setcomment(new String(new char[300]).replace('\0', 'x'));
                assertEquals("a note too long for the column", false, await(orders._insertorderitem(line)));
            } finally {
                for (String d : new String[] {"Operations WHERE GoodID = " + good, "InternalLog WHERE Message LIKE '%" + tag + "%'",
                        "Objects WHERE ID IN (" + inTable + "," + outTable + ")", "ObjectsGroups WHERE ID = " + og, "Goods WHERE ID = " + good,
                        "GoodsGroups WHERE ID IN (" + gg + "," + emptyGg + ")", "Partners WHERE ID = " + partner,
                        "PartnersGroups WHERE ID = " + pg, "Users WHERE ID = " + user})
                    c.createStatement().executeUpdate("DELETE FROM " + d);
            }
        }
    }
}
