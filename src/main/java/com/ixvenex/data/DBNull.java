/*
 * Singleton marker for a database null whose text form is empty.
 */
package com.ixvenex.data;

public class DBNull {

	public final static DBNull value = new DBNull();
	
	private DBNull()
	{	
	}
	
	public String toString()
	{
		return "";
	}
}
