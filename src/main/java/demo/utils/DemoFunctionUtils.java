package demo.utils;

import android.content.Context;

import com.yidong.jzzc.android.ohayoo.R;

import demo.main.bean.FunctionBigTitle;
import demo.main.bean.FunctionSubTitle;
import demo.main.bean.FunctionTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能列表
 */
public class DemoFunctionUtils {

    public static List<Object> build(final Context context) {
        List<Object> list = new ArrayList();
        boolean isShowTestFunc = LGDemoUtils.isDebug() && LGDemoUtils.isChinaLocal();

        // head，占位
        list.add("head");

        // 基础功能
        list.add(new FunctionBigTitle(context.getString(R.string.demo_base_function)));
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_login)
                .name(context.getString(R.string.demo_login_function))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_login), 1001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_switch_account), 1002))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_guest_account_binding), 1003))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_query_visitor_is_login), 1004))
                .build());
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_pay)
                .name(context.getString(R.string.demo_payment_function))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_pay_input_amount_tips), 2001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_pay), 2002))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_query_if_pay_is_supported), 2003))
                .build());
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_real_name)
                .name(context.getString(R.string.demo_real_name_system))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_real_name_authentication), 3001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_real_name_check_if_authentication), 3002))
                .build());

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_ad)
                .name(context.getString(R.string.demo_ad))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_fullscreen_ad), context.getString(R.string.demo_fullscreen_ad_en), 4001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_reward_ad), context.getString(R.string.demo_reward_ad_en), 4002))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_express_fullscreen_ad), context.getString(R.string.demo_express_fullscreen_ad_en), 4003))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_express_reward_ad), context.getString(R.string.demo_express_reward_ad_en), 4004))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_splash_ad), context.getString(R.string.demo_splash_ad_en), 4005))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_native_express_ad), context.getString(R.string.demo_native_express_ad_en), 4006))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_banner_ad), context.getString(R.string.demo_banner_ad_en), 4007))
                .build());
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_h5_browser)
                .name(context.getString(R.string.demo_appreciation))
                .divideLine(false)
                .func(FunctionSubTitle.get(context.getString(R.string.demo_h5_browser), 12001))
                .build());


        // 运营功能
        list.add(new FunctionBigTitle(context.getString(R.string.demo_operational_function)));
        FunctionTitle.Builder builderRecord = new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_screenrecord)
                .name(context.getString(R.string.demo_screen_recording))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_start), 5001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_pause), 5002))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_continue), 5003))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_stop), 5004))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_douyin_onekey_share), 5005));
        if (isShowTestFunc) {
            addMusicTestFunc(builderRecord, context);
        }
        list.add(builderRecord.build());

        FunctionTitle.Builder builderShare = new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_douyin_share)
                .name(context.getString(R.string.demo_douyin_sharing))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_share_picture), 7001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_share_video), 7002))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_quality_video_one_click_sharing), 7003));
        if (isShowTestFunc) {
            addMusicTestFunc(builderShare, context);
        }
        list.add(builderShare.build());
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_cross_promote)
                .name(context.getString(R.string.demo_cross_promotion))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_show_cross_promotion_window), 8001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_close_cross_promotion_window), 8002))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_floating_window_of_x), 8003))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_floating_window_of_y), 8004))
                .build());

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_feedback_system)
                .name(context.getString(R.string.demo_feedback_system))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_user_feedback), 13001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_customer_system), 13002))
                .build());
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_mail)
                .name(context.getString(R.string.demo_mail_user_reach))
                .divideLine(false)
                .func(FunctionSubTitle.get(context.getString(R.string.demo_mail_email_system), 16001))
                .build());


        // 其他
        list.add(new FunctionBigTitle(context.getString(R.string.demo_other)));

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_game_event_report)
                .name(context.getString(R.string.demo_game_event_verification))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_game_custom_event_sending), 10001))
                .build());

        FunctionTitle.Builder builder = new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_setting)
                .name(context.getString(R.string.demo_settings))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_block_personalized_ads), 14001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_unblock_personalized_ads), 14002));
        if (isShowTestFunc) {
            builder.func(FunctionSubTitle.get(context.getString(R.string.demo_trigger_crash), context.getString(R.string.demo_test_tips), 14003));
        }
        list.add(builder.build());

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_float_ball)
                .divideLine(false)
                .name(context.getString(R.string.demo_float_ball))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_show_float_ball), 15001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_float_ball_enter_the_reward_ad_page), 15002))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_float_ball_exit_the_reward_ad_page), 15003))
                .build());

        // foot，占位
        list.add("foot");

        return list;
    }

    private static void addMusicTestFunc(final FunctionTitle.Builder builder, final Context context) {
        builder.func(FunctionSubTitle.get(context.getString(R.string.demo_test_music_play), context.getString(R.string.demo_test_tips), 11001));
        builder.func(FunctionSubTitle.get(context.getString(R.string.demo_test_music_stop), context.getString(R.string.demo_test_tips), 11002));
    }

}
