/*
 * Exercises DataTable and the types that work with it, built from a query result in JSON. Each
 * field's Type decides the Java type that the text values become. Rows can then be selected with a
 * SQL-like where clause and sort order, filtered through a DataView, and edited with their row
 * state tracked, and a DataSet writes tables to XML and reads them back. items() builds a fresh
 * three-row table on each call, so one test's edits never reach another.
 */
package com.ixvenex.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixvenex.common.data.dataset.DataSet;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** DataTable as the app builds it from a query's JSON result (Android's org.json). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataTableTest {

    /** The Result of a DataService query, in the stand-in server's shape (values sent as text). */
    private static DataTable items() throws Exception {
        // The rows are a (ID 1, QTY 1, NOTE x), b (ID 2, QTY 2.50, NOTE null) and c (ID 3, QTY
        // 4.25, NOTE empty), and the expected strings below are these names joined in result
        // order.
        return new DataTable(new JSONObject("{TableName:'ITEM', PrimaryKey:[], Fields:["
                + "{Name:'ID',Type:'Int64'},{Name:'NAME',Type:'String'},{Name:'QTY',Type:'Decimal'},{Name:'NOTE',Type:'String'}],"
                + "Value:[{ID:'1',NAME:'a',QTY:'1',NOTE:'x'},{ID:'2',NAME:'b',QTY:'2.50',NOTE:null},"
                + "{ID:'3',NAME:'c',QTY:'4.25',NOTE:''}]}"));
    }

    private static String names(List<DataRow> rows) {
        StringBuilder sb = new StringBuilder();
        // The names are concatenated, so order is part of each check: "cb" and "bc" differ.
        for (DataRow row : rows) sb.append(row.get("NAME"));
        return sb.toString();
    }

    private static String select(DataTable dt, String where) {
        return names(dt.select(where).toList());
    }

    @Test
    public void tableFromServerJsonIsQueried() throws Exception {
        DataTable dt = items();
        assertEquals(3, dt.rowCount());
        assertEquals(4, dt.columnCount());
        assertEquals(2.5, dt.getRows().get(1).getDouble("QTY"), 0);
        // Only b and c pass both terms (2.5 and 4.25 are at least 2.5, and neither is named a),
        // and NAME desc puts c first.
        assertEquals("cb", names(dt.select("QTY >= 2.5 AND NAME <> 'a'", "NAME desc").toList()));
        DataView view = dt.getDefaultView();
        view.setRowFilter("ID IN (1, 3)");
        assertEquals(2, (int) view.getCount());
        // The view keeps a and c in table order, so index 1 is c.
        assertEquals("c", view.get(1).getDataRow().get("NAME"));
    }

    @Test
    public void selectOperators() throws Exception {
        DataTable dt = items();
        // Each pair is a where clause and its expected names. NOTE IS NULL matching b and c shows
        // that a JSON null and an empty string both count as null, and an empty clause keeps every
        // row.
        String[][] cases = {
                {"NAME <> 'b'", "ac"}, {"NAME != 'b'", "ac"}, {"ID <> 2", "ac"},
                {"QTY < 2.5", "a"}, {"QTY > 2.5", "c"}, {"QTY <= 2.5", "ab"}, {"QTY >= 2.5", "bc"},
                {"NAME < 'b'", "a"}, {"NAME > 'b'", "c"}, {"NAME <= 'b'", "ab"}, {"NAME >= 'b'", "bc"},
                {"ID IN (1, 3)", "ac"}, {"NAME NOT IN ('a', 'c')", "b"}, {"QTY > 1 AND NAME IN ('a', 'b')", "b"},
                {"NAME = 'a' OR ID = 3", "ac"}, {"NAME LIKE 'b%'", "b"}, {"NOTE IS NULL", "bc"}, {"", "abc"},
                {"NAME <=> 'b'", "b"}};
        for (String[] c : cases) {
            // The clause itself is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], select(dt, c[0]));
        }
        // A null clause keeps all rows, and QTY desc orders them 4.25, 2.50, 1, that is c, b, a.
        assertEquals("cba", names(dt.select(null, "QTY desc").toList()));
    }

    @Test
    public void typedValuesFromJson() throws Exception {
        // A table may omit TableName and PrimaryKey and is still built from Fields and Value
        // alone.
        DataTable dt = new DataTable(new JSONObject("{Fields:[{Name:'ID',Type:'Int64'},{Name:'QTY',Type:'Decimal'},"
                + "{Name:'AMT',Type:'Double'},{Name:'NOTE',Type:'String'}],"
                + "Value:[{ID:'12345678901',QTY:'3.50',AMT:'3.00',NOTE:' '}]}"));
        DataRow row = dt.getRows().get(0);
        // An Int64 value beyond the int range, 12345678901, must come back whole as a number.
        assertEquals(12345678901L, ((Number) row.get("ID")).longValue());
        // The Decimal text 3.50 becomes the Double 3.5, and getAsString prints it without the
        // trailing zero.
        assertEquals(3.5, row.get("QTY"));
        // The Double column's 3.00 comes back as the Long 3, so assertEquals with 3L would fail on
        // a Double.
        assertEquals(3L, row.get("AMT"));
        assertEquals("3.5", row.getAsString("QTY"));
        // getInteger on a blank value gives 0 rather than null.
        assertEquals(0, (int) row.getInteger("NOTE"));
        // A blank value is the database null that DSODatabaseValidator's required-column check compares with.
        assertSame(com.ixvenex.data.DBNull.value, row.get("NOTE"));
        // A Value given as the text 'null' instead of an array gives an empty table.
        assertEquals(0, new DataTable(new JSONObject("{Fields:[{Name:'ID',Type:'Int64'}],Value:'null'}")).rowCount());
    }

    @Test
    public void rowStatesChangesFindAndReject() throws Exception {
        DataTable dt = new DataTable(new JSONObject("{Fields:[{Name:'COLUMN_NAME',Type:'String'},"
                + "{Name:'NULLABLE',Type:'String'}],Value:[{COLUMN_NAME:'ID',NULLABLE:'N'},"
                + "{COLUMN_NAME:'QTY',NULLABLE:'Y'},{COLUMN_NAME:'NOTE',NULLABLE:'Y'},{COLUMN_NAME:'AMT',NULLABLE:'Y'}]}"));
        // Rows loaded from JSON start out Unchanged.
        assertEquals(DataRowState.Unchanged, dt.getRows().get(0).getRowState());
        // find(id) looks the id up in the first column, as DSODatabaseValidator finds a column's metadata
        DataRow qty = dt.find("QTY");
        assertEquals("Y", qty.get("NULLABLE"));
        assertNull(dt.find("PRICE"));

        // acceptChanges makes the current values the originals, so the edit below is measured
        // against Y.
        dt.acceptChanges();
        assertEquals(DataRowState.Unchanged, qty.getRowState());
        qty.setValue("NULLABLE", "N");
        assertEquals(DataRowState.Modified, qty.getRowState());
        assertEquals("Y", qty.getOriginalValue("NULLABLE"));
        dt.deleteRow(dt.getRows().get(3));
        // Two rows count as changes: the modified QTY row and the deleted AMT row.
        assertEquals(2, dt.getChanges().rowCount());

        dt.reject(); // goes on past a row it takes out
        // qty was modified, not added, so reject keeps it and restores its original Y.
        assertTrue(dt.getRows().contains(qty));
        assertEquals("Y", qty.get("NULLABLE"));
    }

    @Test
    public void dataViewFilters() throws Exception {
        DataTable dt = items();
        DataView view = dt.getDefaultView();
        view.setRowFilter("QTY > 1");
        assertEquals(2, (int) view.getCount());
        view.setRowFilter(null);
        // Once the row filter is cleared, only the row-view predicate applies, leaving a alone.
        view.setDataRowViewFilter(v -> "a".equals(v.getDataRow().get("NAME")));
        assertEquals(1, view.rowViewCount());
        view.setDataRowViewFilter(null);
        DataRow row = dt.newRow();
        row.setValue("NAME", "d");
        // The default view follows rows added to and deleted from its table without being rebuilt.
        dt.addRow(row);
        assertEquals(4, (int) view.getCount());
        dt.deleteRow(row);
        assertEquals(3, (int) view.getCount());
    }

    @Test
    public void dataSetXmlRoundTrip() throws Exception {
        DataSet ds = new DataSet("DS");
        DataTable dt = ds.newTable("T");
        ds.add(dt);
        dt.getColumns().add("CODE", String.class);
        dt.getColumns().add("NAME", String.class);
        dt.getRows().add(new Object[] {"1", "名称"});
        dt.getRows().add(new Object[] {"2", "two"});

        DataSet read = new DataSet();
        // The round trip through XML must keep the set's name, both rows and the Chinese text.
        read.readXml(ds.toXml());
        DataTable t = read.get("T");
        assertEquals("DS", read.getDataSetName());
        assertEquals(2, t.rowCount());
        List<Object> names = new ArrayList<>();
        for (DataRow row : t.getRows()) names.add(row.get("NAME"));
        assertEquals("[名称, two]", names.toString());
    }

    @Test
    public void unnamedDataSetWritesXml() throws Exception {
        // A set created without a name must still write XML that readXml accepts.
        DataSet ds = new DataSet();
        DataTable dt = ds.newTable("T");
        ds.add(dt);
        dt.getColumns().add("CODE", String.class);
        dt.getRows().add(new Object[] {"1"});

        DataSet read = new DataSet();
        read.readXml(ds.toXml());
        assertEquals("1", read.get("T").getRows().get(0).get("CODE"));
    }

    @Test
    public void dataViewKeepsTheOtherFilter() throws Exception {
        // Clearing one filter must leave the other in force, in either order: the predicate
        // survives a null row filter, and QTY > 1 survives a null predicate.
        DataView view = items().getDefaultView();
        view.setDataRowViewFilter(v -> "a".equals(v.getDataRow().get("NAME")));
        view.setRowFilter(null);
        assertEquals(1, (int) view.getCount());
        view.setDataRowViewFilter(null);
        view.setRowFilter("QTY > 1");
        view.setDataRowViewFilter(null);
        assertEquals(2, (int) view.getCount());
    }

    @Test
    public void rejectTakesOutOnlyAddedRows() throws Exception {
        DataTable dt = items();
        DataRow row = dt.newRow();
        row.setValue("NAME", "d");
        dt.addRow(row);
        dt.getRows().get(1).setValue("NAME", "B");
        dt.reject();
        // Reject drops the added row d and puts B back to b, leaving a, b, c in their original
        // order.
        assertEquals("abc", names(dt.getRows()));
    }

    @Test
    public void acceptedDeletesAreNotReportedAgain() throws Exception {
        DataTable dt = items();
        dt.getRows().get(0).setValue("QTY", 5);
        dt.deleteRow(dt.getRows().get(2));
        assertEquals(2, dt.getChanges().rowCount());
        dt.acceptChanges();
        dt.getRows().get(0).setValue("QTY", 6);
        // After acceptChanges the deleted row is no longer reported, so only the newly modified
        // row counts.
        assertEquals(1, dt.getChanges().rowCount());
    }

    @Test
    public void findByKeyWithAQuote() throws Exception {
        DataTable dt = items();
        // The key value holds a single quote, which must not break the lookup by primary key.
        dt.getRows().get(1).setValue("NAME", "O'Hara");
        dt.setPrimaryKey(java.util.Collections.singletonList(dt.getColumns().get("NAME")));
        assertEquals("O'Hara", names(dt.getRows().find(new Object[] {"O'Hara"})));
    }

    @Test
    public void dataSetReadsXmlTextWithoutDeclaration() throws Exception {
        DataSet read = new DataSet();
        // XML text with no declaration is read, with the root element as the set and each child
        // element as a row of table T.
        read.readXml("<DS><T><CODE>1</CODE><NAME>名称</NAME></T></DS>");
        assertEquals("名称", read.get("T").getRows().get(0).get("NAME"));
    }

    @Test
    public void rowVersionsAndTypedDefaults() throws Exception {
        DataRow row = items().getRows().get(0);
        // The row is freshly loaded and never edited, yet it must answer true for the Modified
        // version.
        assertTrue(row.hasVersion(DataRowState.Modified));
        // ID is not blank, so getIfBlank returns its value, converted to the default's type,
        // BigInteger 1.
        assertEquals(java.math.BigInteger.ONE, row.getIfBlank("ID", java.math.BigInteger.ZERO));
    }

    @Test
    public void removedRowLeavesTheFilteredView() throws Exception {
        DataTable dt = items();
        DataView view = dt.getDefaultView();
        view.setRowFilter("ID IN (1, 3)");
        // Deleting c from the table also drops it from a view filtered to IDs 1 and 3, leaving
        // only a.
        dt.deleteRow(dt.getRows().get(2));
        assertEquals(1, (int) view.getCount());
        assertEquals("a", view.get(0).getDataRow().get("NAME"));
    }
}
