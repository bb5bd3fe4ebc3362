/*
 * Exposes a plugin's underlying ClassLoader, with a shared static HOLDER that maps string ids to
 * loader implementations.
 */
package com.mellario.plugin.api;

import java.util.HashMap;
import java.util.Map;

public interface IPluginClassLoader {

	public static final IHolder<IPluginClassLoader> HOLDER = new IHolder<IPluginClassLoader>(){
		// getImplMap returns this live map, so entries are added through it; an unknown id gives
		// null.
		private final Map<String, IPluginClassLoader> PlUGINGCLASSLOADERS = new HashMap<String, IPluginClassLoader>();
		@Override
		public IPluginClassLoader getImpl(String id) {
			return PlUGINGCLASSLOADERS.get(id);
		}
		@Override
		public Map<String, IPluginClassLoader> getImplMap() {
			return PlUGINGCLASSLOADERS;
		}
	};
	
	public ClassLoader getSelf();
}
