package com.mellario.moposns.api;

/**
 * Entry point for the account registration screen.
 */
public interface IAccountRegister {

    /**
     * Launch account register UI
     */
    void lanuchAccountRegisterUI();
    
}
