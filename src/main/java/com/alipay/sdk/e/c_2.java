/*
 * Packs a key/value pair into a length-prefixed byte packet and unpacks one again, optionally
 * compressing the value and, when built for encryption, passing it through f with the string held
 * in field b. Each segment is five ASCII digits giving its length followed by its bytes. On encode
 * the value is compressed first and then encrypted; on decode it is decrypted first and then
 * decompressed, so the two steps are undone in reverse order. Both directions of one instance use
 * the same b, which is set once in the constructor.
 */
package com.alipay.sdk.e;

import com.alipay.sdk.c.f;
import com.alipay.sdk.i.o;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public final class c_2 {
    /**
     * Fixed for the life of the instance; decides whether values go through f.a on encode and f.b
     * on decode.
     */
    private boolean a;
    /**
     * Set once from o.a(24). It is passed as sessionKey to f.a and f.b, and on encode it is also
     * RSA-encrypted into the second segment.
     */
    private String b;

    public c_2(boolean useEncryption) {
        this.a = useEncryption;
        this.b = o.a(24);
    }

    public d_2 a(b_2 keyValue, boolean enableCompression, String keySalt) {
        // 判断 keyValue 是否为 null
        if (keyValue == null) {
            return null;
        }
        // A compression failure is not fatal: the flag drops to false, the uncompressed bytes are
        // kept, and that false flag is what goes into the returned d_2.
        boolean compressedFlag = enableCompression;

        // 获取 key 和 value 的字节数组
        byte[] keyBytes = keyValue.a().getBytes();
        // Both strings use the platform default charset, unlike the explicit UTF-8 used inside
        // e.a.
        byte[] valueBytes = keyValue.b().getBytes();

        // 如果开启了压缩功能
        if (compressedFlag) {
            try {
                // 对 value 字节数组进行压缩
                valueBytes = com.alipay.sdk.c.c_2.a(valueBytes);
            } catch (Exception ex) {
                compressedFlag = false;
            }
        }
        // With encryption the packet is the key, then b encrypted by e.a with a_2.c as the public
        // key, then the value after f.a; without encryption it is just key then value. If e.a
        // returns null, the packer throws on that segment's length, handles it internally, and
        // packedData becomes null.
        byte[] segment1 = keyBytes;
        byte[] segment2;
        byte[] packedData;

        // 如果需要加密
        if (this.a) {
            // 加密 session key 并赋值给 segment2
            segment2 = a(this.b, com.alipay.sdk.a.a_2.c);
            // 用 session key 加密 value 并赋值给 segment3
            byte[] segment3 = a(this.b, valueBytes, keySalt);
            // 将 segment1、segment2、segment3 合并成一个字节数组
            packedData = a(segment1, segment2, segment3);
        } else {
            // 否则将压缩后的 value 字节数组赋值给 segment2
            segment2 = valueBytes;
            // 将 segment1、segment2 合并成一个字节数组
            packedData = a(segment1, segment2);
        }

        // 返回一个 d_2 对象，包含编码后的数据和压缩标志位
        return new d_2(compressedFlag, packedData);
    }


    /**
     * Reads a key segment, then a value segment. ByteArrayInputStream.read fills only as many
     * bytes as remain, so a truncated packet leaves zero bytes that then fail Integer.parseInt.
     * That exception goes to com.alipay.sdk.i.d_2.a, and whatever was read so far is returned, so
     * a key can come back with a null value. Null comes back only when neither was read, as with a
     * null packet.
     */
    public b_2 a(d_2 encodedPacket, String keySalt) {
        ByteArrayInputStream inputStream = null;
        String key = null;
        String value = null;
        try {
            inputStream = new ByteArrayInputStream(encodedPacket.b());

            // Read the first part
            byte[] keyLengthBytes = new byte[5];
            inputStream.read(keyLengthBytes);
            String keyLengthStr = new String(keyLengthBytes);
            int keyLength = a(keyLengthStr);
            // Read the key
            byte[] keyBytes = new byte[keyLength];
            inputStream.read(keyBytes);
            key = new String(keyBytes);

            // Read the second part
            byte[] valueLengthBytes = new byte[5];
            inputStream.read(valueLengthBytes);
            String valueLengthStr = new String(valueLengthBytes);
            int valueLength = a(valueLengthStr);
            // A length prefix of 00000 yields a null value rather than an empty string.
            if (valueLength > 0) {
                byte[] valueBytes = new byte[valueLength];
                inputStream.read(valueBytes);
                // Decryption runs before the decompression check, which reverses the order used on
                // encode.
                if (this.a) {
                    valueBytes = b(this.b, valueBytes, keySalt);
                }
                if (encodedPacket.a()) {
                    valueBytes = com.alipay.sdk.c.c_2.b(valueBytes);
                }
                value = new String(valueBytes);
            } else {
                value = null;
            }
        } catch (Exception ex) {
            com.alipay.sdk.i.d_2.a(ex);
        } finally {
            try {
                inputStream.close();
            } catch (Exception ignored) {}
        }
        // Return the result
        if (key == null && value == null) {
            return null;
        }
        return new b_2(key, value);
    }




    // 代理方法
    private static byte[] a(String content, String publicKey) {
        return com.alipay.sdk.c.e.a(content, publicKey);
    }

    private static byte[] a(String sessionKey, byte[] valueBytes, String keySalt) {
        return f.a(sessionKey, valueBytes, keySalt);
    }

    private static byte[] b(String sessionKey, byte[] valueBytes, String keySalt) {
        return f.b(sessionKey, valueBytes, keySalt);
    }

    // 数据拼接
    private static byte[] a(byte[]... segments) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        DataOutputStream dataOutputStream = null;
        byte[] data = null;
        try {
            // No segments gives null. A null segment throws on its length and, like any write
            // failure, leaves data null after d_2.a is called.
            if (segments == null || segments.length == 0) {
                return null;
            }
            byteArrayOutputStream = new ByteArrayOutputStream();
            dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            for (byte[] segment : segments) {
                // Example: the 3-byte key "abc" is written as "00003abc"; the five-byte prefix the
                // decoder reads fits lengths up to 99999.
                String formattedLength = a(segment.length);
                dataOutputStream.write(formattedLength.getBytes());
                dataOutputStream.write(segment);
            }
            dataOutputStream.flush();
            data = byteArrayOutputStream.toByteArray();
        } catch (Exception ex) {
            com.alipay.sdk.i.d_2.a(ex);
        } finally {
            try {
                // The two closes are guarded separately, so a failure on the first still lets the
                // second run.
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (dataOutputStream != null) {
                    dataOutputStream.close();
                }
            } catch (Exception ignored) {
            }
        }
        return data;
    }

    private static String a(int length) {
        // 返回一个格式化后的字符串，格式为 5 位数字，前面补零
        return String.format(Locale.US, "%05d", length);
    }

    /**
     * Throws NumberFormatException on non-digit input, such as a short read padded with zero
     * bytes; callers depend on their own surrounding catch.
     */
    private static int a(String lengthStr) {
        // 将字符串解析成一个整数，返回该整数
        return Integer.parseInt(lengthStr);
    }
}
