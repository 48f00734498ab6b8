// Stand-in for the ad SDK's ad request (slot) and its builder.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId;
    private int adCount = 1;
    float expressWidth;
    float expressHeight;

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        /** Not kept: nothing here opens deep links. */
        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        /** Not kept: the placeholder ad has no image. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /** In dp: the size of the express ad's view. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
