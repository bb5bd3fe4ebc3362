/*
 * Keeps a list of plugin state listeners and forwards each started event to them in the order they
 * were added. It also records the moment all plugins have started.
 */
package com.mellario.plugin.api;

import com.mellario.plugin.api.bean.PluginDescription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PluginStateNotifySupport {

	/**
	 * This flag is set once and never reset; it is volatile, so a thread polling it sees the update.
	 */
	private volatile boolean isAllPluginsStarted = false;

	private List<IPluginStateNotify> notifyList;

	public PluginStateNotifySupport() {
		// Wrapped with Collections.synchronizedList, so each single add or remove call is
		// synchronized.
		notifyList = Collections
				.synchronizedList(new ArrayList<IPluginStateNotify>());
	}

	public void notifyStarted(PluginDescription plugin) {
		for (IPluginStateNotify notify : notifyList) {
			notify.notifyStarted(plugin);
		}
	}

	public void notifyAllStarted() {
		// The flag is set before the loop, so a listener that calls isAllPluginsStarted during its
		// callback already sees true.
		isAllPluginsStarted = true;
		for (IPluginStateNotify notify : notifyList) {
			notify.notifyAllStarted();
		}
	}

	public void addPluginNotify(IPluginStateNotify notify) {
		notifyList.add(notify);
	}

	public boolean isAllPluginsStarted() {
		return isAllPluginsStarted;
	}

	public void removeNotify(IPluginStateNotify notify) {
		if (notify != null) {
			this.notifyList.remove(notify);
		}
	}

}
