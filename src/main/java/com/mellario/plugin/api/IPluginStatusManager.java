package com.mellario.plugin.api;

import com.mellario.plugin.api.util.PluginStatus;

/**
 * Reports the install status of a plugin.
 */
public interface IPluginStatusManager {

	/**
	 * 获取某个插件的安装状态
	 * 
	 * @param pluginId
	 * @return
	 */
	public PluginStatus getPluginStatus(String pluginId);

	/**
	 * 在插件未安装时，获取其需要安装的版本。 如果插件已安装，版本号始终为 -1
	 * 
	 * @param pluginId
	 * @param versionCode
	 * @return
	 */
	public PluginStatus getPluginStatus(String pluginId, Integer versionCode);
	
	
}
