package com.mellario.moposns.api;

import android.app.Activity;

import com.mellario.moposns.api.listener.IAccountLoginListener;
import com.mellario.moposns.api.listener.IAccountLoginStateListener;

import java.util.Map;

/**
 * Defined the core interfaces about account operation. include login, logout, etc.
 */
public interface IAccountLogin {
	
    /**
     * Let users choose the way to login
     * 
     * @param activity
     * @return
     */
    boolean lanuchAccountLoginUI(Activity activity);

    /**
     * Let users choose the way to login
     * 
     * @param activity
     * @return
     */
    boolean lanuchAccountLoginUI(Activity activity, IAccountLoginListener listener);

    /**
     * Login with account name and password
     * 
     * @param account
     *            - Account's name
     * @param pwd
     *            - Account's login password
     * @return false - if login have other operation in processing, or last login have successed.
     */
    boolean accountLogin(String account, String pwd);

    /**
     * Quick login way
     * 
     * @param quickLoginName
     *            - Quick Account's name
     * @param token
     *            - Quick Account's login token
     * @return false - if login have other operation in processing, or last login have successed.
     */
    boolean accountLogin(String quickLoginName, byte[] token);

    /**
     * Cancel any login System opreate. Such as, stop showing UI, cancel loging client.
     */
    void cancelLogin();

    /**
     * Logout from server, clear token..., else
     */
    void accountLoginOut();

    /**
     * Get current account's name
     * 
     * @return
     */
    String getAccountName();

    /**
     * 
     * @return login state
     */
    int getAccountLoginState();

    /**
     * Have any system logining account?
     * 
     * @return
     */
    boolean isLogined();

    /*
     * @return true- yes, there is account logining who ever who; false- Nobody
     */
    boolean isLogining();

    /**
     * The returned handle unregisters the listener.
     */
    IInnerRemovable addAccountLoginStateChangeListener(IAccountLoginStateListener listener);
    
    /**
     * Call the account module with the given parameters.
     * @param map - parameters of the call
     * @return
     */
    public boolean callAccountWithParams(Map<String, Object> map);
}
