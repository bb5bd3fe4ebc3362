package com.mellario.snssdknetwork.outfunction.keeplibs;

/**
 * <接口移除>
 * 
 */
public interface IRemovable {
	/**
	 * 取消异步调用
	 */
	void remove();
}
