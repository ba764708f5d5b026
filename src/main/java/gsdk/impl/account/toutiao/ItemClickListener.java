package gsdk.impl.account.toutiao;

import android.view.View;

/** A tap on a list row: the row's view and its position. */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
