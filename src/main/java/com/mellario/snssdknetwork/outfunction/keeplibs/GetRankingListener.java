/*
 * Callbacks for getRank: success gets the ranking response, failure an int code.
 */
package com.mellario.snssdknetwork.outfunction.keeplibs;

/**
 * 
 * <排行榜监听>
 * 
 *
 */
public interface GetRankingListener {
	public void onSuccessByServerCallBack(RankingInfoResponse response);
	public void onFailedByServerCallBack(int Code);
}
