/*
 * Callback a fragment implements to handle the back key itself.
 */
package com.mellario.plugin.api;

/**
 * 如果Fragment需要自行作按后退键的处理就必须实现这个接口
 * 
 *
 */
public interface IBackPressedListener {

	public void onBackPressed();
}
