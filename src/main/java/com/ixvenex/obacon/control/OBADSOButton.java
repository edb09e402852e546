/*
 * Defines a grid-placed button that, on click, optionally asks for confirmation, runs its base
 * action and then calls a named operation on a DSO item found through the window's manager. It is
 * passed as its own EventCallback, and its eventCallback shows an optional completion message and
 * then asks each listed control to reload its data. Six string settings (DSO name, operation, pop
 * names, coloring, completion message, reload list) are read and written by property name, and
 * unknown names go to the base button. Grid position and span are kept in plain int fields.
 */
package com.ixvenex.obacon.control;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataProvider;
import com.ixvenex.obacon.control.controllistener.OBAControl;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBADSOButton extends OBAButton implements OBAControl, IOBAGridItem, View.OnClickListener, EventCallback {
	// 成功处理后提示消息
	private static final String PROPERTY_ACCOMPLISHMESSAGE = "AccomplishMessage";
	// DSO名
	private static final String PROPERTY_DSO = "DSO";
	// 需要刷新数据的控件
	private static final String PROPERTY_RELOADDATACONTROL = "ReloadDataControl";
	// DSO操作(Operation)
	private static final String PROPERTY_OPERATION = "Operation";
	// DSO传入数据(PopNames)
	private static final String PROPERTY_POPNAMES = "PopNames";
	// DSO颜色
	private static final String PROPERTY_DSOCOLORING = "DSOColoring";

	private static final Logger log = LoggerFactory.getLogger(OBADSOButton.class);

	/**
	 * Holds the DSO found by the most recent exeAct; it is looked up again on every run.
	 */
	private DSO dsoCom;

	private String reloadDataControl = "";
	private String accomplishMessage = "";
	private String dso = "";
	private String operation = "";
	private String popNames = "";
	private String dsoColoring = "";

	private int gridColumn = 0;
	private int gridRow = 0;

	/**
	 * Spans start at 1, so an item with no span set covers one cell.
	 */
	private int gridColumnSpan = 1;
	private int gridRowSpan = 1;

	/**
	 * The six DSO settings keep their empty-string defaults until setPropertyValue assigns them.
	 */
	public OBADSOButton(OBAWindow window, JSONObject obj) throws JSONException, OBAPropertyException {
		super(window, obj);

	}

	@Override
	public Object getPropertyValue(String propertyName) throws OBAPropertyException {
		// Names are matched exactly and case-sensitively, so "dso" falls through to the base
		// class.
		if (propertyName.equals(PROPERTY_RELOADDATACONTROL)) {
			return this.reloadDataControl;
		} else if (propertyName.equals(PROPERTY_ACCOMPLISHMESSAGE)) {
			return this.accomplishMessage;
		} else if (propertyName.equals(PROPERTY_DSO)) {
			return this.dso;
		} else if (propertyName.equals(PROPERTY_OPERATION)) {
			return this.operation;
		} else if (propertyName.equals(PROPERTY_POPNAMES)) {
			return this.popNames;
		} else if (propertyName.equals(PROPERTY_DSOCOLORING)) {
			return this.dsoColoring;
		} else {
			return super.getPropertyValue(propertyName);
		}
	}

	@Override
	public void setPropertyValue(String propertyName, String value) throws OBAPropertyException {
		// Values are stored as given, with no trimming or checking; a DSO name is only resolved
		// when the button runs.
		if (propertyName.equals(PROPERTY_RELOADDATACONTROL)) {
			this.reloadDataControl = value;
		} else if (propertyName.equals(PROPERTY_ACCOMPLISHMESSAGE)) {
			this.accomplishMessage = value;
		} else if (propertyName.equals(PROPERTY_DSO)) {
			this.dso = value;
		} else if (propertyName.equals(PROPERTY_OPERATION)) {
			this.operation = value;
		} else if (propertyName.equals(PROPERTY_POPNAMES)) {
			this.popNames = value;
		} else if (propertyName.equals(PROPERTY_DSOCOLORING)) {
			this.dsoColoring = value;
		} else {
			super.setPropertyValue(propertyName, value);
		}
	}

	@Override
	public void onClick(View view) {

		// A missing IsEnabled counts as enabled; only "false" or "f", trimmed and in any case,
		// blocks the click.
		if (StringUtils.equalsAnyIgnoreCase(this.getPropertyValue("IsEnabled") == null ? "True" : this.getPropertyValue("IsEnabled").toString().trim(), "false", "f")) {
			return;
		}

		// A non-empty confirmMessage puts a dialog in front of the action: Confirm dismisses it
		// and runs exeAct, while Cancel only dismisses it.
		if (!this.confirmMessage.equals("")) {
			final Bundle manualEvent = new Bundle();
			DialogUtil.Builder sb = new DialogUtil.Builder(this.window.getManager().getMesActivity(), R.string.alert, this.confirmMessage);
			sb.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					synchronized (manualEvent) {
						manualEvent.putBoolean("RESULT", true);
						manualEvent.notify();
						dialog.dismiss();
						exeAct(OBADSOButton.this);
					}
				}
			});
			sb.setNavigateButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					synchronized (manualEvent) {
						manualEvent.putBoolean("RESULT", false);
						manualEvent.notify();
						dialog.dismiss();
					}
				}
			});

			sb.create().show();
		} else {
			exeAct(this);
		}
	}

	@Override
	protected void exeAct(EventCallback eventCallback) {

		// The base action runs first, and the DSO operation is called after it.
		super.exeAct(eventCallback);

		if (!this.dso.equals("")) {
			// An empty DSO name skips the lookup, and a name with no item gives null, so nothing
			// is called.
			this.dsoCom = (DSO) this.window.getManager().getItems().get(this.dso);
			if (this.dsoCom != null) {
				this.dsoCom.invokeOperation(this.operation);
			}
		}
	}

	@Override
	public void invokeAct(ObaEvent.EventTypeEnum ete, EventCallback eventCallback) {

		// Actions are keyed by the event type's string form.
		ObaEvent oe = this.actDatas.get(ete.toString());

		if (oe != null) {
			oe.invokeAct(ete, eventCallback);
		} else {
			// With no action for this type, the callback is called at once so completion steps
			// still run.
			if (eventCallback != null) {
				eventCallback.eventCallback();
			}
		}

	}

	@Override
	public void initLayout() {
		this.controlProperties.invialidateLayout();
	}

	@Override
	public int getColumn() {
		return this.gridColumn;
	}

	@Override
	public void setColumn(Object column) {
		// Unboxing means a null argument throws NullPointerException and a non-Integer throws
		// ClassCastException; the same holds for the setters below.
		this.gridColumn = (Integer) column;
	}

	@Override
	public int getRow() {
		return this.gridRow;
	}

	@Override
	public void setRow(Object row) {
		this.gridRow = (Integer) row;
	}

	@Override
	public int getColumnSpan() {
		return this.gridColumnSpan;
	}

	@Override
	public void setColumnSpan(Object columnSpan) {
		this.gridColumnSpan = (Integer) columnSpan;
	}

	@Override
	public int getRowSpan() {
		return this.gridRowSpan;
	}

	@Override
	public void setRowSpan(Object rowSpan) {
		this.gridRowSpan = (Integer) rowSpan;
	}

	@Override
	public void eventCallback(Object... args) {

		// The reload below runs whether or not a completion message is shown.
		if (!this.accomplishMessage.equals("")) {

			final Bundle manualEvent = new Bundle();

			DialogUtil.Builder sb = new DialogUtil.Builder(this.getContext(), R.string.completemsg, this.accomplishMessage);

			sb.setPositiveButton(R.string.action_close, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					synchronized (manualEvent) {
						manualEvent.notify();
					}
				}
			});
			sb.create().show();
		}
		this._onReloadDataControl();
	}

	/*
	 * 刷新ReloadDataControl中以";"分隔的各控件的数据
	 */
	@Override
	public void _onReloadDataControl() {

		// The list is read from this class's reloadDataControl field, which setPropertyValue writes.
		if (!this.reloadDataControl.equals("")) {

			// String.split drops trailing empty parts, so "A;B;" gives ["A","B"], but inner
			// empties and spaces stay, so "A; B" looks up " B".
			String[] controlNames = this.reloadDataControl.split(";");

			for (int i = 0; i < controlNames.length; i++) {

				OBAItem oc = this.window.getManager().getItems().get(controlNames[i]);

				// A lookup that returns null or an item that is not a reload provider is skipped
				// without error.
				if (oc instanceof IOBAReloadDataProvider) {
					((IOBAReloadDataProvider) oc)._reloadData();
				}
			}
		}
	}

	/**
	 * The default-property, lifecycle, clear and focus hooks below do nothing for this control,
	 * and getDefaultPropertyValue returns null.
	 */
	@Override
	public void setDefaultPropertyValue(String propertyName) {

	}

	@Override
	public Object getDefaultPropertyValue() {

		return null;
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void clear() {

	}

	@Override
	public void focus() {

	}

}
