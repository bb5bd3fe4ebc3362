/*
 * Gives access to a plugin's assets, its resources and its layout inflation, and finds other
 * plugin resources by file name or by class. A shared static HOLDER maps string ids to
 * implementations.
 */
package com.mellario.plugin.api;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public abstract interface IPluginResource {

	public static final IHolder<IPluginResource> HOLDER = new IHolder<IPluginResource>() {
		// All callers share this map; getImplMap returns it live for adding entries, and getImpl
		// yields null for an unknown id.
		private final Map<String, IPluginResource> PlUGINRESOURCES = new HashMap<String, IPluginResource>();

		@Override
		public IPluginResource getImpl(String id) {
			return PlUGINRESOURCES.get(id);
		}

		@Override
		public Map<String, IPluginResource> getImplMap() {
			return PlUGINRESOURCES;
		}
	};

	public AssetManager getAssets();

	public IPluginResource getResource(String resourceFileName);

	public Resources getResources();

	public View inflate(Context context, int resource, ViewGroup viewGroup,
			boolean attachToRoot);
	
	
	public IPluginResource getResource(Class<?> paramClass);
}
