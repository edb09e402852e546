/*
 * Holds value strings, as opposed to PropertyString's keys, for true and false, alignment and
 * ascending order.
 */
package com.ixvenex.oba.util.string;

/*
 *  类型工具类
 * 
 */
public class TypeString {
	/**
	 * These nested classes are inner rather than static, but constant String fields are allowed in
	 * them and can be read as TypeString.TorF.TRUE without an instance.
	 */
	public class TorF {
		public static final String TRUE = "True";
		public static final String FALSE = "False";
	}

	public class Alignment {
		public static final String LEFT = "Left";
		public static final String RIGHT = "Right";
		public static final String BOTTOM = "Bottom";
		public static final String TOP = "Top";
		public static final String VERTICAL = "Vertical";
		public static final String HORIZONTAL = "Horizontal";
		public static final String STRETCH = "Stretch";
		public static final String NONE = "None";
		public static final String CENTER = "Center";
	}

	public class AorD {
		public static final String ASC = "asc";
	}

}
