package com.mellario.plugin.api;

import com.mellario.plugin.api.fragment.annotation.ActivityType;

/**
 * 所有插件中放Fragment的容器都应该继承自大厅的SplitActivity
 * 在迁移Fragment到插件的时候，需要添加与Fragment相关联的Activity的纪录 
 * 这样在主程序完成启动并要进行第一个Activity的启动的时候就可以读取这个配置Class，
 * 从而知道应该启动哪个插件中的Activity以避免对主工程中Activity的依赖
 * 
 */
public interface IActivityAssigner {
	
	/**
	 * 指定容器纪录
	 * @param activityClass
	 */
	public void assignAcitivity(Class<?> activityClass);
	
	/**
	 * 获得Fragment的Class名，获得与该Fragment相关联的进行装载的Acitivty
	 * @param fragmentName
	 * @return
	 */
	public Class<?> getAssociatedAcitivity(String fragmentName);
	
	/**
	 * 为名为ActivityType的Fragment指定容器纪录
	 * @param activityType
	 * @param activityClass
	 */
	public void assignAcitivity(ActivityType activityType,Class<?> activityClass);

	
}
