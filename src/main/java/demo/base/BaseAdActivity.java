package demo.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yidong.jzzc.android.ohayoo.R;

/**
 * Base of the ad demo pages: a title, a list of buttons in ll, and ad_custom_container, which stays
 * gone until a page shows an ad in it.
 */
public abstract class BaseAdActivity extends BaseActivity {
    protected LinearLayout ll;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_activity_ad);
        DemoPageTitle pageTitle = getPageTitle();
        ((TextView) findViewById(R.id.tv_page_title)).setText(pageTitle.name);
        ((TextView) findViewById(R.id.tv_page_title_en)).setText(pageTitle.enName);
        ll = findViewById(R.id.ll);
        initContent();
    }

    protected abstract DemoPageTitle getPageTitle();

    /**
     * Runs once the layout is set; subclasses add their buttons to ll here.
     */
    protected void initContent() {
    }

    protected View createButton(int nameResId) {
        View button = LayoutInflater.from(this).inflate(R.layout.demo_ad_item_button, ll, false);
        ((TextView) button.findViewById(R.id.tv_button_name)).setText(nameResId);
        return button;
    }

    protected String concat(int code, String msg) {
        return "code=" + code + " || msg =" + msg;
    }

    public static class DemoPageTitle {
        public final int name;
        public final int enName;

        public DemoPageTitle(int name, int enName) {
            this.name = name;
            this.enName = enName;
        }
    }
}
