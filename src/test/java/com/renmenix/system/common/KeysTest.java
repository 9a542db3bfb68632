/*
 * Pins known input and output pairs for IDCardUtil's 15- and 18-digit forms, ShortKeyBuilder's
 * full spelling and initials, and MD5's hex digest.
 */
package com.renmenix.system.common;

import static org.junit.Assert.*;

import com.renmenix.framework.tool.spell.ShortKeyBuilder;

import org.junit.Test;

/**
 * ID card numbers, pinyin keys and MD5, as HumanDAO and HumanBO use them.
 */
public class KeysTest {

	@Test
	public void idCardConvertsBothWaysWithTheCheckCharacter() {
		// from15to18 puts the century digits, here 19, after the first six characters and appends
		// one check character; from18to15 removes both again.
		assertEquals("11010519491231002X", IDCardUtil.from15to18(19, "110105491231002"));
		assertEquals("130503196704010016", IDCardUtil.from15to18(19, "130503670401001"));
		assertEquals("110105491231002", IDCardUtil.from18to15("11010519491231002X"));
	}

	@Test
	public void loginNameKeysOfAChineseName() {
		ShortKeyBuilder builder = ShortKeyBuilder.getInstance();
		assertEquals("zhang", builder.getSpell("张"));
		assertEquals("sf", builder.getShortKey("三丰"));
	}

	@Test
	public void md5OfTheDefaultPassword() {
		assertEquals("96E79218965EB72C92A549DD5A330112", new MD5().getMD5ofStr("111111"));
	}
}
