/*
 * Immutable holder for a feature name and a method name; PluginSetDescription keeps one as its
 * main entrance.
 */
package com.mellario.plugin.api.bean;

public class MainEntranceDescription {
	
	private final String _featurename;
	private final String _method;
	
	public MainEntranceDescription(String featurename, String method) {
		this._featurename = featurename;
		this._method = method;
	}

	public String getFeaturename() {
		return _featurename;
	}

	public String getMethod() {
		return _method;
	}

}
