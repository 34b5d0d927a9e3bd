/*
 * Wraps a label-and-value row. There is no inflate here, so bind finds the two text views under a
 * root the caller has already inflated, and getRoot hands that root back.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.sylavel.api.article.views.CustomFontTextView;
import com.sylavel.heraldsun.R;

/**
 * View binding of final_team_details_item: a label and its value.
 */
public final class FinalTeamDetailsBinding implements ViewBinding {
    private final View rootView;

    public final CustomFontTextView labelText;
    public final CustomFontTextView valueText;

    private FinalTeamDetailsBinding(View rootView, CustomFontTextView labelText, CustomFontTextView valueText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FinalTeamDetailsBinding bind(View rootView) {
        CustomFontTextView labelText = rootView.findViewById(R.id.labelText);
        CustomFontTextView valueText = rootView.findViewById(R.id.valueText);
        // The message names the layout, not the absent view, so either missing ID gives the same
        // text.
        if (labelText == null || valueText == null) {
            throw new NullPointerException("Missing required view in final_team_details_item");
        }
        return new FinalTeamDetailsBinding(rootView, labelText, valueText);
    }
}
