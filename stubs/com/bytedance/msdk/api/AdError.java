/*
 * Stand-in for the GroMore/Pangle mediation ad SDK (not served; an ad service is not rebuilt).
 * A plain placeholder that lets the app's code run: no network, ads "load" at once.
 */
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
