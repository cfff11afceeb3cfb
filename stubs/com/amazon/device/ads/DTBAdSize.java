// Stand-in for Amazon Publisher Services' (APS/DTB ads SDK, not served) DTBAdSize: a slot to bid on.
package com.amazon.device.ads;

import org.json.JSONObject;

public class DTBAdSize {
    private final int width;
    private final int height;
    private final String slotUUID;
    private JSONObject pubSettings;

    public DTBAdSize(int width, int height, String slotUUID) {
        this.width = width;
        this.height = height;
        this.slotUUID = slotUUID;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getSlotUUID() {
        return slotUUID;
    }

    public void setPubSettings(JSONObject settings) {
        pubSettings = settings;
    }

    public void e(JSONObject settings) {
        setPubSettings(settings);
    }

    public JSONObject getPubSettings() {
        return pubSettings;
    }

    public static class DTBInterstitialAdSize extends DTBAdSize {
        public DTBInterstitialAdSize(String slotUUID) {
            super(9999, 9999, slotUUID);
        }
    }
}
