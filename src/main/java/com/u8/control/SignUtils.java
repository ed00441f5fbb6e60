/*
 * Hashes params followed by the key with MD5 over their UTF-8 bytes, writes the 16-byte digest as
 * 32 lowercase hex digits, and keeps characters 8 through 23.
 */
package com.u8.control;

import java.security.MessageDigest;

/**
 * Signs the SDK backend's requests.
 */
public class SignUtils {

    /** MD5(params + key) 的中间16位 */
    public static String getSign16(String params, String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((params + key).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask keeps negative bytes positive, so -1 prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.substring(8, 24);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
