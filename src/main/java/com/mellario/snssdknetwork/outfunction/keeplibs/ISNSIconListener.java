package com.mellario.snssdknetwork.outfunction.keeplibs;

/**
 * Implemented by the game and passed in through enableFloatView.
 */
public interface ISNSIconListener {
	/**
	 * SNS入口点击触发
	 * @param isClicked 游戏是否已经点击
	 */
	public void onIconEvent(boolean isClicked);
}
