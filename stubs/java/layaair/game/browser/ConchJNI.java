// Stand-in for the LayaAir engine bridge: a script is logged instead of run.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    /** The log tag of the scripts the game would run. */
    public static final String TAG = "ConchJNI";

    public static void RunJS(String script) {
        Log.i(TAG, script);
    }
}
