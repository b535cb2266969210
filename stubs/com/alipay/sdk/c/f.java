package com.alipay.sdk.c;

import com.alipay.sdk.i.d_2;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the old Alipay SDK's internal session-key cipher (not served: the Alipay SDK on
 * Maven Central has reorganised internals). AES/CBC; the key is the SHA-256 of the session key,
 * the IV the MD5 of the salt.
 */
public final class f {
    /** Encrypts; null on failure. */
    public static byte[] a(String key, byte[] data, String salt) {
        return a(Cipher.ENCRYPT_MODE, key, data, salt);
    }

    /** Decrypts; null on failure. */
    public static byte[] b(String key, byte[] data, String salt) {
        return a(Cipher.DECRYPT_MODE, key, data, salt);
    }

    private static byte[] a(int mode, String key, byte[] data, String salt) {
        try {
            byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
            byte[] iv = MessageDigest.getInstance("MD5").digest(String.valueOf(salt).getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            d_2.a(e);
            return null;
        }
    }
}
