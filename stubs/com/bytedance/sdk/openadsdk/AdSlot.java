// Stand-in for the 穿山甲 ad SDK (not served here; an ad service is not rebuilt): only the types and
// members that AdHelper calls.
// The slot keeps the values it is given; the stand-in reads the requested express size.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    float expressWidth;
    float expressHeight;
    int imageWidth;
    int imageHeight;
    TTAdLoadType adLoadType;
    boolean supportDeepLink;
    int adCount;
    String userID;
    int orientation;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            slot.adLoadType = adLoadType;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
