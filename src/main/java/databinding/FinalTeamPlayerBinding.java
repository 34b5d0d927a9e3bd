/*
 * Binds a row holding two players, left and right, each shown as a number and a name. bind takes
 * an already inflated root, finds the four text views by ID and keeps them in public fields.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.sylavel.api.article.views.CustomFontTextView;
import com.sylavel.heraldsun.R;

/**
 * View binding of final_team_player_item: two players side by side, each a number and a name.
 */
public final class FinalTeamPlayerBinding implements ViewBinding {
    private final View rootView;

    public final CustomFontTextView leftNumber;
    public final CustomFontTextView leftName;
    public final CustomFontTextView rightNumber;
    public final CustomFontTextView rightName;

    /**
     * The constructor is private, so instances come only from bind, after every view has passed
     * the null check.
     */
    private FinalTeamPlayerBinding(View rootView, CustomFontTextView leftNumber, CustomFontTextView leftName,
                                   CustomFontTextView rightNumber, CustomFontTextView rightName) {
        this.rootView = rootView;
        this.leftNumber = leftNumber;
        this.leftName = leftName;
        this.rightNumber = rightNumber;
        this.rightName = rightName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FinalTeamPlayerBinding bind(View rootView) {
        CustomFontTextView leftNumber = rootView.findViewById(R.id.leftNumber);
        CustomFontTextView leftName = rootView.findViewById(R.id.leftName);
        CustomFontTextView rightNumber = rootView.findViewById(R.id.rightNumber);
        CustomFontTextView rightName = rootView.findViewById(R.id.rightName);
        // All four must be present. Any one missing throws with the same layout-level message, so
        // the exception does not say which side or which field failed.
        if (leftNumber == null || leftName == null || rightNumber == null || rightName == null) {
            throw new NullPointerException("Missing required view in final_team_player_item");
        }
        return new FinalTeamPlayerBinding(rootView, leftNumber, leftName, rightNumber, rightName);
    }
}
