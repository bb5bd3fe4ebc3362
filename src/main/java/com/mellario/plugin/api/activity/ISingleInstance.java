/*
 * Declares no methods, so it serves only as a type marker.
 */
package com.mellario.plugin.api.activity;

public interface ISingleInstance {
	//语义：告诉系统要单例启动此Activity，如果此Activity已经在进行中， 则复用已有的，不会再次启动此Activity了
}
