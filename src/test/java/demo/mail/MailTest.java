/*
 * Robolectric tests of the demo mail screen, run from AppTestBase's main activity. Mails come
 * either from LGSDK's mail manager or from a JSON array string given to MailActivity.go. They are
 * listed in the RecyclerView of the fragment tagged MailPanelFragment, and a clicked row opens in
 * the fragment tagged MailDetailFragment. Read states are checked through LGMailUtils, which keeps
 * them in shared preferences as a JSON object mapping mail id to a boolean. Each click is followed
 * by idle() before any view is read, and the private helpers find rows, fragments and texts by tag
 * and id.
 */
package demo.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ss.union.game.sdk.LGSDK;
import com.yidong.jzzc.android.ohayoo.R;

import demo.AppTestBase;
import demo.mail.bean.Mail;
import demo.utils.LGDemoUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

public class MailTest extends AppTestBase {

    /**
     * Native graphics mode makes Robolectric measure text and lay views out at real sizes, which
     * the getBottom and getHeight checks below depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fetchedMailsAreListedReadAndClaimed() throws Exception {
        // Mail 701 has a start time in seconds and is_ack false, so it should be listed unread
        // with a date. Mail 702 is marked forever and has no bonuses.
        LGSDK.getMailManager().putMail(new JSONObject("{id:701,title:'Welcome',content:'Hello',"
                + "bonuses:[{id:'gold',count:5}],start_time:1700000000,end_time:1800000000,is_ack:false}"));
        LGSDK.getMailManager().putMail(new JSONObject("{id:702,title:'Notice',content:'Hi',forever:true}"));
        // Read states are stored before the screen opens: 702 is read, and 999 matches no fetched
        // mail.
        LGMailUtils.saveReadState(main, "702", true);
        LGMailUtils.saveReadState(main, "999", true);
        tap(16001);
        MailActivity mails = next(main, MailActivity.class);
        JSONObject readState = LGMailUtils.loadReadState(main);
        // After opening, exactly two entries are expected (701 false, 702 true), so the stored
        // entry for 999 must be gone.
        assertEquals(2, readState.length());
        assertTrue(readState.getBoolean("702"));
        assertFalse(readState.getBoolean("701"));
        View welcome = mailRow(mails, 0);
        assertEquals("Welcome", text(welcome, R.id.tv_mail_title));
        // The list date is start_time times 1000, so 1700000000 s becomes 1700000000000 ms,
        // formatted with the month and day pattern.
        assertEquals(LGDemoUtils.getDate(1700000000000L, "M月d日"), text(welcome, R.id.tv_mail_date));
        // The unread mail shows its red dot, while 702, stored as read, hides it.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.iv_mail_red_dot).getVisibility());
        // A forever mail shows a fixed label in place of a date.
        assertEquals("永久", text(mailRow(mails, 1), R.id.tv_mail_date));
        assertEquals(View.GONE, mailRow(mails, 1).findViewById(R.id.iv_mail_red_dot).getVisibility());

        welcome.performClick();
        idle();
        View detail = fragment(mails, "MailDetailFragment").getView();
        assertEquals("Hello", text(detail, R.id.tv_mail_content));
        // The detail view formats the same timestamp with a pattern that includes the year.
        assertEquals(LGDemoUtils.getDate(1700000000000L, "yyyy年M月d日"), text(detail, R.id.tv_mail_date));
        // The bonus {id:'gold',count:5} becomes the first tool row, with its id as the name and
        // its count as text.
        View tool = ((RecyclerView) detail.findViewById(R.id.rv_game_tools)).getChildAt(0);
        assertEquals("gold", text(tool, R.id.tv_game_tool_name));
        assertEquals("5", text(tool, R.id.tv_game_tool_count));
        TextView claim = detail.findViewById(R.id.tv_mail_sure);
        assertEquals("领取", claim.getText().toString());
        // The claim button must end inside the detail view, so content and tools must not push it
        // off screen.
        assertTrue(claim.getBottom() <= detail.getHeight());
        claim.performClick();
        idle();
        // Claiming disables the button, so it cannot be claimed twice.
        assertFalse(claim.isEnabled());
        detail.findViewById(R.id.iv_mail_close).performClick();
        idle();
        // Closing the detail clears row 0's red dot, and the read state of 701 is stored as true.
        assertEquals(View.GONE, mailRow(mails, 0).findViewById(R.id.iv_mail_red_dot).getVisibility());
        assertTrue(LGMailUtils.loadReadState(main).getBoolean("701"));
        mailRow(mails, 1).performClick();
        idle();
        detail = fragment(mails, "MailDetailFragment").getView();
        // Mail 702 has no bonuses, so the button shows the other label instead of the claim label.
        assertEquals("确定", text(detail, R.id.tv_mail_sure));
        assertTrue(detail.findViewById(R.id.tv_mail_sure).getBottom() <= detail.getHeight());
        detail.findViewById(R.id.tv_mail_sure).performClick();
        idle();

        fragment(mails, "MailPanelFragment").getView().findViewById(R.id.demo_mail_close).performClick();
        // The panel's close button is expected to finish the whole activity.
        assertTrue(mails.isFinishing());
    }

    @Test
    @Config(qualifiers = "+land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inLandscapeTheToolRowTakesItsShareOfTheContentAndTheButtonFits() throws Exception {
        // Mail 1 has a bonus and mail 2 has none, which lets the two detail layouts be compared.
        MailActivity.go(main, "[{id:1,title:'Gift',bonuses:[{id:'gold',count:5}]},{id:2,title:'News'}]");
        MailActivity mails = next(main, MailActivity.class);
        mailRow(mails, 0).performClick();
        idle();
        View detail = fragment(mails, "MailDetailFragment").getView();
        // Content height plus tool container height are measured for the mail that has tools.
        int contentAndTools = detail.findViewById(R.id.tv_mail_content).getHeight()
                + detail.findViewById(R.id.rl_game_tools_container).getHeight();
        assertTrue(detail.findViewById(R.id.tv_mail_sure).getBottom() <= detail.getHeight());
        detail.findViewById(R.id.iv_mail_close).performClick();
        idle();
        mailRow(mails, 1).performClick();
        idle();
        detail = fragment(mails, "MailDetailFragment").getView();
        // For the mail without tools, the content alone must take the combined height, so the tool
        // row's space goes to the content.
        assertEquals(contentAndTools, detail.findViewById(R.id.tv_mail_content).getHeight());
        assertTrue(detail.findViewById(R.id.tv_mail_sure).getBottom() <= detail.getHeight());
    }

    @Test
    public void aMailTheServerDoesNotHoldFailsToAcknowledge() {
        // Id 999 was never put into the mail manager, so acknowledging it is expected to fail.
        MailActivity.go(main, "[{\"id\":999,\"title\":\"Gone\"}]");
        MailActivity mails = next(main, MailActivity.class);
        mailRow(mails, 0).performClick();
        idle();
        // The tip shows the failure's code and message as returned by the manager.
        assertEquals("领取邮件失败：code=-1，msg=no mail with id 999", tip(mails));
    }

    @Test
    public void parseTurnsSecondsToMillisAndPrefersIsAckOverRead() throws Exception {
        // start_time 60 s must become 60000 ms. With no is_ack, read:true counts as acknowledged.
        Mail mail = Mail.parse(new JSONObject("{id:7,start_time:60,read:true,bonuses:[{id:'gem',count:2}]}"));
        assertEquals(60000L, mail.getStartTimeStamp());
        assertTrue(mail.hasAck());
        assertEquals("gem", mail.getTools().get(0).name);
        assertEquals(2, mail.getTools().get(0).count);
        // Every tool parsed from bonuses is expected to use the demo mail drawable.
        assertEquals(R.drawable.demo_mail_ohayoo, mail.getTools().get(0).drawableId);
        // When both are present, is_ack false outweighs read true.
        assertFalse(Mail.parse(new JSONObject("{id:8,is_ack:false,read:true}")).hasAck());

        // Three entries with a bare number in the middle are expected to yield exactly one mail,
        // without throwing.
        assertEquals(1, LGMailUtils.buildMails("[{id:1},2,{id:3}]").size());
        main.getSharedPreferences(LGMailUtils.SP_MAIL, 0).edit().putString(LGMailUtils.KEY_MAIL_READ_STATE, "{bad").commit();
        // A stored value that is not valid JSON yields an empty object instead of an error.
        assertEquals(0, LGMailUtils.loadReadState(main).length());
    }

    /**
     * getChildAt indexes the laid-out child views, not adapter positions, so this only reaches
     * rows currently on screen.
     */
    private static View mailRow(MailActivity mails, int position) {
        RecyclerView list = fragment(mails, "MailPanelFragment").getView().findViewById(R.id.demo_mail_panel_rv);
        return list.getChildAt(position);
    }

    /**
     * Returns null when no fragment with that tag has been added.
     */
    private static Fragment fragment(MailActivity mails, String tag) {
        return mails.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The id must name a TextView, or the cast fails.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
