// Stand-in for the k7 ads aggregator's ads plugin: no ad network, each request is answered at once.
package com.k7game.xsdk;

import java.util.Hashtable;

/**
 * Reports each request as PluginWrapper's onActionResult(this, code, msg):
 * 13 banner (type 2, "BannerAdCode") preloaded or shown; 14 banner hidden; 15 banner destroyed;
 * 23 interstitial (type 3, "InteractionAdCode") shown; 35 reward video (type 7,
 * "RewardVideoAdCode") played to its end; 45 full-screen video (type 8, "FullScreenVideoAdCode")
 * played to its end; 1 the request has no (or an empty) ad code; 2 unknown type, or a preload of
 * a type other than banner.
 */
public class InterfaceAds {
    /** The banner last preloaded or shown, until destroyed. */
    private String bannerCode;

    InterfaceAds() {
    }

    public void preloadAds(int type, Hashtable<String, String> params) {
        if (type != 2) {
            report(2, "type " + type + " can't be preloaded");
            return;
        }
        showAds(type, params);
    }

    public void showAds(int type, Hashtable<String, String> params) {
        String key = type == 2 ? "BannerAdCode" : type == 3 ? "InteractionAdCode"
                : type == 7 ? "RewardVideoAdCode" : type == 8 ? "FullScreenVideoAdCode" : null;
        if (key == null) {
            report(2, "unknown ad type " + type);
            return;
        }
        String code = params.get(key);
        if (code == null || code.isEmpty()) {
            report(1, "missing " + key);
        } else if (type == 2) {
            bannerCode = code;
            report(13, "banner " + code + " loaded");
        } else if (type == 3) {
            report(23, "interstitial " + code + " shown at " + params.get("InteractionAdsWidth") + "x"
                    + params.get("InteractionAdsHeight"));
        } else if (type == 7) {
            report(35, "reward video " + code + " played to its end, reward " + params.get("RewardAmount")
                    + " " + params.get("RewardName"));
        } else {
            report(45, "full-screen video " + code + " played to its end");
        }
    }

    public void hideAds() {
        report(14, bannerCode == null ? "no banner to hide" : "banner " + bannerCode + " hidden");
    }

    public void destroyAds() {
        report(15, bannerCode == null ? "no banner to destroy" : "banner " + bannerCode + " destroyed");
        bannerCode = null;
    }

    private void report(int code, String msg) {
        PluginWrapper.onActionResult(this, code, msg);
    }
}
