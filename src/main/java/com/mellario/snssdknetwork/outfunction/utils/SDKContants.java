/*
 * SDK-wide constants: the outward version number, a fixed magic string and a static debug flag
 * that is false until changed.
 */
package com.mellario.snssdknetwork.outfunction.utils;

/**
 * 
 * <提供SDK常量>
 * 
 *
 */
public class SDKContants {
	public static final int SDK_OUT_VERSION = 3009; // SDK外部对外版本号
	public static final String SDK_MAGIC_NUMBER = "48c5b77f31bcac90cee18fee6424b5f1"; // 魔术字
	public static boolean debug = false;
}
