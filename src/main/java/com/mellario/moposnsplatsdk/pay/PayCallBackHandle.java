/*
 * Turns payment result messages into calls on MoposnsPlatPayServer.payResultPoint. Every message
 * is first forwarded to the server's app-set handler, and only messages whose what is 1000 are
 * then parsed as a key=value string joined with ampersands. The msg_code, pay_status and
 * 3rdpay_status keys pick one of three branches. Four code-to-text tables supply the message
 * handed back, together with a flag that is 1 on the success paths and 0 on the failure paths.
 */
package com.mellario.moposnsplatsdk.pay;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class PayCallBackHandle extends Handler{

	/**
	 * Keys read from the parsed result string; STRING_CHARGE_STATUS also marks a result as coming
	 * from third-party payment.
	 */
	private final String STRING_MSG_CODE = "msg_code";
	private final String STRING_PAY_STATUS = "pay_status";
	private final String STRING_CHARGE_STATUS = "3rdpay_status";
	private final String PARAM_NAME_ERROR_CODE = "error_code";
	private final String STRING_REAL_PAY_PRICE = "pay_price";
	
	//短信付费状态码
	private Map<Integer,String> success_errorCodeMap = new HashMap<Integer,String>(){
					
		// Each table is an anonymous HashMap subclass filled in its instance initializer, and
		// because HashMap is Serializable the subclass declares its own serialVersionUID.
		private static final long serialVersionUID = 1L;

		{
			// Texts for error_code when pay_status is 101, looked up through
			// getPayStatusErrorMsgByErrorCode.
			put(508, "用户在二次确认页面取消");
			put(600, "普通错误（短信无法发送或欠费）");
			put(601, "服务当前不可用");
			put(602, "没有提供pdu");
			put(603, "无线广播被明确地关闭");
			put(604, "未知状态");
			put(605, "发送短信抛出异常");
			put(606, "模拟付费");
			put(500, "发送成功");
			put(801, "wifi关闭超时失败");
			put(802, "开启GPRS超时失败");
			put(803, "付费联网超时失败失败");
			put(804, "开启GPRS失败");
			put(805, "用户取消付费");
			put(806, "用户付费失败");
		}
	};
	
	//支付错误码
	private Map<Integer,String> errorMap = new HashMap<Integer,String>(){
		
		private static final long serialVersionUID = 6068533097603008690L;
		{
			// Consulted when msg_code is 101 and no 3rdpay_status key is present; it shares codes
			// 200 to 404 with thirdErrorMap and adds the codes from 500 up.
			put(200, "没有网络");
			put(201, "上次付费尚未完成（远程支付服务未空闲）");
			put(202, "apk下载更新失败");
			put(203, "内存不足（下载apk需要的内存）");
			put(204, "网络超时（检查超时）");
			put(205, "异常退出");
			put(206, "用户取消安装插件");
			put(207, "用户取消更新插件");
			put(208, "没有收到插件回调前，调用了ondestroy(true)");
			put(209, "请求的支付方式(payMethod)异常");
			put(210, "加载APK失败");
			put(300, "异常退出");
			put(301, "订单参数有误（文本键值对格式不合法）");
			put(302, "没有网络");
			put(303, "没有sim卡");
			put(304, "内存不足（小于10K）");
			put(305, "上次付费尚未完成（支付控制服务未空闲）");
			put(401, "订单数据有误（缺少必要字段）");
			put(402, "网络超时（获取通道）/用户付费金额或者次数超日月限");
			put(403, "通道数据有误");
			put(404, "服务端配置软件拦截");
			put(500, "发送成功");
			put(501, "短信失败（调用接口错误）");
			put(502, "接收状态报告超时");
			put(503, "用户取消普通确认");
			put(504, "发送失败（状态报告错误）");
			put(505, "没有收到确认短信");
			put(506, "用户取消二次确认");
			put(1001, "超日限");
			put(1002, "超月限");
			put(1009, "超提交次数");
			put(1101, "非法的imsi");
			put(1200, "rop返回异常");
			
			put(13999, "未知错误");
		}
		
	};
	
	//第三方客户端错误码
	private Map<Integer,String> thirdErrorMap = new HashMap<Integer,String>(){
		
		private static final long serialVersionUID = 2465302897314178359L;
		
		{
			// Consulted when msg_code is 101 and the 3rdpay_status key is present.
			put(200, "没有网络");
			put(201, "上次付费尚未完成（远程支付服务未空闲）");
			put(202, "apk下载更新失败");
			put(203, "内存不足（下载apk需要的内存）");
			put(204, "网络超时（检查超时）");
			put(205, "异常退出");
			put(206, "用户取消安装插件");
			put(207, "用户取消更新插件");
			put(208, "没有收到插件回调前，调用了ondestroy(true)");
			put(209, "请求的支付方式(payMethod)异常");
			put(210, "加载APK失败");
			put(300, "异常退出");
			put(301, "订单参数有误（文本键值对格式不合法）");
			put(302, "没有网络");
			put(303, "没有sim卡");
			put(304, "内存不足（小于10K）");
			put(305, "上次付费尚未完成（支付控制服务未空闲）");
			put(401, "订单数据有误（缺少必要字段）");
			put(402, "网络超时（获取通道）/用户付费金额或者次数超日月限");
			put(403, "通道数据有误");
			put(404, "服务端配置软件拦截");
		}
	};

	/**
	 * 第三方支付状态码信息
	 */
	private Map<Integer,String> thirdPayStatusMap = new HashMap<Integer,String>(){
		private static final long serialVersionUID = 1L;
		{
			// Keyed by the numeric value of 3rdpay_status and read only when pay_price is 0.
			put(200, "用户点击取消，未进入充值提交步骤");
			put(201, "用户提交订单成功");
			put(202, "用户提交订单失败");
			put(203, "用户真正销卡支付成功");
			put(204, "用户真正销卡支付失败");
		}
	};
	
	/**
	 * 根据错误码获取相应错误信息
	 * @param isThirdPay true第三方支付，false其他支付
	 * @param errorCodeInt 错误码
	 * @return 错误信息
	 */
	private String getErrorMsgByErrorCode(boolean isThirdPay, int errorCodeInt) {
		// A code that is absent from the chosen table yields null, and that null is passed on to
		// payResultPoint as the message.
		String errorMsg = null;
		if(isThirdPay) {
			errorMsg = thirdErrorMap.get(errorCodeInt);
		}else {
			errorMsg = errorMap.get(errorCodeInt);
		}
		return errorMsg;
	}

	/**
	 * 通过错误码查找错误信息 
	 */
	private String getPayStatusErrorMsgByErrorCode(int errorCodeInt) {
		return success_errorCodeMap.get(errorCodeInt);
	}
	
	/**
	 * 通过第三方支付状态码获取第三方支付的状态信息
	 * @param statusCode 状态码
	 * @return 状态信息
	 */
	private String getThirdPayStatusErrorMsgByErrorCode(int statusCode) {
		return thirdPayStatusMap.get(statusCode);
	}


	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Every message reaches the app-set handler, whatever its what value, before the payment
		// result is examined here.
		MoposnsPlatPayServer.getInstance().getAppSetHandler().handleMessage(msg);

		if (msg.what == 1000) {

			String retInfo = (String) msg.obj;
			Map<String, String> map = new HashMap<String, String>();

			// The regex splits on both & and =, so keys and values alternate:
			// "msg_code=101&error_code=600" gives [msg_code, 101, error_code, 600], which stores
			// msg_code→101 and error_code→600, and a repeated key keeps its last value.
			String[] key_val_array = retInfo.split("&|=");
			int index = 0;
			while (index < key_val_array.length) {
				map.put(key_val_array[index], key_val_array[index + 1]);
				index += 2;
			}

			int msgCode = Integer.parseInt(map.get(this.STRING_MSG_CODE));
			int errorCode = 0;

			// error_code is optional; when it is missing, parseInt(null) throws and errorCode
			// stays 0.
			try {
				errorCode = Integer.parseInt(map.get(this.PARAM_NAME_ERROR_CODE));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			String pay_status = map.get(this.STRING_CHARGE_STATUS);
			boolean isThirdPay = false;
			
			// Only the presence of 3rdpay_status decides which error table a msg_code of 101
			// consults.
			if(pay_status!=null){
				isThirdPay = true;
			}

			
			// A msg_code of 101 is reported as a failure and ends handling, so pay_status and
			// pay_price are never read; for example, msg_code=101&error_code=303 with no
			// 3rdpay_status reports the text for 303 from errorMap.
			if(101 == msgCode){
				
				//给客户端返回相应错误信息
				MoposnsPlatPayServer.getInstance().payResultPoint(msgCode, getErrorMsgByErrorCode(isThirdPay,errorCode), 0);
				return;
			}		
			
			
			// pay_status is checked before 3rdpay_status, so a result that carries both is treated
			// as an SMS payment.
			if (map.get(this.STRING_PAY_STATUS) != null) {
				try {

					int pay_status_ret_int = Integer.parseInt(map.get(this.STRING_PAY_STATUS));

					//短信付费失败
					if (pay_status_ret_int == 101) {
						
						//返回相应错误码和错误信息
						MoposnsPlatPayServer.getInstance().payResultPoint(
								msgCode,
								("短信付费失败" + getPayStatusErrorMsgByErrorCode(errorCode)),
								0);
					}
					
					//短信付费成功，结果未同步到服务端
					else {
						// Any pay_status other than 101 is reported as success with flag 1.
						MoposnsPlatPayServer.getInstance().payResultPoint(
								msgCode,
								("短信付费成功，付费结果未同步到服务端"),
								1);

					}

				} catch (Exception e) {
					// A non-numeric pay_status is only logged, and no result is reported for this
					// message.
					e.printStackTrace();
				}

				//第三方支付结果
			} else if (map.get(this.STRING_CHARGE_STATUS) != null) {
				try {
					
					// Success is judged by the amount rather than the status code: any non-zero
					// pay_price, such as 600, reports flag 1 with no message.
					int actualPrice = Integer.parseInt(map.get(this.STRING_REAL_PAY_PRICE));

					//实际支付金额不为0，支付成功
					if(actualPrice!=0) {
						MoposnsPlatPayServer.getInstance().payResultPoint(
								msgCode,
								null,
								1);
						
					//支付失败，返回第三方支付状态信息
					}else {
						// With a pay_price of 0, the 3rdpay_status value selects the text; for
						// example, 202 gives the text for a failed order submission.
						MoposnsPlatPayServer.getInstance().payResultPoint(
								msgCode,
								getThirdPayStatusErrorMsgByErrorCode(Integer.parseInt(map.get(this.STRING_CHARGE_STATUS))),
								0);
					}
					
				} catch (Exception e) {
					// A missing or non-numeric pay_price or 3rdpay_status lands here, and no
					// result is reported.
					e.printStackTrace();
				}
			}

		}
	}

}
