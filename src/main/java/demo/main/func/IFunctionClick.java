/*
 * Declares the handler contract and the function-code scheme shared by every entry and handler.
 * Each code is its feature type times CODE_INTERVAL plus a small index, so integer division by
 * CODE_INTERVAL recovers the type that BaseFunctionClick compares with getType. handleClick
 * decides whether a handler claims an entry, and onClick then performs it.
 */
package demo.main.func;

import demo.main.bean.FunctionSubTitle;

public interface IFunctionClick {

    String TAG = "IFunctionClick";

    /**
     * Width of each type's code block. An index must stay below 1000, or the code lands in the
     * next type's block: for example, 1 * 1000 + 1000 = 2000 would route to the pay type.
     */
    int CODE_INTERVAL = 1000;

    // 登录
    int TYPE_LOGIN = 1;
    int CODE_LOGIN = TYPE_LOGIN * CODE_INTERVAL + 1;
    int CODE_SWITCH_ACCOUNT = TYPE_LOGIN * CODE_INTERVAL + 2;
    int CODE_BIND_ACCOUNT = TYPE_LOGIN * CODE_INTERVAL + 3;
    int CODE_QUERY_IF_VISITOR_LOGIN = TYPE_LOGIN * CODE_INTERVAL + 4;

    // 支付
    int TYPE_PAY = 2;
    int CODE_INPUT_PAY_AMOUNT = TYPE_PAY * CODE_INTERVAL + 1;
    /**
     * 2 * 1000 + 2 = 2002, and 2002 / 1000 = 2 maps back to TYPE_PAY.
     */
    int CODE_PAY = TYPE_PAY * CODE_INTERVAL + 2;
    int CODE_QUERY_SUPPORT_PAY = TYPE_PAY * CODE_INTERVAL + 3;

    // 实名认证
    int TYPE_REAL_NAME = 3;
    int CODE_REAL_NAME_CERTIFICATION = TYPE_REAL_NAME * CODE_INTERVAL + 1;
    int CODE_QUERY_IF_REAL_NAME_CERTIFICATION = TYPE_REAL_NAME * CODE_INTERVAL + 2;

    // 广告
    int TYPE_AD = 4;
    int CODE_AD_FULLSCREEN = TYPE_AD * CODE_INTERVAL + 1;
    int CODE_AD_REWARD = TYPE_AD * CODE_INTERVAL + 2;
    int CODE_AD_EXPRESS_FULLSCREEN = TYPE_AD * CODE_INTERVAL + 3;
    int CODE_AD_EXPRESS_REWARD = TYPE_AD * CODE_INTERVAL + 4;
    int CODE_AD_SPLASH = TYPE_AD * CODE_INTERVAL + 5;
    int CODE_AD_NATIVE_EXPRESS = TYPE_AD * CODE_INTERVAL + 6;
    int CODE_AD_BANNER = TYPE_AD * CODE_INTERVAL + 7;

    // 录屏
    int TYPE_SCREEN_RECORD = 5;
    int CODE_SCREEN_RECORD_START = TYPE_SCREEN_RECORD * CODE_INTERVAL + 1;
    int CODE_SCREEN_RECORD_PAUSE = TYPE_SCREEN_RECORD * CODE_INTERVAL + 2;
    int CODE_SCREEN_RECORD_RESUME = TYPE_SCREEN_RECORD * CODE_INTERVAL + 3;
    int CODE_SCREEN_RECORD_STOP = TYPE_SCREEN_RECORD * CODE_INTERVAL + 4;
    int CODE_SCREEN_RECORD_ONECLICK_SHARE_TO_DOUYIN = TYPE_SCREEN_RECORD * CODE_INTERVAL + 5;

    // MV
    int TYPE_MV = 6;
    int CODE_MV_COMPILE = TYPE_MV * CODE_INTERVAL + 1;

    // 分享
    int TYPE_SHARE = 7;
    int CODE_SHARE_PIC = TYPE_SHARE * CODE_INTERVAL + 1;
    int CODE_SHARE_VIDEO = TYPE_SHARE * CODE_INTERVAL + 2;
    int CODE_SHARE_QUALITY_VIDEO_ONE_CLICK = TYPE_SHARE * CODE_INTERVAL + 3;

    // 交叉推广
    int TYPE_CROSS_PROMOTION = 8;
    int CODE_CROSS_PROMOTION_SHOW = TYPE_CROSS_PROMOTION * CODE_INTERVAL + 1;
    int CODE_CROSS_PROMOTION_DISMISS = TYPE_CROSS_PROMOTION * CODE_INTERVAL + 2;
    int CODE_CROSS_PROMOTION_SET_X_AXIS_COORDINATES = TYPE_CROSS_PROMOTION * CODE_INTERVAL + 3;
    int CODE_CROSS_PROMOTION_SET_Y_AXIS_COORDINATES = TYPE_CROSS_PROMOTION * CODE_INTERVAL + 4;

    // 智能剪辑
    int TYPE_SMART_EDITING = 9;
    int CODE_SMART_EDITING_AUTO = TYPE_SMART_EDITING * CODE_INTERVAL + 1;

    // 游戏数据上报
    int TYPE_GAME_REPORT = 10;
    int CODE_GAME_CUSTOM_EVENT_SEND = TYPE_GAME_REPORT * CODE_INTERVAL + 1;
    // 吊起H5
    int TYPE_APPRECIATION = 12;
    int CODE_H5_BROWSER = TYPE_APPRECIATION * CODE_INTERVAL + 1;

    //意见反馈
    int TYPE_FEEDBACK_SYSTEM = 13;
    int CODE_USER_FEEDBACK = TYPE_FEEDBACK_SYSTEM * CODE_INTERVAL + 1;
    int CODE_CUSTOMER_SYSTEM = TYPE_FEEDBACK_SYSTEM * CODE_INTERVAL + 2;

    // 设置
    int TYPE_SETTINGS = 14;
    int CODE_BLOCK_PERSONALIZED_ADS = TYPE_SETTINGS * CODE_INTERVAL + 1;
    int CODE_UNBLOCK_PERSONALIZED_ADS = TYPE_SETTINGS * CODE_INTERVAL + 2;
    int CODE_TRIGGER_CRASH = TYPE_SETTINGS * CODE_INTERVAL + 3;

    // 背景音乐测试，可由任意功能处理
    int CODE_TEST_MUSIC_PLAY = 11001;
    int CODE_TEST_MUSIC_STOP = 11002;

    //悬浮球
    int TYPE_FLOAT_BALL = 15;
    int CODE_FLOAT_BALL_SHOW = TYPE_FLOAT_BALL * CODE_INTERVAL + 1;
    int CODE_FLOAT_BALL_ENTER_REWARD_AD_PAGE = TYPE_FLOAT_BALL * CODE_INTERVAL + 2;
    int CODE_FLOAT_BALL_EXIT_REWARD_AD_PAGE = TYPE_FLOAT_BALL * CODE_INTERVAL + 3;

    // 邮件系统
    int TYPE_EMAIL = 16;
    int CODE_EMAIL_SYSTEM = TYPE_EMAIL * CODE_INTERVAL + 1;


    /**
     * Returns true when this handler takes the entry; FunctionCall then calls onClick on it and
     * stops searching.
     */
    boolean handleClick(FunctionSubTitle sub);

    /**
     * Performs the entry's action, switching on its function code.
     */
    void onClick(FunctionSubTitle functionSubTitle);
}
