/*
 * Password character rules as a bit set: lowercase 1, uppercase 2, digits 4 and symbols 8, plus
 * None as 0 and every combination, so codes run 0 to 15 in declaration order.
 */
package com.ixvenex.common.options.enumeration;

public enum PasswordContentModeEnum {

	/**
	 * 无任何限制
	 */
	None(0),

	/**
	 * 小写字母
	 */
	LowerCaseLetter(1),

	/**
	 * 大写字母
	 */
	UpperCaseLetter(2),

	/**
	 * 大写字母和小写字母
	 */
	LowerCaseLetterAndUpperCaseLetter(LowerCaseLetter.getCode() | UpperCaseLetter.getCode()),

	/**
	 * 数字
	 */
	Number(4),

	/**
	 * 小写字母和数字
	 */
	LowerCaseLetterAndNumber(LowerCaseLetter.getCode() | Number.getCode()),

	/**
	 * 大写字母和数字
	 */
	UpperCaseLetterAndNumber(UpperCaseLetter.getCode() | Number.getCode()),

	/**
	 * 小写字母和大写字母及数字
	 */
	LowerCaseLetterAndUpperCaseLetterAndNumber(LowerCaseLetter.getCode() | UpperCaseLetter.getCode() | Number.getCode()),

	/**
	 * 特殊符号
	 */
	SpecialSymbol(8),

	/**
	 * 小写字母和特殊符号
	 */
	LowerCaseLetterAndSpecialSymbol(LowerCaseLetter.getCode() | SpecialSymbol.getCode()),

	/**
	 * 大写字母和特殊符号
	 */
	UpperCaseLetterAndSpecialSymbol(UpperCaseLetter.getCode() | SpecialSymbol.getCode()),

	/**
	 * 大写字母和小写字母及特殊符号
	 */
	LowerCaseLetterAndUpperCaseLetterAndSpecialSymbol(LowerCaseLetter.getCode() | UpperCaseLetter.getCode() | SpecialSymbol.getCode()),

	/**
	 * 数字和特殊符号
	 */
	NumberAndSpecialSymbol(Number.getCode() | SpecialSymbol.getCode()),

	/**
	 * 小写字母和数字及特殊符号
	 */
	LowerCaseLetterAndNumberAndSpecialSymbol(LowerCaseLetter.getCode() | Number.getCode() | SpecialSymbol.getCode()),

	/**
	 * 大写字母和数字及特殊符号
	 */
	UpperCaseLetterAndNumberAndSpecialSymbol(UpperCaseLetter.getCode() | Number.getCode() | SpecialSymbol.getCode()),

	/**
	 * 大小写字母及数字和特殊符号
	 */
	LowerCaseLetterAndUpperCaseLetterAndNumberAndSpecialSymbol(LowerCaseLetter.getCode() | UpperCaseLetter.getCode() | Number.getCode() | SpecialSymbol.getCode());

	private int code;

	/**
	 * Combined constants read the codes of constants declared above them, which are already built
	 * because enum constants are created in declaration order, so a combination must stay below
	 * its base flags.
	 */
	private PasswordContentModeEnum(int code) {
		this.code = code;
	}

	/**
	 * One rule is tested with a bitwise AND: LowerCaseLetterAndNumber has code 1 | 4 = 5, and 5 &
	 * 4 is nonzero so digits are included, while 5 & 2 is 0.
	 */
	public int getCode() {
		return code;
	}
}
