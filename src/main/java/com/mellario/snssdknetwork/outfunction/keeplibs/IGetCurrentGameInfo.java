package com.mellario.snssdknetwork.outfunction.keeplibs;

/**
 * <获取游戏角色信息>
 * 
 *
 */
public interface IGetCurrentGameInfo {

	/**
	 * 获取当前游戏帐号信息,包括该账号玩游戏的角色和服务器信息
	 * 
	 * @return 返回的游戏帐号信息
	 * @see GameInfo
	 */
	public GameInfo getCurrentGameInfo();

}
