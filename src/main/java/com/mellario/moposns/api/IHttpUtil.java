package com.mellario.moposns.api;

import com.mellario.moposns.api.listener.INetworkStateChangeListener;

public interface IHttpUtil {
    /**
     * Values returned by getNetType2.
     */
    int NETWORK_ERROR = 0;
    int NETWORK_GPRS = 1;
    int NETWORK_WIFI = 2;
    
	/** 当前网络连接状态 */
	int getConnectState();
	/** 获取当前网络类型：w 或 g 或 e */
	char getNetType();
	/** 获取当前网络类型：1:gprs 2：wifi 0：错误*/
	int getNetType2();

	/**
	 * The returned handle unregisters the listener.
	 */
	IInnerRemovable addNetworkStateChangeListener(INetworkStateChangeListener networkStateListener);
	
}
