package com.mellario.plugin.api.util;

/**
 * Plugin lifecycle states. NULL means not registered, not a missing value.
 */
public enum PluginStatus {
	// 未定义
	NOTDEFINED ,

	// 未注册 
	NULL ,

	// 已下载 
	DOWNLOADED ,
	

	// 已加载，待启动 
	READYSTARTED ,



	// 未启动，已加载 
	NOTSTARTED ,

	// 已启动，并正常执行 
	STARTED
}
