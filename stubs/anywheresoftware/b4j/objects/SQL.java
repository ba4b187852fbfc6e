// Stand-in for the runtime's JDBC SQL wrapper (anywheresoftware.b4j.objects.SQL), written from its callers in
// databasemodel: one connection over the driver class that the code names, blocking calls, and async calls that run
// off the main thread, one after another, and raise their events on it.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SQL {
    private volatile Connection connection;
    private final java.util.List<Object[]> batch = new ArrayList<Object[]>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "SQL");
        t.setDaemon(true);
        return t;
    });

    /** Loads the driver class and connects; a failure is thrown. */
    public void Initialize2(String driverClass, String jdbcUrl, String user, String password) throws Exception {
        Connection old = connection;
        connection = null;
        if (old != null) {
            try {
                old.close();
            } catch (Exception ignored) {
            }
        }
        Driver driver = (Driver) Class.forName(driverClass).getDeclaredConstructor().newInstance();
        Properties props = new Properties();
        if (user != null) props.setProperty("user", user);
        if (password != null) props.setProperty("password", password);
        Connection c = driver.connect(jdbcUrl, props);
        if (c == null) {
            throw new java.sql.SQLException("The driver " + driverClass + " does not accept " + jdbcUrl);
        }
        connection = c;
    }

    /** Connects off the main thread, then raises <event>_Ready(success). */
    public void InitializeAsync(final BA ba, final String eventName, final String driverClass, final String jdbcUrl,
            final String user, final String password) {
        final Object sender = this;
        worker.execute(() -> {
            boolean success = false;
            try {
                Initialize2(driverClass, jdbcUrl, user, password);
                success = true;
            } catch (Exception e) {
                ba.setLastException(e);
            }
            ba.raiseEventFromUI(sender, (eventName + "_ready").toLowerCase(BA.cul), success);
        });
    }

    private PreparedStatement prepare(String query, List args) throws Exception {
        PreparedStatement st = connection.prepareStatement(query);
        if (args != null && args.getObject() != null) {
            for (int i = 0; i < args.getSize(); i++) {
                st.setObject(i + 1, args.Get(i));
            }
        }
        return st;
    }

    public void ExecNonQuery(String query) throws Exception {
        ExecNonQuery2(query, null);
    }

    public void ExecNonQuery2(String query, List args) throws Exception {
        try (PreparedStatement st = prepare(query, args)) {
            st.executeUpdate();
        }
    }

    /** Queues a statement for the next ExecNonQueryBatch. */
    public void AddNonQueryToBatch(String query, List args) {
        java.util.List<Object> values = args == null || args.getObject() == null ? null : new ArrayList<Object>(args.getObject());
        synchronized (batch) {
            batch.add(new Object[] {query, values});
        }
    }

    /**
     * Runs the queued statements in one transaction off the main thread, then raises <event>_NonQueryComplete(success)
     * from the returned sender.
     */
    public Object ExecNonQueryBatch(final BA ba, final String eventName) {
        final Object sender = new Object();
        final java.util.List<Object[]> statements;
        synchronized (batch) {
            statements = new ArrayList<Object[]>(batch);
            batch.clear();
        }
        worker.execute(() -> {
            boolean success = false;
            Connection c = connection;
            try {
                c.setAutoCommit(false);
                try {
                    for (Object[] s : statements) {
                        List args = new List();
                        args.setObject((java.util.List<Object>) s[1]);
                        ExecNonQuery2((String) s[0], args);
                    }
                    c.commit();
                    success = true;
                } catch (Exception e) {
                    c.rollback();
                    throw e;
                } finally {
                    c.setAutoCommit(true);
                }
            } catch (Exception e) {
                ba.setLastException(e);
            }
            ba.raiseEventFromUI(sender, (eventName + "_nonquerycomplete").toLowerCase(BA.cul), success);
        });
        return sender;
    }

    public ResultSetWrapper ExecQuery(String query) throws Exception {
        return ExecQuery2(query, null);
    }

    public ResultSetWrapper ExecQuery2(String query, List args) throws Exception {
        ResultSetWrapper rs = new ResultSetWrapper();
        rs.setObject(prepare(query, args).executeQuery());
        return rs;
    }

    /** Runs the query off the main thread, then raises <event>_QueryComplete(success, cursor) from the returned sender. */
    public Object ExecQueryAsync(final BA ba, final String eventName, final String query, final List args) {
        final Object sender = new Object();
        worker.execute(() -> {
            boolean success = false;
            ResultSetWrapper rs = new ResultSetWrapper();
            try {
                rs = ExecQuery2(query, args);
                success = true;
            } catch (Exception e) {
                ba.setLastException(e);
            }
            ba.raiseEventFromUI(sender, (eventName + "_querycomplete").toLowerCase(BA.cul), success, rs);
        });
        return sender;
    }

    /** A query's rows; columns are named by their labels, so an alias reads back under the alias. */
    public static class ResultSetWrapper extends AbsObjectWrapper<ResultSet> {
        public boolean NextRow() throws Exception {
            return getObject().next();
        }

        public int getColumnCount() throws Exception {
            return getObject().getMetaData().getColumnCount();
        }

        /** The label of the column at a 0-based index. */
        public String GetColumnName(int index) throws Exception {
            return getObject().getMetaData().getColumnLabel(index + 1);
        }

        public String GetString(String column) throws Exception {
            return getObject().getString(column);
        }

        public void Close() throws Exception {
            getObject().getStatement().close();
        }
    }
}
