// Part of the Pangle ad SDK stand-in (see TTAdSdk): only the called members.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    // no ad is served, so the requested sizes and code id are not kept
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
