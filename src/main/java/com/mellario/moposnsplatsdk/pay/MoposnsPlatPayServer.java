/*
 * Holds the pay, error and status codes shared with the calling app, plus one shared instance that
 * starts a pay and records data points. startActivityAndPay parses the order string into infoMap
 * and then passes the raw string to StartSmsPay; a nonzero return is logged through the handler
 * given to setPointHandler, and payResultPoint later logs against the same infoMap.
 * setPointHandler must run before either logging path.
 */
package com.mellario.moposnsplatsdk.pay;

import android.app.Activity;
import android.os.Handler;

import com.mellario.moposnsplatsdk.plugins.datapoint.paypoint.DataPointManager;

import java.util.HashMap;
import java.util.Map;

public class MoposnsPlatPayServer {
	/**
	 * 支付结果的返回值
	 */
	public final static int PAY_RETURN_SUCCESS = 0;
	/**
	 * PAY_RETURN_SUCCESS is 0 and -1 marks failure; 1 and 2 are the errors for calling while a pay
	 * is in progress and for calling before init.
	 */
	public final static int PAY_RETURN_FAILED = -1;
	/**
	 * 正在支付接口调用错误
	 */
	public final static int PAY_RETURN_PAYING_ERROR = 1;
	/**
	 * 未初始化接口调用错误
	 */
	public final static int PAY_RETURN_UNINIT_ERROR = 2;
	
	/**
	 *安卓接入SDK版本号<br/>
	 */
	public final static int ANDROID_PAY_SDK_VERSION = 3001;
	
	/**
	 * 从SKY支付平台发送给业务App的消息结构定义<br/>
	 * （消息中有用的参数在msg.obj对象中，此变量MSG.WHAT = 1000， msg.obj是一个Bundle对象）<br/><br/>
	 * <b>MSG.WHAT = 1000, msg.obj是一个Bundle对象定义如下:</b>
	 * 	<li>含有以下字符串对象:</li>
	 * 	<li>name = PARAM_NAME_MSG_CODE, value = 消息代码</li>
	 * </li>
	 * <br/><br/><b>msg_code定义：</b><br/>
	 *  <li>MSG_CODE_PAY_RESULT<br/>
	 *  		<b>参数定义：</b><br/><br/>
	 *  		<li>MSG_CODE_PAY_RESULT变量IntegerValue:</li>
	 *  			<li>PARAM_NAME_PAY_STATUS --- 支付结果消息码</li>
	 *  			<li>PARAM_NAME_PAY_PRICE --- 支付位数(整数)， 通常在支付成功或支付撤销的情况下返回字段， 其他状态下不用，如数据并不存在， 则返回0</li>
	 *  			<li>PARAM_NAME_3RDPAY_STATUS --- 第三方支付结果消息码</li>
	 *  		<li>MSG_CODE_PAY_RESULT StringValue:</li>
	 *  			<li>PARAM_NAME_ERROR_CODE --- 错误码， 通常在支付失败的情况下会返回该字段，其它情况都是空串</li>
	 *  		
	 * </li><br/>
	 * 
	 * <li>MSG_CODE_ERROR<br/>
	 * 	sdk内部发生出错会通过这个MSG通知app<br/>
	 * 	params:<br/>
	 * 	MSG_CODE_ERROR变量StringValue:<br/>
	 * 	error_code ---错误码： 例如msg.ob中数据如下
	 * 	<li>error_code@error description</li>
	 * </li><br/>
	 * 
	 */
	public final static int MSG_WHAT_TO_APP = 1000;
	/**
	 * MSG.WHAT = 1000 发送给应用App的消息代码
	 */
	public final static String PARAM_NAME_MSG_CODE = "msg_code";//(msg.obj对象中，此变量名, StringValue)。
	/**
	 * error_code holds text, while the other three keys hold int values in the Bundle.
	 */
	public final static String PARAM_NAME_ERROR_CODE = "error_code"; // 错误码(msg.obj对象中，此变量名, StringValue)。
	public final static String PARAM_NAME_PAY_STATUS = "pay_status"; // 支付结果（msg.obj对象中，此变量名,IntValue）
	public final static String PARAM_NAME_PAY_PRICE = "pay_price"; // 支付位数(msg.obj对象中，此变量名, IntValue)
	public final static String PARAM_NAME_3RDPAY_STATUS = "3rdpay_status"; // 第三方支付结果（msg.obj对象中，此变量名,IntValue）
	
	/**
	 * 发送给应用App的消息 : 支付结果(PARAM_NAME_MSG_CODE 值)
	 */
	public final static int MSG_CODE_PAY_RESULT = 100; // 支付结果
	/**
	 * 发送给应用App的消息 : SDk错误结果(PARAM_NAME_MSG_CODE 值)
	 */
	public final static int MSG_CODE_ERROR = 101; // 错误码
	
	/**
	 * SKYPAY错误码
	 */
	public final static int ERROR_CODE_SKYPAY_SERVER_NO_NETWORK = 200;
	/**
	 * SKYPAY error codes (200-210) overlap THIRD_PAY_STATUS (200-204) in value, so a code has
	 * meaning only together with the bundle key it came under.
	 */
	public final static int ERROR_CODE_SKYPAY_SERVER_IS_PAYING = 201;
	public final static int ERROR_CODE_SKYPAY_SERVER_DOWNLOAD_FAILED = 202;
	public final static int ERROR_CODE_SKYPAY_SERVER_NO_MEMORY = 203;
	public final static int ERROR_CODE_SKYPAY_SERVER_NETWORK_TIMEOUT = 204;
	public final static int ERROR_CODE_SKYPAY_SERVER_EXCEPTION = 205;
	public final static int ERROR_CODE_SKYPAY_SERVER_ERROR_REFLECT_FAILED = 210;
	
	/**
	 * -----------------------------------------------------------------<br/>
	 * <br/>RemoteService中使用的错误码<br/> 
	 * -----------------------------------------------------------------
	 */
	public final static int ERROR_CODE_REMOTE_SERVICE_EXCEPTION = 300;
	public final static int ERROR_CODE_REMOTE_SERVICE_ORDER_INFO_LEGAL = 301;
	public final static int ERROR_CODE_REMOTE_SERVICE_NO_NETWORK = 302;
	public final static int ERROR_CODE_REMOTE_SERVICE_NO_SIM = 303;
	public final static int ERROR_CODE_REMOTE_SERVICE_NO_MEMORY = 304;
	public final static int ERROR_CODE_REMOTE_SERVICE_IS_PAYING = 305;
	
	/**
	 * --------------------------------------------------------------------<br/>
	 * <br/>CtrlServerService和SMS中使用的错误码<br/> 
	 * --------------------------------------------------------------------<br/>
	 *	<li>ERROR_CODE_CTRL_SERVICE_ORDER_INFO_LACK_PARAM = 401; 					// 订单信息欠缺参数<br/></li>
	 * 　<li>ERROR_CODE_CTRL_SERVICE_NETWORK_TIMEOUT = 402; 						// 网络超连接超时<br/></li>
	 * 	<li>ERROR_CODE_CTRL_SERVICE_CHANNEL_INFO_ERROR = 403; 						// 渠道信息错误<br/></li>
	 */
	public final static int ERROR_CODE_CTRL_SERVICE_ORDER_INFO_LACK_PARAM = 401; 					
	public final static int ERROR_CODE_CTRL_SERVICE_NETWORK_TIMEOUT = 402; 							
	public final static int ERROR_CODE_CTRL_SERVICE_CHANNEL_INFO_ERROR = 403; 						

	/**
	 * --------------------------------------------------------------------<br/>
	 * <br/> 支付结果信息码<br/>
	 * --------------------------------------------------------------------<br/>
	 * 	<li>PAY_STATUS_SMS_CANCEL: 话费支付取消</li>
	 * 	<li>PAY_STATUS_SMS_CONFRIM_FINISH: 提交短信成功</li>
	 * 	<li>PAY_STATUS_SMS_SEND_FINISH: 短信发送成功</li>
	 * 	<li>PAY_STATUS_SMS_SEND_FAILED: 短信发送失败</li>
	 * 	<li>PAY_STATUS_SMS_SYN_FINISH: 短信验证支付成功</li>
	 * 	<li>PAY_STATUS_SMS_SYN_FAILED: 短信验证失败</li>
	 */
	public final static int PAY_STATUS_SMS_CANCEL = 0;
	/**
	 * SMS pay statuses are cancel at 0 and then 100-104. The value 0 is also PAY_STATUS_IDLE,
	 * which belongs to a separate group.
	 */
	public final static int PAY_STATUS_SMS_CONFRIM_FINISH = 100;
	public final static int PAY_STATUS_SMS_SEND_FAILED = 101;
	public final static int PAY_STATUS_SMS_SEND_FINISH = 102;
	public final static int PAY_STATUS_SMS_SYN_FAILED = 103;
	public final static int PAY_STATUS_SMS_SYN_FINISH = 104;

	/**
	 * --------------------------------------------------------------------<br/>
	 * <br/> 第3方支付结果信息码<br/>
	 * --------------------------------------------------------------------<br/> 
	 * 	<li>THIRD_PAY_STATUS_SUBMIT_SUCCESS: 第3方提交支付成功</li>
	 * 	<li>THIRD_PAY_STATUS_SUBMIT_FAILED: 第3方提交支付失败</li>
	 * 	<li>THIRD_PAY_STATUS_PAY_SUCCESS: 第3方确认支付成功</li>
	 * 	<li>THIRD_PAY_STATUS_PAY_FAILED: 第3方确认支付失败</li>
	 */
	public final static int THIRD_PAY_STATUS_DO_NOTHING = 200;
	public final static int THIRD_PAY_STATUS_SUBMIT_SUCCESS = 201;
	public final static int THIRD_PAY_STATUS_SUBMIT_FAILED = 202;
	public final static int THIRD_PAY_STATUS_PAY_SUCCESS = 203;
	public final static int THIRD_PAY_STATUS_PAY_FAILED = 204;

	/**
	 * --------------------------------------------------------------------<br/>
	 * <br/> payServer使用的相关定义<br/>
	 * --------------------------------------------------------------------<br/> 
	 */
	public final static int PAY_STATUS_IDLE = 0;
	public final static int PAY_STATUS_IS_PAYING = 1;
	public final static int PAY_STATUS_NETWORK_NOT_AVAIL = 2;
	public final static int PAY_STATUS_DOWNLOAD_APK_ERROR = 3;
	public final static int PAY_STATUS_ERROR = 4;
	
	/**
	 * Static, so it holds the one Handler last passed to init for the whole class;
	 * getAppSetHandler returns null until init runs.
	 */
	public static Handler appSetHandler;
	
	
	public Handler getAppSetHandler(){
		return appSetHandler;
	}

	/**
	 * Key/value pairs of the most recent order, read by payResultPoint. Each parse clears the map
	 * first, so it never mixes two orders.
	 */
	private Map<String, String> infoMap = new HashMap<String, String>();
	/**
	 * Example: "a=1&b=2&c&d=x=y" gives {a=1, b=2}, because "c" splits into one part and "d=x=y"
	 * into three, and both are skipped. A repeated key keeps its last value, and a null orderInfo
	 * throws.
	 */
	private void analyzeOrderInfoToMap(String orderInfo) {
		infoMap.clear();
		String[] key = orderInfo.split("&");
		for (int i = 0, length = key.length; i < length; ++i) {
			if (key[i] == null)
				break;
			// split drops trailing empty pieces, so "k=" gives one part and is skipped, while "=v"
			// gives two parts and stores an empty key.
			String[] keyTmp = key[i].split("=");
			if (keyTmp.length != 2 || keyTmp[0] ==null || keyTmp[1] ==null) {
				//错误的信息 不是主要参数 返回。
			}else{
				infoMap.put(keyTmp[0], keyTmp[1]);
			}
		}
	}
	
	static MoposnsPlatPayServer instance = new MoposnsPlatPayServer();
	/**
	 * The instance is created eagerly; this re-creates it only if the package-visible field was
	 * set to null.
	 */
	public synchronized static MoposnsPlatPayServer getInstance(){
		if(instance == null) instance = new MoposnsPlatPayServer();
		return instance;
	}
	/*----------------统计开始---------------*/
	private static DataPointManager _dataPoint;
	
	/**
	 * The handler is stored in a static field, so it applies to the whole class;
	 * MoposnsPlatApplication installs a DataPointManager here.
	 */
	public void setPointHandler(DataPointManager dataPointHandler){
		_dataPoint = dataPointHandler;
	}
	/**
	 * Logs against whatever order was parsed last. If setPointHandler has not run, _dataPoint is
	 * null and this throws NullPointerException.
	 */
	public void payResultPoint(int payResult,String exceptionDesc,int status){
		//统计成功支付信息的方法
		_dataPoint.addClientOperationPoint(infoMap, payResult, exceptionDesc, status);
	}
	/*----------------统计结束---------------*/
	
	public void init(Handler handler){
		appSetHandler = handler;
	}
	
	private String _orderInfo;
	
	/**
	 * synchronized on the instance, so two pay calls cannot interleave their writes to _orderInfo
	 * and infoMap.
	 */
	public synchronized int startActivityAndPay(Activity activity, String orderInfo){
		int ret;
		_orderInfo = orderInfo;
		// Parsing runs before the pay starts, so infoMap matches this order if the failure branch
		// below logs it.
		analyzeOrderInfoToMap(_orderInfo);
		ret = new StartSmsPay().startPay(activity, orderInfo, false ,new StartSmsPay.SmsPayCallBack(){

			@Override
			public void onPayFinish(Activity activity, boolean result,
					int errCode, int price) {
			}
			
		});
		// Any nonzero result is logged as a failed interface call with status 0 and returned
		// unchanged; a zero result logs nothing here.
		if(ret != 0){
			_dataPoint.addClientOperationPoint(infoMap, ret, "调用接口失败", 0);
		}
		return ret;
	}
}
