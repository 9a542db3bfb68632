/*
 * Converts resident ID numbers between the 15-digit and 18-digit forms. from15to18 checks for 15
 * digits, inserts the century and appends a check character from getCheckCode. from18to15 checks
 * the length, the digits and the last character, then cuts the century and the check character
 * back out.
 */
package com.renmenix.system.common;

/**
 * 居民身份证号码 15 位与 18 位之间的转换（GB 11643）。
 * <p>
 * 只检查位数和数字，不核对 18 位号码原有的校验码。号码格式不对时抛出 IllegalArgumentException。
 */
public class IDCardUtil {

	/**
	 * 前 17 位各位的加权因子。
	 */
	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

	/**
	 * 加权和除以 11 的余数 0 到 10 对应的校验码。
	 */
	private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

	/**
	 * 15 位号码转为 18 位：在 6 位地址码后插入两位世纪数，末尾加校验码。
	 * 如 from15to18(19, "110105491231002") 得 "11010519491231002X"。
	 * @param century 出生年份的前两位，如 19
	 */
	public static String from15to18(int century, String id15) {
		if (id15 == null || id15.length() != 15 || !isDigits(id15))
			throw new IllegalArgumentException("not a 15-digit ID number: " + id15);
		StringBuffer buf = new StringBuffer(18);
		// century is appended as its decimal text, so it must print as exactly two digits to give
		// the 17-character prefix that getCheckCode reads by index.
		buf.append(id15.substring(0, 6)).append(century).append(id15.substring(6));
		return buf.append(getCheckCode(buf.toString())).toString();
	}

	/**
	 * 18 位号码转为 15 位：去掉第 7、8 位的世纪数和末位校验码。
	 */
	public static String from18to15(String id18) {
		if (id18 == null || id18.length() != 18 || !isDigits(id18.substring(0, 17)))
			throw new IllegalArgumentException("not an 18-character ID number: " + id18);
		char check = id18.charAt(17);
		if (!(check >= '0' && check <= '9') && check != 'X' && check != 'x')
			throw new IllegalArgumentException("bad check character in ID number: " + id18);
		// Keeps characters 0 to 5 and 8 to 16, so "11010519491231002X" gives "110105" followed by
		// "491231002".
		return id18.substring(0, 6) + id18.substring(8, 17);
	}

	/**
	 * 按 MOD 11-2 计算前 17 位数字的校验码。
	 */
	private static char getCheckCode(String id17) {
		int sum = 0;
		for (int i = 0; i < 17; i++)
			sum += (id17.charAt(i) - '0') * WEIGHTS[i];
		// For the prefix 11010519491231002 the weighted sum is 167, and 167 % 11 = 2, so
		// CHECK_CODES[2] gives 'X'.
		return CHECK_CODES[sum % 11];
	}

	private static boolean isDigits(String s) {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < '0' || c > '9')
				return false;
		}
		return true;
	}
}
