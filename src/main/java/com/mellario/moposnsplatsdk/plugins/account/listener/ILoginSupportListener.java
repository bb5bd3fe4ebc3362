/*
 * Callback that receives a message as an int code, an int state and a payload object.
 */
package com.mellario.moposnsplatsdk.plugins.account.listener;

public interface ILoginSupportListener {
	
	
	public void onMessage(int code,int state,Object msg);

}
