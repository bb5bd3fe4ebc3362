/*
 * Reads app identifiers from a properties file in the app's assets and reports screen orientation.
 * The three getters each look up one key through initInfosFromAssetsFile, which opens and parses
 * the asset on every call. Each getter turns any exception into a logged warning and a null
 * return. Orientation is read from the current resource configuration.
 */
package com.mellario.moposns.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigurationTools {
    private static final String tag = ConfigurationTools.class.getSimpleName();
    /**
     * Property keys looked up in the asset file; each getter passes one of these.
     */
    private static final String META_DATA_AppId = "A";
    private static final String META_DATA_MerchantId = "M";
    private static final String META_DATA_CHANNEL_ID = "C";
    
    public static boolean isPortrait(Context context) {
        boolean isPortrait = false;
        Configuration config = context.getResources().getConfiguration();
        // Only landscape counts as not portrait; an undefined or square orientation reports
        // portrait.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isPortrait = false;
        } else {
            isPortrait = true;
        }

        return isPortrait;
    }
    
    public static String getChannelId(Context context) {
        try {
            String appidStr = initInfosFromAssetsFile(context, META_DATA_CHANNEL_ID);
            // Appending "" turns a missing key into the text "null" rather than a null return.
            return appidStr + "";
        } catch (Exception e) {
            Log.w(tag, "getAppId error", e);
        }

        return null;
    }

    public static String getAppId(Context context) {
        try {
            // Any exception from this package lookup or from the asset read reaches the catch and
            // yields null.
            context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String appidStr = initInfosFromAssetsFile(context, META_DATA_AppId);
            return appidStr + "";
        } catch (Exception e) {
            Log.w(tag, "getAppId error", e);
        }

        return null;
    }

    public static String getMerchantId(Context context) {
        try {
            context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String appidStr = initInfosFromAssetsFile(context, META_DATA_MerchantId);
            return appidStr + "";
        } catch (Exception e) {
            Log.w(tag, "getMerchantId error", e);
        }

        return null;
    }
    
    /**
     * Throws when the asset cannot be read or parsed, and returns null when the file loads but
     * lacks the key; the getters log the error and return null.
     */
    public static String initInfosFromAssetsFile(Context context,String key) {
        // Returned as is only when open gives no stream.
        String result = ""; 

        InputStream inputStream = null;
        try {
            // The asset is reopened and reparsed on every call, with nothing cached between calls.
            inputStream = context.getAssets().open("infos.cfg");
            if(inputStream == null)
                return result;
            
            Properties propertie = new Properties();
            propertie.load(inputStream);

            result = propertie.getProperty(key);


        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // Closes the stream on every path; a failure to close is ignored so it does not
            // replace the result or the first exception.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }

        }
        return result;
    }

}
