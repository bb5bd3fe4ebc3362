/*
 * Immutable value pairing a feature name with an int version, with equality and hash built from
 * both fields and a null name allowed.
 */
package com.mellario.plugin.api.bean;

public class FeatureDescription {

	private final String _featureName;
	private final int _version;

	public FeatureDescription(String featureName, int version) {
		_featureName = featureName;
		_version = version;
	}

	@Override
	public String toString() {
		return "FeatureDescription [_featureName=" + _featureName
				+ ", _version=" + _version + "]";
	}

	/**
	 * Standard 31-multiplier hash over name and version, matching equals; e.g. a null name with
	 * version 2 gives 31*(31*1+0)+2 = 963.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_featureName == null) ? 0 : _featureName.hashCode());
		result = prime * result + _version;
		return result;
	}

	/**
	 * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
	 * FeatureDescription.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FeatureDescription other = (FeatureDescription) obj;
		if (_featureName == null) {
			if (other._featureName != null)
				return false;
		} else if (!_featureName.equals(other._featureName))
			return false;
		if (_version != other._version)
			return false;
		return true;
	}

	public String getFeatureName() {
		return _featureName;
	}

	public int getFeatureVersion() {
		return _version;
	}

}
