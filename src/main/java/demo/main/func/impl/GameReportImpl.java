/*
 * Sends one fixed batch of sample analytics events through GameReportHelper, then a custom event
 * through AppLog, and shows a tip when done. Every value is a hard-coded sample, so each click
 * reports the same data.
 */
package demo.main.func.impl;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;

import demo.main.bean.FunctionSubTitle;
import demo.main.func.BaseFunctionClick;
import demo.view.DemoTips;

import org.json.JSONException;
import org.json.JSONObject;

public class GameReportImpl extends BaseFunctionClick {
    @Override
    protected int getType() {
        return TYPE_GAME_REPORT;
    }

    @Override
    public void onClick(FunctionSubTitle sub) {
        switch (sub.getFuncCode()) {
            case CODE_GAME_CUSTOM_EVENT_SEND:
                sendCustomEvent();
                break;
            default:
                break;
        }
    }

    /**
     * The calls run in sequence with no result checked between them; the tip follows the last
     * call.
     */
    private void sendCustomEvent() {
        GameReportHelper.onEventRegister("wechat", true);
        GameReportHelper.onEventLogin("wechat", true);
        GameReportHelper.onEventPurchase("type1", "name1", "id1", 2, "channel1", "renminbi", true, 100);
        GameReportHelper.onEventAccessAccount("wechat", true);
        GameReportHelper.onEventQuest("quest1", "quest_type_1", "quest_name_1", 3, true, "quest description 1");
        GameReportHelper.onEventUpdateLevel(3);
        GameReportHelper.onEventCreateGameRole("game role 1");
        GameReportHelper.onEventCheckOut("content type 1", "content_name 1", "content id 1", 100, true, "gold", "renminbi", true, 10000);
        GameReportHelper.onEventAddToFavorite("content type 1", "content_name 1", "content id 1", 100, true);
        GameReportHelper.onEventAccessPaymentChannel("channel 11", true);
        GameReportHelper.onEventAddCart("content type 1", "content_name 1", "content id 1", 100, true);
        GameReportHelper.onEventViewContent("content type 1", "content_name 1", "content id 1");
        // 自定义事件
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("param1", "light_game_sdk");
            jsonObject.put("param2", "sdk");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("custom_event3", jsonObject);
        DemoTips.getInstance().show("事件发送完成");
    }
}
