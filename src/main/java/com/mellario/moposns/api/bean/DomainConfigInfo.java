/*
 * Mutable holder for domain strings of several kinds plus a session id as raw bytes, each set and
 * read through its own getter and setter pair.
 */
package com.mellario.moposns.api.bean;

public class DomainConfigInfo {
	/**
	 * These type codes share names with the fields below, but nothing in this class maps a code to
	 * a field; the numbering has gaps, e.g. 0 then 2.
	 */
	public static final int DOMAIN_TYPE_COMMPROTOCOL = 0;
	public static final int DOMAIN_TYPE_DOWNLOADAPK = 2;
	public static final int DOMAIN_TYPE_DOWNLOADIMG = 3;
	public static final int DOMAIN_TYPE_DOWNLOADAPK_CHANNELID = 4;
	public static final int DOMAIN_TYPE_MRP = 7;
	public static final int DOMAIN_TYPE_PLUGIN = 9;
	
	/**
	 * Every domain field stays null until its setter runs.
	 */
	private String DOMAIN_COMMPROTOCOL = null;
	private String DOMAIN_DOWNLOADAPK = null;
	private String DOMAIN_DOWNLOADIMG = null;
	private String DOMAIN_DOWNLOADAPK_CHANNELID = null;
	private String DOMAIN_MRP = null;
	private String DOMAIN_PLUGIN = null;
	/**
	 * Byte form of the session; getter and setter pass the same array reference with no copy, so
	 * changes by a caller show here.
	 */
	private byte[] sessionId = null;
	
	
	
	public String getDOMAIN_COMMPROTOCOL() {
		return DOMAIN_COMMPROTOCOL;
	}
	public void setDOMAIN_COMMPROTOCOL(String dOMAIN_COMMPROTOCOL) {
		DOMAIN_COMMPROTOCOL = dOMAIN_COMMPROTOCOL;
	}
	public String getDOMAIN_DOWNLOADAPK() {
		return DOMAIN_DOWNLOADAPK;
	}
	public void setDOMAIN_DOWNLOADAPK(String dOMAIN_DOWNLOADAPK) {
		DOMAIN_DOWNLOADAPK = dOMAIN_DOWNLOADAPK;
	}
	public String getDOMAIN_DOWNLOADAPK_CHANNELID() {
		return DOMAIN_DOWNLOADAPK_CHANNELID;
	}
	public String getDOMAIN_DOWNLOADIMG() {
		return DOMAIN_DOWNLOADIMG;
	}
	public void setDOMAIN_DOWNLOADIMG(String dOMAIN_DOWNLOADIMG) {
		DOMAIN_DOWNLOADIMG = dOMAIN_DOWNLOADIMG;
	}
	public void setDOMAIN_DOWNLOADAPK_CHANNELID(
			String dOMAIN_DOWNLOADAPK_CHANNELID) {
		DOMAIN_DOWNLOADAPK_CHANNELID = dOMAIN_DOWNLOADAPK_CHANNELID;
	}
	public String getDOMAIN_MRP() {
		return DOMAIN_MRP;
	}
	public void setDOMAIN_MRP(String dOMAIN_MRP) {
		DOMAIN_MRP = dOMAIN_MRP;
	}
	public String getDOMAIN_PLUGIN() {
		return DOMAIN_PLUGIN;
	}
	public void setDOMAIN_PLUGIN(String dOMAIN_PLUGIN) {
		DOMAIN_PLUGIN = dOMAIN_PLUGIN;
	}
	public byte[] getSessionId() {
		return sessionId;
	}
	public void setSessionId(byte[] sessionId) {
		this.sessionId = sessionId;
	}
	
	
}
