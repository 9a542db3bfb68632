/*
 * Static string helpers, most of which turn null into an empty string instead of failing. They
 * cover formatting of values and dates, lenient integer parsing, HTML escaping, literal replace
 * and split, and re-encoding of GBK text. Each call creates its own SimpleDateFormat or
 * DecimalFormat, so no formatter state is shared between calls.
 */
package com.renmenix.framework.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 字符串工具：格式化、转换、拆分和转义。
 */
public class StringUtil {

	/**
	 * null 转为空串。
	 */
	public static String format(String s) {
		return s == null ? "" : s;
	}

	/**
	 * null 转为空串，其余取 toString()。
	 */
	public static String format(Object o) {
		return o == null ? "" : o.toString();
	}

	public static String format(int i) {
		return String.valueOf(i);
	}

	public static String format(long l) {
		return String.valueOf(l);
	}

	/**
	 * 日期时间，格式 yyyy-MM-dd HH:mm:ss。
	 */
	public static String format(Date date) {
		return format(date, "yyyy-MM-dd HH:mm:ss");
	}

	public static String format(Date date, String pattern) {
		if (date == null)
			return "";
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 按数字模式格式化，如 format(7, "000") 得 "007"。
	 */
	public static String format(int i, String pattern) {
		return new DecimalFormat(pattern).format(i);
	}

	/**
	 * 取整数值；null 或不是数字时为 -1。
	 */
	public static int getIntValue(Object o) {
		if (o == null)
			return -1;
		String s = o.toString().trim();
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			try {
				// Decimal text falls back to a double that is cast toward zero: 3.9 gives 3 and
				// -2.5 gives -2, and out-of-range values clamp to the int limits. A real -1 cannot
				// be told apart from a failure.
				return (int) Double.parseDouble(s);
			} catch (NumberFormatException e1) {
				return -1;
			}
		}
	}

	/**
	 * 今天的日期，格式 yyyy-MM-dd。
	 */
	public static String date() {
		return format(new Date(), "yyyy-MM-dd");
	}

	/**
	 * 当前时间，格式 yyyy-MM-dd HH:mm:ss。
	 */
	public static String now() {
		return format(new Date());
	}

	public static String escapeHtml(String s) {
		if (s == null)
			return "";
		StringBuffer buf = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Replaces the five characters that matter in HTML text and in quoted attributes; the
			// single quote becomes a numeric reference.
			switch (c) {
			case '&': buf.append("&amp;"); break;
			case '<': buf.append("&lt;"); break;
			case '>': buf.append("&gt;"); break;
			case '"': buf.append("&quot;"); break;
			case '\'': buf.append("&#39;"); break;
			default: buf.append(c);
			}
		}
		return buf.toString();
	}

	public static String repeat(char c, int count) {
		StringBuffer buf = new StringBuffer();
		// A zero or negative count gives an empty string.
		for (int i = 0; i < count; i++)
			buf.append(c);
		return buf.toString();
	}

	/**
	 * 把 s 中所有的 from 替换为 to（按字面）。
	 */
	public static String replaceString(String s, String from, String to) {
		// An empty from would match at the same position again and again, so s is returned
		// unchanged.
		if (s == null || from == null || from.length() == 0)
			return s;
		StringBuffer buf = new StringBuffer();
		int start = 0;
		int pos;
		while ((pos = s.indexOf(from, start)) >= 0) {
			buf.append(s.substring(start, pos)).append(to);
			// The search resumes after each match, so matches never overlap and inserted text is
			// never rescanned. For example, replacing aa with X in aaa gives Xa.
			start = pos + from.length();
		}
		buf.append(s.substring(start));
		return buf.toString();
	}

	/**
	 * 按字面分隔符拆分，保留每一段（包括空段）。
	 */
	public static String[] split(String s, String delim) {
		List list = new ArrayList();
		int start = 0;
		int pos;
		// Unlike String.split, the delimiter is literal and trailing empty pieces are kept: a,,b,
		// split on a comma gives a, empty, b, empty. s and delim must be non-null, and delim must
		// be non-empty.
		while ((pos = s.indexOf(delim, start)) >= 0) {
			list.add(s.substring(start, pos));
			start = pos + delim.length();
		}
		list.add(s.substring(start));
		return (String[]) list.toArray(new String[list.size()]);
	}

	/**
	 * 把 GBK 文本的字节当作 ISO-8859-1 字符，以便经 ISO-8859-1 输出后仍是 GBK 字节。
	 */
	public static String toISO8859(String s) {
		if (s == null)
			return "";
		try {
			// ISO-8859-1 maps bytes 0 to 255 one to one, so each GBK byte becomes one char of the
			// same value. The result reads correctly only after it is written back out as
			// ISO-8859-1.
			return new String(s.getBytes("GBK"), "ISO-8859-1");
		} catch (java.io.UnsupportedEncodingException e) {
			// If the encoding is unavailable, the text comes back unchanged.
			return s;
		}
	}
}
