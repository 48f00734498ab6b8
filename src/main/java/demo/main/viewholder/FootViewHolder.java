/*
 * Holds the list's footer row; it binds no data, so only the inflated layout is shown.
 */
package demo.main.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FootViewHolder extends RecyclerView.ViewHolder {
	public FootViewHolder(@NonNull View itemView) {
		super(itemView);
	}
}
