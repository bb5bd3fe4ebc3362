/*
 * Builds a ClientPayPoint for one payment event and submits its JSON through
 * SKYFunction.addPointData. Order details come from a string map, and numeric entries are parsed
 * leniently to 0. Result, status and error text come from the caller. The access time is the
 * current local time, and the user id comes from SKYFunction's logged-in user parameters.
 */
package com.mellario.moposnsplatsdk.plugins.datapoint.paypoint;

import android.text.TextUtils;

import com.mellario.snssdknetwork.outfunction.SKYFunction;
import com.mellario.snssdknetwork.outfunction.keeplibs.UserParam;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 数据点埋点管理器
 */
public class DataPointManager {

	/**
	 * Unparsable input, including null from a missing map key, yields 0 after a stack trace is
	 * printed. For example, "12a" gives 0 and "305" gives 305.
	 */
	private long stringToLong(String instring) {
		long res = 0;
		try {
			res = Long.parseLong(instring);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return res;
	}

	private int stringToInt(String instring) {
		int res = 0;
		try {
			res = Integer.parseInt(instring);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * infoMap must not be null. Missing keys become null strings (written as "") or 0 for numeric
	 * fields. payResult and status are copied unchanged.
	 */
	public void addClientOperationPoint(Map<String, String> infoMap, int payResult, String exceptDesc, int status) {

		ClientPayPoint clientPayPoint = new ClientPayPoint();

		// The chain is split after setAppVerion because BasePoint setters return BasePoint, on
		// which ClientPayPoint setters cannot be called. The user id is read before building, and
		// is 0 when no user is logged in.
		int userId = getUserId();
		// 1.APP_ID
		clientPayPoint.setAppId(stringToLong(infoMap.get("appId")))
				// 2.ACCESS_TIME 客户端开启时间
				.setAccessTime(getCurrentDataTimeString())
				// 3.APP_NAME 应用名字
				.setAppName(infoMap.get("appName"))
				// 4.APP_VER 客户端版本
				.setAppVerion(stringToLong(infoMap.get("appVersion")));
				// 5.channel_id 外部接入渠道号
		clientPayPoint.setChannelNo(infoMap.get("channelId"))
				// 6.user_id 玩家id
				.setUserId(userId)
				// 7.game_type 游戏系统id
				.setGameType(infoMap.get("gameType"))
				// 8.merchant_id 商户id
				.setMerchantId(infoMap.get("merchantId"))
				// 9.order_desc 订单描述
				.setOrderDesc(infoMap.get("orderDesc"))
				// 10.order_id 订单id
				.setOrderId(infoMap.get("orderId"))
				// 11.order_title 订单主题标题
				.setOrderTitle(infoMap.get("productName"))
				// 12.PAY_METHOD
				.setPayMethod(infoMap.get("payMethod"))
				// 14.pay_type 支付类型
				.setPayType(stringToInt(infoMap.get("payType")))
				// 15.price 点数
				.setPrice(stringToInt(infoMap.get("price")))
				// 16.systemId 父系统支付
				.setSystemId(stringToInt(infoMap.get("systemId")))
				// 17.status 支付流程
				.setStatus(status)
				// 18.PAY_RESULT
				.setPayResult(payResult);

		// A null or empty description leaves exceptionDesc unset, which appears as "" in the JSON.
		if (!TextUtils.isEmpty(exceptDesc)) {
			// 19.exception_desc 描述错误
			clientPayPoint.setExceptionDesc(exceptDesc);
		}

		// 提交数据点
		SKYFunction.getInstance().addPointData(clientPayPoint.getJsonObj());
	}

	/**
	 * 得到当前的日期和时间信息
	 */
	private String getCurrentDataTimeString() {
		// A new formatter is created per call, using a 24-hour clock in the device's default time
		// zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String currentDataTime = format.format(new Date());
		return currentDataTime;
	}

	/**
	 * 获取用户信息
	 */
	private int getUserId() {
		// Returns 0 when getparam yields null, which means the user is not logged in.
		UserParam userParam = SKYFunction.getInstance().getparam();
		long userId = 0;
		if (userParam != null) {
			userId = userParam.getIndex();
		}
		// Narrowing to int keeps only the low 32 bits, so an index above Integer.MAX_VALUE wraps.
		// For example, 2147483648 becomes -2147483648.
		return (int) userId;
	}
}
