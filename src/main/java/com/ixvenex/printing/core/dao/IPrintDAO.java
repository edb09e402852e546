package com.ixvenex.printing.core.dao;

import com.ixvenex.common.data.datatable.DataTable;

/**
 * Every method takes complete SQL or procedure text as given by the caller.
 */
public interface IPrintDAO {

	/**
	 * 执行查询
	 * @param sql
	 * @return
	 */
	public DataTable doSpQuery(String sql);

	/**
	 * 更新数据
	 * @param sql
	 */
	public void update(String sql);
	/**
	 * 执行存储过程
	 * @param kSp
	 */
	public void doSp(String kSp);

	/**
	 * 获取数据
	 * @param sql
	 * @return
	 */
	public DataTable getDataTable(String sql);

}
