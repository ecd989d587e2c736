package com.hq.tframework.utils;

import java.math.BigDecimal;

public class ArithmeticUtil {

	/**
	 * Compares two decimal numbers given as text.
	 *
	 * @return true if a >= b; false if either is not a number
	 */
	public static boolean compare(String a, String b) {
		if (a == null || b == null) {
			return false;
		}
		try {
			return new BigDecimal(a).compareTo(new BigDecimal(b)) >= 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
