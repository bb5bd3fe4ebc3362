package com.mellario.snssdknetwork.outfunction.keeplibs;

/**
 * <带有返回值的异步回调接口>
 * 
 */
public interface IObjectResultListener {
	/**
	 * <返回值处理>
	 * 
	 * @param res
	 *            标志执行结果，成功还是失败，如果是异常情况，则值为负数，参考{@link IErrorCode}
	 * @param result
	 *            对象
	 */
	void onResult(int res, Object result);
}
