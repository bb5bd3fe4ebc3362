/*
 * Static holder for the current network type in two forms and the connection state, read and
 * written through static accessors; the private constructor blocks instantiation.
 */
package com.mellario.moposns.api.bean;

public final class NetworkState {

    /**
     * Nothing here sets these fields, so all three stay 0 until a setter is called.
     */
    private static char sNetType = 0;
    private static int sNetType2;
    private static int sConnectState;

    /**
     * The char and int network types are stored separately; setting one does not update the other.
     */
    public static char getNetType() {
        return sNetType;
    }

    public static void setNetType(char NetType) {
        NetworkState.sNetType = NetType;
    }

    public static int getNetType2() {
        return sNetType2;
    }

    public static void setNetType2(int NetType2) {
        NetworkState.sNetType2 = NetType2;
    }

    public static int getConnectState() {
        return sConnectState;
    }

    public static void setConnectState(int mConnectState) {
        NetworkState.sConnectState = mConnectState;
    }

    private NetworkState() {
    }
}
