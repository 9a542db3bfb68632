/*
 * Turns a string into lowercase pinyin, either as whole syllables or as their first letters, using
 * pinyin4j with one shared output format that the private constructor sets once. Both public
 * methods go through build. For each character, build asks getFirstSpell for a reading and, when
 * there is none, keeps the character only if it is a letter or digit outside the Han script.
 */
package com.renmenix.framework.tool.spell;

import com.renmenix.framework.NKObject;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 简码生成器：取汉字的全拼或拼音首字母。
 * <p>
 * 拼音为小写字母，不带声调和分隔符，ü 写作 v；多音字取第一个读音。
 * 非汉字的字母和数字转为小写后照原样保留，其余字符（包括查不到读音的汉字）略去。
 * 结果不会是 null。
 */
public class ShortKeyBuilder extends NKObject {

	private static final ShortKeyBuilder m_pInstance = new ShortKeyBuilder();

	private HanyuPinyinOutputFormat m_pFormat = new HanyuPinyinOutputFormat();

	/**
	 * The format is fixed here and never changed afterwards, so every call gives the same
	 * lowercase, toneless, v-for-ü output.
	 */
	private ShortKeyBuilder() {
		m_pFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		m_pFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		m_pFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	/**
	 * 取唯一的实例。
	 */
	public static ShortKeyBuilder getInstance() {
		return m_pInstance;
	}

	/**
	 * 全拼，如“张三丰”得 zhangsanfeng。
	 */
	public String getSpell(String s) {
		return build(s, false);
	}

	/**
	 * 拼音首字母，如“三丰”得 sf。
	 */
	public String getShortKey(String s) {
		return build(s, true);
	}

	private String build(String s, boolean initialsOnly) {
		StringBuffer buf = new StringBuffer();
		if (s == null)
			return "";
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			String spell = getFirstSpell(c);
			// A Han character with a reading adds the whole reading or its first letter. A Han
			// character without a reading fails the script test below and is dropped. For example,
			// 张A1! gives zhanga1 in full and za1 in short form.
			if (spell != null && spell.length() > 0)
				buf.append(initialsOnly ? spell.substring(0, 1) : spell);
			else if (Character.isLetterOrDigit(c) && Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN)
				buf.append(Character.toLowerCase(c));
		}
		return buf.toString();
	}

	/**
	 * 汉字的第一个读音，不是汉字或查不到时为 null。
	 */
	private String getFirstSpell(char c) {
		String[] spells;
		try {
			spells = PinyinHelper.toHanyuPinyinStringArray(c, m_pFormat);
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			// The exception depends only on the fixed format, so it becomes an unchecked exception
			// instead of a checked one for callers.
			throw new IllegalStateException(e.toString());
		}
		if (spells == null || spells.length == 0)
			return null;
		// Characters with several readings always take the first one, so a polyphonic character
		// always yields the same spelling.
		return spells[0];
	}
}
