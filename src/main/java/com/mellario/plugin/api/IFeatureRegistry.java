package com.mellario.plugin.api;

/**
 * Features can be registered and looked up by name or by interface class.
 */
public interface IFeatureRegistry {

	/**
	 * 注册一个feature实例。
	 * 
	 * @param featureName
	 *            feature的唯一标识，一般在FeatureName里定义。
	 * @param feature
	 *            feature实例对象。
	 */
	public void registerFeature(String featureName, Object feature);

	/**
	 * 注册一个feature实例。
	 * 
	 * @param featureClass
	 *            feature的接口类
	 * @param feature
	 *            feature实例对象。
	 */
	public void registerFeature(Class<?> featureClass, Object feature);

	/**
	 * 根据feature标识来查找已经注册的feature实例。
	 * 
	 * @param featureName
	 * @return
	 */
	public <F> F queryFeature(String featureName);

	/**
	 * 根据feature接口类来查找已经注册的feature实例。
	 * 
	 * @param featureClass
	 * @return
	 */
	public <F> F queryFeature(Class<?> featureClass);

	/**
	 * 移除本registry中注册的所有功能服务。
	 */
	public void destory();

}
