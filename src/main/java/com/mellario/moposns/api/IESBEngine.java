package com.mellario.moposns.api;

import com.mellario.moposns.api.listener.IESBConnectStateChangeListener;
import com.mellario.moposns.api.listener.IESBMessageListener;

/**
 * ESB客户端API
 * 
 */
public interface IESBEngine {

	/**
	 * @return true : is connecting or connected; false : disconnect.
	 */
	boolean isESBConnecting();

	/**
	 * @return true : is connected; false : disconnect.
	 */
	boolean isESBConnected();

	/* lanuch connect to ESB server */
	void connectESBServer();

	/* add listener for messages of the given type */
	IInnerRemovable addMessageListener(IESBMessageListener msgListener, int msgType);

	/* add esb connect status listener */
	IInnerRemovable addConnectStateChangeListener(IESBConnectStateChangeListener connStateChangeListener);

	/* Method for transmission esb message by binary. */
	boolean sendESBMessage(byte[] body, int command, int main);
	
	/* Quit ESB. */
	void quit();
}
