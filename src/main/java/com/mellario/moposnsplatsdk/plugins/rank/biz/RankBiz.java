package com.mellario.moposnsplatsdk.plugins.rank.biz;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.mellario.snssdknetwork.outfunction.SKYFunction;
import com.mellario.snssdknetwork.outfunction.keeplibs.GetRankingListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.IObjectResultListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.IRemovable;
import com.mellario.snssdknetwork.outfunction.keeplibs.UpdateScoreListener;

/**
 * 排行榜相关的接口
 * 
 */
public class RankBiz {
	/**
	 * All rank calls share the one SKYFunction instance taken when this class is first loaded.
	 */
	private static SKYFunction sFunction = SKYFunction.getInstance();

	/**
	 * 请求排行数据
	 * 
	 * @param packageName
	 * @param listener
	 */
	public static void getRank(String packageName, GetRankingListener listener) {
		// Results come back only through the listener; this method returns nothing itself.
		sFunction.getRank(packageName, listener);
	}

	/**
	 * 更新分数
	 * 
	 * @param score1
	 * @param score2
	 * @param score3
	 * @param context
	 * @param listener
	 */
	public static void updateRank(Long score1, Long score2, Long score3,
			Context context, UpdateScoreListener listener) {
		// The three scores are boxed Long values and are handed on unchanged, nulls included.
		sFunction.updateRank(score1, score2, score3, context, listener);
	}

	/**
	 * 设置排行分数更新时的提示和排行榜关闭的回调
	 * 
	 * @param activity
	 * @param lastRank
	 * @param nowRank
	 * @param score
	 * @param objectResultListener
	 */
	public static void showDefaultRank(Activity activity, int lastRank,
			int nowRank, long score,
			IObjectResultListener objectResultListener) {
		// Shows the rank change from lastRank to nowRank; the listener is also told when the rank
		// view closes.
		sFunction.showDefaultRankState(activity, lastRank, nowRank, score,
				objectResultListener);
	}

	/**
	 * 上传分数
	 * 
	 * @param activity
	 * @param nowRank
	 * @param bitmap
	 * @param objectResultListener
	 * @return
	 */
	public static IRemovable uploadRecord(Activity activity, int nowRank,
			Bitmap bitmap, IObjectResultListener objectResultListener) {
		// The returned IRemovable comes straight from SKYFunction and is the caller's handle to
		// the upload.
		return sFunction.uploadRecord(activity, nowRank, bitmap,
				objectResultListener);
	}
}
