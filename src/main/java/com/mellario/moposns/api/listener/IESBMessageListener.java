package com.mellario.moposns.api.listener;

/**
 * ESB消息发送结果及接收消息监听器
 */
public interface IESBMessageListener {
	/**
	 * 消息发送结果回调接口,sendXMsg等消息处理函数执行后将回调此接口
	 * @param isSend 平台是否接收完此消息
	 * @param errcode 错误码
    *      (1)0,                   正常，成功插入队列<br/>
    *      (2)-2,                   数据长度错误<br/>
    *      (3)-3,                   发送模块未准备好<br/>
    *      (4)-4,                   消息包头错误<br/>
    *      (5)-5,                   非法命令<br/>
    *      (6)-6,                   非法数据<br/>
    *      (7)-7,                   非法发送参数<br/>
    *      (8)-22,                 无法打开发送队列<br/>
    *      (9)-23,                 队列已满<br/>
    *      (10)-24,               非正常退出<br/>
	 * 
	 */
    void onSendResult(boolean isSend,int errcode);
    /**
     * 接收消息回调接口
     * @param message 返回的消息数据
     * 
     */
    void onReceiveMessage(byte[] message);
    
}
