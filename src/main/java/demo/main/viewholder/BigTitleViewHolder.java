/*
 * Holds one big-title row of the function list and shows the bean's name in its title view on each
 * bind.
 */
package demo.main.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yidong.jzzc.android.ohayoo.R;

import demo.main.bean.FunctionBigTitle;

public class BigTitleViewHolder extends RecyclerView.ViewHolder {
	private View mRoot;

	public BigTitleViewHolder(@NonNull View itemView) {
		super(itemView);
		mRoot = itemView;
	}

	public void bind(FunctionBigTitle functionBigTitle) {
		// Looks up the title view on every bind instead of caching it.
		TextView tvTitle = mRoot.findViewById(R.id.big_func_title);
		tvTitle.setText(functionBigTitle.name);
	}
}
