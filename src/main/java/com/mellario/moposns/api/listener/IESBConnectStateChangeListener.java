package com.mellario.moposns.api.listener;

/**
 * The state values describe the overall connection, and the ESB_MSG_STAT values give finer detail
 * within it. Both are passed together to onConnectStateChange.
 */
public interface IESBConnectStateChangeListener {
	//ESB连接状态常数
	static final int ESB_STATE_UNCONNECTED = 0x00;
	static final int ESB_STATE_CONNECTING = 0x01;
	static final int ESB_STATE_CONNECTED = 0x02;

	// ESB MESSAGE STATE
	static final int ESB_MSG_STAT_START_DIAL = 0x00;
	static final int ESB_MSG_STAT_DIAL_SUCCESS = 0x01;
	static final int ESB_MSG_STAT_DIAL_FAILED = 0x02;
	static final int ESB_MSG_STAT_START_CONNECT = 0x03;
	static final int ESB_MSG_STAT_CONNECT_SUCCESS = 0x04;
	static final int ESB_MSG_STAT_CONNECT_FAILED_TRY_NEXT = 0x05;
	static final int ESB_MSG_STAT_CONNECT_FAILED = 0x06;
	static final int ESB_MSG_STAT_CONNECT_BROKEN = 0x07;
	static final int ESB_MSG_STAT_CREATE_SOCKET_FAILED = 0x08;
	static final int ESB_MSG_STAT_CONNECT_DROP_NORMAL = 0x09;
	/**
	 * This one is written in decimal. It still follows 0x09 in sequence, matching 0x0a in the
	 * documentation below.
	 */
	static final int ESB_MSG_STAT_CONNECT_DROP_ACCOUNT_RELOGINE = 10;
	/**
	 * ESB状态改变监听接口
	 * @param state ESB当前状态，ESB_STATE_UNCONNECTED：未连接,ESB_STATE_CONNECTING：正在连接，ESB_STATE_CONNECTED：已连接
	 * @param msgStat  连接状态参数<br/> 
	 * 0x00    开始拨号,0x01    拨号成功,0x02    拨号失败,
	 * 0x03    开始连接,0x04    连接成功,0x05    连接失败,尝试使用下一个IP连接,
	 * 0x06    连接失败,0x07    连接中断,0x08    创建Socket失败,
	 * 0x09    正常断开,0x0a    账号重新登录断开
	 */
	public void onConnectStateChange(int state,int msgStat);
}
