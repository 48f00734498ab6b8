/*
 * Builds the ordered, mixed-type item list for the demo's function menu. The list is a "head"
 * string, then three sections, then a "foot" string; each section opens with a FunctionBigTitle
 * and is followed by FunctionTitle groups. Each group is made with FunctionTitle.Builder from an
 * icon, a localized name and FunctionSubTitle entries that pair a label with an IFunctionClick
 * code. Extra test entries go into three groups only when LGDemoUtils reports both debug mode and
 * the China locale, so that static state must be set before build runs.
 */
package demo.utils;

import android.content.Context;

import com.yidong.jzzc.android.ohayoo.R;

import demo.main.bean.FunctionBigTitle;
import demo.main.bean.FunctionSubTitle;
import demo.main.bean.FunctionTitle;
import demo.main.func.IFunctionClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能列表
 */
public class DemoFunctionUtils {

    /**
     * Every label is resolved through context.getString during this call, so calling build again
     * after the resources change gives newly resolved text.
     */
    public static List<Object> build(final Context context) {
        // Elements are String placeholders, FunctionBigTitle headers and FunctionTitle groups, so
        // the list is typed as Object and its order is the order of the add calls below.
        List<Object> list = new ArrayList();
        // Computed once per call: test entries appear only if LGDemoUtils.setDebug(true) was
        // called and the stored locale is Locale.CHINA; if either is false, the groups below are
        // built without them.
        boolean isShowTestFunc = LGDemoUtils.isDebug() && LGDemoUtils.isChinaLocal();

        // head，占位
        list.add("head");

        // 基础功能
        list.add(new FunctionBigTitle(context.getString(R.string.demo_base_function)));
        // Login group with four entries, each a label plus the IFunctionClick code stored with it.
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_login)
                .name(context.getString(R.string.demo_login_function))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_login), IFunctionClick.CODE_LOGIN))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_switch_account), IFunctionClick.CODE_SWITCH_ACCOUNT))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_guest_account_binding), IFunctionClick.CODE_BIND_ACCOUNT))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_query_visitor_is_login), IFunctionClick.CODE_QUERY_IF_VISITOR_LOGIN))
                .build());
        // Payment group with three entries, in the order amount input, pay, then support query,
        // matching the order of the func calls.
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_pay)
                .name(context.getString(R.string.demo_payment_function))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_pay_input_amount_tips), IFunctionClick.CODE_INPUT_PAY_AMOUNT))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_pay), IFunctionClick.CODE_PAY))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_query_if_pay_is_supported), IFunctionClick.CODE_QUERY_SUPPORT_PAY))
                .build());
        // Real-name group with two entries: the certification action and its status query.
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_real_name)
                .name(context.getString(R.string.demo_real_name_system))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_real_name_authentication), IFunctionClick.CODE_REAL_NAME_CERTIFICATION))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_real_name_check_if_authentication), IFunctionClick.CODE_QUERY_IF_REAL_NAME_CERTIFICATION))
                .build());

        // Ad group with seven entries. Each one uses the three-argument FunctionSubTitle.get,
        // which takes a second string resource before the code, unlike the two-argument calls in
        // the groups above.
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_ad)
                .name(context.getString(R.string.demo_ad))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_fullscreen_ad), context.getString(R.string.demo_fullscreen_ad_en), IFunctionClick.CODE_AD_FULLSCREEN))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_reward_ad), context.getString(R.string.demo_reward_ad_en), IFunctionClick.CODE_AD_REWARD))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_express_fullscreen_ad), context.getString(R.string.demo_express_fullscreen_ad_en), IFunctionClick.CODE_AD_EXPRESS_FULLSCREEN))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_express_reward_ad), context.getString(R.string.demo_express_reward_ad_en), IFunctionClick.CODE_AD_EXPRESS_REWARD))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_splash_ad), context.getString(R.string.demo_splash_ad_en), IFunctionClick.CODE_AD_SPLASH))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_native_express_ad), context.getString(R.string.demo_native_express_ad_en), IFunctionClick.CODE_AD_NATIVE_EXPRESS))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_banner_ad), context.getString(R.string.demo_banner_ad_en), IFunctionClick.CODE_AD_BANNER))
                .build());
        // Last group of the base section. divideLine(false) is set here and on the last group of
        // each later section (mail and float ball); every other group keeps the builder's default.
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_h5_browser)
                .name(context.getString(R.string.demo_appreciation))
                .divideLine(false)
                .func(FunctionSubTitle.get(context.getString(R.string.demo_h5_browser), IFunctionClick.CODE_H5_BROWSER))
                .build());


        // 运营功能
        list.add(new FunctionBigTitle(context.getString(R.string.demo_operational_function)));
        // Kept in a variable rather than built inline because the test entries may still be added
        // before build is called.
        FunctionTitle.Builder builderRecord = new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_screenrecord)
                .name(context.getString(R.string.demo_screen_recording))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_start), IFunctionClick.CODE_SCREEN_RECORD_START))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_pause), IFunctionClick.CODE_SCREEN_RECORD_PAUSE))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_continue), IFunctionClick.CODE_SCREEN_RECORD_RESUME))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_stop), IFunctionClick.CODE_SCREEN_RECORD_STOP))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_douyin_onekey_share), IFunctionClick.CODE_SCREEN_RECORD_ONECLICK_SHARE_TO_DOUYIN));
        // The music test entries are passed after the five regular screen-recording func calls.
        if (isShowTestFunc) {
            addMusicTestFunc(builderRecord, context);
        }
        // Built only after the optional test entries, so one FunctionTitle carries both the
        // regular and the test entries.
        list.add(builderRecord.build());

        // Sharing group follows the screen-recording pattern: three regular entries, then the same
        // two music test entries when isShowTestFunc holds.
        FunctionTitle.Builder builderShare = new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_douyin_share)
                .name(context.getString(R.string.demo_douyin_sharing))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_share_picture), IFunctionClick.CODE_SHARE_PIC))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_share_video), IFunctionClick.CODE_SHARE_VIDEO))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_quality_video_one_click_sharing), IFunctionClick.CODE_SHARE_QUALITY_VIDEO_ONE_CLICK));
        if (isShowTestFunc) {
            addMusicTestFunc(builderShare, context);
        }
        list.add(builderShare.build());
        // Cross-promotion group: show and dismiss entries, plus two entries for setting the
        // window's x and y coordinates.
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_cross_promote)
                .name(context.getString(R.string.demo_cross_promotion))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_show_cross_promotion_window), IFunctionClick.CODE_CROSS_PROMOTION_SHOW))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_close_cross_promotion_window), IFunctionClick.CODE_CROSS_PROMOTION_DISMISS))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_floating_window_of_x), IFunctionClick.CODE_CROSS_PROMOTION_SET_X_AXIS_COORDINATES))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_floating_window_of_y), IFunctionClick.CODE_CROSS_PROMOTION_SET_Y_AXIS_COORDINATES))
                .build());

        // Feedback group with the user feedback and customer service entries.
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_feedback_system)
                .name(context.getString(R.string.demo_feedback_system))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_user_feedback), IFunctionClick.CODE_USER_FEEDBACK))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_customer_system), IFunctionClick.CODE_CUSTOMER_SYSTEM))
                .build());
        // Ends the operational section, so like the other section-ending groups it sets
        // divideLine(false).
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_mail)
                .name(context.getString(R.string.demo_mail_user_reach))
                .divideLine(false)
                .func(FunctionSubTitle.get(context.getString(R.string.demo_mail_email_system), IFunctionClick.CODE_EMAIL_SYSTEM))
                .build());


        // 其他
        list.add(new FunctionBigTitle(context.getString(R.string.demo_other)));

        // Single-entry group for sending a custom game event.
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_game_event_report)
                .name(context.getString(R.string.demo_game_event_verification))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_game_custom_event_sending), IFunctionClick.CODE_GAME_CUSTOM_EVENT_SEND))
                .build());

        // Settings group with block and unblock entries for personalized ads; a crash-trigger test
        // entry is added only in the test configuration.
        FunctionTitle.Builder builder = new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_setting)
                .name(context.getString(R.string.demo_settings))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_block_personalized_ads), IFunctionClick.CODE_BLOCK_PERSONALIZED_ADS))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_unblock_personalized_ads), IFunctionClick.CODE_UNBLOCK_PERSONALIZED_ADS));
        // Unlike the music entries, the crash entry is added inline rather than through
        // addMusicTestFunc. It also passes demo_test_tips as its second string.
        if (isShowTestFunc) {
            builder.func(FunctionSubTitle.get(context.getString(R.string.demo_trigger_crash), context.getString(R.string.demo_test_tips), IFunctionClick.CODE_TRIGGER_CRASH));
        }
        list.add(builder.build());

        // Closes the last section, so it also carries divideLine(false).
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_float_ball)
                .divideLine(false)
                .name(context.getString(R.string.demo_float_ball))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_show_float_ball), IFunctionClick.CODE_FLOAT_BALL_SHOW))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_float_ball_enter_the_reward_ad_page), IFunctionClick.CODE_FLOAT_BALL_ENTER_REWARD_AD_PAGE))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_float_ball_exit_the_reward_ad_page), IFunctionClick.CODE_FLOAT_BALL_EXIT_REWARD_AD_PAGE))
                .build());

        // foot，占位
        list.add("foot");

        // The returned list always has 18 items. The test flag changes only how many entries three
        // of the groups hold, never the item count.
        return list;
    }

    /**
     * Adds the play and stop music test entries to the given builder, both with demo_test_tips as
     * the second string; build calls it only when isShowTestFunc is true.
     */
    private static void addMusicTestFunc(final FunctionTitle.Builder builder, final Context context) {
        // Play is passed before stop.
        builder.func(FunctionSubTitle.get(context.getString(R.string.demo_test_music_play), context.getString(R.string.demo_test_tips), IFunctionClick.CODE_TEST_MUSIC_PLAY));
        builder.func(FunctionSubTitle.get(context.getString(R.string.demo_test_music_stop), context.getString(R.string.demo_test_tips), IFunctionClick.CODE_TEST_MUSIC_STOP));
    }

}
