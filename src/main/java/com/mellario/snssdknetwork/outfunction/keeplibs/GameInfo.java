/*
 * Holds one game account's role and server data for the SDK, either passed in through
 * SKYFunction.addGameInfo or returned by IGetCurrentGameInfo.getCurrentGameInfo. Every field is a
 * String that stays null until set. Every setter returns this, so values can be chained, as in new
 * GameInfo().setServerInfo("s1").setRoleName("hero").setRoleLevel("12").
 */
package com.mellario.snssdknetwork.outfunction.keeplibs;

/**
 * 
 * <保存游戏角色信息>
 * 
 * 
 */
public class GameInfo {
	private String serverInfo; // 服务器信息，无任何限制
	private String roleName; // 角色名称，无任何限制
	/**
	 * The numeric-only rule for roleLevel, money and power is not checked here, so any string is
	 * stored as given.
	 */
	private String roleLevel; // 角色的等级，必须是数值类型
	private String money; // 角色拥有的钱,必须是数值类型

	private String typeName;// 角色的类型,例如：{"战士", "法师", "牧师"}，需要和游戏运营商商量
	private String power;// 角色的战斗力,必须是数值类型

	/**
	 * The param fields pair with the param Tag fields: param1 holds a value and param1Tag says
	 * what that value means.
	 */
	private String param1; // 无限制
	private String param2; // 无限制
	private String param3; // 无限制

	private String param1Tag;// param1的字段含义，无限制
	private String param2Tag;// param2的字段含义，无限制
	private String param3Tag;// param3的字段含义，无限制

	/**
	 * The score is stored as text, unlike updateRank in SKYFunction, which takes Long values.
	 */
	private String score;// 排行榜分数
	
	public String getPower() {
		return power;
	}

	/**
	 * Returns this rather than void so calls can be chained; the getter stays a plain read.
	 */
	public GameInfo setPower(String power) {
		this.power = power;
		return this;
	}

	public String getScore() {
		return score;
	}

	public GameInfo setScore(String score) {
		this.score = score;
		return this;
	}

	public String getParam1Tag() {
		return param1Tag;
	}
	public GameInfo setParam1Tag(String param1Tag) {
		this.param1Tag = param1Tag;
		return this;
	}

	public String getParam2Tag() {
		return param2Tag;
	}

	public GameInfo setParam2Tag(String param2Tag) {
		this.param2Tag = param2Tag;
		return this;
	}

	public String getParam3Tag() {
		return param3Tag;
	}

	public GameInfo setParam3Tag(String param3Tag) {
		this.param3Tag = param3Tag;
		return this;
	}

	public String getServerInfo() {
		return serverInfo;
	}

	public GameInfo setServerInfo(String serverInfo) {
		this.serverInfo = serverInfo;
		return this;
	}

	public String getRoleName() {
		return roleName;
	}

	public GameInfo setRoleName(String roleName) {
		this.roleName = roleName;
		return this;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public GameInfo setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
		return this;
	}

	public String getMoney() {
		return money;
	}

	public GameInfo setMoney(String money) {
		this.money = money;
		return this;
	}

	public String getTypeName() {
		return typeName;
	}

	public GameInfo setTypeName(String typeName) {
		this.typeName = typeName;
		return this;
	}

	public String getParam1() {
		return param1;
	}

	public GameInfo setParam1(String param1) {
		this.param1 = param1;
		return this;
	}

	public String getParam2() {
		return param2;
	}

	public GameInfo setParam2(String param2) {
		this.param2 = param2;
		return this;
	}

	public String getParam3() {
		return param3;
	}

	public GameInfo setParam3(String param3) {
		this.param3 = param3;
		return this;
	}
}
