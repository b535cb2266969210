/*
 * Robolectric test that passes a long text and a_2.c to e.a. It decrypts the bytes that come back
 * with a private key read from a Base64 resource, one 128-byte block at a time, and checks that
 * the joined UTF-8 text equals the input.
 */
package com.alipay.sdk.c;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class RsaEncryptTest {

    /** e.a encrypts in blocks with the public key; the matching private key decrypts the text back. */
    @Test
    public void encryptedTextDecryptsWithMatchingPrivateKey() throws Exception {
        StringBuilder sb = new StringBuilder();
        // Each piece is 25 UTF-8 bytes plus the index digits: 30×25 plus 10 one-digit and 20
        // two-digit indexes makes 800 bytes, well over the 117 bytes one PKCS#1 block of a
        // 1024-bit key can hold.
        for (int i = 0; i < 30; i++) sb.append("会话密钥-session-key-").append(i);
        String text = sb.toString(); // longer than one RSA block

        byte[] encrypted = e.a(text, com.alipay.sdk.a.a_2.c);

        InputStream in = getClass().getResourceAsStream("test_private_key.b64");
        // The resource is found relative to this class's package; trim drops a trailing newline,
        // which the basic Base64 decoder would reject.
        String pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII).trim();
        // The decoded bytes must be a PKCS#8 encoded RSA private key.
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int block = 128; // 1024-bit key
        // Each doFinal decrypts exactly one 128-byte block, so the ciphertext must be a whole
        // number of blocks; 896 bytes, for example, gives seven.
        for (int pos = 0; pos < encrypted.length; pos += block) {
            out.write(cipher.doFinal(encrypted, pos, block));
        }
        // The blocks are joined in order before UTF-8 decoding, so a wrong block order or a wrong
        // character encoding would both fail this check.
        assertEquals(text, new String(out.toByteArray(), StandardCharsets.UTF_8));
    }
}
