/*
 * Table loop: runs the child steps once per row of the DSO named by LOOPDSO. LOOPRowType gives the
 * direction and defaults to S when unrecognised. execute positions the cursor with rowMoveFirst
 * and then repeats while rowMoveNext succeeds. A blank LOOPDSO, or one that names no DSO, ends in
 * a RuntimeException.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.oba.component.enums.LoopDTTypeEnum;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.DSO;

import java.text.MessageFormat;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行为类型 LOOPDT
 * 
 */
public class ActDo_LOOPDT extends OBAActDo {

	private OBAAct act;

	public ActDo_LOOPDT(OBAAct act, OBAActDo parent, JSONObject jsonObject)
			throws JSONException {
		super(act, parent, jsonObject);
		this.act = act;
	}

	@Override
	public boolean execute(Object obj) throws OBAException {
		String LOOPDSOTitle = "表式循环 ==》doId："+this.doId+"，{0}";

		//执行LOOPDT循环，首先取出dso，然后根据属性选择对DSO进行顺序循环还是倒序循环。
		
		// dsoId,dso绑定
		ObaActProperty objProperty = getProperty("LOOPDSO");
		// A missing LOOPDSO property is treated like an empty value, so it fails later at the
		// blank check.
		String LOOPDSODBTable = objProperty == null ? "" : objProperty.getProptyValue();

		// Called before the blank check, so it also runs with an empty table name.
		this.act.getManager().initEvoAndTabItem(LOOPDSODBTable);
		
		if (!StringUtils.isBlank(LOOPDSODBTable)) {
			
			DSO DT = (DSO) this.act.manager.getItems().get(LOOPDSODBTable);
			if (DT != null) {
				ObaActProperty typeProp = getProperty("LOOPRowType");
				String LOOPRowType = typeProp == null ? "" : typeProp.getProptyValue();
				// 循环方向由 LOOPRowType 决定，默认顺序
				if (!DT.rowMoveFirst(LoopDTTypeEnum.forCode(LOOPRowType, LoopDTTypeEnum.S))) {
					return true;
				}
				while (DT.rowMoveNext()) {
					if (!this.executeDos(obj)) {
						return false;
					}
				}

				return true;
			}
		}

		throw new RuntimeException(MessageFormat.format(LOOPDSOTitle, "绑定的 dso 无效"));
	}
	
	
	/**
	 * Runs the children in order and stops at the first one that returns false. Any exception a
	 * child throws, including OBAException, is rethrown wrapped in RuntimeException.
	 */
	private boolean executeDos(Object obj) {
		for (OBAActDo ado : this.dos) {
			boolean bl = true;

			try {
				bl = ado.execute(obj);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}

			if (!bl) {
				return false;
			}
		}
		
		return true;
	}
}
