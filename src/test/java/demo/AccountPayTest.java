/*
 * Drives the account, payment and real-name entries of the main list by their function codes and
 * checks the tip each one shows.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.yidong.jzzc.android.ohayoo.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AccountPayTest extends AppTestBase {

    @Test
    public void loginSwitchBindAndVisitorCheck() {
        // Login comes first and gives a visitor user, so the first bind below succeeds and turns
        // the user into a non-visitor.
        tap(1001);
        assertTrue(tip(main).matches("login success\nUser\\{openId=\\w+, visitor=true}"));
        // Login is also expected to start polling for unread messages, whose first log reports
        // zero.
        assertEquals("polling unReadMessageCount success: 0", ShadowLog.getLogsForTag("LG_CustomSystem").get(0).msg);
        tap(1004);
        assertEquals("isVisitor:true", tip(main));
        tap(1002);
        assertTrue(tip(main).startsWith("switch success\n"));
        tap(1003);
        assertTrue(tip(main).matches("bind success\nUser\\{openId=\\w+, visitor=false}"));
        // Binding a user that is already bound is expected to fail.
        tap(1003);
        assertTrue(tip(main).startsWith("bind onFail:"));
        tap(1004);
        assertEquals("isVisitor:false", tip(main));
    }

    @Test
    public void payAndPaySupportUseTheTypedAmount() {
        tap(1001);
        // Entry 2001 holds the amount field that both pay (2002) and pay-support (2003) read.
        EditText amount = entry(2001).findViewById(R.id.et_function_detail);
        amount.setText("600");
        tap(2002);
        assertEquals("code=-2 || msg =unpaid: no billing service here", tip(main));
        tap(2003);
        assertEquals("code=-2 || msg =pay not supported for amount 600", tip(main));
        // With the field emptied, the amount is expected to fall back to 1.
        amount.setText("");
        tap(2003);
        assertEquals("code=-2 || msg =pay not supported for amount 1", tip(main));
    }

    @Test
    public void realNameAuthenticationAndDeviceCheck() {
        tap(3001);
        assertTrue(tip(main).startsWith("realNameAuth onFail: code:-1"));
        tap(3002);
        assertEquals("isRealNameValid onsuc:false.isAdult:false", tip(main));
    }
}
