/*
 * Turns a string into the 32-character uppercase hex form of its MD5 digest by hashing its UTF-8
 * bytes and mapping each of the 16 digest bytes to two HEX characters.
 */
package com.renmenix.system.common;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要：把字符串的 UTF-8 字节转为 32 位大写十六进制摘要。
 */
public class MD5 {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	public MD5() {
	}

	/**
	 * 取字符串的 MD5 摘要，如 "111111" 得 96E79218965EB72C92A549DD5A330112；null 按空串计算。
	 */
	public String getMD5ofStr(String s) {
		byte[] digest;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			digest = md.digest((s == null ? "" : s).getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e.toString());
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e.toString());
		}
		StringBuffer buf = new StringBuffer(32);
		for (int i = 0; i < digest.length; i++) {
			// The mask is needed because bytes are signed: 0x96 is -106, -106 >> 4 is -7, and -7 &
			// 0x0f gives 9.
			buf.append(HEX[(digest[i] >> 4) & 0x0f]);
			buf.append(HEX[digest[i] & 0x0f]);
		}
		return buf.toString();
	}
}
