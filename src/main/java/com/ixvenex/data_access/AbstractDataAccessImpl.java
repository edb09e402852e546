/*
 * Runs queries for the remote-backed data access variants by sending the SQL text or code id to a
 * request helper along with the current user id, then turning the reply into a DataTable.
 * Subclasses supply only the SQL-building methods.
 */
package com.ixvenex.data_access;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.oba.api.UtilityRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractDataAccessImpl implements IDataAccess {
    private static final Logger log = LoggerFactory.getLogger(AbstractDataAccessImpl.class);
    @Override
    public DataTable executeQuery(String sql) throws Exception {
        // Stays null when the reply has neither Success true nor a Message, so callers can receive
        // null instead of an exception.
        DataTable result = null;
        try {
            String res = DataServiceRequest.executeQuery(Environment.getUserId(), sql);
            JSONObject jsonObject = new JSONObject(res);
            // A reply such as {"Success":true,"Result":{...}} yields a table built from Result,
            // while {"Success":false,"Message":"x"} throws a RuntimeException carrying x.
            if (jsonObject.has("Success") && jsonObject.getBoolean("Success")) {
                jsonObject = jsonObject.getJSONObject("Result");
                result = new DataTable(jsonObject);
            } else if (jsonObject.has("Message")) {
                throw new RuntimeException(jsonObject.getString("Message"));
            }
        } catch (Exception e) {
            // Every failure, including the RuntimeException raised above and JSON parse errors, is
            // logged and then rethrown unchanged.
            log.error(e.getLocalizedMessage(),e);
            throw e;
        }
        return result;
    }

    @Override
    public DataTable executeQueryCodeList(String codeId) throws Exception {
        ApiResponse<DataTableVo> response = UtilityRequest.getCodeList(Environment.getUserId(), codeId);
        if (response == null || !response.isSuccess()) {
            // A null response produces an exception whose message is null.
            throw new RuntimeException(response == null ? null : response.getMessage());
        }
        return response.getResult().asDataTable();
    }
}
