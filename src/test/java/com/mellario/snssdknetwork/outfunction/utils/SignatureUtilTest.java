/*
 * Checks SignatureUtil.getApkSignMD5 on a zip built during the test. An unsigned archive and an
 * absent path both give null. Once the archive is signed with a freshly generated RSA key, the
 * result must equal the MD5 of that key's certificate, computed here separately from the keystore.
 * Signing uses the running JDK's own keytool and jarsigner, run as child processes.
 */
package com.mellario.snssdknetwork.outfunction.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The signature check that decides whether a downloaded main plugin may be loaded. */
public class SignatureUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs a tool from the running JDK's bin folder with the given arguments, shares this
     * process's console, and fails the test unless the tool exits with 0.
     */
    private void run(String tool, String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = new File(System.getProperty("java.home"), "bin/" + tool).getPath();
        System.arraycopy(args, 0, command, 1, args.length);
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    @Test
    public void md5OfTheSigningCertificateOrNullWhenUnsigned() throws Exception {
        File apk = folder.newFile("plugin.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("manifest".getBytes());
        }
        // The archive has no signature entries yet and the second path names no file, so each call
        // must give null; if it throws, the test fails.
        assertNull(SignatureUtil.getApkSignMD5(apk.getPath()));
        assertNull(SignatureUtil.getApkSignMD5(new File(folder.getRoot(), "missing.apk").getPath()));

        String keystore = new File(folder.getRoot(), "maker.jks").getPath();
        run("keytool", "-genkeypair", "-keystore", keystore, "-storepass", "secret", "-alias", "maker",
                "-keyalg", "RSA", "-dname", "CN=maker");
        run("jarsigner", "-keystore", keystore, "-storepass", "secret", apk.getPath(), "maker");

        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new FileInputStream(keystore), "secret".toCharArray());
        byte[] digest = MessageDigest.getInstance("MD5").digest(store.getCertificate("maker").getEncoded());
        // %032x keeps the leading zeros that plain hex of a BigInteger would drop, so a digest
        // whose first byte is 0x0a gives "0a" followed by 30 more digits.
        assertEquals(String.format("%032x", new BigInteger(1, digest)), SignatureUtil.getApkSignMD5(apk.getPath()));
    }
}
