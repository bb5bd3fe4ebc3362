/*
 * Copies the bundled main plugin APK from assets into the SDKMainRepo folder under the app's
 * private files directory, at most once per app version unless debug mode is on.
 * freePluginApkToPluginDir first loads the default SharedPreferences into mDefaultPreferences.
 * getIsFreePluginApk and setFreeedPluginApkVer then read and write that field, so it must run
 * before either of them. The copy is skipped when the stored version equals the current one and
 * the file on disk passes the signature check. After a successful copy the current version is
 * stored, and any file that fails the check is deleted.
 */
package com.mellario.snssdknetwork.outfunction;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.mellario.snssdknetwork.outfunction.utils.ApkInfoUtil;
import com.mellario.snssdknetwork.outfunction.utils.SDKContants;
import com.mellario.snssdknetwork.outfunction.utils.SignatureUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ContainerAssetsSupport {
	private final String APKNAME = "com.mellario.sdkmainplugin.apk";
	private final Context mContext;

	private SharedPreferences mDefaultPreferences;

	/**
	 * Holds the app version for which the last assets copy finished; reads give 0 when it was
	 * never written.
	 */
	private static final String KEY_FREE = "KEY_MOPOSDK_FreeSDKMainVersion";

	public ContainerAssetsSupport(Context context) {
		mContext = context;
	}

	private SharedPreferences getDefaultSharedPreferences(Context context) {
		if (mDefaultPreferences == null) {
			mDefaultPreferences = PreferenceManager
					.getDefaultSharedPreferences(context);
		}

		return mDefaultPreferences;
	}

	
	/**
	 * True only when the stored version matches ApkInfoUtil.getCurApkVersion and the copied file
	 * still passes checkFileExist. For example, stored 12 and current 13 gives false, so the copy
	 * runs again after an app update. Reads mDefaultPreferences, which must already be set.
	 */
	private boolean getIsFreePluginApk() {

		boolean ret = mDefaultPreferences.getInt(KEY_FREE, 0) == ApkInfoUtil
				.getCurApkVersion(mContext);

		if (ret) {
			ret = existDefaultFile();
		}

		return ret;
	}

	private boolean existDefaultFile() {
		boolean ret = false;
		if (checkFileExist(getDefaultName())) {
			ret = true;
		} else {
			Log.d("free", "default file exist not");
		}

		return ret;
	}
	private String getDefaultName() {
		return APKNAME;
	}

	/**
	 * Looks under SDKMainRepo in the private files dir and returns false when nothing exists
	 * there. A file that fails the signature check is deleted so it is not reused, and a directory
	 * at that path is deleted too.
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

	/**
	 * In debug builds every file passes; otherwise the MD5 of the APK signature from SignatureUtil
	 * must equal the fixed hex digest, compared ignoring case.
	 */
	private boolean checkSign(String apkPath) {

		boolean ret = true;

		if (!SDKContants.debug) {
			ret = ("48c5b77f31bcac90cee18fee6424b5f1"
					.equalsIgnoreCase(SignatureUtil.getApkSignMD5(apkPath)));
		}

		return ret;
	}

	
	public void setFreeedPluginApkVer() {
		SharedPreferences.Editor mEditor = mDefaultPreferences.edit();

		mEditor.putInt(KEY_FREE, ApkInfoUtil.getCurApkVersion(mContext));

		mEditor.commit();
	}

	// 释放assets里的插件apk到私有目录
	public void freePluginApkToPluginDir(Context context) {

		getDefaultSharedPreferences(context);

		// Debug mode forces a fresh copy on every call.
		if (SDKContants.debug||!getIsFreePluginApk()) {
			try {
				// 提取assets里的插件apk到私有目录
				freeAssetsFolder(context, "SDKMainRepo");
				// Reached only when freeAssetsFolder threw nothing, so a failed copy keeps the old
				// stored version and is retried on the next call.
				setFreeedPluginApkVer();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	// 提取assets里的插件apk到私有目录下的指定文件夹
	private void freeAssetsFolder(Context context, String tcardFolder)
			throws IOException {

		File privateFils = context.getFilesDir();

		try {

			// 先创建目录
			File file = new File(privateFils,
					tcardFolder);
			if (file != null && !file.exists()) {
				boolean ret = file.mkdirs();
				Log.e("DEBUG",
						String.format("创建路径%s结果为%s", file.getAbsoluteFile(),
								String.valueOf(ret)));

				chmodFile(file);
			}

			// 复制assets里的插件apk
			String tmpDstPath = tcardFolder;
			String tmpSrcPath = APKNAME;
			File tempFile=new File(privateFils,tmpDstPath); 
			   if(!tempFile .exists()){ 
				   tempFile .mkdirs(); 
			        } 
			// Source is the asset APKNAME at the assets root; destination is
			// SDKMainRepo/com.mellario.sdkmainplugin.apk relative to the files dir.
			tmpDstPath = tcardFolder + "/" + APKNAME;

			copyFile(context, privateFils, tmpSrcPath, tmpDstPath);
		} catch (IOException e) {
			// The caller stores the extracted version only when no error reaches it.
			throw e;
		}

		return;
	}

	// 拷贝assets下的文件
	private void copyFile(Context context, File privateFils, String tmpSrcPath,
			String tmpDstPath) throws IOException {
		InputStream is;

		is = context.getAssets().open(tmpSrcPath);

		if (is == null) {
			return;
		}

		File tmpDstFile = new File(privateFils, tmpDstPath);

		// Any existing copy is deleted first so the output starts empty.
		if (tmpDstFile != null && tmpDstFile.exists()) {
			Log.d("DEBUG", "旧文件存在，删除.");
			tmpDstFile.delete();
		}

		FileOutputStream fos = null;

		byte[] buffer = new byte[1024];

		int len;

		try {
			fos = new FileOutputStream(tmpDstFile);
			// Copies in 1024-byte chunks until read returns -1; a 2500-byte asset typically takes
			// reads of 1024, 1024 and 452.
			do {
				len = is.read(buffer);
				if (len == -1) {
					break;
				}

				fos.write(buffer, 0, len);
			} while (true);
		} finally {
			is.close();
			if (fos != null) {
				fos.close();
			}
		}

		// 改变文件为755
		chmodFile(tmpDstFile);

		return;
	}

	private boolean chmodFile(File file) {

		boolean ret = false;
		if (file != null && file.exists()) {

			try {

				String command = "chmod 755 " + file.getAbsolutePath();
				Runtime runtime = Runtime.getRuntime();
				// exec only starts the chmod process and does not wait for it, so ret reports that
				// the command was launched, not that the permissions changed.
				runtime.exec(command);
				ret = true;
			} catch (IOException e) {
				Log.i("DEBUG", "chmod fail!!!!");
				e.printStackTrace();
			}
		} else {
			Log.d("DEBUG", "chmodFile file exist not!");
		}

		return ret;
	}

	
}
