package com.mellario.plugin.api.util;

public class TimeUtil {
	/**
	 * Result is negative when end comes before start; overflow is not checked.
	 */
	public static long calBetweenTime(long start, long end) {
		long between = (end - start);
		return between;
	}
}
