/*
 * Rank errors are offsets from two bases. Client codes add to 10000000, so missing user info is
 * 10000001. Server codes start at 20000000.
 */
package com.mellario.snssdknetwork.outfunction.keeplibs;

/**
 * <排行榜信息>
 * 
 */
public interface IRankErrorCode {
	/** 客户端排行榜错误码 */
	public static final int ERROR_HAS_CLIENT_BASE = 10000000;

	/** 本地没有用户信息 */
	public static final int ERROR_HAS_NOT_USERINFO = ERROR_HAS_CLIENT_BASE + 0x01;
	public static final int ERROR_HAS_NOT_DATA = ERROR_HAS_CLIENT_BASE + 0x02;

	/** 服务器排行榜错误码,包括社区服务器 */
	public static final int ERROR_HAS_SERVER_BASE = 20000000;
}
