/*
 * Defines the login lifecycle states that onState receives as state, and the result codes for its
 * reason. The failure codes are bytes above 0x7F, so they are negative as signed values and stay
 * negative when widened to int: (byte)0x9C is 156 - 256 = -100, and (byte)0x97 is -105.
 */
package com.mellario.moposns.api.listener;

/**
 * 账号登录状态监听接口
 */

public interface IAccountLoginStateListener {
	
	/**
	 * States run from 0 to 3 in lifecycle order: not logged in, logging in, logged in, logging
	 * out.
	 */
	public static final int LOGIN_STATE_UNLOGINED = 0;
	public static final int LOGIN_STATE_LOGINING = 1;
	public static final int LOGIN_STATE_LOGINED = 2;
	public static final int LOGIN_STATE_LOGINOUTING = 3;
	
	//登录级别的结果
	//登录成功
	public static final byte REGLOGIN_RESULT_SUCCESS = (byte)0x00;
	//消息发送失败
	public static final byte REGLOGIN_RESULT_SEND_MESSAGE_ERROR  = (byte) 0x9C;
	//超时了，请重新登录
	public static final byte REGLOGIN_RESULT_TICKOUT = (byte)0x9B;
	//默认状态不对，发送登录失败
	public static final byte REGLOGIN_RESULT_ESB_STATE_MISMATCH  = (byte) 0x9A;
	//连接抛出异常
	public static final byte REGLOGIN_RESULT_ESB_CONNECT_FAILED  = (byte) 0x99;
	//登录时的注册用户超时
	public static final byte REGLOGIN_RESULT_LOGIN_TIMEOUT = (byte) 0x98;
	//登录被取消了
	public static final byte REGLOGIN_RESULT_LOGIN_CANCEL = (byte) 0x97;
	
	/**
	 * 账号登录状态改变监听接口<br/>
	 * 1、用于监听账号登录的整个周期的状态值<br/>
	 * <p>状态包括：
	 * IAccountLoginStateListener.LOGIN_STATE_UNLOGINED--未登录，IAccountLoginStateListener.LOGIN_STATE_LOGINING--登录中，
	 * IAccountLoginStateListener.LOGIN_STATE_LOGINED--已登录，IAccountLoginStateListener.LOGIN_STATE_LOGINOUTING--退出登录中
	 * @param userName 当前登录的用户名，未登录状态为空
	 * @param state 当前状态值
	 * @param reason 登录失败原因，非失败登录状态下忽略此值
	 * 
	 */
	void onState(int state,String userName, int reason);
}
