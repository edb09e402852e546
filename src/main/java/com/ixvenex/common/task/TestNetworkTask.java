/*
 * Checks network reachability by calling HelloRequest.testConnection in the background and hands
 * the result to the callback on the main thread. Any exception from the call counts as
 * unreachable. netState is written in doInBackground and read in onPostExecute, which carries the
 * result from one to the other.
 */
package com.ixvenex.common.task;

import android.os.AsyncTask;

import com.ixvenex.common.api.HelloRequest;
import com.ixvenex.nerwork.api.callback.TestNetworkCallBack;

/**
 * 检测网络
 */
public class TestNetworkTask  extends AsyncTask<Void, Void, Void> {

    private TestNetworkCallBack testNetworkCallBack;

    private boolean netState = false;

    public TestNetworkTask(TestNetworkCallBack testNetworkCallBack) {
        this.testNetworkCallBack = testNetworkCallBack;
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        netState = isNetworkAvailable();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (testNetworkCallBack != null){
            testNetworkCallBack.onTestNetworkCallBack(netState);
        }
    }

    private boolean isNetworkAvailable(){
        try {
            HelloRequest.testConnection();
            return true;
        } catch (Exception e){
            return false;
        }
    }
}
