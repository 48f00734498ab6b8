package k7.xsdk.android;

import android.util.Log;

import layaair.game.browser.ConchJNI;

import org.json.JSONObject;

public class AdsPluginBack {
    private static AdsPluginBack _instance;
    public static AdsPluginBack getInstance() {
        if(_instance == null) {
            _instance = new AdsPluginBack();
        }
        return _instance;
    }
    /**
     * jsonObject must not be null. emit("BannerAd","onLoad",{"onLoaded":"true"}) runs
     * platformClass.BannerAd.on({eventName:'onLoad', res:'{"onLoaded":"true"}'}), so res arrives
     * as a string; its backslashes and single quotes are escaped for the script's string.
     */
    public static void emit(String type,String eventName,JSONObject jsonObject){
        Log.v("tag","type:"+type+"@"+"eventName:"+eventName+"@"+"object:"+jsonObject);
        ConchJNI.RunJS("platformClass." +type + ".on({"+"eventName:'"+eventName+"', res:'"+jsonObject.toString().replace("\\","\\\\").replace("'","\\'")+"'})");
    }
}
