/*
 * Declares two byte-array transforms; only the first takes an identity argument.
 */
package com.mellario.moposns.api;

public interface IPioSupport {
	
	public byte[] getEncryptedBytesE(byte[] oneData , byte[] identity);
	
	public byte[] getEncryptedBytesA(byte[] oneData);

}
