/*
 * Base data point holding access time, app id, app name and app version, with setters that return
 * this for chaining. getJsonObj writes these fields into a fastjson object under fixed upper-case
 * keys, and subclasses extend that object with their own fields.
 */
package com.mellario.moposnsplatsdk.plugins.datapoint.base;

import com.alibaba.fastjson.JSONObject;

public class BasePoint implements IGetJsonObj {
	/** 游戏进入时间 */
	private String accessTime;
	/** 游戏id */
	private long appId;
	/** 游戏名称 */
	private String appName;
	/** 游戏版本号 */
	private long appVerion;

	public String getAccessTime() {
		return accessTime;
	}

	public BasePoint setAccessTime(String accessTime) {
		this.accessTime = accessTime;
		return this;
	}

	public long getAppId() {
		return appId;
	}

	public BasePoint setAppId(long appId) {
		this.appId = appId;
		return this;
	}

	public String getAppName() {
		return appName;
	}

	public BasePoint setAppName(String appName) {
		this.appName = appName;
		return this;
	}

	public long getAppVerion() {
		return appVerion;
	}

	public BasePoint setAppVerion(long appVerion) {
		this.appVerion = appVerion;
		return this;
	}

	/**
	 * Stores a null value as an empty string, so every string key is always present. If the object
	 * or the key is null, nothing is written.
	 */
	public void putStringValue(JSONObject jsonObj, String key, String value) {
		if (jsonObj != null && key != null) {
			if (value != null) {
				jsonObj.put(key, value);
			} else {
				jsonObj.put(key, "");
			}
		}
	}

	/**
	 * Numeric fields go in directly and default to 0 when unset. String fields pass through
	 * putStringValue, so an unset name or time appears as "".
	 */
	public JSONObject getJsonObj() {
		JSONObject jsonObj = new JSONObject();
		// 客户端启动时间
		putStringValue(jsonObj, "ACCESS_TIME", getAccessTime());
		// 游戏id
		jsonObj.put("APP_ID", getAppId());

		// 游戏名称
		putStringValue(jsonObj, "APP_NAME", getAppName());
		// 客户端版本
		jsonObj.put("APP_VER", getAppVerion());

		return jsonObj;
	}

}
