/*
 * Result codes passed as res to IObjectResultListener.onResult and to the rank failure callbacks.
 * SDK codes run from 2 down to -7, engine account states from -10 to -16, credential errors are
 * -31 and -36, and engine start failure is -100.
 */
package com.mellario.snssdknetwork.outfunction.keeplibs;

/**
 * <接口返回码>
 * 
 *
 */

public interface IErrorCode {
	/** SDK返回码 */
	public final static int RESULT_FAILED = 0;
	public final static int RESULT_SUCCESS = 1;
	public final static int RESULT_RUNNING = 2;
	/**
	 * Every code from here down is negative and marks an abnormal case; 0, 1 and 2 are the plain
	 * failed, success and running states.
	 */
	public final static int RESULT_LISTENER_NULL = -1;
	public final static int RESULT_PARAMINFO_NULL = -2;
	public final static int RESULT_NETWORK_TIMEROUT = -3;
	public final static int RESULT_INPUT_PARAM_ERROR = -4;
	public final static int RESULT_SEND_REQUEST_ERROR = -5;
	public final static int RESULT_SEND_DATA_ERROR = -6;

	public final static int RESULT_NO_NETWORK = -7;

	/** Engine返回码 */
	public final static int RESULT_SERVER_CONNECTED = -10;
	public final static int RESULT_SERVER_UNCONNECTED = -11;
	public final static int RESULT_ACCOUNT_UNLOGIN = -12;
	public final static int RESULT_ACCOUNT_LOGINING = -13;
	public final static int RESULT_ACCOUNT_LOGINED = -14;
	public final static int RESULT_ACCOUNT_REGISTERING = -15;
	public final static int RESULT_ACCOUNT_KICKOUT = -16;

	public final static int RESULT_PASSWORD_INVALID = -31;
	public final static int RESULT_ACCOUNT_INVALID = -36;

	/** Client引擎初始化失败 **/
	public final static int RESULT_CLIENT_INIT_ENGINES_FAILED = -100;
}
