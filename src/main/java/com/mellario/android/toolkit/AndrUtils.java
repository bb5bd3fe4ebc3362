package com.mellario.android.toolkit;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备信息工具类. A value the platform does not give (no permission, no radio) is returned as
 * null or 0.
 */
public class AndrUtils {

	/**
	 * Binary megabyte, 1 048 576 bytes; every size below is divided by it with the remainder
	 * dropped.
	 */
	private static final long MB = 1024L * 1024L;

	public static String getBrand() {
		return Build.BRAND;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static int getSdkVersionCode() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * The cell id and location area code need a Context for the radio, and none is kept here, so
	 * they are unknown (0).
	 */
	public static char getCellID() {
		// Always 0 here, so a caller cannot tell a real zero from an unknown value.
		return 0;
	}

	public static char getLac() {
		return 0;
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static int getWidthPixels(Context context) {
		// A null context gives 0, the same as an unknown size.
		return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getHeightPixels(Context context) {
		return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
	}

	/** Total RAM in MB. */
	public static int getRamSize(Context context) {
		// getMemoryInfo fills this object in place; totalMem stays 0 until then.
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
		// Integer division: 3 221 225 472 bytes / 1 048 576 = 3072 MB, and 1.5 MB reports as 1.
		return (int) (info.totalMem / MB);
	}

	/** Total internal storage in MB. */
	public static int getMemSize(Context context) {
		// Measures the data partition, where the app's private files live, not external storage.
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		// A 68 719 476 736-byte partition reports as 65 536.
		return (int) (stat.getTotalBytes() / MB);
	}

	public static String getMacAddress(Context context) {
		try {
			// Any exception, such as a missing service or a refused permission, becomes null.
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			return wifi.getConnectionInfo().getMacAddress();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getPhoneId(Context context) {
		// No exception is caught here, unlike the radio getters.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** The app's versionCode, 0 when it cannot be read. */
	public static int getVersion(Context context) {
		try {
			// Flags 0 asks for no extra package data; a null context or an unknown package falls
			// into the catch and gives 0.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	public static String getIMEI(Context context) {
		try {
			// Without the phone-state permission this throws a SecurityException, which the catch
			// turns into null.
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getIMSI(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		} catch (Exception e) {
			return null;
		}
	}

	public static int getMcc(Context context) {
		// Configuration.mcc is 0 when no country code is known; no exception is caught.
		return context.getResources().getConfiguration().mcc;
	}

	public static int getMnc(Context context) {
		return context.getResources().getConfiguration().mnc;
	}
}
