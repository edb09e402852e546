/*
 * Opens the edit form as a read-only detail view with the title "详情". The constructor passes isNew
 * false and isReadOnly true to the edit window. Confirm only closes the window.
 */
package com.ixvenex.oba.component.data.dso.window;

import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.oba.component.data.dso.column.DSOColumn;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.DSO;

import java.util.ArrayList;
import java.util.List;

public class DSOViewWindow extends DSOEditWindow {

	public DSOViewWindow(DSO dso, DataRow dataRow) { super(dso, dataRow, false, true); }
	
	@Override
	protected void handleConfirmBtnClick() {
		close();
	}
	@Override
	public List<DSOColumn> getDsoColumns() {
		DSO dso = getDso();
		ObaFunction manager = dso.getWindow_2().getManager();
		List<DSOColumn> rtn = new ArrayList<>();
		int len = dso.getColumns().size();
		for (int i = 0; i < len; i++){
			DSOColumn column = dso.getColumns().get(i);
			// Same filter as the edit window, but it reads View_IsHas and sorts with the "View"
			// key.
			if (!column.getView_IsHas().equalsIgnoreCase("False")){
				rtn.add(column);
			}
		}
		return manager.sortColumn("View",rtn);
	}

	@Override
	protected String getHeaderText() {
		return "详情";
	}
}
