/*
 * Callback that receives a url when configuration information changes.
 */
package com.mellario.moposns.api.listener;

public interface IDomainConfigStateListener {
	/** 
	 * 配置文件信息修改
	 */
	void onStateChanged(String url);
}
