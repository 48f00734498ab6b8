package demo.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base of every demo screen. DemoTips shows its tips only in screens of this type.
 */
public class BaseActivity extends FragmentActivity {
}
