/*
 * RecyclerView decoration that leaves a thin gap under each row and paints a divider into it.
 * getItemOffsets reserves dividerHeight at the bottom of every row except the last. onDraw paints
 * a filled rectangle of that height just below each visible child, inset on both sides. Both sizes
 * are computed once in the constructor, by passing 0.5 and 14 through DpUtils.dip2px and
 * truncating the results to int.
 */
package gsdk.impl.account.toutiao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ttgame.framework.module.util.DpUtils;
import com.bytedance.ttgame.module.account.impl.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Recycler item divide line
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint paint = new Paint();
    private int dividerHeight;
    private int sideInset;

    public ItemSpacingDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.gsdk_account_color_E5E6EB));
        paint.setStyle(Paint.Style.FILL);
        // The int cast truncates toward zero, so a converted value below 1 pixel gives a height of
        // 0, and then neither a gap nor a visible line appears.
        dividerHeight = (int) DpUtils.dip2px(context, 0.5f);
        sideInset = (int) DpUtils.dip2px(context, 14f);
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false,
                "1f080e323eccb4ac3d6ee457f2317ef8") != null) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // The last adapter position gets no bottom offset. With 4 items, positions 0 to 2 each get
        // dividerHeight and position 3 gets none.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false,
                "c8e4f2ae39d5ea33f266ea20c11de581") != null) {
            return;
        }
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // Each line spans the parent's width inside its padding, less sideInset on both ends.
            // Its top edge is the child's bottom, which is where the gap from getItemOffsets
            // begins.
            float left = parent.getPaddingLeft();
            float right = parent.getWidth() - parent.getPaddingRight();
            float top = view.getBottom();
            float bottom = top + dividerHeight;
            // draw divide line
            c.drawRect(left + sideInset, top, right - sideInset, bottom, paint);
        }
    }
}
