/*
 * Holds a ranking query result, the list of ranked rows, with a setter that returns this so calls
 * can be chained.
 */
package com.mellario.snssdknetwork.outfunction.keeplibs;

import java.util.List;

/**
 * 
 * <排行榜查询结果>
 * 
 */
public class RankingInfoResponse {
	private List<RankingItems> rankingItems; // 排行榜数据，第一名在前

	public List<RankingItems> getRankingItems() {
		return rankingItems;
	}

	public RankingInfoResponse setRankingItems(List<RankingItems> rankingItems) {
		this.rankingItems = rankingItems;
		return this;
	}
}
