/*
 * Adapter for a mixed list of function entries: big titles, foldable titles with their
 * sub-entries, a head row and a trailing spacer. The view type comes from each item's class, and
 * the last position is the fallback for the spacer. update swaps in a rebuilt list and carries
 * over fold state by list index and typed inputs by function code. The adapter is also the head
 * row's language listener: onChange builds a context with the new locale and rebuilds the list
 * through update, so the user's folds and inputs survive a language switch.
 */
package demo.main.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yidong.jzzc.android.ohayoo.R;

import demo.main.ILanguageChangeListener;
import demo.main.bean.FunctionBigTitle;
import demo.main.bean.FunctionSubTitle;
import demo.main.bean.FunctionTitle;
import demo.main.viewholder.BigTitleViewHolder;
import demo.main.viewholder.FootViewHolder;
import demo.main.viewholder.HeadViewHolder;
import demo.main.viewholder.TitleViewHolder;
import demo.utils.DemoFunctionUtils;
import demo.utils.LGDemoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FuncAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ILanguageChangeListener {
    /**
     * TYPE_TITLE pairs with FunctionBigTitle and TYPE_SUB_TITLE with FunctionTitle, as set by
     * getItemViewType and onCreateViewHolder.
     */
    public static final int TYPE_TITLE = 1;

    public static final int TYPE_SUB_TITLE = 2;
    public static final int TYPE_HEAD = 3;
    public static final int TYPE_FOOT = 4;
    public static final String KEY_INPUT_STATE = "key_input_state";
    public static final String KEY_FOLDED_STATE = "key_folded_state";

    private List<Object> list;

    public FuncAdapter(List<Object> list) {
        this.list = list;
    }

    public void update(List<Object> list) {
        // State has to be captured from the old list before it is replaced, and restored onto the
        // new one before the refresh.
        MemorySaveState memorySaveState = saveInstance();
        this.list = list;
        restoreInstance(memorySaveState);
        notifyDataSetChanged();
    }

    private MemorySaveState saveInstance() {
        // Fold flags are keyed by position in the list. Inputs are keyed by function code, and
        // only non-empty ones are kept. Example: a folded title at index 3 whose sub-entry 101
        // holds "abc" gives folds {3:true} and inputs {101:"abc"}.
        Map<Integer, Boolean> funcTitleFoldStateMap = new HashMap<>();
        Map<Integer, String> funcSubTitleInputStateMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            Object object = list.get(i);
            if (object instanceof FunctionTitle) {
                FunctionTitle functionTitle = (FunctionTitle) object;
                funcTitleFoldStateMap.put(i, functionTitle.isFolded());
                for (FunctionSubTitle functionSubTitle : functionTitle.getFunctionSubTitles()) {
                    if (!TextUtils.isEmpty(functionSubTitle.getInput())) {
                        funcSubTitleInputStateMap.put(functionSubTitle.getFuncCode(), functionSubTitle.getInput());
                    }
                }
            }
        }
        return new MemorySaveState(funcTitleFoldStateMap, funcSubTitleInputStateMap);
    }

    private void restoreInstance(MemorySaveState memorySaveState) {
        // Each saved fold is applied to whatever item sits at the same index in the new list, but
        // only if it is still a FunctionTitle. Inputs are restored only to sub-entries under those
        // titles whose function code matches.
        List<FunctionSubTitle> functionSubTitles = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> entry : memorySaveState.folds.entrySet()) {
            Object object = list.get(entry.getKey());
            if (object instanceof FunctionTitle) {
                FunctionTitle functionTitle = (FunctionTitle) object;
                functionTitle.setFolded(entry.getValue());
                functionSubTitles.addAll(functionTitle.getFunctionSubTitles());
            }
        }
        for (FunctionSubTitle functionSubTitle : functionSubTitles) {
            if (memorySaveState.inputs.containsKey(functionSubTitle.getFuncCode())) {
                functionSubTitle.setInput(memorySaveState.inputs.get(functionSubTitle.getFuncCode()));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_main_item_big_title, parent, false);
            return new BigTitleViewHolder(root);
        }
        if (viewType == TYPE_SUB_TITLE) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_main_item_title, parent, false);
            return new TitleViewHolder(root);
        }
        if (viewType == TYPE_HEAD) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_main_item_head, parent, false);
            HeadViewHolder headViewHolder = new HeadViewHolder(root);
            // Gives the head row this adapter as its listener, so a language change made there
            // comes back to onChange.
            headViewHolder.mChangeListener = this;
            return headViewHolder;
        }
        // Any other type is the spacer: a plain view as wide as the parent and 39dp tall, which
        // onBindViewHolder never binds.
        View root = new View(parent.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(parent.getWidth(), LGDemoUtils.dp2px(parent.getContext(), 39.0F)));
        return new FootViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts rely on getItemViewType having chosen the holder type from the same item's
        // class.
        if (holder instanceof BigTitleViewHolder) {
            ((BigTitleViewHolder) holder).bind((FunctionBigTitle) list.get(position));
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bind((FunctionTitle) list.get(position));
        } else if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object o = list.get(position);
        // Class checks come first. Any other item is the spacer if it is last and the head row
        // otherwise. Example: [head, big title, title, other] gives 3, 1, 2, 4.
        if (o instanceof FunctionBigTitle) {
            return TYPE_TITLE;
        }
        if (o instanceof FunctionTitle) {
            return TYPE_SUB_TITLE;
        }
        if (position == list.size() - 1) {
            return TYPE_FOOT;
        }
        return TYPE_HEAD;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onChange(Context context, Locale locale) {
        // The list is rebuilt from a context carrying the new locale, so its strings come out in
        // that language.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        update(DemoFunctionUtils.build(context.createConfigurationContext(configuration)));
    }

    /**
     * Holds the fold and input maps taken from the old list, for restoreInstance to apply to the
     * new one.
     */
    static class MemorySaveState {
        public Map<Integer, Boolean> folds;
        public Map<Integer, String> inputs;

        public MemorySaveState(Map<Integer, Boolean> folds, Map<Integer, String> inputs) {
            this.folds = folds;
            this.inputs = inputs;
        }
    }
}
