/*
 * Shows a scrollable list of mails passed in as a string argument, marks each one read or unread
 * from cached read state, and opens a detail screen when a row is tapped. newInstance stores the
 * raw string, getMails parses it and merges in the cached flags, and the result feeds MailAdapter,
 * whose rows are bound by MailViewHolder. Tapping a row hides its red dot, saves that mail as read
 * and asks the hosting MailActivity to show the detail fragment. A one-shot pre-draw check swaps
 * the panel's width and height when the orientation differs from the stored layout state.
 */
package demo.mail.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.yidong.jzzc.android.ohayoo.R;

import demo.mail.LGMailUtils;
import demo.mail.MailActivity;
import demo.mail.bean.Mail;
import demo.utils.LGDemoUtils;
import demo.view.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class MailPanelFragment extends BaseFragment {

    private View mRoot;
    private View mCloseView;
    private RecyclerView mRv;

    /**
     * The list is kept unparsed in the arguments under "mail_list"; getMails parses it again on
     * each call.
     */
    public static MailPanelFragment newInstance(String mailListString) {
        MailPanelFragment fragment = new MailPanelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mail_list", mailListString);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initListener because it assigns mCloseView, and both need mRoot
        // to be set first.
        mRoot = inflater.inflate(R.layout.demo_mail_panel, container, false);
        initView();
        initListener();
        return mRoot;
    }

    private void initView() {
        mCloseView = mRoot.findViewById(R.id.demo_mail_close);
        mRv = mRoot.findViewById(R.id.demo_mail_panel_rv);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(new MailAdapter(getMails()));
        // Runs once before the first draw and then unregisters itself. onOrientationChanged is
        // called only when the current orientation differs from mLayoutState. Returning false
        // cancels this drawing pass.
        mRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mRoot.getViewTreeObserver().removeOnPreDrawListener(this);
                LayoutState currLayoutState = isPortrait() ? LayoutState.PORTRAIT : LayoutState.LANDSCAPE;
                if (mLayoutState != currLayoutState) {
                    onOrientationChanged(isPortrait());
                    mLayoutState = currLayoutState;
                }
                return false;
            }
        });
    }

    protected List<Mail> getMails() {
        // Without arguments the list is empty and the read-state cache is left untouched.
        if (getArguments() == null) {
            return new ArrayList<>();
        }
        String mailListStr = getArguments().getString("mail_list");
        List<Mail> mails = LGMailUtils.buildMails(mailListStr);
        return loadReadState(mails);
    }

    /**
     * Copies the cached id-to-boolean flags onto the mails, then overwrites the cache with only
     * the ids in this list, so flags for mails no longer sent are dropped. Example: cache
     * {"1":true,"9":true} with mails 1 and 2 sets mail 1 read and mail 2 unread, and saves
     * {"1":true,"2":false}.
     */
    private List<Mail> loadReadState(List<Mail> mails) {
        JSONObject readState = LGMailUtils.loadReadState(getContext());
        // 用于读取缓存的已读状态
        Iterator<String> iterator = readState.keys();
        Map<String, Boolean> stateLoaded = new HashMap<>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // A cached value that is not a boolean counts as unread.
            stateLoaded.put(key, readState.optBoolean(key, false));
        }
        // 用于把已读状态写入缓存
        Map<String, Boolean> stateToSave = new HashMap<>();
        for (Mail mail : mails) {
            // The id is turned into a string key so it matches both the JSON keys and the key
            // saved in onClickMail.
            String mailKey = "" + mail.getId();
            if (stateLoaded.containsKey(mailKey)) {
                // The key was just checked and optBoolean never stores null, so this unboxing
                // cannot fail.
                mail.hasRead = Objects.requireNonNull(stateLoaded.get(mailKey));
                stateToSave.put(mailKey, mail.hasRead);
            } else {
                mail.hasRead = false;
                stateToSave.put(mailKey, false);
            }
        }
        JSONObject stateToSaveJSON = new JSONObject();
        for (Map.Entry<String, Boolean> entry :
                stateToSave.entrySet()) {
            try {
                // JSONObject.put declares a checked exception. A failure is only logged, and that
                // key is left out of the saved cache.
                stateToSaveJSON.put(entry.getKey(), entry.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LGMailUtils.saveReadState(getContext(), stateToSaveJSON);

        return mails;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /* ------------------- event ------------------- */
    private void initListener() {
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishUI();
            }
        });
    }

    /* ------------------- 业务处理 ------------------ */
    void onClickMail(Mail mail, View redDot) {
        // The dot is hidden, the read flag is saved and the model flag is set before navigating.
        // Because of this, a later rebind of the row also shows no dot.
        MailDetailFragment mailDetailFragment = MailDetailFragment.newInstance(mail);
        redDot.setVisibility(View.GONE);
        LGMailUtils.saveReadState(redDot.getContext(), mail.getId() + "", true);
        mail.hasRead = true;
        navigation(mailDetailFragment);
    }

    public void navigation(Fragment fragment) {
        // Does nothing when the fragment is detached or when the host is not a MailActivity.
        if (getActivity() != null && getActivity() instanceof MailActivity) {
            ((MailActivity) getActivity()).navigation(this, fragment);
        }
    }

    @Override
    protected void onOrientationChanged(boolean isPortrait) {
        super.onOrientationChanged(isPortrait);
        // This can run before onCreateView has inflated the root.
        if (mRoot == null) {
            return;
        }
        int width = mRoot.getLayoutParams().width;
        int height = mRoot.getLayoutParams().height;
        mRoot.getLayoutParams().width = height;
        mRoot.getLayoutParams().height = width;
        mRoot.setLayoutParams(mRoot.getLayoutParams());
        if (mRv.getAdapter() != null) {
            mRv.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * An inner class, so binding can call isPortrait, adjustWidth and onClickMail on the enclosing
     * fragment.
     */
    class MailAdapter extends RecyclerView.Adapter<MailViewHolder> {
        private List<Mail> mails;

        public MailAdapter(List<Mail> mails) {
            this.mails = mails;
        }

        @NonNull
        @Override
        public MailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_mail_item_title, parent, false);
            return new MailViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull MailViewHolder holder, int position) {
            holder.bindMail(mails.get(position));
            // The listener is replaced on every bind, so a recycled holder always opens the mail
            // it currently shows and hides its own dot.
            holder.mRoot.setOnClickListener((v) -> MailPanelFragment.this.onClickMail(mails.get(position), holder.mRedDot));
            // The title width depends on orientation and is recomputed on each bind, so rows
            // refreshed after a rotation pick up the new value.
            if (isPortrait()) {
                adjustWidth(holder.mTitleTv, 205);
            } else {
                adjustWidth(holder.mTitleTv, 350);
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of throwing.
            if (mails == null) {
                return 0;
            }
            return mails.size();
        }
    }

    class MailViewHolder extends RecyclerView.ViewHolder {
        View mRoot;
        private TextView mTitleTv;
        private TextView mDateTv;
        ImageView mRedDot;

        public MailViewHolder(@NonNull View root) {
            super(root);
            mRoot = root;
            mTitleTv = root.findViewById(R.id.tv_mail_title);
            mDateTv = root.findViewById(R.id.tv_mail_date);
            mRedDot = root.findViewById(R.id.iv_mail_red_dot);
        }

        public void bindMail(Mail mail) {
            // Both branches set the dot's visibility. A recycled holder would otherwise keep the
            // dot state of the mail it showed before.
            if (mail.hasRead) {
                mRedDot.setVisibility(View.GONE);
            } else {
                mRedDot.setVisibility(View.VISIBLE);
            }
            mTitleTv.setText(mail.getTitle());
            // Mails marked forever show a fixed label; the others show their start timestamp as
            // month and day.
            if (mail.forever) {
                mDateTv.setText("永久");
            } else {
                mDateTv.setText(LGDemoUtils.getDate(mail.getStartTimeStamp(), "M月d日"));
            }
        }
    }
}
