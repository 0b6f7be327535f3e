package flc.ast.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid of spanCount columns, plus top above the first row and
 * bottom below the last (all in px).
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final int top;
    private final int bottom;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this(spanCount, spacing, 0, 0);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, int top, int bottom) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Every cell gives up spacing * (spanCount - 1) / spanCount in all, so the columns stay equal.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.top = position < spanCount ? top : spacing;
        if (position / spanCount == (state.getItemCount() - 1) / spanCount) {
            outRect.bottom = bottom;
        }
    }
}
