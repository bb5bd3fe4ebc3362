/*
 * Describes one plugin: id, int version, MD5, URL, entrance name, description, dependency names
 * and capabilities. Identity rests only on id, MD5, URL and version, and equals and hashCode use
 * exactly those four fields, so entrance, description and the arrays never affect comparison.
 */
package com.mellario.plugin.api.bean;

public class PluginDescription {

	private final String _pluginId;
	private final int _version;
	private final String _md5;
	/**
	 * The only non-final field; setUrl therefore changes both equality and the hash code of an
	 * existing object.
	 */
	private String _url;
	private final String _entrance;
	private final String _description;
	/**
	 * Both arrays may be null (ApiPluginDescription's short constructor passes null) and are
	 * stored and returned by reference.
	 */
	private final String[] _deptsFeature;
	private final String[] _capability;

	public PluginDescription(String id, String md5,
			String url, String entrance, String description, int version,
			String[] pluginDepts, String[] capability) {
		_pluginId = id;
		_version = version;
		_md5 = md5;
		_url = url;
		_description = description;
		_deptsFeature = pluginDepts;
		_capability = capability;
		_entrance = entrance;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((_pluginId == null) ? 0 : _pluginId.hashCode());
		result = prime * result + ((_md5 == null) ? 0 : _md5.hashCode());
		result = prime * result + ((_url == null) ? 0 : _url.hashCode());
		result = prime * result + _version;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PluginDescription other = (PluginDescription) obj;
		if (_pluginId == null) {
			if (other._pluginId != null)
				return false;
		} else if (!_pluginId.equals(other._pluginId))
			return false;
		if (_md5 == null) {
			if (other._md5 != null)
				return false;
		} else if (!_md5.equals(other._md5))
			return false;
		if (_url == null) {
			if (other._url != null)
				return false;
		} else if (!_url.equals(other._url))
			return false;
		if (_version != other._version)
			return false;
		return true;
	}

	public String getPluginId() {
		return _pluginId;
	}

	public String[] getCapability() {
		return _capability;
	}

	public int getVersion() {
		return _version;
	}

	public String getMd5() {
		return _md5;
	}

	public String getUrl() {
		return _url;
	}

	public void setUrl(String url) {
		_url = url;
	}

	public String getDescription() {
		return _description;
	}

	public String[] getDeptsFeature() {
		return _deptsFeature;
	}

	public String getEntrance() {
		return _entrance;
	}

	/**
	 * Prints id, version and the hex hash; e.g. id "a", null MD5 and URL, version 3 hash to
	 * 3813251, giving "a-3@3a2f83".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(_pluginId).append("-").append(_version).append("@")
				.append(Integer.toHexString(hashCode()));
		return sb.toString();
	}

}
