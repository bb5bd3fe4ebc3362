/*
 * Static front door to the plugin platform: each helper fetches a service or the root Context from
 * the registry in FeatureRegistryHolder and forwards to it. The registry must therefore be set
 * before any helper is called, or the lookup dereferences null. Also holds global boot flags and a
 * description version counter.
 */
package com.mellario.plugin.api.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mellario.plugin.api.IPluginDependentManager;
import com.mellario.plugin.api.IPluginStatusManager;
import com.mellario.plugin.api.IPluginUpdateListener;
import com.mellario.plugin.api.bean.PluginDescription;

import java.io.File;

public class PluginUtil {

	private static final String TAG = PluginUtil.class.getName() ;
	
	public static boolean exceptionBoot = false ;
	
	public static final int VERSION = 46;

	/**
	 * 是否所有的Plugin已经安装并Booted
	 */
	public static volatile boolean PluginsBooted = false;

	/**
	 * 是否所有的Plugin已经安装并Booting
	 */
	public static volatile boolean PluginsBooting = false;

	/**
	 * 用于记录PlgCenter的插件数据版本，每当插件信息有更新时需更新版本，以便于全局读取插件信息时能及时生效。可以秒数记录。
	 */
	public static int PluginDescVersion = 0;

	public static String bizVersion = "";

	public static PluginDescription getPluginByFeatureName(String featureName) {
		IPluginDependentManager pluginDependentManager = FeatureRegistryHolder.getFeatureRegisry().queryFeature(
		        IPluginDependentManager.class);
		return pluginDependentManager.getPluginByFeatureName(featureName);
	}

	/**
	 * Builds <filesDir>/repo from the registered Context, so a files dir of /x/files gives
	 * /x/files/repo; only the path string is built and the directory is not created here.
	 */
	public static String getPluginRepoPath( ) {
		Context context = FeatureRegistryHolder.getFeatureRegisry().queryFeature(Constants.CONTEXT);
		return context.getFilesDir().getAbsoluteFile() + File.separator + Constants.REPO_DIR;
	}
	
   public static String getDexoutPath( ) {
      Context context = FeatureRegistryHolder.getFeatureRegisry().queryFeature(Constants.CONTEXT);
      // Context.getDir creates the private directory if needed, so unlike the repo path it exists
      // on return.
      return context.getDir("dex", Context.MODE_PRIVATE).getAbsolutePath();
    }
	
	public static PluginStatus getPluginStatus(String pluginId){
		
		// TextUtils.isEmpty covers both null and empty ids, and these return NULL without asking
		// the status manager.
		if (TextUtils.isEmpty(pluginId)) {
			Log.e(TAG, "参数PluginId为空");
			return PluginStatus.NULL ;
		}
		
		IPluginStatusManager pluginStatusManager = FeatureRegistryHolder.getFeatureRegisry().queryFeature(IPluginStatusManager.class);
		return pluginStatusManager.getPluginStatus(pluginId) ;
	}
	
	/** 各个 业务模块判断 Plugin是否加载. */
	public static PluginStatus getPluginStatus(String pluginId , Integer version){
		
		if (TextUtils.isEmpty(pluginId)) {
			Log.e(TAG, "参数PluginId为空");
			return PluginStatus.NULL ;
		}
		
		IPluginStatusManager pluginStatusManager = FeatureRegistryHolder.getFeatureRegisry().queryFeature(IPluginStatusManager.class);
		return pluginStatusManager.getPluginStatus(pluginId , version) ;
	}
	
	/**
	 * Hands the host URL to the registered update listener; this one-argument form omits the app
	 * name.
	 */
	public static void checkAndUpdatePlugins(String hostUrl ){
		IPluginUpdateListener plgUpdateListener = FeatureRegistryHolder.getFeatureRegisry().
																			queryFeature(IPluginUpdateListener.class) ;
		plgUpdateListener.onNetConntected(hostUrl);
	}

	public static void checkAndUpdatePlugins(String hostUrl , String appname){
		IPluginUpdateListener plgUpdateListener = FeatureRegistryHolder.getFeatureRegisry().
				queryFeature(IPluginUpdateListener.class) ;
		plgUpdateListener.onNetConntected(hostUrl , appname);
	}
	
	public static Context getRootContext(){
		return FeatureRegistryHolder.getFeatureRegisry().queryFeature(Constants.CONTEXT);
	}
}
