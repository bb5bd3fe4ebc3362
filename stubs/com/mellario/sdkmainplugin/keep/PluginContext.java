/*
 * Stand-in for the main plugin com.mellario.sdkmainplugin.apk, a separately published, maker-signed build of the SNS
 * platform client that can't be had here. The container loads this class through its DexClassLoader, whose parent
 * finds it on the app's class path. Its state (the signed-in player, scores, game infos) is kept in memory, standing
 * in for the sign-in, ranking and statistics servers.
 */
package com.mellario.sdkmainplugin.keep;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.mellario.moposns.api.bean.GlobalParamInfo;

public class PluginContext {

	/** The stand-in's own (inner) version. */
	public static final int INNER_VERSION = 1;

	private OutFunction mOutFunction = null;

	public PluginContext() {
	}

	public void init(Context context, ClassLoader loader, Resources resources, AssetManager assets, int outVersion) {
		GlobalParamInfo.init(context, INNER_VERSION, outVersion, null);
		mOutFunction = new OutFunction(context.getApplicationContext());
	}

	public Object getOutFunctionObj() {
		return mOutFunction;
	}
}
