/*
 * Stand-in server (see StubServer): /DataService/*, running the SQL the app sends against the database.
 * ExecuteQuery/ExecuteSchema/ExecuteSPQuery answer a DataTable, ExecuteScalar and the expression calls the
 * value as text, ExecuteUpdate {ResultCount}; SAD, RunOraFun and RunOraPro {Value, OutArgs, rtnParams,
 * rtnClobs, fbkMsg} with the app's separators.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Reply.map;

public final class DataServiceEndpoints implements Endpoints {

    /** Between the pairs of OutArgs / rtnParams / inArgs. */
    static final String FIELD_SEP = "" + (char) 14 + (char) 5;
    /** Between the pairs of SAD's theParams and clobs. */
    static final String SAD_SEP = "" + (char) 3 + (char) 2;

    @Override
    public void register(Routes routes) {
        routes.add("/DataService/ExecuteQuery", req -> Reply.ok(req.db().table(sql(req))));
        routes.add("/DataService/ExecuteSchema", req -> Reply.ok(req.db().schema(sql(req))));
        routes.add("/DataService/ExecuteScalar", req -> Reply.ok(req.db().scalar(sql(req))));
        routes.add("/DataService/ExecuteUpdate", req -> Reply.ok(map("ResultCount", req.db().update(sql(req)))));
        routes.add("/DataService/ExecuteSPQuery", req -> Reply.ok(req.db().table("CALL " + req.param("spName") + "()")));
        routes.add("/DataService/GetServerAndProSqlExpValue", req -> Reply.ok(req.db().scalar(sql(req))));
        routes.add("/DataService/GetProLogicAndValueExpValue", req -> {
            String exp = sql(req).trim();
            boolean query = exp.regionMatches(true, 0, "SELECT", 0, 6) || exp.regionMatches(true, 0, "WITH", 0, 4);
            return Reply.ok(req.db().scalar(query ? exp : "SELECT " + exp + " FROM DUAL"));
        });
        routes.add("/DataService/GetAutoNo", req -> {
            String id = req.param("AutoNoId");
            String no = req.db().scalar("SELECT F_GETNO(?) FROM DUAL", id);
            return no == null ? Reply.fail("自动编号不存在: " + id) : Reply.ok(no);
        });
        routes.add("/DataService/RunOraFun", req -> routine(req, true));
        routes.add("/DataService/RunOraPro", req -> routine(req, false));
        routes.add("/DataService/SAD", DataServiceEndpoints::sad);
    }

    private static String sql(Req req) {
        String sql = req.param("sqlorExp");
        if (sql == null || sql.trim().isEmpty()) {
            throw new IllegalArgumentException("sqlorExp is empty");
        }
        return sql;
    }

    /**
     * CALL funName(in values in order). inArgs: "name:value:ioType" pairs, ioType F in, T out, X in and out.
     * A function answering one column gives Value; otherwise the first row's columns are the out arguments.
     */
    @SuppressWarnings("unchecked")
    private static Reply routine(Req req, boolean function) throws Exception {
        List<Object> in = new ArrayList<>();
        Map<String, String> outNames = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String args = req.param("inArgs", "");
        for (String arg : args.isEmpty() ? new String[0] : args.split(FIELD_SEP)) {
            String[] p = arg.split(":", -1);
            String io = p.length > 2 ? p[p.length - 1] : "F";
            String value = p.length > 2 ? String.join(":", java.util.Arrays.copyOfRange(p, 1, p.length - 1))
                    : p.length > 1 ? p[1] : "";
            if (!"T".equalsIgnoreCase(io)) {
                in.add(value);
            }
            if (!"F".equalsIgnoreCase(io)) {
                outNames.put(p[0], p[0]);
            }
        }
        StringBuilder call = new StringBuilder("CALL ").append(req.param("funName")).append("(");
        for (int i = 0; i < in.size(); i++) {
            call.append(i == 0 ? "?" : ", ?");
        }
        List<Map<String, Object>> rows = (List<Map<String, Object>>) req.db().table(call.append(")").toString(), in.toArray()).get("Value");
        Map<String, Object> row = rows.isEmpty() ? new LinkedHashMap<>() : rows.get(0);
        String value = "";
        StringBuilder out = new StringBuilder();
        if (function && row.size() == 1) {
            value = text(row.values().iterator().next());
        } else {
            for (Map.Entry<String, Object> e : row.entrySet()) {
                String name = outNames.getOrDefault(e.getKey(), e.getKey());
                out.append(out.length() == 0 ? "" : FIELD_SEP).append(name).append(':').append(text(e.getValue()));
            }
        }
        return Reply.ok(map("Value", value, "OutArgs", out.toString(), "rtnParams", "", "rtnClobs", "", "fbkMsg", ""));
    }

    /**
     * A standard process: the SQL of SYS_SAD for the number in sqlorExp, its :NAME parameters bound from theParams
     * and clobs. A query gives Value (first column) and rtnParams (the first row); an update its row count.
     */
    private static Reply sad(Req req) throws Exception {
        String text = req.db().scalar("SELECT SQL_TEXT FROM SYS_SAD WHERE SAD_NO = ?", sql(req));
        if (text == null) {
            return Reply.fail("标准处理不存在: " + sql(req));
        }
        Map<String, String> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String pairs : new String[]{req.param("theParams", ""), req.param("clobs", "")}) {
            for (String pair : pairs.isEmpty() ? new String[0] : pairs.split(SAD_SEP)) {
                int i = pair.indexOf(':');
                if (i > 0) {
                    values.put(pair.substring(0, i), pair.substring(i + 1));
                }
            }
        }
        List<Object> args = new ArrayList<>();
        String sql = named(text, values, args);
        boolean query = sql.trim().regionMatches(true, 0, "SELECT", 0, 6);
        String value;
        StringBuilder rtn = new StringBuilder();
        if (query) {
            Map<String, Object> row = req.db().row(sql, args.toArray());
            value = row == null || row.isEmpty() ? "" : text(row.values().iterator().next());
            for (Map.Entry<String, Object> e : row == null ? new LinkedHashMap<String, Object>().entrySet() : row.entrySet()) {
                rtn.append(rtn.length() == 0 ? "" : FIELD_SEP).append(e.getKey()).append(':').append(text(e.getValue()));
            }
        } else {
            value = String.valueOf(req.db().update(sql, args.toArray()));
        }
        return Reply.ok(map("Value", value, "OutArgs", "", "rtnParams", rtn.toString(), "rtnClobs", "", "fbkMsg", ""));
    }

    /** Replaces :NAME outside quotes by ? and collects the values in order. */
    static String named(String sql, Map<String, String> values, List<Object> args) {
        StringBuilder out = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c == '\'') {
                quoted = !quoted;
            }
            if (!quoted && c == ':' && i + 1 < sql.length() && Character.isJavaIdentifierStart(sql.charAt(i + 1))) {
                int j = i + 1;
                while (j < sql.length() && Character.isJavaIdentifierPart(sql.charAt(j))) {
                    j++;
                }
                args.add(values.get(sql.substring(i + 1, j)));
                out.append('?');
                i = j - 1;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static String text(Object v) {
        return v == null ? "" : Db.text(v);
    }
}
