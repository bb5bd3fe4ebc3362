/*
 * Update contract: it checks a plugin set for plugins to download, checks and updates plugin
 * versions, and takes the download URL of the description file.
 */
package com.mellario.plugin.api;

import com.mellario.plugin.api.bean.PluginDescription;
import com.mellario.plugin.api.bean.PluginSetDescription;

public interface IPluginUpdateManager {

	/**
	 * 返回需要下载的插件信息
	 * 
	 * @param pluginSets
	 * @return PluginDescription[]
	 */
	public PluginDescription[] checkAndGetUpdatePlugins(PluginSetDescription pluginSets);

	/**
	 * 检查并且更新插件版本
	 */
	public void checkAndUpdatePluginVersion();
	
	/**
	 * 设置插件描述文件的下载地址
	 * @param url
	 */
	public void setDescriptionFileUrl(String url);
}
