/*
 * Mutable holder for one account's login data: account name, nickname, logged-in flag, a numeric
 * id and a token. Setters return the same instance so calls can be chained, as copyProperties
 * does.
 */
package com.mellario.moposns.api.bean;

public class AccountLoginInfo {
	
    private String _account = null;
    private String _nickName = null;
    private boolean _isLogined = false;
    /**
     * Stays 0 until setSkyId is called; no constructor sets it.
     */
    private long _skyId = 0;
    private byte[] _token;

    public AccountLoginInfo(String account, String nickName, boolean isLogined) {
        _account = account;
        _nickName = nickName;
        _isLogined = isLogined;
    }

    /**
     * Starts logged out.
     */
    public AccountLoginInfo(String account, String nickName) {
        _account = account;
        _nickName = nickName;
        _isLogined = false;
    }

    /**
     * All fields keep their defaults: null strings and token, false, 0.
     */
    public AccountLoginInfo() {
    }

    public String getAccount() {
        return _account;
    }

    public AccountLoginInfo setAccount(String account) {
        _account = account;
        return this;
    }

    public String getNickName() {
        return _nickName;
    }

    public AccountLoginInfo setNickName(String nickName) {
        _nickName = nickName;
        return this;
    }

    public boolean isLogined() {
        return _isLogined;
    }

    public AccountLoginInfo setIsLogined(boolean isLogined) {
        _isLogined = isLogined;
        return this;
    }

    public long getSkyId() {
        return _skyId;
    }

    public AccountLoginInfo setSkyId(long skyId) {
        _skyId = skyId;
        return this;
    }
    
    /**
     * Copies account, flag, nickname and id into a new instance; the token is not copied, so the
     * copy's token is null.
     */
    public AccountLoginInfo copyProperties() {
        AccountLoginInfo acInfo = new AccountLoginInfo();
        acInfo.setAccount(getAccount())
                .setIsLogined(isLogined())
                .setNickName(getNickName())
                .setSkyId(getSkyId());
        return acInfo;
    }
    
    public AccountLoginInfo setToken(byte[] token){
        // Keeps the caller's array itself, so later changes to that array show through getToken.
        _token =   token;
        return this;
    }
    
    public byte[] getToken(){
        
        return _token; 
    }
}
