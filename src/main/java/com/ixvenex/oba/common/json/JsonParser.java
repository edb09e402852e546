/*
 * Reads JSON text with org.json. GetJsonType classifies a string as an object, an array or a plain
 * string. GetJsonObj walks a dotted path through the parsed tree and returns the text of the node
 * it reaches. GetJsonDict spreads the top-level keys or indices into the columns of a single
 * DataRow. GetJsonObj and GetJsonDict both call GetJsonType first, so a null input throws there
 * before any other check.
 */
package com.ixvenex.oba.common.json;

import com.ixvenex.common.data.datatable.DataColumn;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.LinkedList;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    public static String GetJsonObj(String dataSource, String path) {
        dataSource = StringUtils.trim(dataSource);
        path = StringUtils.trim(path);
        JsonType dataType = GetJsonType(dataSource);

        // A blank path returns the trimmed source unchanged, even when it is not JSON.
        if (StringUtils.isBlank(path)) {
            return dataSource;
        }
        if (dataType == JsonType.str) {
            return "";
        }

        LinkedList<String> searchNodes = new LinkedList<>();

        // An object is wrapped in an array and index "0" is queued, so the walk always starts from
        // a JSONArray root. For array sources the first path segment must itself be an index, as
        // in "0.a" on [{"a":1}].
        if (dataSource.startsWith("{")) {
            dataSource = MessageFormat.format("[{0}]", dataSource);
            searchNodes.offer("0");
        }
        // The limit of -1 keeps empty trailing segments, so "a." queues an empty key, whose lookup
        // fails and yields "".
        String[] paths = path.split("[.]", -1);

        for (String key : paths) {
            // Example: "b[2]" queues "b" then "2". The index text runs from the first '[' to the
            // last ']'.
            if (key.contains("[")) {
                int startIndex = key.indexOf('[');
                String arrKey = key.substring(0, startIndex);
                String arrStrIndex = key.substring(startIndex + 1, key.lastIndexOf(']'));
                searchNodes.offer(arrKey);
                searchNodes.offer(arrStrIndex);
            } else {
                searchNodes.offer(key);
            }
        }
        try {
            JSONArray root = new JSONArray(dataSource);
            // Trace: {"a":{"b":[5,6,7]}} with path "a.b[2]" queues 0, a, b, 2 and returns "7". A
            // non-numeric first node throws, which also yields "".
            Object curNode = root.get(Integer.parseInt(searchNodes.poll()));

            while (searchNodes.size() > 0) {
                String key = searchNodes.poll();
                if (curNode instanceof JSONArray) {
                    JSONArray jArray = (JSONArray) curNode;
                    curNode = jArray.get(Integer.parseInt(key));
                } else if (curNode instanceof JSONObject) {
                    JSONObject jObj = (JSONObject) curNode;
                    curNode = jObj.get(key);
                } else {
                    return "";
                }
            }
            return curNode.toString();
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * json转成单行DataRow
     *
     * @throws JSONException
     */
    public static DataRow GetJsonDict(String value) throws JSONException {
        // The row is created only when the first key or index arrives, so an empty object or array
        // returns null.
        String dataSource = StringUtils.trim(value);
        JsonType dataType = GetJsonType(dataSource);
        DataTable srcTb = new DataTable();
        DataRow srcRow = null;

        // For an object, each key becomes a column. For an array, each index becomes a column, so
        // [true,"x"] fills columns "0" and "1" of the same single row.
        switch (dataType) {
            case obj:
                JSONObject jObj = new JSONObject(dataSource);
                Iterator<String> iter = jObj.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    srcTb.Columns.add(new DataColumn(key, Object.class));
                    if (srcTb.getRows().size() > 0) {
                        srcRow = srcTb.getRows().get(0);
                    } else {
                        srcRow = srcTb.newRow();
                        srcTb.addRow(srcRow);
                    }
                    srcRow.set(key, jObj.get(key));
                }
                break;
            case arr:
                JSONArray jArray = new JSONArray(dataSource);
                for (int i = 0; i < jArray.length(); i++) {
                    srcTb.Columns.add(new DataColumn(String.valueOf(i), Object.class));
                    if (srcTb.getRows().size() > 0) {
                        srcRow = srcTb.getRows().get(0);
                    } else {
                        srcRow = srcTb.newRow();
                        srcTb.addRow(srcRow);
                    }
                    srcRow.set(String.valueOf(i), jArray.get(i));
                }
                break;
//            如果是字符串则默认存到第一个列
            case str:
                // The whole trimmed text, including malformed JSON, lands in column "0".
                srcTb.Columns.add(new DataColumn("0", String.class));
                srcRow = srcTb.newRow();
                srcTb.addRow(srcRow);
                srcRow.set("0", dataSource);
                break;
            default:
                break;
        }
        return srcRow;
    }

    /**
     * 判断JSON 类型
     */
    public static JsonType GetJsonType(String jsonData) {
        JsonType dataType = JsonType.str;
        String dataSource = StringUtils.trim(jsonData);
        // A matching prefix alone is not enough: the text must also parse. For example, "{oops"
        // stays str.
        if (dataSource.startsWith("{")) {
            try {
                new JSONObject(dataSource);
                dataType = JsonType.obj;
            } catch (Exception e) {
            }
        } else if (dataSource.startsWith("[")) {
            try {
                new JSONArray(dataSource);
                dataType = JsonType.arr;
            } catch (Exception e) {
            }
        }
        return dataType;
    }

    public static void main(String[] args) {
        System.out.println(JsonType.arr.toString());
    }

}
