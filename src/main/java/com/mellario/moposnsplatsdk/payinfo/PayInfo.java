/*
 * Read-only holder for one payment order's attributes: merchant and order ids, pay method, system
 * and pay type, price, status, business code, app id, version and name, game type, order title and
 * description, channel number and exception description. Values are exposed only through getters;
 * the class has no setters, and the constructor takes a string but assigns no field.
 */
package com.mellario.moposnsplatsdk.payinfo;

public class PayInfo {

	private String merchantId;

	private String orderId;

	private String payMethod;

	private int systemId;

	private int payType;

	private int price;

	private int status;

	private int bizCode;

	private long appid;

	private long appVer;

	private String appName;

	private String gameType;

	private String orderTitle;

	private String orderDesc;

	private String channelNo;

	private String exceptionDesc;

	public PayInfo(String strpayInfo) {
	}

	public String getMerchantId() {
		return merchantId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public String getGameType() {
		return gameType;
	}

	public String getOrderTitle() {
		return orderTitle;
	}

	public String getOrderDesc() {
		return orderDesc;
	}

	public String getChannelNo() {
		return channelNo;
	}

	public String getExceptionDesc() {
		return exceptionDesc;
	}

	public int getSystemId() {
		return systemId;
	}

	public int getPayType() {
		return payType;
	}

	public int getPrice() {
		return price;
	}

	public int getStatus() {
		return status;
	}

	public int getBizCode() {
		return bizCode;
	}

	public long getAppid() {
		return appid;
	}

	public long getAppVer() {
		return appVer;
	}

	public String getAppName() {
		return appName;
	}
}
