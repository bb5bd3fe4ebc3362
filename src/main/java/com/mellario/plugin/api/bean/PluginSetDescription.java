/*
 * Groups what one plugin set describes: regular and business API plugin descriptions, the main
 * entrance, common feature names, an int version and a string business version. Arrays are kept
 * and returned by reference, so a change made through a getter is seen by every holder of this
 * object.
 */
package com.mellario.plugin.api.bean;

public class PluginSetDescription {

	private PluginDescription[] _plugins;
	private ApiPluginDescription[] _bizApiPlugins;
	private MainEntranceDescription _mainEntrance;
	private String[] _commonFeatures;
	private int _version;
	private String _bizVersion;

	public PluginSetDescription(PluginDescription[] plugins,
			ApiPluginDescription[] apiplugin,
			MainEntranceDescription mainEntrance, String[] commonFeatures,
			int version, String bizVersion) {
		_plugins = plugins;
		_bizApiPlugins = apiplugin;
		_mainEntrance = mainEntrance;
		_commonFeatures = commonFeatures;
		_version = version;
		_bizVersion = bizVersion;
	}

	public MainEntranceDescription getEntranceplugin() {
		return _mainEntrance;
	}

	/**
	 * @return the plugins
	 */
	public PluginDescription[] getPlugins() {
		return _plugins;
	}

	/**
	 * @return the commonFeatures
	 */
	public String[] getCommonFeatures() {
		return _commonFeatures;
	}

	public int getVersion() {
		return _version;
	}

	public ApiPluginDescription[] getApiPlugins() {
		return _bizApiPlugins;
	}

	public String getBizVersion() {
		return _bizVersion;
	}

	/**
	 * The only setter, so the business version can change after construction while the int version
	 * cannot.
	 */
	public void setBizVersion(String bizVersion) {
		_bizVersion = bizVersion;
	}

}
