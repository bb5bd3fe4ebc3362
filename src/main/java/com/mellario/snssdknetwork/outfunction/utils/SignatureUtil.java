package com.mellario.snssdknetwork.outfunction.utils;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class SignatureUtil {

	/**
	 * Lower-case hex MD5 of the certificate that signed the APK; null when the file is unsigned
	 * or cannot be read.
	 */
	public static String getApkSignMD5(String apkPath) {
		JarFile jarFile = null;
		try {
			// true makes the jar check signatures while entries are read; a tampered entry throws
			// a SecurityException, which ends in the catch and gives null.
			jarFile = new JarFile(apkPath, true);
			byte[] buffer = new byte[8192];
			Enumeration<JarEntry> entries = jarFile.entries();
			while (entries.hasMoreElements()) {
				JarEntry entry = entries.nextElement();
				// META-INF holds the signature files themselves, so the first content entry alone
				// decides the result.
				if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
					continue;
				}
				// The certificates are known only once the entry has been read to its end.
				InputStream is = jarFile.getInputStream(entry);
				while (is.read(buffer) != -1) {
				}
				is.close();
				Certificate[] certs = entry.getCertificates();
				// No certificates means this entry is unsigned.
				if (certs == null || certs.length == 0) {
					return null;
				}
				// Only the first certificate is hashed.
				byte[] digest = MessageDigest.getInstance("MD5").digest(certs[0].getEncoded());
				StringBuilder sb = new StringBuilder();
				for (byte b : digest) {
					// %02x keeps leading zeros and prints a byte as two unsigned digits: 0x0a
					// gives "0a", -1 gives "ff"; 16 bytes make 32 characters.
					sb.append(String.format("%02x", b));
				}
				return sb.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (jarFile != null) {
				try {
					jarFile.close();
				} catch (Exception e) {
				}
			}
		}
		// Reached after an exception or when the archive has no content entry.
		return null;
	}
}
