// Stand-in for the k7 ads aggregator's plugin registry: one ads plugin.
package com.k7game.xsdk;

public class AgentManger {
    private static final AgentManger INSTANCE = new AgentManger();

    private final InterfaceAds adsPlugin = new InterfaceAds();

    public static AgentManger getInstance() {
        return INSTANCE;
    }

    public InterfaceAds getAdsPlugin() {
        return adsPlugin;
    }
}
