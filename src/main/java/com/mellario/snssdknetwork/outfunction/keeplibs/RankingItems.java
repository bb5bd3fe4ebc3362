/*
 * One row of a ranking list: a player name, a flag marking the current user, and a long score. The
 * setters return this so calls can chain.
 */
package com.mellario.snssdknetwork.outfunction.keeplibs;

/**
 * 
 * 排行榜的每条数据
 * 
 *
 */
public class RankingItems {
	private String Name;
	private boolean isSelf; // 是否当前用户
	private long score;// 分数
	

	/**
	 * The getter keeps the "is" inside its name, giving getIsSelf.
	 */
	public boolean getIsSelf() {
		return isSelf;
	}
	public RankingItems setIsSelf(boolean isSelf) {
		this.isSelf = isSelf;
		return this;
	}
	public long getScore() {
		return score;
	}
	public RankingItems setScore(long score) {
		this.score = score;
		return this;
	}
	public String getName() {
		return Name;
	}
	public RankingItems setName(String name) {
		Name = name;
		return this;
	}
}
