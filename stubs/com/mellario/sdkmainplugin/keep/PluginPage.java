/*
 * Stand-in part of the main plugin (see PluginContext): what its pages share. A page is shown in one of the app's
 * activities, whose proxy calls these methods by reflection.
 */
package com.mellario.sdkmainplugin.keep;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;

public abstract class PluginPage {

	protected final OutFunction mFunction;
	protected FragmentActivity mActivity = null;

	protected PluginPage(OutFunction function) {
		mFunction = function;
	}

	public void setActivity(FragmentActivity activity) {
		mActivity = activity;
	}

	/** No resources of its own: the activity keeps its own (null). */
	public ClassLoader getClassLoader() {
		return null;
	}

	public AssetManager getAssets() {
		return null;
	}

	public Resources getResources() {
		return null;
	}

	public Resources.Theme getTheme() {
		return null;
	}

	/** Back is left to the activity, which closes the page. */
	public boolean onBackPressed() {
		return false;
	}
}
