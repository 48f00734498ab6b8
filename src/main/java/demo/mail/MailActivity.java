/*
 * Hosts the mail screens. go() passes the raw mail JSON string as an extra, and onCreate hands it
 * to a MailPanelFragment, which is shown first. forward swaps the visible fragment in a single
 * container. navigation hides the current fragment and stacks the next one on top, so the hidden
 * fragment keeps its state. Every transaction uses the same slide animations, and back pops the
 * stack.
 */
package demo.mail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.inputmethod.InputMethodManager;

import com.yidong.jzzc.android.ohayoo.R;

import demo.base.BaseActivity;
import demo.mail.fragment.MailPanelFragment;

import java.util.List;

/**
 * 邮件中心容器Activity
 */
public class MailActivity extends BaseActivity {


    public static final String KEY_MAIL_LIST = "mail_list";


    /**
     * The mails travel as the unparsed JSON string, not as Mail objects.
     */
    public static void go(Context context, String mails) {
        Intent intent = new Intent(context, MailActivity.class);
        intent.putExtra(KEY_MAIL_LIST, mails);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_activity_mail);
        forward(MailPanelFragment.newInstance(getIntent().getStringExtra(MailActivity.KEY_MAIL_LIST)));
    }



    public void forward(Fragment fragment) {
        forward(fragment, false);
    }

    /**
     * The first fragment goes in without a back-stack entry, so pressing back from it leaves the
     * activity. Later fragments replace the current one and can be popped. commitAllowingStateLoss
     * lets the transaction run even after state is saved, at the cost of losing it on restore.
     */
    public void forward(Fragment fragment, boolean isPop) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            // When isPop is set and the stack is not empty, the stack is popped and the fragment
            // passed in is not shown.
            if (isPop && getSupportFragmentManager().getBackStackEntryCount() > 0) {
                back();
            } else {
                FragmentTransaction fragmentTransaction = getTransactionAnimation();
                fragmentTransaction.replace(
                        com.ss.union.game.sdk.R.id.fragment_container,
                        fragment,
                        fragment.getClass().getSimpleName())
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        } else {
            FragmentTransaction fragmentTransaction = getTransactionAnimation();
            fragmentTransaction.replace(
                    com.ss.union.game.sdk.R.id.fragment_container,
                    fragment,
                    fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The stack entry is tagged with the new fragment's class name, and popping it shows from
     * again.
     */
    public void navigation(Fragment from, Fragment to) {
        String newFragmentTag = to.getClass().getSimpleName();
        FragmentTransaction fragmentTransaction = getTransactionAnimation();
        fragmentTransaction.hide(from)
                .add(com.ss.union.game.sdk.R.id.fragment_container, to, newFragmentTag)
                .addToBackStack(newFragmentTag)
                .commitAllowingStateLoss();
    }

    /**
     * The four animations are used, in order, for enter, exit, pop enter and pop exit.
     */
    private FragmentTransaction getTransactionAnimation() {
        return getSupportFragmentManager().beginTransaction().setCustomAnimations(
                com.ss.union.game.sdk.R.anim.slide_in_right,
                com.ss.union.game.sdk.R.anim.slide_out_left,
                com.ss.union.game.sdk.R.anim.slide_in_left,
                com.ss.union.game.sdk.R.anim.slide_out_right);
    }

    public void back() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void finish() {
        super.finish();
        // getCurrentFocus may be null, which throws here. The catch keeps finish from failing in
        // that case.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Throwable e) {
        }
        // Plays only the slide-out to the right as the activity closes.
        overridePendingTransition(0, com.ss.union.game.sdk.R.anim.slide_out_right);
    }
}
