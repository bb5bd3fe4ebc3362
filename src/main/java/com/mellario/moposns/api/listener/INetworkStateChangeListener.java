package com.mellario.moposns.api.listener;

/**
 * 网络状态监听接口
 */
public interface INetworkStateChangeListener {
	
	/**
	 * 监听网络状态改变
	 * @param netState 当前网络状态
	 * 
	 */
	void onStateChange(int netState);
}
