package com.mellario.moposns.api.listener;

/**
 * 获取用户数据结果监听
 * 
 */
public interface IGetAccountInfoListener {
	
	/**
	 * 获取用户数据结果
	 * @param isSuccess 获取状态 true 成功，false  失败
	 * 
	 */
	void onResult(boolean isSuccess);
}
