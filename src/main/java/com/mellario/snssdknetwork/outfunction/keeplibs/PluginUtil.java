/*
 * Builds storage names for plugin files under the app's private files directory. getPluginRepoPath
 * gives an absolute path such as filesDir + "/SDKMainRepo", while getPluginSoFolder gives only the
 * relative "SDKMainRepo/soout".
 */
package com.mellario.snssdknetwork.outfunction.keeplibs;

import android.content.Context;

import java.io.File;

public class PluginUtil {
	
	// 共享常量
	public static final String REPO_DIR = "SDKMainRepo";
	
	/** 释放DEX文件的目录 */
	public static final String DEX_OUTPATH = "dexout";
	
	/** 存在主窗体的INNER SO的路径 */
	public static final String DEX_SOPATH = "soout";

	public static final String KEY_NEW_VERSION = "KEY_MOPOSDK_NEWVERSION";
	public static final String KEY_CURR_VERSION = "KEY_MOPOSDK_CURRVERSION";
	public static final String APK_PKG_HEADER = "com.mellario.sdkmainplugin";
	public static final String APK_PKG_END = ".apk";

	/**
	 * 获取APK存放主目录
	 * 
	 * @param context
	 * @return
	 */
	public static String getPluginRepoPath(Context context) {
		StringBuilder sb = new StringBuilder();
		// The separator is appended by hand because getAbsoluteFile returns the directory without
		// a trailing separator.
		sb.append(context.getFilesDir().getAbsoluteFile()).append(File.separator);
		sb.append(PluginUtil.REPO_DIR);
		return sb.toString();
	}
	
	/**
	 * 获取存放so库的路径
	 * 
	 * @return
	 */
	public static String getPluginSoFolder() {
		StringBuilder sb = new StringBuilder();
		// There is no base directory and no leading separator here, so the result must be resolved
		// against a parent path.
		sb.append(PluginUtil.REPO_DIR).append(File.separator).append(PluginUtil.DEX_SOPATH);
		return sb.toString();
	}
	


}
