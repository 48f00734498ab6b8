/*
 * Checks the community, screen-recording and share entries, which write files into the share
 * folder on external storage. Each test starts with storage mounted and the static copy flag in
 * LGDemoUtils cleared, so assets are copied again once the write-storage permission is granted.
 */
package demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.ss.union.sdk.videoshare.dto.LGDouYinShareDTO;

import demo.utils.LGDemoUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ShareRecordTest extends AppTestBase {

    @Before
    public void mountStorage() throws Exception {
        // Storage is mounted so that the share folder can be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A new process has copied no assets yet.
        Field copied = LGDemoUtils.class.getDeclaredField("copyVideoSuccess");
        // A static field outlives a test within one JVM, so the flag is reset through reflection.
        copied.setAccessible(true);
        copied.set(null, false);
    }

    @Test
    public void communityOpensTheBrowser() {
        tap(12001);
        // The community entry is expected to start a VIEW intent for a web page.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://portal.example/uapp/front/community?from=2", intent.getDataString());
    }

    @Test
    public void screenRecordingStartsPausesContinuesAndStops() {
        // Pausing with no recording running is expected to fail with errno -1.
        tap(5002);
        assertTrue(tip(main).startsWith("screenRecordOperate: onFail()errno:-1"));
        tap(5001);
        assertTrue(tip(main).startsWith("screenRecordOperate:onSuc()errno:0"));
        tap(5002);
        // Continue after pause succeeds; stop then names the saved video at the end of its tip.
        tap(5003);
        assertTrue(tip(main).startsWith("screenRecordOperate:onSuc()errno:0"));
        tap(5004);
        File video = new File(LGDouYinShareDTO.getShareFilePath(), "screen_record_video.mp4");
        assertTrue(tip(main).endsWith(",filePath:" + video.getAbsolutePath()));
        assertTrue(video.isFile());
    }

    @Test
    public void sharePicturesAndVideoCopyTheAssetsFirst() throws Exception {
        // Without the write permission, sharing fails with errno -1004.
        tap(7001);
        assertTrue(tip(main).startsWith("douYinShare onFail,errno-1004"));

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(7001);
        // With the permission, the assets are copied into the share folder, but sharing still
        // fails with -1005 because no video app is installed yet.
        assertTrue(tip(main).startsWith("douYinShare onFail,errno-1005"));
        for (String name : new String[]{"byte_dance1.jpg", "byte_dance2.jpg", "byte_dance3.jpg", "byte_dance.mp4"}) {
            try (InputStream asset = main.getAssets().open(name)) {
                // available() is taken as the whole asset size; each copied file must match its
                // asset byte for byte.
                byte[] expected = new byte[asset.available()];
                asset.read(expected);
                assertArrayEquals(expected, Files.readAllBytes(new File(LGDouYinShareDTO.getShareFilePath(), name).toPath()));
            }
        }
        // Registers the video app's package, after which the video and high-quality video shares
        // succeed.
        installVideoApp();
        tap(7002);
        assertTrue(tip(main).startsWith("douYinShare onSuc,errno0"));
        tap(7003);
        assertEquals("优质视频分享成功", tip(main));
    }

    @Test
    public void oneClickShareOffersTheVideosInTheShareFolder() {
        // With nothing copied yet there is no video, so only a toast shows.
        tap(5005);
        assertEquals("没有视频", ShadowToast.getTextOfLatestToast());

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Copies the assets directly; the one .mp4 among them is the only item in the chooser.
        LGDemoUtils.checkAndCopyAssets(main);
        tap(5005);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, dialog.getListView().getCount());
        assertEquals("byte_dance.mp4", dialog.getListView().getItemAtPosition(0));
        // Choosing the video fails with -1005 until the video app is installed, then succeeds.
        dialog.getListView().performItemClick(null, 0, 0);
        idle();
        assertTrue(tip(main).startsWith("一键分享失败 -1005"));

        installVideoApp();
        tap(5005);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals("一键分享成功", tip(main));
    }

    private void installVideoApp() {
        PackageInfo videoApp = new PackageInfo();
        // Only the package name is set; that is enough for the package to count as installed here.
        videoApp.packageName = "com.ss.android.ugc.aweme";
        shadowOf(main.getPackageManager()).installPackage(videoApp);
    }
}
