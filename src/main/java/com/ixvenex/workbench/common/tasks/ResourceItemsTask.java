/*
 * Fetches the "IconFont" resource items as JSON text and builds a ResItem for each entry. It then
 * replaces ResItem.VALUES, keyed by resource id, and starts UpdateResTask with the list.
 * doInBackground only parses the text. onPostExecute checks the Success flag and reads Result,
 * which may be either an object holding UpdateList or the array itself. Failures are printed as
 * stack traces.
 */
package com.ixvenex.workbench.common.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvenex.common.javabeans.ResItem;
import com.ixvenex.oba.api.ResourceRequest;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class ResourceItemsTask extends AsyncTask<Void, Void, Boolean> {
    private Exception exp;
    private JSONObject resItems;
    private Context context;

    public ResourceItemsTask(Context context) {
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean ret = false;
        try {
            final String itemsString = ResourceRequest.getResourceItems("IconFont");
            // Blank text leaves resItems null while ret is still true, so onPostExecute returns
            // quietly.
            if (StringUtils.isNotBlank(itemsString)) {
                resItems = new JSONObject(itemsString);
            }
            ret = true;
        } catch (Exception ex) {
            this.exp = ex;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(Boolean ret) {
        super.onPostExecute(ret);
        try {
            if (ret) {
                if (resItems == null) return;
                if (!resItems.getBoolean("Success")) {
                    throw new Exception(resItems.getString("Message"));
                }
                Object object = resItems.get("Result");
                JSONArray jsonArray;
                // Two shapes are accepted: {"Result":{"UpdateList":[...]}} or {"Result":[...]}.
                // Any other type fails the cast and lands in the catch.
                if (object instanceof JSONObject) {
                    jsonArray = ((JSONObject) object).getJSONArray("UpdateList");
                } else {
                    jsonArray = (JSONArray) object;
                }
                // An empty array returns before the map is cleared, so the previous items stay.
                if (jsonArray.length() == 0) return;
                JSONObject jsonObject = null;
                ResItem resItem = null;
                // This local list shadows the resItems field for the rest of the method.
                ArrayList<ResItem> resItems = new ArrayList<ResItem>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    resItem = new ResItem(context, jsonObject);
                    resItems.add(resItem);
                }
                // Every item is built before the clear, so a ResItem that fails to build leaves
                // the old map intact.
                ResItem.VALUES.clear();
                for (ResItem item : resItems) {
                    ResItem.VALUES.put(item.getResourceId(), item);
                }
                new UpdateResTask(context, resItems).execute();
            } else {
                throw exp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
