package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yidong.jzzc.android.ohayoo.R;

import demo.main.bean.FunctionBigTitle;
import demo.main.bean.FunctionTitle;
import demo.utils.DemoFunctionUtils;

import java.util.List;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void listShowsTheGroupsAndTheirEntries() {
        List<Object> items = DemoFunctionUtils.build(main);
        assertEquals(items.size(), list().getAdapter().getItemCount());
        for (int position = 0; position < items.size(); position++) {
            Object item = items.get(position);
            View row = row(position);
            if (item instanceof FunctionBigTitle) {
                assertEquals(((FunctionBigTitle) item).name, text(row, R.id.big_func_title));
            } else if (item instanceof FunctionTitle) {
                FunctionTitle title = (FunctionTitle) item;
                assertEquals(title.getName(), text(row, R.id.tv_function_title));
                ViewGroup container = row.findViewById(R.id.function_container);
                assertEquals(title.getFunctionSubTitles().size(), container.getChildCount());
                for (int i = 0; i < container.getChildCount(); i++) {
                    TextView label = container.getChildAt(i).findViewById(R.id.tv_function_detail);
                    CharSequence shown = label.getVisibility() == View.VISIBLE ? label.getText()
                            : ((TextView) container.getChildAt(i).findViewById(R.id.et_function_detail)).getHint();
                    assertTrue(shown.toString().startsWith(title.getFunctionSubTitles().get(i).getName()));
                }
            }
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
