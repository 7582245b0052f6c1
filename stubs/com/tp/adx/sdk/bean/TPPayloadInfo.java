// Stand-in for the TradPlus ADX SDK's TPPayloadInfo (TradPlus ADX SDK, not served): an ADX bid payload (passed between activities, so Serializable).
package com.tp.adx.sdk.bean;

import java.io.Serializable;

public class TPPayloadInfo implements Serializable {
    private Ext ext;

    public Ext getExt() {
        return ext;
    }

    public static class Ext implements Serializable {
        private String aboutAdvertiserLink;
        private String advertiserinfo;

        public String getAboutAdvertiserLink() {
            return aboutAdvertiserLink;
        }

        public String getAdvertiserinfo() {
            return advertiserinfo;
        }
    }
}
