/*
 * Shows one mail as a detail panel with a title, date, scrollable body, a horizontal strip of
 * reward items and one button. The button either claims the rewards or closes the panel. The Mail
 * arrives as a serialized argument, and onCreateView reads it, builds the views, fills the text
 * and wires the clicks, in that order. Acknowledgement goes through the SDK mail manager. A
 * successful claim shows a short square popup added straight to the window manager, and the popup
 * is removed when the fragment is hidden, paused or destroyed. Panel sizes are swapped and
 * re-tuned on orientation change.
 */
package demo.mail.fragment;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.mail.LGMailAckCallBack;
import com.yidong.jzzc.android.ohayoo.R;

import demo.mail.bean.GameTool;
import demo.mail.bean.Mail;
import demo.utils.LGDemoUtils;
import demo.view.BaseFragment;
import demo.view.DemoTips;

import java.util.ArrayList;
import java.util.List;

public class MailDetailFragment extends BaseFragment {

    private static final String KEY_MAIL = "key_mail";
    private Mail mail;

    private View mRoot;
    private TextView mTitleTv;
    private TextView mDateTv;
    private View mGameToolContainer;
    private RecyclerView mGameToolRv;
    private TextView mContentTv;
    private TextView mSureTv;
    /**
     * Set in initView from the spacer-filled list and used later to choose the body height for
     * each orientation.
     */
    private boolean hasGameTool;


    //关闭邮件
    private View mCloseView;
    //邮件领取成功提示
    private View receiveTips;

    /**
     * The mail is stored as a Serializable argument, so it survives fragment re-creation.
     */
    public static MailDetailFragment newInstance(Mail mail) {
        MailDetailFragment fragment = new MailDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MAIL, mail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Swaps the root's current width and height, so a 300x500 panel becomes 500x300. It then sets
     * the body height for the new orientation and the title width: 269 in portrait, 350 in
     * landscape. It returns early if the view is not yet built.
     */
    @Override
    protected void onOrientationChanged(boolean isPortrait) {
        super.onOrientationChanged(isPortrait);
        if (mRoot == null) {
            return;
        }
        // 旋转
        int width = mRoot.getWidth();
        int height = mRoot.getHeight();
        mRoot.getLayoutParams().width = height;
        mRoot.getLayoutParams().height = width;
        mRoot.setLayoutParams(mRoot.getLayoutParams());

        if (isPortrait) {
            onPortrait();
        } else {
            onLandscape();
        }
        if (isPortrait) {
            adjustWidth(mTitleTv, 269);
        } else {
            adjustWidth(mTitleTv, 350);
        }
    }

    /**
     * The body is much shorter when the reward strip takes space: 83 instead of 220.
     */
    private void onLandscape() {
        if (hasGameTool) {
            adjustHeight(mContentTv, 83);
        } else {
            adjustHeight(mContentTv, 220);
        }
    }

    private void onPortrait() {
        if (hasGameTool) {
            adjustHeight(mContentTv, 170);
        } else {
            adjustHeight(mContentTv, 307);
        }
    }

    /**
     * initView must run first, because it loads mail and finds the views that initData and
     * initListener use.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.demo_mail_detail, container, false);
        initView();
        initData();
        initListener();
        return mRoot;
    }

    private void initView() {
        mail = (Mail) getArguments().getSerializable(KEY_MAIL);

        mCloseView = mRoot.findViewById(R.id.iv_mail_close);
        mGameToolRv = mRoot.findViewById(R.id.rv_game_tools);
        mGameToolContainer = mRoot.findViewById(R.id.rl_game_tools_container);
        mContentTv = mRoot.findViewById(R.id.tv_mail_content);
        mContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        mSureTv = mRoot.findViewById(R.id.tv_mail_sure);

        mTitleTv = mRoot.findViewById(R.id.tv_mail_title);
        mDateTv = mRoot.findViewById(R.id.tv_mail_date);

        // Interleaves spacers between tools. An empty result hides the reward strip and gives the
        // body its full portrait height.
        List<Object> objectList = fillObjects(mail.getTools());
        if (objectList.isEmpty()) {
            hasGameTool = false;
            mGameToolContainer.setVisibility(View.GONE);
            adjustHeight(mContentTv, 307);
        } else {
            hasGameTool = true;
            mGameToolRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            GameToolAdapter adapter = new GameToolAdapter(objectList);
            mGameToolRv.setAdapter(adapter);
        }

        //当view摆放完成后，取view的Width，并重新摆放
        mRoot.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    // Removing itself first keeps the rotation from repeating on later frames.
                    // Returning false skips this frame, so the resized layout is drawn on the next
                    // pass.
                    @Override
                    public boolean onPreDraw() {
                        mRoot.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (!isPortrait()) {
                            //横屏
                            onOrientationChanged(false);
                        }
                        return false;
                    }
                });
    }

    private void initData() {
        if (mail == null) {
            return;
        }
        // The strings set here come from the parsed JSON, where a missing key was read as an empty
        // string.
        mContentTv.setText(mail.getContent());
        mTitleTv.setText(mail.getTitle());

        if (mail.forever) {
            mDateTv.setText("永久");
        } else {
            // Shows only the start day. Mails marked forever show a fixed "永久" label instead.
            mDateTv.setText(LGDemoUtils.getDate(mail.getStartTimeStamp(), "yyyy年M月d日"));
        }

        // A mail with rewards waits for the button to be claimed, and its button is disabled once
        // acknowledged. A mail without rewards is acknowledged as soon as it is opened, and its
        // button just closes the panel.
        if (hasGameTools()) {
            mSureTv.setText("领取");
            if (mail.hasAck()) {
                mSureTv.setEnabled(false);
            }
        } else {
            mSureTv.setText("确定");
            if (!mail.hasAck()) {
                ackMail();
            }
        }

    }

    private boolean hasGameTools() {
        return mail.tools != null && mail.tools.size() > 0;
    }

    private void initListener() {
        mCloseView.setOnClickListener(view -> back());

        // The reward check is made at click time from mail.tools, not from hasGameTool.
        mSureTv.setOnClickListener(view -> {
            if (hasGameTools()) {
                ackMail();
            } else {
                back();
            }
        });
    }

    /**
     * Sends one id. Success marks the local Mail as acknowledged. For mails with rewards, success
     * also disables the button and shows the popup. Failure shows a tip with the code and message.
     */
    private void ackMail() {
        LGSDK.getMailManager().ackMail(getContext(), new int[]{mail.getId()}, new LGMailAckCallBack() {
            @Override
            public void onSuccess() {
                mail.setAckState(true);
                Log.e("邮件模块", "确认邮件成功");
                if (mail.tools != null && !mail.tools.isEmpty()) {
                    //告诉用户奖励获取成功
                    mSureTv.setEnabled(false);
                    try {
                        showReceivePage();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                DemoTips.getInstance().show("领取邮件失败：code=" + code + "，msg=" + msg);
                Log.e("邮件模块", "确认邮件失败：" + code + ",msg=" + msg);
            }
        });
    }

    //领取邮件成功后的弹出提示
    private void showReceivePage() {
        destroyReceiveTips();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.CENTER;
        // These fixed sizes replace the WRAP_CONTENT values set above.
        int widthPx = LGDemoUtils.dp2px(getContext(), 93);
        layoutParams.width = widthPx;
        layoutParams.height = widthPx;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY);
        receiveTips = LayoutInflater.from(getContext()).inflate(R.layout.demo_mail_receive_success, null);
        receiveTips.measure(widthSpec, heightSpec);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.addView(receiveTips, layoutParams);
        }
        //1.2秒后隐藏提示
        receiveTips.postDelayed(hideTipsRunnable = () -> destroyReceiveTips(), 1200);
    }

    /**
     * Kept so destroyReceiveTips can cancel the delayed removal of the popup it is about to
     * remove.
     */
    private Runnable hideTipsRunnable;

    /**
     * Does nothing when no popup is shown, so repeated calls from several lifecycle hooks are
     * harmless. Any throwable, such as one from getContext after detach, is swallowed.
     */
    private void destroyReceiveTips() {
        try {
            if (receiveTips != null) {
                receiveTips.removeCallbacks(hideTipsRunnable);
                hideTipsRunnable = null;
                WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.removeView(receiveTips);
                receiveTips = null;
            }
        } catch (Throwable throwable) {

        }
    }

    /**
     * Tools A, B, C give A, "", B, "", C. A single tool gives just that tool, and null or empty
     * gives an empty list.
     */
    private List<Object> fillObjects(List<GameTool> tools) {
        if (tools == null || tools.isEmpty()) {
            return new ArrayList<>();
        }
        List<Object> result = new ArrayList<>();
        //在每两个对象中间填上空字符串
        for (int i = 0; i < tools.size(); i++) {
            result.add(tools.get(i));
            //如果不是最后一个，就添加空串
            if (i != tools.size() - 1) {
                result.add("");
            }
        }
        return result;
    }

    /**
     * The popup sits in the window manager, outside this fragment's view, so it must be removed
     * explicitly here and in the two hooks below.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            destroyReceiveTips();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        destroyReceiveTips();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyReceiveTips();
    }

    /**
     * The adapter shows tools and spacer strings side by side. The item type is chosen by the
     * runtime class of each entry.
     */
    class GameToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        static final int TYPE_GAME_TOOL = 1;
        static final int TYPE_SPACE = 2;

        private List<Object> data = new ArrayList<>();

        public GameToolAdapter(List<Object> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder viewHolder = null;
            if (viewType == TYPE_GAME_TOOL) {
                View view = inflater.inflate(R.layout.demo_mail_tool_item, parent, false);
                viewHolder = new GameToolViewHolder(view);
            } else {
                View view = inflater.inflate(R.layout.demo_mail_tool_space, parent, false);
                viewHolder = new SpaceViewHolder(view);
            }
            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            if (data.get(position) instanceof GameTool) {
                return TYPE_GAME_TOOL;
            }
            return TYPE_SPACE;
        }

        /**
         * Spacer rows are left unbound, because their layout carries no data.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (data.get(position) instanceof GameTool && holder instanceof GameToolViewHolder) {
                ((GameToolViewHolder) holder).bind((GameTool) data.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }


    class SpaceViewHolder extends RecyclerView.ViewHolder {

        public SpaceViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    class GameToolViewHolder extends RecyclerView.ViewHolder {

        private ImageView mToolIv;
        private TextView mToolTitleTv;
        private TextView mToolCountTv;

        public GameToolViewHolder(@NonNull View itemView) {
            super(itemView);
            mToolIv = itemView.findViewById(R.id.iv_game_tool);
            mToolTitleTv = itemView.findViewById(R.id.tv_game_tool_name);
            mToolCountTv = itemView.findViewById(R.id.tv_game_tool_count);
        }

        public void bind(GameTool tool) {
            mToolIv.setImageResource(tool.drawableId);
            mToolTitleTv.setText(tool.name);
            mToolCountTv.setText(tool.count + "");
            // Outline clipping needs API 21 or later. Older devices show square images.
            if (Build.VERSION.SDK_INT >= 21) {
                mToolIv.setClipToOutline(true);
                //圆角
                mToolIv.setOutlineProvider(new ViewOutlineProvider() {
                    // Recomputed from the view's current size, so the 4dp rounded corners follow
                    // any resize.
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), LGDemoUtils.dp2px(mToolCountTv.getContext(), 4));
                    }
                });
            }
        }
    }

}
