/*
 * Payment-event data point that extends BasePoint with user, order and payment fields. getJsonObj
 * starts from the base object (access time, app id, name and version). It then adds this class's
 * fields, followed by device details read from GlobalParamInfo's static getters, and tags the
 * record with a fixed log category. Int fields are written as numbers, which default to 0 when
 * unset. String fields go through putStringValue, so null becomes "". The fields are filled by
 * chained setters and read only when getJsonObj is called. As a result, the device values reflect
 * GlobalParamInfo at serialization time, not at construction.
 */
package com.mellario.moposnsplatsdk.plugins.datapoint.paypoint;

import com.alibaba.fastjson.JSONObject;
import com.mellario.moposns.api.bean.GlobalParamInfo;
import com.mellario.moposnsplatsdk.plugins.datapoint.base.BasePoint;

public class ClientPayPoint extends BasePoint {

	/** 玩家id */
	private int userId;
	private String merchantId;
	private String orderId;
	private String payMethod;
	private int systemId; // 父系统支付
	private int payType;
	private int price;
	/** 支付流程情况 */
	private int status;
	/** 支付结果 */
	private int payResult;
	private String gameType;
	private String orderTitle;
	private String orderDesc;

	/** 外部接入渠道号 */
	private String channelNo;

	/** 错误描述 */
	private String exceptionDesc;

	public int getUserId() {
		return userId;
	}

	/**
	 * Setters here return this typed as ClientPayPoint so they chain with each other. The
	 * inherited BasePoint setters return BasePoint, so they must come last in a chain or in a
	 * separate statement.
	 */
	public ClientPayPoint setUserId(int userId) {
		this.userId = userId;
		return this;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public ClientPayPoint setMerchantId(String merchantid) {
		this.merchantId = merchantid;
		return this;
	}

	public String getOrderId() {
		return orderId;
	}

	public ClientPayPoint setOrderId(String orderId) {
		this.orderId = orderId;
		return this;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public ClientPayPoint setPayMethod(String payMethod) {
		this.payMethod = payMethod;
		return this;

	}

	public String getGameType() {
		return gameType;
	}

	public ClientPayPoint setGameType(String gameType) {
		this.gameType = gameType;
		return this;

	}

	public String getOrderTitle() {
		return orderTitle;
	}

	public ClientPayPoint setOrderTitle(String orderTitle) {
		this.orderTitle = orderTitle;
		return this;
	}

	public String getOrderDesc() {
		return orderDesc;
	}

	public ClientPayPoint setOrderDesc(String orderDesc) {
		this.orderDesc = orderDesc;
		return this;
	}

	public String getChannelNo() {
		return channelNo;
	}

	public ClientPayPoint setChannelNo(String channelNo) {
		this.channelNo = channelNo;
		return this;
	}

	public String getExceptionDesc() {
		return exceptionDesc;
	}

	public ClientPayPoint setExceptionDesc(String exceptionDesc) {
		this.exceptionDesc = exceptionDesc;
		return this;
	}

	public int getSystemId() {
		return systemId;
	}

	public ClientPayPoint setSystemId(int systemId) {
		this.systemId = systemId;
		return this;
	}

	public int getPayType() {
		return payType;
	}

	public ClientPayPoint setPayType(int payType) {
		this.payType = payType;
		return this;
	}

	public int getPrice() {
		return price;
	}

	public ClientPayPoint setPrice(int price) {
		this.price = price;
		return this;
	}

	public int getStatus() {
		return status;
	}

	public ClientPayPoint setStatus(int status) {
		this.status = status;
		return this;
	}

	public int getPayResult() {
		return payResult;
	}

	public ClientPayPoint setPayResult(int payResult) {
		this.payResult = payResult;
		return this;
	}

	@Override
	public JSONObject getJsonObj() {
		// Calling super first keeps the base keys. Any key put later with the same name would
		// overwrite the earlier value.
		JSONObject jsonObj = super.getJsonObj();
		// 玩家id
		jsonObj.put("USER_ID", getUserId());

		// 商户id
		putStringValue(jsonObj, "MERCHANT_ID", getMerchantId());

		// 订单id
		putStringValue(jsonObj, "ORDER_ID", getOrderId());
		// Has no comment of its own like its neighbours; a null method is stored as "".
		putStringValue(jsonObj, "PAY_METHOD", getPayMethod());

		// 父支付渠道
		jsonObj.put("SYSTEM_ID", getSystemId());

		// 支付类型
		jsonObj.put("PAY_TYPE", getPayType());

		// 点数
		jsonObj.put("PRICE", getPrice());

		// 支付流程
		jsonObj.put("STATUS", getStatus());
		// 支付结果
		jsonObj.put("PAY_RESULT", getPayResult());

		// 游戏系统id
		putStringValue(jsonObj, "GAME_TYPE", getGameType());

		// 订单主题标题
		putStringValue(jsonObj, "ORDER_TITLE", getOrderTitle());

		// 订单描述
		putStringValue(jsonObj, "ORDER_DESC", getOrderDesc());

		// 外部接入渠道号
		putStringValue(jsonObj, "CHANNEL_NO", getChannelNo());

		// 描述错误
		putStringValue(jsonObj, "EXCEPTION_DESC", getExceptionDesc());

		// imsi
		putStringValue(jsonObj, "IMSI", GlobalParamInfo.getmImsi());

		// imei
		putStringValue(jsonObj, "IMEI", GlobalParamInfo.getmImei());

		// mcc
		putStringValue(jsonObj, "MCC", GlobalParamInfo.getmMcc());

		// mnc
		putStringValue(jsonObj, "MNC", GlobalParamInfo.getmMnc());

		// ram
		putStringValue(jsonObj, "RAM", GlobalParamInfo.getmRamSize() + "");

		// rom
		putStringValue(jsonObj, "ROM", GlobalParamInfo.getmRromSize() + "");

		// mac
		putStringValue(jsonObj, "MAC", GlobalParamInfo.getmMac());

		// 牌子
		putStringValue(jsonObj, "BRAND", GlobalParamInfo.getmBrand());

		// sdk版本号
		putStringValue(jsonObj, "ANDROID_VERSION_CODE",
				GlobalParamInfo.getmSDKVersionCode() + "");

		// 屏幕尺寸
		putStringValue(jsonObj, "SCREEN_SIZE",
				GlobalParamInfo.getScreenWidth() + "*"
						+ GlobalParamInfo.getScreenHeight());

		// 日志类型
		jsonObj.put("@LogCategory", "sns.pay.sdk");

		// The returned object carries the payment fields, the device fields and the category. Each
		// call builds a fresh object, so changes to it do not affect this point.
		return jsonObj;
	}

}
