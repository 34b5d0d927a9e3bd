/*
 * Declares the member-injection entry point for GiftingBottomSheetFragment instances.
 */
package app.gifting.ui;

import com.sylavel.handset.feature.GiftingBottomSheetFragment;

public interface GiftingSheetInjector {
    void inject(GiftingBottomSheetFragment target);
}
