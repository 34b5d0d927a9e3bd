package com.news.screens.ui.layoutmanager;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.news.screens.frames.Frame;
import com.news.screens.models.styles.ContainerLayout;
import com.news.screens.models.styles.FramesDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Divider that is drawn only below the bottom of rows. To achieve that it is first necessary to find the bottom of
 * each row. Then the dividers are created so that each row will have only one divider line.
 */
public class HorizontalDividersDecorator extends RecyclerView.ItemDecoration {

    private final ContainerLayout containerLayout;
    private final FramesDivider framesDivider;
    private List<Frame<?>> frames;
    int shapeColor;

    public HorizontalDividersDecorator(ContainerLayout containerLayout, FramesDivider framesDivider, List<Frame<?>> frames, int shapeColor) {
        this.containerLayout = containerLayout;
        this.framesDivider = framesDivider;
        this.frames = frames;
        this.shapeColor = shapeColor;
    }

    /**
     * Returns the dividers position in pixels. Each row will have only on divider.
     *
     * @param parent
     *         The recyclerview to get the positions.
     * @param fixedColumnWidth
     *         The width of each column.
     * @param shape
     *         The divider shape.
     *
     * @return List of the divider positions.
     */
    private List<Rect> getDividersPosition(RecyclerView parent, int fixedColumnWidth, Drawable shape) {
        int paddingLeft = parent.getPaddingLeft();

        SparseArray<Rect> lastDividerByRow = new SparseArray<>();
        List<Rect> dividers = new ArrayList<>();

        Rect lastRowDivider;

        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            // The divider starts at the child's bottom edge, inside the bottom offset that
            // getItemOffsets reserves.
            int top = view.getBottom();
            int bottom = top + shape.getIntrinsicHeight();
            int startColumn = getStartColumnByPosition(view.getLeft(), fixedColumnWidth);
            int endColumn = getEndColumnByPosition(view.getRight(), fixedColumnWidth);

            /*
             * Adds the margin of the container to the divider
             */

            int startGutter = framesDivider.getIgnoreHorizontalDividerGutter() ? containerLayout.getMargins().getLeft() : (containerLayout.getGutter() / 2);
            int endGutter = framesDivider.getIgnoreHorizontalDividerGutter() ? containerLayout.getMargins().getRight() : (containerLayout.getGutter() / 2);

            // Example: width 300, 3 columns gives column width 100; with paddingLeft 0 and gutter
            // 20, a child in column 1 gets a divider from 110 to 190.
            Rect divider = new Rect(startColumn * fixedColumnWidth + paddingLeft + startGutter, top, (endColumn + 1) * fixedColumnWidth + paddingLeft - endGutter, bottom);

            /*
             * The objective here is to merge dividers into a single line. It needs to check if the previous divider was in
             * the same row and expand it. You cannot use an inverse ordered recyclerview to get the next item, it has to
             * work when scrolling down too, so that's why we use startColumn.
             */
            lastRowDivider = lastDividerByRow.get(top);

            // Merges only when this divider starts in the column right after the previous one in
            // the same row. Rows are keyed by the bottom pixel, so children of one row with
            // different heights keep separate dividers.
            if (lastRowDivider != null && getStartColumnByPosition(divider.left, fixedColumnWidth) == (getEndColumnByPosition(lastRowDivider.right, fixedColumnWidth) + 1)) {
                divider.left = lastRowDivider.left;

                dividers.remove(lastRowDivider);
            }

            // Stored after the merge check, so the next child in the row extends this divider,
            // which may already cover earlier ones.
            lastDividerByRow.put(top, divider);
            dividers.add(divider);
        }
        return dividers;
    }

    private int getEndColumnByPosition(int coordinate, int fixedColumnWidth) {
        // A right edge exactly on a boundary belongs to the column before it: with width 100, 200
        // gives column 1 and 250 gives column 2.
        int endColumn = coordinate / fixedColumnWidth;

        if (coordinate > 0 && coordinate % fixedColumnWidth == 0) {
            endColumn = endColumn - 1;
        }
        return endColumn;
    }

    private ShapeDrawable getShape() {
        ShapeDrawable shape = new ShapeDrawable(new RectShape());
        if (!framesDivider.getEnable()) {
            // Height 0 means getItemOffsets reserves no space and the drawn rects are empty.
            shape.setIntrinsicHeight(0);
        } else {
            shape.setIntrinsicHeight(framesDivider.getStrokeSize());
        }
        shape.getPaint().setColor(shapeColor);
        return shape;
    }

    private int getStartColumnByPosition(int coordinate, int fixedColumnWidth) {
        // Rounds to the nearest column, so a left edge a few pixels off a boundary still counts:
        // 98 or 102 with width 100 both give column 1.
        return Math.round((float) coordinate / fixedColumnWidth);
    }

    /*
     * (non-Javadoc)
     *
     * @see androidx.recyclerview.widget.RecyclerView.ItemDecoration#getItemOffsets(android.graphics.Rect, android.view.View, androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.State)
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        ShapeDrawable shape = getShape();
        // Every item reserves the stroke height below itself, including items in the last row.
        outRect.bottom = shape.getIntrinsicHeight();
    }

    /*
     * (non-Javadoc)
     *
     * @see androidx.recyclerview.widget.RecyclerView.ItemDecoration#onDraw(android.graphics.Canvas, androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.State)
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        ShapeDrawable shape = getShape();
        // getColumns() must be non-zero. Integer division drops the remainder, so on 301 pixels
        // and 3 columns each column is 100.
        int columnWidth = (parent.getRight() - parent.getLeft()) / containerLayout.getColumns();
        for (Rect r : getDividersPosition(parent, columnWidth, shape)) {
            shape.setBounds(r.left, r.top, r.right, r.bottom);
            shape.draw(c);
        }
    }

    public void setFrames(List<Frame<?>> frames) {
        this.frames = frames;
    }
}
