package com.mellario.plugin.api.fragment.annotation;

/**
 * One enum holds both launch modes and orientations, so an annotation can carry only one value of
 * either kind.
 */
public enum ActivityType {

    /**
     * 典型模式。此模式下，无论是从 A启动 B , 还是从 A 启动 B, C, 都会创建出一个新的实例，并且保持顺序，形成一个栈。
     */
	PROTOTYPE,
	
	/**
	 * 单实例模式。这种模式下，如果每次跳转，都会把跳转栈清空，剩下就是一个单独的Activity 实例。
	 */
	SINGLETON,
	
	/**
	 * 透明Activity模式 ,
	 */
    TRANSPARENT,
    SINGLETOP,
    SINGLETASK,
    ORIENTATION_PORTRAIT,
    ORIENTATION_LANDSCAPE,
    ORIENTATION_UNDEFINED;
}
