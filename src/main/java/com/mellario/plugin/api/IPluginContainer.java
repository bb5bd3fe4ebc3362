/*
 * Lifecycle contract whose start may throw PluginsBootException and whose stop ends it.
 */
package com.mellario.plugin.api;

import com.mellario.plugin.api.exception.PluginsBootException;

public interface IPluginContainer {

	public void start() throws PluginsBootException;

	public void stop();
	
}
