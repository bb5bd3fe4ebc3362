/*
 * Holds the result of a score upload, the player's rank before and after it, with setters that
 * return this so calls can be chained.
 */
package com.mellario.snssdknetwork.outfunction.keeplibs;

/**
 * 
 * <上传分数结果：上传前后的名次>
 * 
 */
public class UpdateRankResponse {
	private int lastRank; // 上传前的名次
	private int nowRank; // 上传后的名次

	public int getLastRank() {
		return lastRank;
	}

	public UpdateRankResponse setLastRank(int lastRank) {
		this.lastRank = lastRank;
		return this;
	}

	public int getNowRank() {
		return nowRank;
	}

	public UpdateRankResponse setNowRank(int nowRank) {
		this.nowRank = nowRank;
		return this;
	}
}
