/*
 * Shared constants for login source types, login results and an extra key, plus one helper.
 */
package com.mellario.moposns.api.bean;

public class LoginConstants {

    public static final String KEY_LOGIN_ACTIVITY = "@Key_Login_Activity_SrcType";

    public static final int SRCTYPE_NONE = 0;
    public static final int SRCTYPE_GAME = 1;
    public static final int SRCTYPE_SDK = 2;

    public static final int LOGIN_FAILED = 0;
    public static final int LOGIN_SUCCESS = 1;
    public static final int LOGIN_CANCEL = 2;

    /**
     * Only SRCTYPE_GAME (1) returns true; SDK, none and any other value return false.
     */
    public static boolean isSrcGame(int srcType) {
        if (srcType == SRCTYPE_GAME) {
            return true;
        }
        return false;
    }

}
