/*
 * Reads key/value settings from the infos.cfg asset with java.util.Properties, and reports screen
 * orientation. Each id getter looks up a fixed one-letter key, logs any failure and returns null
 * instead of throwing.
 */
package com.mellario.moposnsplatsdk.pay;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigurationTools {
	private static final String tag 		= ConfigurationTools.class.getSimpleName();

	private static final String META_DATA_AppId = "A";	
	private static final String META_DATA_MerchantId = "M";
	private static final String META_DATA_CHANNEL_ID = "C";
	/**
	 * Any orientation other than landscape counts as portrait, including an undefined one.
	 */
	public static boolean isPortrait(Context context) {  
		Configuration config = context.getResources().getConfiguration();
		if(config.orientation == Configuration.ORIENTATION_LANDSCAPE){
			return false;
		}else{
			return true;
		}
	}  
	
	
	public static String getChannelId(Context context){
		String channelId = null;
		try {
			 String appidStr=initInfosFromAssetsFile(context, META_DATA_CHANNEL_ID);
			// When the key is absent the lookup returns null, and the concatenation turns that
			// into the text "null" rather than a null value.
			channelId = appidStr + "";
		} catch (Exception e) {
			Log.w(tag, "getAppId error", e);
		}
		return channelId;
	}
	
	public static String getAppId(Context context){
		String appId = null;
		try {
			 String appidStr=initInfosFromAssetsFile(context, META_DATA_AppId);
			appId = appidStr + "";
		} catch (Exception e) {
			Log.w(tag, "getAppId error", e);
		}
		return appId;
	}
	
	public static String getMerchantId(Context context){
		String merchantId = null;
		try {
			 String appidStr=initInfosFromAssetsFile(context, META_DATA_MerchantId);
			 merchantId = appidStr + "";
		} catch (Exception e) {
			Log.w(tag, "getMerchantId error", e);
		}
		return merchantId;
	}
	
	/**
	 * 
	 * 功能：获取assets下的配置文件内容
	 */
	 public static String initInfosFromAssetsFile(Context context,String key){
		 // Returns "" only when the stream is null, and null when the key is absent. A failure to
		 // open or load reaches the getters, which log it and return null.
		 String ret = "";
		 InputStream inputStream = null;
			try {
				// The asset is opened and parsed again on every call, so each getter reads the
				// whole file.
				inputStream = context.getAssets().open("infos.cfg");
				if(inputStream == null) {
					return ret;
				}
				final Properties properties = new Properties();
				properties.load(inputStream);
				ret = properties.getProperty(key);
			} catch (Exception e) {
				// Any failure is wrapped so that the getters' catch blocks handle it, and the
				// finally block still closes the stream first.
				throw new RuntimeException(e);
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						//Ignore
					}
				}
			}
		 return ret;
		    }
}
