/*
 * Holds the logged-in user's data returned by SKYFunction.getparam. Every setter returns this, so
 * the fields can be filled in one chained expression.
 */
package com.mellario.snssdknetwork.outfunction.keeplibs;

/**
 * 
 * 用户登录信息
 */

public class UserParam {
	private String token; //游戏开发商对于每个用户提供的认证
	private String nickName; //玩家昵称
	/**
	 * This holds a download address as a string, not the image itself.
	 */
	private String headIcon; //头像下载地址
	private String sex;  //性别
	/**
	 * This is a primitive long, so it reads as 0 until set rather than null, unlike the String
	 * fields.
	 */
	private long index;  //该用户ID，由于防作弊。
	private String accountName; //账号名
	
	public String getToken() {
		return token;
	}
	public UserParam setToken(String token) {
		this.token = token;
		return this;
	}
	public String getHeadIcon() {
		return headIcon;
	}
	public UserParam setHeadIcon(String headIcon) {
		this.headIcon = headIcon;
		return this;
	}
	public String getSex() {
		return sex;
	}
	public UserParam setSex(String sex) {
		this.sex = sex;
		return this;
	}
	public long getIndex() {
		return index;
	}
	public UserParam setIndex(long index) {
		this.index = index;
		return this;
	}
	public String getAccountName() {
		return accountName;
	}
	public UserParam setAccountName(String accountName) {
		this.accountName = accountName;
		return this;
	}
	public String getNickName() {
		return nickName;
	}
	public UserParam setNickName(String nickName) {
		this.nickName = nickName;
		return this;
	}

	
}
