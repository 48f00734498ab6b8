/*
 * Shares bundled pictures or a video to Douyin, or runs the SDK's one-click high-quality video
 * share. Picture and video shares go through douYinShare, which builds an LGDouYinShareDTO from
 * fixed file names under the SDK's share directory plus micro-app details. It then passes the DTO
 * with a callback to LGSDK.douYinShare, and every outcome is logged and shown through DemoTips.
 */
package demo.main.func.impl;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.base.TikTokMicroAppInfo;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.videoshare.callback.LGDouYinShareCallback;
import com.ss.union.sdk.videoshare.callback.LGHighQualityVideoShareCallback;
import com.ss.union.sdk.videoshare.dto.LGDouYinShareDTO;
import com.ss.union.sdk.videoshare.result.LGDouYinShareResult;

import demo.MainActivity;
import demo.main.bean.FunctionSubTitle;
import demo.main.func.BaseFunctionClick;
import demo.utils.LGDemoUtils;
import demo.view.DemoTips;

import java.util.ArrayList;

public class ShareImpl extends BaseFunctionClick {

    @Override
    public void onClick(FunctionSubTitle func) {
        switch (func.getFuncCode()) {
            case CODE_SHARE_PIC:
                douYinShare(LGDouYinShareDTO.Type.PICTURE);
                break;

            case CODE_SHARE_VIDEO:
                douYinShare(LGDouYinShareDTO.Type.VIDEO);
                break;
            case CODE_SHARE_QUALITY_VIDEO_ONE_CLICK:
                // Needs only the activity, so no DTO or file paths are built for this share.
                LGSDK.highQualityVideoShare(act, new LGHighQualityVideoShareCallback() {
                    @Override
                    public void onSuccess() {
                        DemoTips.getInstance().show("优质视频分享成功");
                    }

                    @Override
                    public void onFail(int errno, String errmsg) {
                        DemoTips.getInstance().show("优质视频分享失败 code-" + errno + " msg-" + errmsg);
                    }
                });
                break;
        }
    }

    private void douYinShare(LGDouYinShareDTO.Type type) {

        // Runs on every picture or video share, before the share directory is checked.
        LGDemoUtils.checkAndCopyAssets(act);


        // The result is only logged, so a false value does not stop the share.
        boolean checkSupDouYinShare = LGSDK.checkSupDouYinShare(act);
        Log.e("IFunctionClick", "checkSupDouYinShare:" + checkSupDouYinShare);

        LGDouYinShareDTO dto = new LGDouYinShareDTO();
        dto.type = type;
        dto.activity = act;
        // The return class is resolved from MainActivity itself, so renaming that class keeps this
        // value in step.
        dto.backClassName = MainActivity.class.getName();

        String shareFilePath = LGDouYinShareDTO.getShareFilePath();
        // An empty path aborts with a toast before any SDK share call is made.
        if (TextUtils.isEmpty(shareFilePath)) {
            Toast.makeText(act, "sd卡未挂载，请挂载后重试", Toast.LENGTH_LONG).show();
            return;
        }
        if (type == LGDouYinShareDTO.Type.PICTURE) {
            // File names are appended directly to shareFilePath with no separator. A picture share
            // always sends these three files, while a video share sends the single byte_dance.mp4.
            dto.pathList.add(shareFilePath + "byte_dance1.jpg");
            dto.pathList.add(shareFilePath + "byte_dance2.jpg");
            dto.pathList.add(shareFilePath + "byte_dance3.jpg");
        } else {
            dto.pathList.add(shareFilePath + "byte_dance.mp4");
        }


        dto.dyMicroAppInfo = new TikTokMicroAppInfo();
        //!! 请修改为自己的应用信息
        dto.dyMicroAppInfo.setAppTitle("示例网小程序标题");
        dto.dyMicroAppInfo.setDescription("示例网小程序描述");
        dto.dyMicroAppInfo.setAppId("YOUR_MICRO_APP_ID");
        dto.dyMicroAppInfo.setAppUrl("sslocal://microapp?app_id=YOUR_MICRO_APP_ID");

        // The callback comes first and the DTO last in this call, the reverse of the argument
        // order of quickShareToDouYin.
        LGSDK.douYinShare(new LGDouYinShareCallback() {
            @Override
            public void onSuc(LGDouYinShareResult result) {
                // stayInDouYin is read as a field and reports whether the user stayed in Douyin
                // after sharing.
                Log.d("IFunctionClick", "douYinShare onSuc,"
                        + "errno" + result.getErrNo() + ",errmsg:" + result.getErrMsg()
                        + "，是否留在了抖音：" + result.stayInDouYin);
                DemoTips.getInstance().show("douYinShare onSuc,"
                        + "errno" + result.getErrNo() + ",errmsg:" + result.getErrMsg()
                        + "，是否留在了抖音：" + result.stayInDouYin);
            }

            @Override
            public void onSaveAlbum(ArrayList localIdentifiers) {
                // localIdentifiers is a raw ArrayList, and only its size is reported.
                Log.d("IFunctionClick", "douYinShare onSaveAlbum,size:" + localIdentifiers.size());
                DemoTips.getInstance().show("douYinShare onSaveAlbum,size:" + localIdentifiers.size());
            }

            @Override
            public void onFail(LGDouYinShareResult lgShareResult) {
                Log.d("IFunctionClick", "douYinShare onFail,"
                        + "errno" + lgShareResult.getErrNo() + ",errmsg:" + lgShareResult.getErrMsg());
                DemoTips.getInstance().show("douYinShare onFail,"
                        + "errno" + lgShareResult.getErrNo() + ",errmsg:" + lgShareResult.getErrMsg());
            }
        }, dto);
    }

    @Override
    protected int getType() {
        return TYPE_SHARE;
    }
}
