/*
 * Draws vertical divider lines over a grid of RecyclerView children, one at the left edge of each
 * child that does not start in the first column. onDrawOver makes one shape and a base column
 * width, getDividersPosition turns the visible children into rectangles, and rectangles at the
 * same x that nearly touch vertically are joined into one line. Per-item margins come from the
 * frames list, which setFrames can replace between draws.
 */
package com.news.screens.ui.layoutmanager;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.news.screens.frames.Frame;
import com.news.screens.models.styles.ContainerLayout;
import com.news.screens.models.styles.FrameLayout;
import com.news.screens.models.styles.FramesDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Divider that is drawn between the columns of a row, at the left edge of every item that does not start in the
 * first column. Dividers at the same horizontal position are merged into a single vertical line.
 */
public class VerticalDividersDecorator extends RecyclerView.ItemDecoration {

    private final ContainerLayout containerLayout;
    private final FramesDivider framesDivider;
    private List<Frame<?>> frames;
    int shapeColor;

    public VerticalDividersDecorator(ContainerLayout containerLayout, FramesDivider framesDivider, List<Frame<?>> frames, int shapeColor) {
        this.containerLayout = containerLayout;
        this.framesDivider = framesDivider;
        this.frames = frames;
        this.shapeColor = shapeColor;
    }

    /**
     * Returns the dividers position in pixels.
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

        SparseArray<Rect> lastDividerByRow = new SparseArray<>();
        SparseIntArray savedPositionsByTopLeft = new SparseIntArray();

        List<Rect> dividers = new ArrayList<>();
        Rect lastRowDivider;

        for (int i = 0; i < parent.getChildCount(); i++) {
            int paddingLeft = parent.getPaddingLeft();
            int marginLeft = containerLayout.getMargins().getLeft();
            int marginRight = containerLayout.getMargins().getRight();
            View view = parent.getChildAt(i);

            int atPos = parent.getChildAdapterPosition(view);
            // A child's own layout is used only when its adapter position indexes into frames;
            // otherwise the container margins set above stay.
            if (atPos != RecyclerView.NO_POSITION && frames != null && parent.getChildAdapterPosition(view) < frames.size()) {
                int currentOrientation = parent.getContext().getResources().getConfiguration().orientation;
                FrameLayout currentLayout = frames.get(atPos).getLayoutByOrientation(currentOrientation);
                marginLeft = (currentLayout.isIgnoresContainerMargin() ? 0 : containerLayout.getMargins().getLeft());
                marginRight = (currentLayout.isIgnoresContainerMargin() ? 0 : containerLayout.getMargins().getRight());
            }

            // Division binds first, so each column loses its share of both margins: a 1080px
            // parent in 3 columns (360px) with margins 30 and 30 gives 360 - 60/3 = 340.
            int calculatedColumnWidth = fixedColumnWidth - (marginLeft + marginRight) / containerLayout.getColumns();
            // Rounding absorbs small gutter offsets: a child at left 370 with marginLeft 30 gives
            // 340/340 = 1, so column 1.
            int startColumn = getStartColumnByPosition(view.getLeft() - marginLeft, calculatedColumnWidth);
            // First-column children get no divider, but their end column is still recorded by top,
            // so the next child in that row can tell whether it follows directly.
            if (startColumn == 0) {
                savedPositionsByTopLeft.put(view.getTop(), getEndColumnByPosition(view.getRight() - marginRight, calculatedColumnWidth));
                continue;
            }
            int gutter = (framesDivider.getIgnoreVerticalDividerGutter()) ? 0 : containerLayout.getGutter();
            int top = view.getTop();
            int bottom = view.getBottom() - (gutter / 2);
            // Centres the line on the column boundary: padding 0, margin 30, column 1, width 340
            // and stroke 2 give left 369 and right 371.
            int left = paddingLeft + marginLeft + (startColumn * calculatedColumnWidth) - shape.getIntrinsicWidth() / 2;
            int right = left + shape.getIntrinsicWidth();

            // Both ends are inset by half the gutter, keeping the gap between rows clear.
            Rect divider = new Rect(left, top + gutter / 2, right, bottom);

            /*
             * The objective here is to merge dividers into a single line. It needs to check if the previous divider was
             * at the same horizontal position and close enough vertically, and expand it.
             */
            lastRowDivider = lastDividerByRow.get(left);

            // Joins onto the earlier line at the same x only if the child last recorded at this
            // top did not end in the column just before, and the gap is at most gutter plus
            // stroke: bottom 500, gutter 16 and stroke 2 allow a top up to 518. A missing top
            // reads as 0, so a column-1 child with no recorded row neighbour is never joined.
            if (savedPositionsByTopLeft.get(view.getTop()) != startColumn - 1 && lastRowDivider != null && (lastRowDivider.bottom + gutter + framesDivider.getStrokeSize() >= divider.top)) {
                divider.top = lastRowDivider.top;
                dividers.remove(lastRowDivider);
            }

            // Stored after the check, so the test above sees the previous child at this top, not
            // this one.
            savedPositionsByTopLeft.put(view.getTop(), getEndColumnByPosition(view.getRight() - marginRight, calculatedColumnWidth));

            lastDividerByRow.put(left, divider);
            dividers.add(divider);
        }
        return dividers;
    }

    private int getEndColumnByPosition(int coordinate, int fixedColumnWidth) {
        int endColumn = coordinate / fixedColumnWidth;

        // A right edge exactly on a boundary belongs to the column before it: 680 with width 340
        // gives 1, while 681 gives 2.
        if (coordinate > 0 && coordinate % fixedColumnWidth == 0) {
            endColumn = endColumn - 1;
        }
        return endColumn;
    }

    private ShapeDrawable getShape() {
        ShapeDrawable shape = new ShapeDrawable(new RectShape());
        if (!framesDivider.getEnable()) {
            // When dividers are disabled, the rectangles are still computed but drawn zero pixels
            // wide.
            shape.setIntrinsicWidth(0);
        } else {
            shape.setIntrinsicWidth(framesDivider.getStrokeSize());
        }
        shape.getPaint().setColor(shapeColor);
        return shape;
    }

    private int getStartColumnByPosition(int coordinate, int fixedColumnWidth) {
        return Math.round((float) coordinate / fixedColumnWidth);
    }

    /*
     * (non-Javadoc)
     *
     * @see androidx.recyclerview.widget.RecyclerView.ItemDecoration#getItemOffsets(android.graphics.Rect, android.view.View, androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.State)
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves no space around children, so the lines are painted across their edges rather
        // than in a gap.
        super.getItemOffsets(outRect, view, parent, state);
    }

    /*
     * (non-Javadoc)
     *
     * @see androidx.recyclerview.widget.RecyclerView.ItemDecoration#onDrawOver(android.graphics.Canvas, androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.State)
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        ShapeDrawable shape = getShape();
        super.onDraw(canvas, parent, state);
        // Integer division gives the base width, which getDividersPosition narrows per child;
        // drawing in onDrawOver puts the lines above the children's content.
        int columnWidth = (parent.getRight() - parent.getLeft()) / containerLayout.getColumns();
        for (Rect r : getDividersPosition(parent, columnWidth, shape)) {
            shape.setBounds(r.left, r.top, r.right, r.bottom);
            shape.draw(canvas);
        }
    }

    public void setFrames(List<Frame<?>> frames) {
        this.frames = frames;
    }
}
