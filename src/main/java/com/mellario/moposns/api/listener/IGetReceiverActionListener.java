package com.mellario.moposns.api.listener;

import android.content.Intent;

/**
 * 客户端广播中转监听接口,该接口用于客户端收到服务端的广播时,再次组合广播并发送到客户端现有的应用程序中的监听.
 * 客户端的程序可以注册该接口,当收到该广播时,会回调这个接口.
 */
public interface IGetReceiverActionListener {
	
	/**
	 * 当接收到广播时需要注册该接口,并在该方法中接收广播.
	 * @param broadcastIntent
	 * 
	 */
	void onReceive(Intent broadcastIntent);

}
