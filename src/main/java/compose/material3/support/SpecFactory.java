/*
 * A stateless singleton that builds position providers from fixed alignment choices plus a margin
 * from the caller. Five methods return anchor providers that work from anchor bounds and window
 * size. Four return popup providers whose position method also receives a LayoutDirection.
 */
package compose.material3.support;

import app.concurrent.Alignment;
import alignment.EdgeAlignment;

import metrics.IntBounds;
import metrics.LayoutDirection;

public final class SpecFactory {
    public static final SpecFactory INSTANCE = new SpecFactory();

    private SpecFactory() {
    }

    public final AnchorPositionProvider createTextSpec(int margin) {
        // Text pairs top with bottom, and createLabelSpec uses the same two alignments in reverse
        // order.
        return new PairedAnchorPosition(Alignment.Companion.top(), Alignment.Companion.bottom(), margin);
    }

    public final AnchorPositionProvider createSpacerSpec(int margin) {
        // Spacer and icon each use a single alignment, top and bottom respectively.
        return new SingleAnchorPosition(Alignment.Companion.top(), margin);
    }

    public final AnchorPositionProvider createOutlinedTextSpec(int margin) {
        // Has the same second alignment as the text spec, but centerVertically as the first.
        return new PairedAnchorPosition(Alignment.Companion.centerVertically(), Alignment.Companion.bottom(), margin);
    }

    public final PopupPositionProvider createFloatingSpec(int margin) {
        return new PairedPopupPosition(Alignment.Companion.start(), Alignment.Companion.start(), margin);
    }

    public final PopupPositionProvider createSurfaceSpec(int margin) {
        // Surface and variant use the single absolute edges left and right from EdgeAlignment.
        // Floating and container instead pair start with start and end with end from Alignment.
        return new SinglePopupPosition(EdgeAlignment.Companion.left(), margin);
    }

    public final PopupPositionProvider createVariantSpec(int margin) {
        return new SinglePopupPosition(EdgeAlignment.Companion.right(), margin);
    }

    public final PopupPositionProvider createContainerSpec(int margin) {
        return new PairedPopupPosition(Alignment.Companion.end(), Alignment.Companion.end(), margin);
    }

    public final AnchorPositionProvider createLabelSpec(int margin) {
        return new PairedAnchorPosition(Alignment.Companion.bottom(), Alignment.Companion.top(), margin);
    }

    public final AnchorPositionProvider createIconSpec(int margin) {
        return new SingleAnchorPosition(Alignment.Companion.bottom(), margin);
    }

    public interface AnchorPositionProvider {
        int position(IntBounds anchorBounds, long windowSize, int margin);
    }

    public interface PopupPositionProvider {
        int position(IntBounds anchorBounds, long windowSize, int margin, LayoutDirection layoutDirection);
    }
}
