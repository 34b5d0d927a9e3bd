package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for fragment_common_scorecard. The layout declares no variables.
 */
public abstract class FragmentCommonScorecardBinding extends ViewDataBinding {

    protected FragmentCommonScorecardBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
