/*
 * Encrypts a string with an RSA public key supplied as a string, using PKCS#1 padding. Helper b
 * turns the key string into a PublicKey, and a splits the UTF-8 bytes of the input into chunks,
 * encrypts each chunk separately and joins the results. Any failure ends in null rather than a
 * thrown exception.
 */
package com.alipay.sdk.c;

import com.alipay.sdk.i.d_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class e {
    private static final String a = "RSA";

    /**
     * Runs the key string through a_2.a and reads the resulting bytes as an X.509 encoded key, so
     * a malformed key makes generatePublic throw, which the caller's catch handles.
     */
    private static PublicKey b(String algorithm, String base64Key) throws NoSuchAlgorithmException, Exception {
        // 解码公钥字符串
        byte[] keyBytes = a_2.a(base64Key);
        // 创建公钥规范
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        // 获取密钥工厂
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        // 生成公钥
        return keyFactory.generatePublic(keySpec);
    }

    public static byte[] a(String key, String publicKey) {
        ByteArrayOutputStream outputStream = null;
        // Each chunk holds at most blockSize bytes and gets its own doFinal, so the output is the
        // encrypted chunks back to back; with a blockSize of 100, a 250-byte input becomes chunks
        // of 100, 100 and 50 bytes. An empty string skips the loop and yields an empty array.
        try {
            // 创建公钥对象
            PublicKey rsaPublicKey = b("RSA", publicKey);
            // 获取加密实例
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // 使用公钥初始化加密
            cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);

            // 获取待加密数据
            byte[] data = key.getBytes("UTF-8");

            // 每次加密的数据块长度（字节）
            int blockSize = cipher.getBlockSize();

            // 创建字节输出流用于存储加密后的数据
            outputStream = new ByteArrayOutputStream();

            // 初始化加密数据读取位置
            int readPosition = 0;

            // 循环加密数据
            while (readPosition < data.length) {
                //剩余字节大于blockSize时，取blockSize，否则取剩余字节数
                int length = (data.length - readPosition > blockSize) ?
                        blockSize : data.length - readPosition;

                // 加密数据块
                byte[] encryptedBlock = cipher.doFinal(data, readPosition, length);

                // 将加密数据块写入字节输出流
                outputStream.write(encryptedBlock);

                // 更新读取位置
                readPosition += blockSize;
            }

            // 返回加密后的数据
            return outputStream.toByteArray();

        } catch (Exception e) {
            // 记录异常信息
            d_2.a(e);
        } finally {
            // 关闭字节输出流
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                // A failure while closing also goes to d_2.a; the method still returns whatever
                // the try block produced.
                d_2.a(e);
            }
        }

        // 如果出现异常则返回null
        return null;
    }

}
