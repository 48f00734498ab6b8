/*
 * JVM tests under Robolectric for the demo helpers in LGDemoUtils and StringUtils. They cover
 * building and MD5-signing an order JSON, date formatting, dp-to-pixel conversion, the share
 * folder depending on the external storage state, the immersive full-screen flags, and byte-size
 * text. The local md5 helper recomputes the expected signatures.
 */
package demo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LGDemoUtilsTest {

    @Test
    public void generateSignFillsDefaultsAndSignsTheSortedFields() throws Exception {
        long before = System.currentTimeMillis();
        // Null body, callback info and sign type, with 0 for trade time and valid time, should be
        // filled with defaults: "", 600 and MD5, and trade_time becomes the current time in ms.
        JSONObject order = new JSONObject(LGDemoUtils.generateSign("open1", "no1", "subj", "100",
                "https://n", "p1", null, 0L, 0, null, null, "key"));
        long tradeTime = order.getLong("trade_time");
        assertTrue(tradeTime >= before);
        assertEquals("", order.getString("body"));
        assertEquals("", order.getString("custom_callback_info"));
        assertEquals(600, order.getInt("valid_time"));
        assertEquals("MD5", order.getString("sign_type"));
        assertEquals(100L, order.getLong("total_amount"));
        // The signature is MD5 of key + the fields sorted by name and joined as k=v with & + key.
        // Empty values such as body= stay in the string.
        assertEquals(md5("keybody=&custom_callback_info=&notify_url=https://n&open_id=open1&order_no=no1"
                + "&product_id=p1&sign_type=MD5&subject=subj&total_amount=100&trade_time=" + tradeTime
                + "&valid_time=600key"), order.getString("sign"));

        // An empty open_id and an empty amount are left out, and a null key leaves the order
        // unsigned. Non-default trade time, valid time and sign type are kept as given.
        JSONObject unsigned = new JSONObject(LGDemoUtils.generateSign("", "no1", "subj", "", "https://n", "p1",
                "b", 5L, 30, "c", "RSA", null));
        assertFalse(unsigned.has("sign") || unsigned.has("open_id") || unsigned.has("total_amount"));
        assertEquals(5L, unsigned.getLong("trade_time"));
        assertEquals(30, unsigned.getInt("valid_time"));
        assertEquals("RSA", unsigned.getString("sign_type"));
        // The fields sort by plain string order, so "A" comes before "b". The number 2 prints as
        // 2, and the empty c still gives "c=", which yields "kA=1&b=2&c=k".
        assertEquals(md5("kA=1&b=2&c=k"), LGDemoUtils.getSign(new JSONObject().put("c", "").put("b", 2).put("A", "1"), "k"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dateDpShareDirAndFullScreen() {
        assertEquals("2023", LGDemoUtils.getDate(1700000000000L, "yyyy"));
        // The pattern "Q" cannot be formatted, and the test expects an empty string rather than an
        // exception.
        assertEquals("", LGDemoUtils.getDate(0L, "Q"));
        // xhdpi has density 2, so 10 dp becomes 20 px.
        assertEquals(20, LGDemoUtils.dp2px(RuntimeEnvironment.getApplication(), 10));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // The share folder is empty unless external storage is mounted. When mounted, it is the
        // storage root plus "/DCIM/".
        assertEquals("", LGDemoUtils.getShareDir());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/", LGDemoUtils.getShareDir());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LGDemoUtils.hideBottomUIMenu(activity);
        // Equality means exactly these three flags are set on the decor view and no others.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void bytesToHumanPicksTheLargestUnit() {
        // Values below 1024 stay in bytes. Whole results have no decimals and fractions keep up to
        // two digits, so 1536 gives 1.5 KB and 9/4 GiB gives 2.25 GB.
        assertEquals("0 B", StringUtils.bytesToHuman(0));
        assertEquals("1023 B", StringUtils.bytesToHuman(1023));
        assertEquals("1 KB", StringUtils.bytesToHuman(1024));
        assertEquals("1.5 KB", StringUtils.bytesToHuman(1536));
        assertEquals("1 MB", StringUtils.bytesToHuman(1024L * 1024));
        assertEquals("2.25 GB", StringUtils.bytesToHuman(1024L * 1024 * 1024 * 9 / 4));
        assertEquals("1 TB", StringUtils.bytesToHuman(1024L * 1024 * 1024 * 1024));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
        // %032x pads to 32 lowercase hex digits, keeping leading zeros. BigInteger(1, …) reads the
        // digest as positive.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
