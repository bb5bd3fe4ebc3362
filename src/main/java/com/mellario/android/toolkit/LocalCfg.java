/*
 * Wraps one SharedPreferences store, chosen at construction, and writes typed values into it. The
 * array overload of save pairs keys with values into a map and hands that map to the map overload.
 * The single-key overload applies the same type rules on its own. Each save call opens one editor
 * and commits synchronously, so all entries of one call land in a single write.
 */
package com.mellario.android.toolkit;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 本地缓存工具类
 */
public class LocalCfg {

	private SharedPreferences sp = null;
	public LocalCfg(Context context) {
		// Passes no file name, which selects the app's default preferences.
		this(context, null);
	}

	public LocalCfg(Context context, String cfgFileName) {
		// A null or blank name falls back to the default preferences; otherwise a named file
		// private to the app is used.
		if (StringUtils.isBlank(cfgFileName)) {
			sp = PreferenceManager.getDefaultSharedPreferences(context);
		} else {
			sp = context.getSharedPreferences(cfgFileName, Context.MODE_PRIVATE);
		}
	}
	
	/**
	 * 获取配置
	 * @return
	 */
	public SharedPreferences getSharedPref() {
		return sp;
	}

	/**
	 * 
	 * 配置数据
	 * @param kvs k,v成对出现 
	 */
	public void save(Object[] kvs) {
		if (kvs == null) {
			return;
		}
		// An odd count means a key lacks its value, e.g. {"a",1,"b"} throws before anything is
		// saved.
		if (kvs.length % 2 != 0) {
			throw new RuntimeException("参数不正确,KV必须对应!");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// Steps by two: {"a",1,"b",true} puts a->1 and b->true; a repeated key keeps its last
		// value.
		for (int i = 0; i < kvs.length - 1; i += 2) {
			map.put(kvs[i].toString(), kvs[i + 1]);
		}
		save(map);
	}

	/**
	 * 
	 * 配置数据
	 * @param cfg 参数信息
	 */
	public void save(Map<String, Object> cfg) {
		// Null or empty input returns without opening an editor.
		if (cfg == null || cfg.size() <= 0) {
			return;
		}

		SharedPreferences.Editor edit = sp.edit();
		for (Map.Entry<String, Object> entry : cfg.entrySet()) {
			String key = entry.getKey();
			// Blank keys are skipped silently while the other entries are still written.
			if (StringUtils.isBlank(key)) {
				continue;
			}

			Object value = entry.getValue();
			if (value == null) {
				// Null is stored as an empty string, so the key then reads back as a string
				// whatever type it held before.
				edit.putString(key, "");
				continue;
			}

			if (value instanceof String) {
				edit.putString(key, value.toString());
			} else if (value instanceof Integer) {
				edit.putInt(key, Integer.parseInt(value.toString()));
			} else if (value instanceof Long) {
				edit.putLong(key, Long.parseLong(value.toString()));
			} else if (value instanceof Boolean) {
				edit.putBoolean(key, Boolean.parseBoolean(value.toString()));
			} else if (value instanceof Float) {
				edit.putFloat(key, Float.parseFloat(value.toString()));
			} else {
				// Any other type is stored by its text, e.g. a Double 1.5 becomes the string
				// "1.5".
				edit.putString(key, value.toString());
			}

		}
		// commit writes to storage before returning, so values are persisted when save returns.
		edit.commit();
	}

	/**
	 * 
	 * 配置数据
	 * @param key 参数名
	 * @param value 参数值
	 */
	public void save(String key, Object value) {
		// A null or blank key is ignored and nothing is written.
		if (StringUtils.isBlank(key)) {
			return;
		}
		SharedPreferences.Editor edit = sp.edit();
		if (value == null) {
			edit.putString(key, "");
		} else {
			if (value instanceof String) {
				edit.putString(key, value.toString());
			} else if (value instanceof Integer) {
				edit.putInt(key, Integer.parseInt(value.toString()));
			} else if (value instanceof Long) {
				edit.putLong(key, Long.parseLong(value.toString()));
			} else if (value instanceof Boolean) {
				edit.putBoolean(key, Boolean.parseBoolean(value.toString()));
			} else if (value instanceof Float) {
				edit.putFloat(key, Float.parseFloat(value.toString()));
			} else {
				edit.putString(key, value.toString());
			}
		}
		edit.commit();
	}
}
