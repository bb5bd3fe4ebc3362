/*
 * Immutable pair of a feature class and its instance; the constructor throws RuntimeException if
 * either is null, so neither getter returns null.
 */
package com.mellario.plugin.api;

public class CommonFeature {

	private final Class<?> featureClass;
	private final Object feature;

	public CommonFeature(Class<?> featureClass,Object feature){
		if(featureClass == null ||feature == null){
			throw new RuntimeException("CommonFeature的feature名或者实例不能为空");
		}
		this.featureClass = featureClass;
		this.feature      = feature;
		
	}
	
	public Class<?> getFeatureClass() {
		return featureClass;
	}

	public Object getFeature() {
		return feature;
	}

}
