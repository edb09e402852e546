/*
 * Defines one callback that hands a JSON object to the implementer after a search.
 */
package com.ixvenex.datasource;

import org.json.JSONObject;

public interface DataSourceDSO {

    void afterSearch(JSONObject content);
}
