/*
 * Two CASE forms, each tied to an int code. The constructor registers each constant in a static
 * map so that forValue finds a constant by its code, returning null for unknown codes.
 */
package com.ixvenex.common.expression.program;

import java.util.HashMap;

public enum CASEType
{
	CASE_WHEN_X(1),
	CASE_X_WHEN(2);

	/**
	 * the intValue.
	 */
	private int intValue;
	private static HashMap<Integer, CASEType> mappings;

	/**
	 * The map is created on first use because the constructors run before any static initializer
	 * would.
	 */
	private static synchronized HashMap<Integer, CASEType> getMappings()
	{
		if (mappings == null)
		{
			mappings = new HashMap<Integer, CASEType>();
		}
		return mappings;
	}

	private CASEType(int value)
	{
		intValue = value;
		CASEType.getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static CASEType forValue(int value)
	{
		return CASEType.getMappings().get(value);
	}
}
