/*
 * Contract for a running function screen tied to its activity, main window and view. It reports
 * closing state, shows or hides loading layers, looks up templates by id, and receives resume and
 * pause calls.
 */
package com.ixvenex.common;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

/**
 * ObaFunction
 */
public interface IObaFunction {
	String getFunId();
	MesActivity getMesActivity();

	void close();

	boolean isClosing();

	boolean isClosed();

	void setFunTitle(String title);

	void showLoadingLayer(Object loading);
    void showLoadingLayer(Object loading, String msg);

	void hideLoadingLayer(Object loading);

	IOBAWindow getMainWindow();

	JSONObject getTemplateDefineById(String templateId);

	View getmView();

	void setExtendContext(Context context);
	void onResume();
	void onPause();

}
