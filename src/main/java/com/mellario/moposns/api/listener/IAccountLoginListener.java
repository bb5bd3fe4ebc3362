package com.mellario.moposns.api.listener;

/**
 * 用户登录的监听接口,当用户登录完成时回调此接口.
 * 
 */
public interface IAccountLoginListener {
	/**
	 * 登录完成后回调此接口
	 * @param result 登录结果
	 * 
	 */
	void onLoginResult(int result);
}
