/*
 * Network-connection callbacks for a plugin id, one of which also takes a download URL.
 */
package com.mellario.plugin.api;

public interface IPluginUpdateListener {
	
	//利用manifest里面的部署信息，下载最新的插件
	void onNetConntected(String pluginId);
	
	//收到插件的http通音，自动更新插件
	void onNetConntected(String pluginId,String downloadUrl);
	
}
