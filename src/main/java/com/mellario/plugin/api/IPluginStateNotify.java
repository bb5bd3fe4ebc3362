/*
 * Callbacks for a single plugin having started and for all plugins having started.
 */
package com.mellario.plugin.api;

import com.mellario.plugin.api.bean.PluginDescription;

public interface IPluginStateNotify {
	
	/**
	 * 在一个插件完成启动时候的回调
	 * @param plugin
	 */
	public void notifyStarted(PluginDescription plugin);
	
	/**
	 * 在所有插件完成启动时候的回调
	 */
	public void notifyAllStarted();
	
}
