/*
 * Binds the header row of the demo list, which holds the SDK version text, a language toggle and a
 * debug switch on the logo. All views are wired once in the constructor, and bind only sets
 * whether the logo accepts clicks. The toggle keeps its locale in mCurLocale, passes it to
 * LGDemoUtils and the change listener, and redraws the description in that locale.
 */
package demo.main.viewholder;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.union.game.sdk.LGSDK;
import com.yidong.jzzc.android.ohayoo.R;

import demo.listener.OnMultipleClickListener;
import demo.main.ILanguageChangeListener;
import demo.utils.LGDemoUtils;
import demo.view.DemoTips;

import java.util.Locale;

public class HeadViewHolder extends RecyclerView.ViewHolder {
	private ImageView mIvSdkLogo;
	private TextView mTvSdkVersion;
	private TextView mTvSdkDesc;
	/**
	 * Set from outside. While it is null, the toggle still changes the locale, but no listener is
	 * told and the description text stays as it is.
	 */
	public ILanguageChangeListener mChangeListener;
	private Locale mCurLocale = Locale.CHINA;

	public HeadViewHolder(@NonNull View itemView) {
		super(itemView);
		initView(itemView);
	}

	/**
	 * Copies the current configuration before setting the locale, so the string is resolved in the
	 * chosen language without changing the context's own configuration.
	 */
	private static String getLocaleStr(Context context, Locale locale, int resId) {
		Configuration config = new Configuration(context.getResources().getConfiguration());
		config.setLocale(locale);

		Context localeContext = context.createConfigurationContext(config);
		return localeContext.getString(resId);
	}

	private void initView(View itemView) {
		mIvSdkLogo = itemView.findViewById(R.id.iv_logo);

		mTvSdkVersion = itemView.findViewById(R.id.tv_sdk_version);
		mTvSdkVersion.setText(itemView.getContext().getString(R.string.demo_sdk_version, convertVersion(LGSDK.getSDKVersion())));
		mTvSdkDesc = itemView.findViewById(R.id.tv_sdk_desc);

		ImageView lanSwitch = itemView.findViewById(R.id.iv_lan_switch);
		lanSwitch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips between the two constants. The == check works because mCurLocale only ever
				// holds one of them.
				mCurLocale = mCurLocale==Locale.CHINA ? Locale.ENGLISH : Locale.CHINA;
				lanSwitch.setImageResource(mCurLocale == Locale.CHINA ? R.drawable.demo_ic_lan_ch : R.drawable.demo_ic_lan_en);
				LGDemoUtils.setLocale(mCurLocale);

				// change str
				if (mChangeListener != null) {
					mChangeListener.onChange(v.getContext(), mCurLocale);
					mTvSdkDesc.setText(getLocaleStr(v.getContext(), mCurLocale, R.string.demo_sdk_desc));
				}
			}
		});

		mIvSdkLogo.setOnClickListener(new OnMultipleClickListener(6, 3*1000L) {
			@Override
			public void multipleClick(View view) {
				DemoTips.getInstance().show("开启debug环境");
				LGDemoUtils.setDebug(true);
				if (mChangeListener != null) {
					mChangeListener.onChange(view.getContext(), Locale.CHINA);
				}
				// Disables the logo after it fires; only bind can enable it again.
				view.setEnabled(false);
			}
		});
	}

	public void bind() {
		if (LGDemoUtils.isChinaLocal() && !LGDemoUtils.isDebug()) {
			mIvSdkLogo.setEnabled(true);
		} else {
			mIvSdkLogo.setEnabled(false);
		}
	}

	private String convertVersion(String sdkVersion) {
		// Example: "1.2.3 - beta" splits to "1.2.3 ", and removing the spaces gives "1.2.3". Empty
		// or null input gives "".
		if (TextUtils.isEmpty(sdkVersion)) return "";

		if (sdkVersion.contains("-")) {
			return sdkVersion.split("-")[0].replace(" ", "");
		}
		return sdkVersion;
	}
}
