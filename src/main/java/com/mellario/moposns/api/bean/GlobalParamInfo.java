/*
 * Holds process-wide device, network, app and SDK parameters in static fields that init fills from
 * a Context, after which the rest of the program reads them through static getters. init stores
 * the Context first, then pulls device values from AndrUtils, resolves the channel id through
 * initChannelId and ConfigurationTools, and derives mBusinessType from the network code and
 * mByteDensity from the screen density. Getters called before init return Java defaults or the
 * field initialisers, and the screen-size getters need a Context from init or setmContext. Most
 * fields also have public setters, so any caller can overwrite what init gathered for every later
 * reader.
 */
package com.mellario.moposns.api.bean;

import android.content.Context;

import com.mellario.android.toolkit.AndrUtils;
import com.mellario.moposns.api.ConfigurationTools;

public class GlobalParamInfo {

    /**
     * Shared by init, getAssetChannel and the screen-size getters; null until init or setmContext
     * runs.
     */
    private static Context mContext = null;

    //CHECKSTYLE:OFF
    public static char mLac;
    public static char mCellId;
    public static float mDensity;
    public static byte mByteDensity;
    public static int mRamSize;
    public static int mRromSize;
    public static int mSDKVersionCode;
    public static String mMac;
    public static String mModel;
    public static String mBrand;
    public static int mAppVersionCode;
    public static String mPackageName;
    public static String mPhoneId;
    public static char mBusinessType;
    //CHECKSTYLE:ON
    private static String mImei;
    private static String mImsi;
    private static int mMcc;
    private static int mMnc;
    /**
     * Starts as the default channel; initChannelId reads it as the fallback and then overwrites
     * it, so a second init falls back to the previously resolved channel rather than this initial
     * value.
     */
    private static String mSDKChannelId = "18_mopo_";
    private static short mClientType;
    private static final String mHsman = "moposdk";
    private static final String mHstype = "sdk3";
    private static final String mInnerPkgName = "com.mellario.sdkmainplugin";
    private static int mInnerVersion = 0;
    private static int mOutVersion = 0;
    private static int mGameAppId = 0;

    private static final String META_DATA_CHANNEL_ID = "C";

    /**
     * Takes the inner and out versions plus an optional channel override, and must run before
     * anything that relies on the context, device values or channel.
     */
    public static void init(Context context, int inner, int out, String channelId) {

        // Stored first because getPackageName below and getAssetChannel inside initChannelId both
        // read mContext.
        mContext = context;
        mInnerVersion = inner;

        mBrand = AndrUtils.getBrand();
        mCellId = AndrUtils.getCellID();
        mDensity = AndrUtils.getDensity(context);
        mSDKVersionCode = AndrUtils.getSdkVersionCode();
        mRamSize = AndrUtils.getRamSize(context);
        mRromSize = AndrUtils.getMemSize(context);
        mMac = AndrUtils.getMacAddress(context);
        mLac = AndrUtils.getLac();
        mModel = AndrUtils.getModel();
        mPhoneId = AndrUtils.getPhoneId(context);
        mPackageName = mContext.getPackageName();
        mAppVersionCode = AndrUtils.getVersion(mContext);

        GlobalParamInfo.setmImei(AndrUtils.getIMEI(context));
        GlobalParamInfo.setmImsi(AndrUtils.getIMSI(context));
        GlobalParamInfo.setmMcc(AndrUtils.getMcc(context));
        // mMnc has to be set here, before the switch below reads it.
        GlobalParamInfo.setmMnc(AndrUtils.getMnc(context));
        GlobalParamInfo.setmOutVersion(out);
        // Needs mContext already set; the resolved channel is logged at the end of init.
        initChannelId(channelId);
        GlobalParamInfo.setClientType((short) 0x2a);

        // map the mobile network code to a business type
        switch (mMnc) {
            // MNC 1 gives '\1', MNC 3 gives '\2', and MNC 2 or any other code such as 0 gives
            // '\0'.
            case 1:
                mBusinessType = '\1';
                break;
            case 2:
                mBusinessType = '\0';
                break;
            case 3:
                mBusinessType = '\2';
                break;
            default:
                mBusinessType = '\0';
        }

        // Buckets density into 0..3 with inclusive upper bounds: 0.75 gives 0, 1.0 gives 1, 1.5
        // gives 2, and 2.0 or anything above 1.5 gives 3; zero or a negative value also gives 0.
        if (mDensity <= 0.75f) {
            mByteDensity = 0;
        } else if (mDensity <= 1.0f) {
            mByteDensity = 1;
        } else if (mDensity <= 1.5f) {
            mByteDensity = 2;
        } else {
            mByteDensity = 3;
        }

        // Logged at info level, so with LogSupport's default warning level this line is not
        // printed.
        LogSupport.i("PhoneParam", "init version:" + GlobalParamInfo.getInnerversion()
                + "out version:" + GlobalParamInfo.getmOutVersion()
                + ",channel:" + GlobalParamInfo.getmChannelId());
    }

    /**
     * Writes the same field as setmGameAppId; init never touches it, so it stays 0 until one of
     * them is called.
     */
    public static void setGameAppId(int gameAppId) {
        GlobalParamInfo.mGameAppId = gameAppId;
    }

    public static int getGameAppId() {
        return GlobalParamInfo.mGameAppId;
    }

    /**
     * Precedence: a non-empty argument wins, otherwise a non-empty channel from
     * ConfigurationTools, otherwise the current mSDKChannelId. For example, a null argument and an
     * empty asset value leave the default unchanged.
     */
    private static void initChannelId(String channelProperty) {

        String id = GlobalParamInfo.mSDKChannelId;
        String value = GlobalParamInfo.getAssetChannel();
        if (LogSupport.isEmpty(value)) {
            value = id;
        }

        if (!LogSupport.isEmpty(channelProperty)) {
            value = channelProperty;
        }

        GlobalParamInfo.setmChannelId(value);
    }

    /**
     * Delegates to ConfigurationTools with the stored context; initChannelId treats a null or
     * empty result as absent.
     */
    private static String getAssetChannel() {
        return ConfigurationTools.getChannelId(mContext);
    }

    /**
     * Returns the same field as getmContext.
     */
    public static Context getAppContext() {
        return mContext;
    }

    /**
     * Computed from mContext on each call rather than cached by init, so it needs a non-null
     * context.
     */
    public static int getScreenWidth() {
        return AndrUtils.getWidthPixels(mContext);
    }

    public static int getScreenHeight() {
        return AndrUtils.getHeightPixels(mContext);
    }

    public static String getmImei() {
        return mImei;
    }

    private static void setmImei(String imei) {
        mImei = imei;
    }

    public static String getmImsi() {
        return mImsi;
    }

    private static void setmImsi(String imsi) {
        mImsi = imsi;
    }

    /**
     * Converted from the int on each call, so before init this returns "0"; getmMnc works the same
     * way.
     */
    public static String getmMcc() {
        return String.valueOf(mMcc);
    }

    private static void setmMcc(int mcc) {
        mMcc = mcc;
    }

    public static String getmMnc() {
        return String.valueOf(mMnc);
    }

    private static void setmMnc(int mnc) {
        mMnc = mnc;
    }

    /**
     * Returns the same field as getmSDKChannelId.
     */
    public static String getmChannelId() {
        return mSDKChannelId;
    }

    private static void setmChannelId(String cid) {
        mSDKChannelId = cid;
    }

    public static short getClientType() {
        return GlobalParamInfo.mClientType;
    }

    /**
     * Private, but the public setmClientType further down writes the same field.
     */
    private static void setClientType(short clientType) {
        GlobalParamInfo.mClientType = clientType;
    }

    /**
     * This and the following inner package name getter return fixed constants that nothing can
     * change.
     */
    public static String getMhsman() {
        return mHsman;
    }

    public static String getMhstype() {
        return mHstype;
    }

    public static String getInnerpkgname() {
        return mInnerPkgName;
    }

    public static int getInnerversion() {
        return GlobalParamInfo.mInnerVersion;
    }

    public static int getmOutVersion() {
        return GlobalParamInfo.mOutVersion;
    }

    /**
     * Public, so a caller can change the out version after init and every later reader sees the
     * new value.
     */
    public static void setmOutVersion(int outVersion) {
        GlobalParamInfo.mOutVersion = outVersion;
    }

    public static void setmInnerVersion(int innerVersion) {
        mInnerVersion = innerVersion;
    }

    public static Context getmContext() {
        return mContext;
    }

    public static void setmContext(Context pmContext) {
        mContext = pmContext;
    }

    public static char getmLac() {
        return mLac;
    }

    public static void setmLac(char pmLac) {
        mLac = pmLac;
    }

    public static String getmSDKChannelId() {
        return mSDKChannelId;
    }

    public static void setmSDKChannelId(String pmSDKChannelId) {
        mSDKChannelId = pmSDKChannelId;
    }

    public static short getmClientType() {
        return mClientType;
    }

    public static void setmClientType(short pmClientType) {
        mClientType = pmClientType;
    }

    public static int getmGameAppId() {
        return mGameAppId;
    }

    public static void setmGameAppId(int pmGameAppId) {
        mGameAppId = pmGameAppId;
    }

    public static String getmBrand() {
        return mBrand;
    }

    public static void setmBrand(String pmBrand) {
        mBrand = pmBrand;
    }

    public static char getmCellId() {
        return mCellId;
    }

    public static void setmCellId(char pmCellId) {
        mCellId = pmCellId;
    }

    public static float getmDensity() {
        return mDensity;
    }

    public static void setmDensity(float pmDensity) {
        mDensity = pmDensity;
    }

    public static byte getmByteDensity() {
        return mByteDensity;
    }

    /**
     * Not re-derived from mDensity, and setmDensity does not update it either; only init computes
     * the bucket.
     */
    public static void setmByteDensity(byte pmByteDensity) {
        mByteDensity = pmByteDensity;
    }

    public static int getmRamSize() {
        return mRamSize;
    }

    public static void setmRamSize(int pmRamSize) {
        mRamSize = pmRamSize;
    }

    public static int getmRromSize() {
        return mRromSize;
    }

    public static void setmRromSize(int pmRromSize) {
        mRromSize = pmRromSize;
    }

    public static int getmSDKVersionCode() {
        return mSDKVersionCode;
    }

    public static void setmSDKVersionCode(int pmSDKVersionCode) {
        mSDKVersionCode = pmSDKVersionCode;
    }

    public static String getmMac() {
        return mMac;
    }

    public static void setmMac(String pmMac) {
        mMac = pmMac;
    }

    public static String getmModel() {
        return mModel;
    }

    public static void setmModel(String pmModel) {
        mModel = pmModel;
    }

    public static int getmAppVersionCode() {
        return mAppVersionCode;
    }

    public static void setmAppVersionCode(int pmAppVersionCode) {
        mAppVersionCode = pmAppVersionCode;
    }

    public static char getmBusinessType() {
        return mBusinessType;
    }

    /**
     * Independent of the MNC; only init derives this from mMnc.
     */
    public static void setmBusinessType(char pmBusinessType) {
        mBusinessType = pmBusinessType;
    }

    public static String getmPhoneId() {
        return mPhoneId;
    }

    public static void setmPhoneId(String pmPhoneId) {
        mPhoneId = pmPhoneId;
    }

    public static String getmPackageName() {
        return mPackageName;
    }

    public static void setmPackageName(String pmPackageName) {
        mPackageName = pmPackageName;
    }

    /**
     * Returns the fixed key constant, not the resolved channel id from getmChannelId.
     */
    public static String getMetaDataChannelId() {
        return GlobalParamInfo.META_DATA_CHANNEL_ID;
    }

    /**
     * Same constant as getInnerpkgname.
     */
    public static String getMinnerpkgname() {
        return mInnerPkgName;
    }

    /**
     * Same field as getInnerversion.
     */
    public static int getmInnerVersion() {
        return mInnerVersion;
    }
}
