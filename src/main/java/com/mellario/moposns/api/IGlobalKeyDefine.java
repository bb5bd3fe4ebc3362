package com.mellario.moposns.api;

/**
 * Keys into IGlobalShareData; the comment above each gives the stored value type, which callers
 * must cast to.
 */
public interface IGlobalKeyDefine {

	/**
	 * Store current account login info(type: AccountLoginInfo)
	 */
	public static final String KEY_REGLOGIN_CURRENTACCOUNTLOGININFO = "Login_AccountLoginInfo_CurrentAccountLoginInfo";
	/**
	 * Store last login account info(type: AccountInfo)
	 */
	public static final String KEY_REGLOGIN_LASTLOGINACCOUNT = "Login_AccountInfo_LastLoginAccountInfo";

	/* Store login history with list type(type: AccountInfo[]) */
	public static final String KEY_REGLOGIN_HISTORY = "Login_List_AccountInfo_History";

	/* Store current connect status(type: Boolean) */
	public static final String KEY_ESB_CURRENTCONNECTSTATE = "ESB_Boolean_CurrentConnectState";
}
