/*
 * Stand-in server (see StubServer): SQL against its H2 database (Oracle mode). table() answers in the app's
 * DataTable shape {TableName, PrimaryKey, Fields:[{Name,Type}], Value:[{COL:v}]}. With arguments a statement
 * is prepared and the arguments bound; without, the SQL runs as given (the app sends whole SQL texts).
 */
package stubserver;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Db {

    private final String url;

    Db(String url) {
        this.url = url;
    }

    /** H2's driver directly: DriverManager would load every driver on the class path, some of which log
     *  through logback-android and so need an Android host. */
    public Connection connect() throws SQLException {
        java.util.Properties login = new java.util.Properties();
        login.setProperty("user", "sa");
        login.setProperty("password", "");
        return new org.h2.Driver().connect(url, login);
    }

    /** The rows of a query (or CALL) in the DataTable shape. */
    public Map<String, Object> table(String sql, Object... args) throws SQLException {
        return run(sql, args, true);
    }

    /** The columns of a query in the DataTable shape, without rows. */
    public Map<String, Object> schema(String sql, Object... args) throws SQLException {
        return run(sql, args, false);
    }

    /** The rows of a query as maps column label -> value, labels as the SQL gives them (quote them to keep case). */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> rows(String sql, Object... args) throws SQLException {
        return (List<Map<String, Object>>) table(sql, args).get("Value");
    }

    /** The first row, or null. */
    public Map<String, Object> row(String sql, Object... args) throws SQLException {
        List<Map<String, Object>> rows = rows(sql, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The first column of the first row as text (the way the app reads scalars), or null. */
    public String scalar(String sql, Object... args) throws SQLException {
        Map<String, Object> row = row(sql, args);
        return row == null || row.isEmpty() ? null : text(row.values().iterator().next());
    }

    /** The first column of the first row as bytes (a BLOB or binary column), or null. */
    public byte[] bytes(String sql, Object... args) throws SQLException {
        try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(sql)) {
            bind(ps, args);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getBytes(1) : null;
            }
        }
    }

    /** Runs an update (or any statement) and answers the row count. */
    public int update(String sql, Object... args) throws SQLException {
        try (Connection c = connect()) {
            if (args.length == 0) {
                try (Statement s = c.createStatement()) {
                    s.execute(sql);
                    return Math.max(0, s.getUpdateCount());
                }
            }
            try (PreparedStatement ps = c.prepareStatement(sql)) {
                bind(ps, args);
                ps.execute();
                return Math.max(0, ps.getUpdateCount());
            }
        }
    }

    /** A value as the app reads it in text (numbers plain, dates "yyyy-MM-dd HH:mm:ss"). */
    public static String text(Object v) {
        if (v == null) {
            return null;
        }
        return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : String.valueOf(v);
    }

    private Map<String, Object> run(String sql, Object[] args, boolean withRows) throws SQLException {
        try (Connection c = connect()) {
            Statement s = args.length == 0 ? c.createStatement() : c.prepareStatement(sql);
            try {
                boolean hasRows;
                if (args.length == 0) {
                    hasRows = s.execute(sql);
                } else {
                    bind((PreparedStatement) s, args);
                    hasRows = ((PreparedStatement) s).execute();
                }
                if (!hasRows) {
                    throw new SQLException("The statement gives no rows: " + sql);
                }
                try (ResultSet rs = s.getResultSet()) {
                    return read(rs, withRows);
                }
            } finally {
                s.close();
            }
        }
    }

    static Map<String, Object> read(ResultSet rs, boolean withRows) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        List<Object> fields = new ArrayList<>();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            fields.add(Reply.map("Name", md.getColumnLabel(i), "Type", typeName(md.getColumnType(i))));
        }
        List<Map<String, Object>> value = new ArrayList<>();
        while (withRows && rs.next()) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                row.put(md.getColumnLabel(i), value(rs.getObject(i)));
            }
            value.add(row);
        }
        String table = md.getColumnCount() > 0 ? md.getTableName(1) : "";
        return Reply.map("TableName", table == null || table.isEmpty() ? "Table" : table,
                "PrimaryKey", new ArrayList<>(), "Fields", fields, "Value", value);
    }

    private static void bind(PreparedStatement ps, Object[] args) throws SQLException {
        for (int i = 0; i < args.length; i++) {
            ps.setObject(i + 1, args[i]);
        }
    }

    /** The app's type names (common.data.utility.DataTypeUtil). */
    private static String typeName(int jdbcType) {
        switch (jdbcType) {
            case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT:
                return "Int64";
            case Types.NUMERIC: case Types.DECIMAL: case Types.DOUBLE: case Types.FLOAT: case Types.REAL:
                return "Decimal";
            case Types.DATE: case Types.TIME: case Types.TIMESTAMP: case Types.TIMESTAMP_WITH_TIMEZONE:
                return "DateTime";
            case Types.BOOLEAN: case Types.BIT:
                return "Boolean";
            case Types.BLOB: case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY:
                return "Byte[]";
            default:
                return "String";
        }
    }

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A JDBC value as JSON: text for dates and CLOBs, Base64 for binary, numbers and booleans as they are. */
    private static Object value(Object v) throws SQLException {
        if (v instanceof Clob) {
            Clob c = (Clob) v;
            return c.getSubString(1, (int) c.length());
        }
        if (v instanceof Blob) {
            Blob b = (Blob) v;
            return Base64.getEncoder().encodeToString(b.getBytes(1, (int) b.length()));
        }
        if (v instanceof byte[]) {
            return Base64.getEncoder().encodeToString((byte[]) v);
        }
        if (v instanceof LocalDateTime) {
            return ((LocalDateTime) v).format(DATE_TIME);
        }
        if (v instanceof OffsetDateTime) {
            return ((OffsetDateTime) v).toLocalDateTime().format(DATE_TIME);
        }
        if (v instanceof LocalDate) {
            return ((LocalDate) v).atStartOfDay().format(DATE_TIME);
        }
        if (v instanceof java.util.Date) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((java.util.Date) v);
        }
        return v;
    }
}
