// Stand-in for androidx GridLayoutManager: lays the rows out in spanCount equal columns, row
// after row, each row as tall as its tallest child. Not the real library; written for this
// project so the app can run under Robolectric.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int measureChildren(RecyclerView parent, int contentWidth) {
        int columnWidth = Math.max(0, contentWidth / spanCount);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(columnWidth, View.MeasureSpec.EXACTLY);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            int heightSpec = ViewGroup.getChildMeasureSpec(unspecified, 0, params.height);
            child.measure(widthSpec, heightSpec);
        }
        int height = 0;
        for (int start = 0; start < parent.getChildCount(); start += spanCount) {
            height += rowHeight(parent, start);
        }
        return height;
    }

    @Override
    public void layoutChildren(RecyclerView parent, int contentWidth) {
        int columnWidth = Math.max(0, contentWidth / spanCount);
        int top = parent.getPaddingTop();
        for (int start = 0; start < parent.getChildCount(); start += spanCount) {
            int end = Math.min(start + spanCount, parent.getChildCount());
            for (int i = start; i < end; i++) {
                View child = parent.getChildAt(i);
                int left = parent.getPaddingLeft() + (i - start) * columnWidth;
                child.layout(left, top, left + child.getMeasuredWidth(),
                        top + child.getMeasuredHeight());
            }
            top += rowHeight(parent, start);
        }
    }

    /** Height of the tallest child in the row that begins at child index start. */
    private int rowHeight(RecyclerView parent, int start) {
        int end = Math.min(start + spanCount, parent.getChildCount());
        int height = 0;
        for (int i = start; i < end; i++) {
            height = Math.max(height, parent.getChildAt(i).getMeasuredHeight());
        }
        return height;
    }
}
