/*
 * Builds a URL query string from a map in the map's iteration order, encoding keys and values as
 * UTF-8 form data.
 */
package com.bravavik.android.base.util;

import java.net.URLEncoder;
import java.util.Map;

public final class ParamUtils {
    private ParamUtils() {
    }

    /** The map as a URL-encoded query string, "a=1&b=2". */
    public static String toParamString(Map<String, Object> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // A null value becomes "null". A space becomes "+", and "&" becomes "%26".
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return sb.toString();
    }
}
