/*
 * Returns the SHA-1 digest of a string as lowercase hex, used by DeviceUtil.buildSign.
 */
package com.bravavik.android.nativead.helper;

import com.bravavik.android.base.util.crash.CrashReporter;

import java.security.MessageDigest;

public class Sha1Util {

    public static String sha1(String str) {
        StringBuffer buffer = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            // String.getBytes() here uses the platform default charset.
            messageDigest.update(str.getBytes());
            byte[] byteArray = messageDigest.digest();
            buffer = new StringBuffer();
            for (int i = 0; i < byteArray.length; i++) {
                // Adding 0x100 and dropping the first digit keeps two hex digits per byte: 0x0a
                // becomes "10a" and then "0a", so the result has 40 characters.
                buffer.append(Integer.toString((byteArray[i] & 0xff) + 0x100, 16).substring(1));
            }
        } catch (Exception e) {
            CrashReporter.reportError(e);
            e.printStackTrace();
        }
        return buffer.toString();
    }
}
