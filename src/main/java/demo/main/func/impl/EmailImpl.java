/*
 * Fetches the mail list through the SDK's mail manager and opens the mail screen only when the
 * result is a non-empty JSON array. Otherwise, or when the fetch fails, it shows a tip.
 */
package demo.main.func.impl;

import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.mail.LGMailFetchCallBack;

import demo.mail.MailActivity;
import demo.main.bean.FunctionSubTitle;
import demo.main.func.BaseFunctionClick;
import demo.view.DemoTips;

import org.json.JSONArray;

public class EmailImpl extends BaseFunctionClick {
    @Override
    protected int getType() {
        return TYPE_EMAIL;
    }

    @Override
    public void onClick(FunctionSubTitle sub) {
        switch (sub.getFuncCode()) {
            case CODE_EMAIL_SYSTEM:
                LGSDK.getMailManager().fetchMail(act, new LGMailFetchCallBack() {
                    @Override
                    public void onSuccess(String list) {
                        try {
                            // Parsing serves only as a check; MailActivity receives the original
                            // string.
                            JSONArray array = new JSONArray(list);
                            // An empty array "[]" shows a tip and returns.
                            if (array.length() <= 0){
                                DemoTips.getInstance().show("获取成功，邮件数量为0，不显示");
                                return;
                            }
                        } catch (Exception e) {
                            DemoTips.getInstance().show("获取成功，邮件解析失败，邮件列表不是合法的json数组");
                            return;
                        }
                        // The callback can arrive after destroy has set act to null, in which case
                        // nothing opens.
                        if (act != null) {
                            MailActivity.go(act, list);
                        }
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        DemoTips.getInstance().show("查询邮件失败，code=" + code + ",msg=" + msg);
                    }
                });

                break;
            default:
                break;
        }
    }
}
