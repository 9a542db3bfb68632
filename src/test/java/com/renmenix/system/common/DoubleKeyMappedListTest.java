package com.renmenix.system.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.renmenix.framework.NKException;

import org.junit.Test;

/**
 * The cache's user table (key userID, key2 loginName) refuses a second user with a login name it holds.
 */
public class DoubleKeyMappedListTest {
	@Test
	public void secondValueWithTheSameKey2IsRefused() {
		DoubleKeyMappedList users = new DoubleKeyMappedList();
		users.add(new Integer(1), "zhang", "first");
		try {
			users.add(new Integer(2), "zhang", "second");
			fail("a second value under key2 'zhang' was taken");
		} catch (NKException e) {
			assertEquals("first", users.get2("zhang"));
			assertEquals(1, users.size());
		}
	}
}
