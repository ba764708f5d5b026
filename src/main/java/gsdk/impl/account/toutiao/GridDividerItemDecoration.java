package gsdk.impl.account.toutiao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ttgame.framework.module.util.DpUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Draws grid lines over a two-column RecyclerView with the shared Paint. Row lines are drawn at
 * multiples of the first row's height. One vertical line is drawn at the first child's width. The
 * positions come from child sizes and indexes, not from where each child actually sits, so the
 * lines assume equal-size cells laid out in pairs.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Paint paint;
    private int sideInset;
    private int verticalInset;

    public GridDividerItemDecoration(Context context) {
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#E5E6EB"));
        // The line width and both insets come from DpUtils.dip2px. Only the stroke width keeps its
        // fractional value; the insets are cast to int.
        paint.setStrokeWidth(DpUtils.dip2px(context, 0.5f));
        sideInset = (int) DpUtils.dip2px(context, 16f);
        verticalInset = (int) DpUtils.dip2px(context, 16f);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false,
                "70e36bf3b147f52577375859808557ea") != null) {
            return;
        }
        // Without a layout manager, nothing is drawn.
        if (parent.getLayoutManager() != null) {
            drawDividers(c, parent);
        }
    }

    private void drawDividers(Canvas c, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{c, parent}, this, changeQuickRedirect, false,
                "fcc6f528d8143eb294413a9a5b6b0dc7") != null) {
            return;
        }
        c.save();
        final int childCount = parent.getChildCount();
        if (childCount > 0) {
            // The loop starts at index 2, so no line is drawn above the first row. Each even index
            // marks the start of a new row. For example, with 5 children, lines are drawn at
            // heights 1×h and 2×h, where h is the height of that row's first child.
            for (int i = 2; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                if (i % 2 == 0) {
                    // The horizontal line runs from the child's start padding plus sideInset out
                    // to twice the child's width, less the same amounts, covering both columns.
                    c.drawLine(child.getPaddingStart() + sideInset,
                            child.getHeight() * (i / 2),
                            child.getWidth() * 2 - child.getPaddingStart() - sideInset,
                            child.getHeight() * (i / 2),
                            paint);
                }
            }
            // The vertical divider sits at the first child's width, between the columns. With 5
            // children it runs from verticalInset down to h×((5-1)/2+1) = 3h minus verticalInset,
            // covering all three rows.
            c.drawLine(parent.getChildAt(0).getWidth(), verticalInset,
                    parent.getChildAt(0).getWidth(), parent.getChildAt(0).getHeight() * ((childCount - 1) / 2 + 1) - verticalInset, paint);
        }
        c.restore();
    }

}
