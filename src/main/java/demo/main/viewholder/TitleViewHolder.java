/*
 * Binds a collapsible group of demo functions: a title row with an icon and a fold arrow, and a
 * container rebuilt with one child per sub-function on each bind. The fold state lives in the
 * FunctionTitle bean, so a recycled holder restores it, and the fold click flips visibility and
 * writes the state back. Sub-functions with input codes show an EditText whose text is saved into
 * the bean and dispatched through ObserverProxy. Clicking any child passes its sub-function to
 * FunctionCall. English tips are appended after a blank gap drawn by MySpan.
 */
package demo.main.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yidong.jzzc.android.ohayoo.R;

import demo.main.bean.FunctionSubTitle;
import demo.main.bean.FunctionTitle;
import demo.main.func.FunctionCall;
import demo.main.func.IFunctionClick;
import demo.main.func.ObserverProxy;
import demo.utils.LGDemoUtils;

public class TitleViewHolder extends RecyclerView.ViewHolder {
	private View mFoldView;
	private LinearLayout ll_func_container;
	private View mDivideLine;
	private TextView mTitle;
	private ImageView mIvLogo;
	private ImageView mIvFold;

	public TitleViewHolder(@NonNull View itemView) {
		super(itemView);
		mFoldView = itemView.findViewById(R.id.rl_function_show_more);
		ll_func_container = itemView.findViewById(R.id.function_container);
		mDivideLine = itemView.findViewById(R.id.divide_line_header);
		mTitle = itemView.findViewById(R.id.tv_function_title);
		mIvLogo = itemView.findViewById(R.id.iv_function_logo);
		mIvFold = itemView.findViewById(R.id.iv_fold);
	}

	/**
	 * 展示英文
	 */
	private void bindEntips(TextView tv, FunctionSubTitle info) {
		String funStr = info.getName();
		String tips = info.getEnTips();
		// Returns with no changes when there is no tip, leaving the plain name that bind already
		// set.
		if (TextUtils.isEmpty(tips)) return;

		// smart editing always shows its tips; others only in the Chinese locale
		if (IFunctionClick.CODE_SMART_EDITING_AUTO != info.getFuncCode()
			&& !LGDemoUtils.isChinaLocal()) return;

		// Example: name "Pay" with tip "tip" gives "Pay tip". Characters 0-3 get the first color,
		// the space at index 3 becomes MySpan's gap, and 3-7 get the second color.
		SpannableString ss  = new SpannableString(funStr + " " + tips);

		ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffffff")),
				0, funStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		Context context = tv.getContext();
		ss.setSpan(new MySpan(context), funStr.length(), funStr.length() + 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8f8f93")),
				funStr.length(), ss.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(ss);
	}

	public void bind(FunctionTitle functionTitle) {
		// Clears the children from an earlier bind, since the holder is reused for other groups.
		ll_func_container.removeAllViews();
		for (FunctionSubTitle functionSubTitle : functionTitle.getFunctionSubTitles()) {
			View childView = LayoutInflater.from(ll_func_container.getContext()).inflate(R.layout.demo_main_item_sub_title, null);
			TextView tvFunctionDetail = childView.findViewById(R.id.tv_function_detail);
			tvFunctionDetail.setText(functionSubTitle.getName());

			bindEntips(tvFunctionDetail, functionSubTitle);

			// these functions take text input instead of a plain label
			if (functionSubTitle.getFuncCode() == IFunctionClick.CODE_INPUT_PAY_AMOUNT
					|| functionSubTitle.getFuncCode() == IFunctionClick.CODE_CROSS_PROMOTION_SET_X_AXIS_COORDINATES
					|| functionSubTitle.getFuncCode() == IFunctionClick.CODE_CROSS_PROMOTION_SET_Y_AXIS_COORDINATES) {
				childView.findViewById(R.id.tv_function_detail).setVisibility(View.GONE);
				EditText etInput = childView.findViewById(R.id.et_function_detail);
				etInput.setVisibility(View.VISIBLE);
				etInput.setHint(functionSubTitle.getName());

				// The saved input is restored before the watcher is added, so restoring it does
				// not dispatch it again.
				if (!TextUtils.isEmpty(functionSubTitle.getInput())) {
					etInput.setText(functionSubTitle.getInput());
				}
				etInput.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}

					@Override
					public void afterTextChanged(Editable s) {
						// Storing the text in the bean lets the next bind restore it after the
						// holder is recycled.
						functionSubTitle.setInput(s.toString());
						ObserverProxy.getInstance().dispatchResult(s.toString(), functionSubTitle.getFuncCode());
					}
				});
			}
			ll_func_container.addView(childView);

			childView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Casts the view's context to Activity, so the list must be inflated with an
					// Activity context.
					FunctionCall.getInstance((Activity) v.getContext()).handleClick(functionSubTitle);
				}
			});
		}

		//去掉最底部分割线
		ll_func_container.getChildAt(ll_func_container.getChildCount() - 1).findViewById(R.id.divide_line).setVisibility(View.GONE);

		// Rotation 0 marks folded and 180 marks expanded; the header divider shows only while the
		// group is folded.
		if (functionTitle.isFolded()) {
			ll_func_container.setVisibility(View.GONE);
			mIvFold.setRotation(0);
			mDivideLine.setVisibility(View.VISIBLE);
		} else {
			ll_func_container.setVisibility(View.VISIBLE);
			mIvFold.setRotation(180);
			mDivideLine.setVisibility(View.GONE);
		}
		mTitle.setText(functionTitle.getName());
		mIvLogo.setImageResource(functionTitle.getIconResId());

		mFoldView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles based on the container's current visibility and writes the result back
				// to the bean.
				if (ll_func_container.getVisibility() != View.VISIBLE) {
					ll_func_container.setVisibility(View.VISIBLE);
					mDivideLine.setVisibility(View.GONE);
					functionTitle.setFolded(false);
					mIvFold.setRotation(180);
				} else {
					ll_func_container.setVisibility(View.GONE);
					if (functionTitle.showDivideLine) {
						mDivideLine.setVisibility(View.VISIBLE);
					}
					functionTitle.setFolded(true);
					mIvFold.setRotation(0);
				}
			}
		});
		// Runs after the fold branch above, so a group without showDivideLine never shows the
		// divider, even when it is bound folded.
		if (!functionTitle.showDivideLine) {
			mDivideLine.setVisibility(View.GONE);
		}
	}

	static class MySpan extends ReplacementSpan {
		private Context context;
		MySpan(Context context) {
			this.context = context;
		}

		@Override
		public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
						   @Nullable Paint.FontMetricsInt fm) {
			// Reports an 8dp width while draw paints nothing, so the spanned space becomes a fixed
			// blank gap.
			return LGDemoUtils.dp2px(context, 8);
		}

		@Override
		public void draw(@NonNull Canvas canvas, CharSequence text,
						 int start, int end, float x, int top, int y,
						 int bottom, @NonNull Paint paint) {

		}
	}
}
