/*
 * Pins down three small utility rules: MD5.getMD5 returns the lowercase hex digest of a string's
 * UTF-8 bytes, and ArithmeticUtil.compare is true when the first string is numerically at least
 * the second and false for non-numbers, an empty string or null. The third rule is that
 * SharedPrefsUtil's search history stores each word once and can be read by a newly built
 * instance.
 */
package com.hq.tframework.utils;

import com.hq.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class UtilsRulesTest {

	@Test
	public void md5IsLowercaseHexOfUtf8() {
		assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.getMD5("123456"));
		// The second input has multi-byte UTF-8 characters, so its digest checks that the text is
		// hashed as UTF-8.
		assertEquals("a7bac2239fcdcb3a067903d8077c4a07", MD5.getMD5("中文"));
	}

	@Test
	public void compareIsDecimalAtLeastAndFalseForNonNumbers() {
		assertTrue(ArithmeticUtil.compare("10", "9.99"));
		// "5.00" and "5" are equal as decimals, so the comparison is numeric rather than by text.
		assertTrue(ArithmeticUtil.compare("5.00", "5"));
		assertFalse(ArithmeticUtil.compare("4.99", "5"));
		assertFalse(ArithmeticUtil.compare("abc", "5"));
		assertFalse(ArithmeticUtil.compare("", "5"));
		assertFalse(ArithmeticUtil.compare("5", null));
	}

	@Test
	public void searchHistoryKeepsEachWordOnceAndOutlivesTheInstance() {
		SharedPrefsUtil prefs = SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication());
		prefs.addSearchHistory("a");
		prefs.addSearchHistory("b");
		prefs.addSearchHistory("a");

		// A new instance reads the history back, so it is stored in preferences; adding "a" again
		// leaves one "a", still ahead of "b".
		assertEquals(Arrays.asList("a", "b"), new SharedPrefsUtil(RuntimeEnvironment.getApplication()).getSearchHistory());
	}
}
