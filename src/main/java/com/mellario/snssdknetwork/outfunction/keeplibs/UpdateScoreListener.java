/*
 * Callbacks for updateRank: success gets the response, while failure carries no code.
 */
package com.mellario.snssdknetwork.outfunction.keeplibs;

/**
 * 
 * <上传分数监听>
 * 
 */
public interface UpdateScoreListener {
	public void onSuccessByServerCallBack(UpdateRankResponse reponse);
	public void onFailedByServerCallBack();
}
