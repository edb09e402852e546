/*
 * Stand-in server (see StubServer): the database functions and procedures of the seed (H2 runs them as
 * CREATE ALIAS ... FOR 'stubserver.DbRoutines.x'), standing in for the server's Oracle routines that the
 * app calls through /DataService/RunOraFun and /DataService/RunOraPro.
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

    /** DEMO_ITEM_STAT(prefix): out values ITEM_COUNT and TOTAL_QTY over the items whose code starts with prefix. */
    public static ResultSet itemStat(Connection c, String prefix) throws SQLException {
        PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) AS ITEM_COUNT, NVL(SUM(QTY), 0) AS TOTAL_QTY"
                + " FROM DEMO_ITEM WHERE ITEM_CODE LIKE ?");
        ps.setString(1, (prefix == null ? "" : prefix) + "%");
        return ps.executeQuery();
    }
}
