/*
 * Drives screen recording and a one-tap share of recorded videos to Douyin through LGSDK. Four
 * buttons map directly onto the start, pause, resume and stop operations, and each is guarded by a
 * support check. The share button lists the .mp4 files in the SDK's share directory and lets the
 * user pick one in a dialog. The chosen path is then built into a share request and sent by
 * quickShareToDouYin, and every SDK callback result is echoed through DemoTips.
 */
package demo.main.func.impl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.base.TikTokMicroAppInfo;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.videoshare.callback.LGDouYinShareCallback;
import com.ss.union.sdk.videoshare.callback.LGScreenRecordCallback;
import com.ss.union.sdk.videoshare.dto.LGDouYinShareDTO;
import com.ss.union.sdk.videoshare.dto.enums.LGScreenRecordOperate;
import com.ss.union.sdk.videoshare.result.LGDouYinShareResult;
import com.ss.union.sdk.videoshare.result.LGScreenRecordResult;

import demo.main.bean.FunctionSubTitle;
import demo.main.func.BaseFunctionClick;
import demo.utils.LGDemoUtils;
import demo.view.DemoTips;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class ScreenRecordImpl extends BaseFunctionClick {

    @Override
    public void onClick(FunctionSubTitle func) {
        switch (func.getFuncCode()) {
            case CODE_SCREEN_RECORD_START:
                // The tip is shown before the support check, so it appears even when recording
                // turns out to be unsupported.
                DemoTips.getInstance().show("start");
                screenRecord(LGScreenRecordOperate.START);
                break;
            case CODE_SCREEN_RECORD_PAUSE:
                DemoTips.getInstance().show("pause");
                screenRecord(LGScreenRecordOperate.PAUSE);
                break;
            case CODE_SCREEN_RECORD_RESUME:
                DemoTips.getInstance().show("continue");
                screenRecord(LGScreenRecordOperate.RESUME);
                break;
            case CODE_SCREEN_RECORD_STOP:
                DemoTips.getInstance().show("stop");
                screenRecord(LGScreenRecordOperate.STOP);
                break;

            case CODE_SCREEN_RECORD_ONECLICK_SHARE_TO_DOUYIN:
                oneClickShareToDouyin();
                break;
        }
    }


    private void screenRecord(LGScreenRecordOperate operate) {
        // Support is checked on every operation, and any non-zero errNo returns here before
        // screenRecordOperate is called.
        LGScreenRecordResult checkResult = LGSDK.checkSupScreenRecord();
        if (checkResult.getErrNo() != 0) {
            DemoTips.getInstance().show("您好，暂不支持录屏功能");
            return;
        }
        LGSDK.screenRecordOperate(act, operate, new LGScreenRecordCallback() {
            @Override
            public void onFail(LGScreenRecordResult lgScreenRecordResult) {
                Log.e("IFunctionClick", "screenRecordOperate: " +
                        "onFail()errno:" + lgScreenRecordResult.getErrNo() +
                        ",errmsg:" + lgScreenRecordResult.getErrMsg());
                DemoTips.getInstance().show("screenRecordOperate: " +
                        "onFail()errno:" + lgScreenRecordResult.getErrNo() +
                        ",errmsg:" + lgScreenRecordResult.getErrMsg());
            }

            @Override
            public void onSuc(LGScreenRecordResult lgScreenRecordResult) {
                // recordFilePath is read as a field rather than through a getter, and it is
                // reported only on success.
                Log.e("IFunctionClick", "screenRecordOperate:" +
                        "onSuc()errno:" + lgScreenRecordResult.getErrNo() +
                        ",errmsg:" + lgScreenRecordResult.getErrMsg() +
                        ",filePath:" + lgScreenRecordResult.recordFilePath);
                DemoTips.getInstance().show("screenRecordOperate:" +
                        "onSuc()errno:" + lgScreenRecordResult.getErrNo() +
                        ",errmsg:" + lgScreenRecordResult.getErrMsg() +
                        ",filePath:" + lgScreenRecordResult.recordFilePath);
            }
        });
    }

    private void oneClickShareToDouyin() {
        String shareFilePath = LGDouYinShareDTO.getShareFilePath();
        File file = new File(shareFilePath);
        // listFiles returns null when the share path is not a readable directory, and the check
        // below treats that the same as an empty result.
        File[] videos = file.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // The match is case-sensitive, so a file named clip.MP4 is skipped.
                return name.endsWith(".mp4");
            }
        });


        if (videos == null || videos.length == 0) {
            Toast.makeText(act, "没有视频", Toast.LENGTH_LONG).show();
        } else {
            // path and names are parallel arrays indexed like videos, so the dialog's which index
            // picks the matching full path.
            final String[] path = new String[videos.length];
            final String[] names = new String[videos.length];
            for (int i = 0; i < videos.length; i++) {
                path[i] = videos[i].getAbsolutePath();
                names[i] = videos[i].getName();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(act, AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle("选择要分享的视频");
            // Item 0 starts checked, but sharing begins only when the user taps an item. For
            // example, tapping the second entry shares path[1] and then closes the dialog.
            builder.setSingleChoiceItems(names, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(act, path[which], Toast.LENGTH_SHORT).show();
                    quickShareToDouYin(path[which]);
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Returns null, after showing a toast, when the share directory is unavailable, so callers
     * must check for null before sharing.
     */
    private LGDouYinShareDTO createDouYinShareDTO(String path) {
        LGDouYinShareDTO dto = new LGDouYinShareDTO();
        dto.type = LGDouYinShareDTO.Type.VIDEO;
        dto.activity = act;
        // The return class is given as a fixed name string here, whereas ShareImpl derives it from
        // MainActivity.
        dto.backClassName = "com.ss.union.GameSdkDemo.activity.MainActivity";
        String shareFilePath = LGDouYinShareDTO.getShareFilePath();
        if (TextUtils.isEmpty(shareFilePath)) {
            Toast.makeText(act, "sd卡未挂载，请挂载后重试", Toast.LENGTH_LONG).show();
            return null;
        }
        // A fresh screen recording takes precedence over the chosen file
        File screenRecordFile = new File(shareFilePath, "screen_record_video.mp4");
        if (screenRecordFile.exists()) {
            dto.pathList.add(shareFilePath + "screen_record_video.mp4");
        } else {
            // Exactly one path is added: either the recording or the dialog choice.
            dto.pathList.add(path);
        }

        // Attaches micro-app details to the share request, with the same values ShareImpl uses.
        dto.dyMicroAppInfo = new TikTokMicroAppInfo();
        //!! 请修改为自己的应用信息
        dto.dyMicroAppInfo.setAppTitle("示例网小程序标题");
        dto.dyMicroAppInfo.setDescription("示例网小程序描述");
        dto.dyMicroAppInfo.setAppId("YOUR_MICRO_APP_ID");
        dto.dyMicroAppInfo.setAppUrl("sslocal://microapp?app_id=YOUR_MICRO_APP_ID");
        return dto;
    }


    private void quickShareToDouYin(String path) {
        // Runs before the DTO is built, so it runs even when the DTO turns out to be null.
        LGDemoUtils.checkAndCopyAssets(act);
        LGDouYinShareDTO dto = createDouYinShareDTO(path);
        if (dto == null) {
            return;
        }
        LGSDK.quickShareToDouYin(act, dto, new LGDouYinShareCallback() {
            @Override
            public void onSuc(LGDouYinShareResult result) {
                DemoTips.getInstance().show("一键分享成功");
            }

            @Override
            public void onSaveAlbum(ArrayList localIdentifiers) {
                DemoTips.getInstance().show("保存相册成功");
            }

            @Override
            public void onFail(LGDouYinShareResult lgShareResult) {
                // Error -1004 gets its own hint, and every other failure shows the raw errNo and
                // errMsg.
                if (lgShareResult.getErrNo() == -1004) {
                    DemoTips.getInstance().show("请先录制视频或者选择正确路径后继续分享 ");
                } else {
                    DemoTips.getInstance().show("一键分享失败 " + lgShareResult.getErrNo() + " --" + lgShareResult.getErrMsg());
                }
            }
        });

    }

    @Override
    protected int getType() {
        return TYPE_SCREEN_RECORD;
    }
}
