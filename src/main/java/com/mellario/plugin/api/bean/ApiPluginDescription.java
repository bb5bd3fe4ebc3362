/*
 * Plugin description subtype adding no fields of its own; the six-argument constructor passes null
 * for the dependency and capability arrays, so those getters return null.
 */
package com.mellario.plugin.api.bean;

public class ApiPluginDescription extends PluginDescription{
	
	public ApiPluginDescription(String id, String md5, String url,
			String entrance, String description, int version) {
		super(id, md5, url, entrance, description, version, null, null);
	}
	
	public ApiPluginDescription(String id, String md5, String url,
			String entrance, String description, int version,
			String[] pluginDepts, String[] capability) {
		super(id, md5, url, entrance, description, version, pluginDepts, capability);
	}

}
