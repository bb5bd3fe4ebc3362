/*
 * Chooses which main plugin APK file in SDKMainRepo to load, using two version numbers kept in the
 * default SharedPreferences: a newly downloaded version and the current one. A valid new version
 * is preferred and promoted to current. Otherwise the current version is used. If neither is
 * valid, the default name is returned and the bundled APK is copied from assets. A candidate
 * counts as valid only if its file exists and passes the signature check, and failing files are
 * deleted.
 */
package com.mellario.snssdknetwork.outfunction;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.mellario.snssdknetwork.outfunction.utils.SDKContants;
import com.mellario.snssdknetwork.outfunction.utils.SignatureUtil;

import java.io.File;

public class LaunchPluginSupport {

	private final Context mContext;
	private final String TAG = LaunchPluginSupport.class.getSimpleName();

	private SharedPreferences mDefaultPreferences;

	public LaunchPluginSupport(Context context) {
		mContext = context;
		getDefaultSharedPreferences();
	}

	private void getDefaultSharedPreferences() {
		if (mDefaultPreferences == null) {
			mDefaultPreferences = PreferenceManager
					.getDefaultSharedPreferences(mContext);
		}
	}

	private void setNewVersion(int version) {
		SharedPreferences.Editor mEditor = mDefaultPreferences.edit();

		mEditor.putInt("KEY_MOPOSDK_NEWVERSION", version);

		mEditor.commit();
	}

	private int getNewVersion() {
		return mDefaultPreferences.getInt("KEY_MOPOSDK_NEWVERSION", 0);
	}

	private void setCurrVersion(int version) {
		SharedPreferences.Editor mEditor = mDefaultPreferences.edit();

		mEditor.putInt("KEY_MOPOSDK_CURRVERSION", version);

		mEditor.commit();
	}

	private int getCurrVersion() {
		return mDefaultPreferences.getInt("KEY_MOPOSDK_CURRVERSION", 0);
	}

	/**
	 * Version 5 gives com.mellario.sdkmainplugin5.apk.
	 */
	private String getNameWithVersion(int version) {
		return "com.mellario.sdkmainplugin" + version + ".apk";
	}

	private String getDefaultName() {
		return "com.mellario.sdkmainplugin.apk";
	}

	public String getLoadPluginName() {
		String name = getDefaultName();

		int currVersion = getCurrVersion();
		int newVersion = getNewVersion();

		// 判断主插件是否存在，优先使用最新下载的，其次是当前主版本
		if (existVersion(newVersion)) {
			// Example: new 5, current 3 and a valid ...5.apk give the name ...5.apk and leave new
			// 0 and current 5, so the next call takes the current-version branch.
			name = getNameWithVersion(newVersion);

			// 把最新版本号设置为0
			setNewVersion(0);
			// 把当前版本号改为最新版本
			setCurrVersion(newVersion);
		} else if (existVersion(currVersion)) {
			name = getNameWithVersion(currVersion);
		} else {

			// 如果都不存在，那么加载包内apk
			name = getDefaultName();

			// 释放assets
			ContainerAssetsSupport assetsSupport = new ContainerAssetsSupport(
					mContext);
			// The default name is returned even if this copy failed, so the caller still has to
			// check that the file exists.
			assetsSupport.freePluginApkToPluginDir(mContext);

		}

		Log.i(TAG, "plugin:" + name);
		return name;
	}

	private boolean existVersion(int version) {
		boolean ret = false;
		// Zero, which is the unset default, and negative versions are never looked up.
		if (version > 0) {
			if (checkFileExist(getNameWithVersion(version))) {
				ret = true;
			} else {
				Log.w(TAG, "version file not exist" + version);
			}
		}

		return ret;
	}

	/**
	 * Deletes a file that fails the signature check, and also deletes a directory found at that
	 * path, so neither is offered again.
	 */
	private boolean checkFileExist(String name) {

		boolean ret = false;
		File privateFiles = mContext.getFilesDir();

		File file = new File(privateFiles, "SDKMainRepo/" + name);
		if (file != null && file.exists()) {
			if (file.isFile()) {
				ret = checkSign(file.getAbsolutePath());
				if (!ret) {
					file.delete();
					Log.w("SUPPORT", "sign error");
				}
			}else
			{
				file.delete();
				Log.i("SUPPORT", "no file");		
				
			}

		}

		return ret;
	}

	private boolean checkSign(String apkPath) {

		boolean ret = true;

		if (!SDKContants.debug) {
			ret = ("48c5b77f31bcac90cee18fee6424b5f1"
					.equalsIgnoreCase(SignatureUtil.getApkSignMD5(apkPath)));
		}

		return ret;
	}

}
