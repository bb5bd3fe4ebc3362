/*
 * Contract for types that can render themselves as a fastjson JSONObject for submission.
 */
package com.mellario.moposnsplatsdk.plugins.datapoint.base;

import com.alibaba.fastjson.JSONObject;

public interface IGetJsonObj {
	public JSONObject getJsonObj();
}
