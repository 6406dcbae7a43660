/*
 * Packs a string for use as a URL parameter: it is gzip-compressed as UTF-8, Base64 encoded
 * without line breaks, then URL-encoded twice.
 */
package com.bravavik.android.nativead.helper;

import android.text.TextUtils;
import android.util.Base64;

import com.bravavik.android.base.util.FoxBaseLogUtils;
import com.bravavik.android.base.util.crash.CrashReporter;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.zip.GZIPOutputStream;

public class GzipUrlEncoder {

    public static String gzipEncode(String content) {
        // Null or empty input returns null and does not produce an encoded empty payload.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(byteArrayOutputStream);
            gzip.write(content.getBytes("UTF-8"));
            // Closing the gzip stream before reading the bytes writes the gzip trailer; reading
            // earlier would give a truncated stream.
            gzip.close();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            String encoded = URLEncoder.encode(Base64.encodeToString(bytes, Base64.NO_WRAP), "UTF-8");
            // The second encoding turns each "%" from the first into "%25", so a Base64 "+"
            // becomes "%2B" and then "%252B".
            String result = URLEncoder.encode(encoded, "UTF-8");
            FoxBaseLogUtils.dTag(null, "s  is  " + encoded, "  result is  " + result);
            return result;
        } catch (Exception e) {
            CrashReporter.reportError(e);
            e.printStackTrace();
            FoxBaseLogUtils.eTag("gzip", "gzip error : " + e.getMessage());
            // Any failure is reported and logged and gives null, which callers such as
            // buildDeviceInfo return as is.
            return null;
        }
    }
}
