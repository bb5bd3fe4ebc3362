/*
 * Callbacks for a plugin update: start and success of the whole update, plus per-plugin download
 * start, progress, failure and success.
 */
package com.mellario.plugin.api.biz;

public interface BizPluginUpdateListener {

	void onPluginUpdateStarted();

	void onPluginDownloadStarted(String pluginId, int version);

	void onPluginDownloadProcess(String pluginId, int progress);
	
	void onPluginDownloadFailed(String pluginId, int version);

	void onPluginDownloadSucceed(String pluginId, int version);
	
	void onPluginUpdateSucceed();

}
