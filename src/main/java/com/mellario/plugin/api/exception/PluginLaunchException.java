/*
 * Unchecked exception for failures while launching or creating plugin pages; FGUtil throws it in
 * DEBUG builds instead of only logging.
 */
package com.mellario.plugin.api.exception;

/**
 * 插件启动过程出错
 */
public class PluginLaunchException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PluginLaunchException() {
		super();
	}

	public PluginLaunchException(String detailMessage) {
		super(detailMessage);
	}

	public PluginLaunchException(Throwable throwable) {
		super(throwable);
	}

	public PluginLaunchException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

}
