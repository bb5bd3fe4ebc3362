/*
 * Declares access to a session id, domain configuration and command-to-URL lookup, with session
 * checks reported through a listener.
 */
package com.mellario.moposns.api;

import com.mellario.moposns.api.bean.DomainConfigInfo;
import com.mellario.moposns.api.listener.IDomainConfigStateListener;

public interface IDomainConfigSupport {

	String getSessionId();
	
	DomainConfigInfo getDomainConfigInfo();
	
	void checkSessionId(IDomainConfigStateListener listener);
	
	String getUrlFromCmd(String cmd);
}
