/*
 * Account-service adapter that implements ISnsAccountServerSupport by forwarding each call to the
 * SKYFunction singleton. Callers reach it through the lazily created static instance, so every
 * caller shares one adapter and one SKYFunction reference. Most methods pass their arguments and
 * return values straight through. setNetworkState does nothing, initSDK hands only the app id to
 * setGameAppId, and showsSDKSNSIcon maps to enableFloatView with the flag set to true.
 */
package com.mellario.moposnsplatsdk.plugins.account;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.NetworkInfo;

import com.mellario.snssdknetwork.outfunction.SKYFunction;
import com.mellario.snssdknetwork.outfunction.keeplibs.GameInfo;
import com.mellario.snssdknetwork.outfunction.keeplibs.GetRankingListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.IObjectResultListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.IRemovable;
import com.mellario.snssdknetwork.outfunction.keeplibs.ISNSIconListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.UpdateScoreListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.UserParam;

/**
 * Function类
 */
public class SnsAccountServerSupport implements ISnsAccountServerSupport {

	private static SnsAccountServerSupport instance = null;

	/**
	 * Synchronized on the class, so concurrent first calls still build only one instance; later
	 * calls return that same object.
	 */
	public static synchronized ISnsAccountServerSupport getInstance(){
		if (instance == null) {
			instance = new SnsAccountServerSupport();
		}
		
		return instance;
	}
	
	/**
	 * Set when the singleton is constructed, so SKYFunction.getInstance() runs once here and all
	 * delegating methods below share this reference.
	 */
	private final SKYFunction mFunction = SKYFunction.getInstance();// 精彩功能类

	@Override
	public UserParam getparam() {
		return mFunction.getparam();
	}

	@Override
	public void setNetworkState(NetworkInfo[] info) {
	}

	@Override
	public IRemovable addGameInfo(GameInfo gameinfo, IObjectResultListener resultLis) {
		return mFunction.addGameInfo(gameinfo, resultLis);
	}

	@Override
	public void exit() {
		mFunction.exit();
	}

	@Override
	public IRemovable login(Context context, IObjectResultListener resultLis) {
		return mFunction.login(context, resultLis);
	}

	@Override
	public void getRank(String gameid, GetRankingListener rankListener) {
		mFunction.getRank(gameid, rankListener);
	}

	@Override
	public void updateRank(Long score, Long score2, Long score3, Context context,
			UpdateScoreListener updateScoreListener) {
		mFunction.updateRank(score, score2, score3, context, updateScoreListener);
	}

	@Override
	public void showDefaultRankState(Activity context, int rank, int level, long sorce,
			IObjectResultListener resultLis) {
		mFunction.showDefaultRankState(context, rank, level, sorce, resultLis);
	}

	@Override
	public IRemovable uploadRecord(Activity context, int sorce,
			Bitmap screen, IObjectResultListener resultLis) {
		return mFunction.uploadRecord(context, sorce, screen, resultLis);
	}

	@Override
	public void showsSDKSNSIcon(Activity activity, ISNSIconListener snsIconListener) {
		// Showing the icon is expressed as enabling SKYFunction's float view, with the listener
		// passed along for its events.
		mFunction.enableFloatView(activity, snsIconListener, true);
	}

	@Override
	public void initSDK(int appID, boolean isCmppay, String packageName,Activity activity) {
		// Of the four arguments, only appID reaches SKYFunction.
		mFunction.setGameAppId(appID);
	}

}
