/*
 * Stand-in server (see StubServer): the database functions and procedures of the seed (H2 runs them as
 * CREATE ALIAS ... FOR 'stubserver.DbRoutines.x'), standing in for the server's Oracle routines that the
 * app calls through /DataService/RunOraFun and /DataService/RunOraPro, and F_GETNO, which the SQL the app
 * sends calls for an auto number.
 */
package stubserver;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class DbRoutines {

    private DbRoutines() {
    }

    /** DEMO_ITEM_QTY(code): the quantity of one item, null when there is no such item. */
    public static BigDecimal itemQty(Connection c, String code) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("SELECT QTY FROM DEMO_ITEM WHERE ITEM_CODE = ?")) {
            ps.setString(1, code);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getBigDecimal(1) : null;
            }
        }
    }

    /** F_GETNO(autoNoId): the next number of an auto number of SYS_AUTONO (prefix and counter), null when there is none. */
    public static String getNo(Connection c, String autoNoId) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("UPDATE SYS_AUTONO SET CUR_NO = CUR_NO + 1 WHERE AUTONO_ID = ?")) {
            ps.setString(1, autoNoId);
            if (ps.executeUpdate() == 0) {
                return null;
            }
        }
        try (PreparedStatement ps = c.prepareStatement("SELECT PREFIX || LPAD(TO_CHAR(CUR_NO), NO_LENGTH, '0')"
                + " FROM SYS_AUTONO WHERE AUTONO_ID = ?")) {
            ps.setString(1, autoNoId);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                return rs.getString(1);
            }
        }
    }

    /** DEMO_ITEM_STAT(prefix): out values ITEM_COUNT and TOTAL_QTY over the items whose code starts with prefix. */
    public static ResultSet itemStat(Connection c, String prefix) throws SQLException {
        PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) AS ITEM_COUNT, NVL(SUM(QTY), 0) AS TOTAL_QTY"
                + " FROM DEMO_ITEM WHERE ITEM_CODE LIKE ?");
        ps.setString(1, (prefix == null ? "" : prefix) + "%");
        return ps.executeQuery();
    }
}
