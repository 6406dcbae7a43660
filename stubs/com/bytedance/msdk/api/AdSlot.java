/*
 * Stand-in for the GroMore/Pangle mediation ad SDK (not served; an ad service is not rebuilt).
 * A plain placeholder that lets the app's code run: no network, ads "load" at once.
 */
package com.bytedance.msdk.api;

/** The size an ad is requested in. */
public class AdSlot {
    public final int width;
    public final int height;

    public AdSlot(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
