package com.mellario.snssdknetwork.outfunction.utils;

import android.content.Context;

import com.mellario.android.toolkit.AndrUtils;

public class ApkInfoUtil {

	/**
	 * The versionCode of the running app, 0 when it cannot be read.
	 */
	public static int getCurApkVersion(Context context) {
		// AndrUtils.getVersion catches every exception, so this never throws, even for a null
		// context.
		return AndrUtils.getVersion(context);
	}
}
