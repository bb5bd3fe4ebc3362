/*
 * Process-wide static settings for plugin startup: the default fragment, the dependency and update
 * check flags, the activity rebuild flag, and the limits for waiting on other plugins and on the
 * host.
 */
package com.mellario.plugin.api;

public class PluginConfig {

	/** 关于fragment检查的配置 */
	public static String defaultFragment;

	/** 是否检查两个插件之间是否有依赖 */
	public static boolean checkDepsFeature = true;

	/** 是否检查插件更新 */
	public static boolean checkPluginUpdate = true;

	/**
	 * 等待其他插件启动的时间
	 */
	public static int waitStartRetryTime = 7;
	public static int waitStartTryTime = 0;

	/**
	 * 是否允许接收打开Activity的第二个Intent广播执行重新创建Activity
	 * 
	 * <p>
	 * 默认关闭
	 * </p>
	 */
	public static boolean activityRebuild = false;

	/**
	 * 等待宿主应用启动的时间
	 */
	public static int waitBootingRetryNum = 40;

	public static int waitBootingTryNum = 0;

}
