/*
 * A serializable mail built from one JSON object. The ids and counts in "bonuses" become GameTool
 * entries. Timestamps in seconds are turned into milliseconds. The ack flag comes from "is_ack",
 * with "read" used when that key is missing.
 */
package demo.mail.bean;

import com.yidong.jzzc.android.ohayoo.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Mail implements Serializable {

    private int id;
    private String title;
    private String content;
    private boolean hasAck;
    private long startTimeStamp;
    private long endTimeStamp;
    /**
     * Never set by parse, so it stays false unless a caller changes it.
     */
    public boolean hasRead = false;
    public boolean forever;

    public List<GameTool> tools = new ArrayList<>();

    public static Mail parse(JSONObject mailObj) {
        Mail mail = new Mail();
        mail.id = mailObj.optInt("id");
        mail.title = mailObj.optString("title");
        mail.content = mailObj.optString("content");
        // Every bonus gets the same drawable, and its "id" string is used as the display name.
        JSONArray toolsArray = mailObj.optJSONArray("bonuses");

        if (toolsArray != null) {
            for (int j = 0; j < toolsArray.length(); j++) {
                JSONObject toolJson = toolsArray.optJSONObject(j);
                String toolName = toolJson.optString("id");
                int count = toolJson.optInt("count");
                mail.addTool(new GameTool(R.drawable.demo_mail_ohayoo,
                        toolName, count));
            }
        }
        // A value of 100 becomes 100000 ms. A missing key falls back to the current time in
        // seconds, then is scaled the same way.
        mail.startTimeStamp = mailObj.optLong("start_time", System.currentTimeMillis() / 1000) * 1000;
        mail.endTimeStamp = mailObj.optLong("end_time", System.currentTimeMillis() / 1000) * 1000;
        // opt returns null only when the key is absent, so "read" is consulted just in that case.
        if (mailObj.opt("is_ack") != null) {
            mail.hasAck = mailObj.optBoolean("is_ack");
        } else {
            mail.hasAck = mailObj.optBoolean("read");
        }
        mail.forever = mailObj.optBoolean("forever");
        return mail;
    }

    public String getTitle() {
        return title;
    }


    public Mail setAckState(boolean state) {
        hasAck = state;
        return this;
    }




    public String getContent() {
        return content;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }


    public List<GameTool> getTools() {
        return tools;
    }

    public Mail addTool(GameTool tool) {
        tools.add(tool);
        return this;
    }


    public boolean hasAck() {
        return hasAck;
    }

    public int getId() {
        return id;
    }
}
