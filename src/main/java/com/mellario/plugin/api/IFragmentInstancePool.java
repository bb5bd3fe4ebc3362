package com.mellario.plugin.api;

import android.support.v4.app.Fragment;

/**  
 * 用于创建和管理所有Fragment实例
 */
public interface IFragmentInstancePool {

	/**
	 * 得到fragmentName对应的Fragment实例
	 * @param fragmentName
	 * @return
	 */
	public Fragment getFragment(String fragmentName);
	
	
	/**
	 * 将一个Fragment的工厂类添加到实例池
	 * @param fragmentName
	 * @param factory
	 */
	public void addFragmentFactory(String fragmentName, IFragmentFactory factory);
	
	/**
	 * 用于得到Fragment实例的工厂类，已实现Fragment的单例重用
	 */
	public interface IFragmentFactory{
		
		/**
		 * 返回一个Fragment实例，有可能是新建的，也有可能是之前缓存的 
		 * @return
		 */
		public Fragment getOrCreateFragment();
	}
}
