/*
 * Holds the splash screen's five views as final public fields for callers to reach directly. The
 * layout has no variables, so no setters are declared here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for activity_splash: the views the splash screen binds, and no variables.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ComposeView splashText;

    @NonNull
    public final ImageView sponsorLogo;

    /**
     * The views arrive in the order the subclass reads them from binding slots 1 to 5, and each is
     * stored as given after the root is passed up to ViewDataBinding.
     */
    protected ActivitySplashBinding(Object obj, View view, int i, ImageView backgroundImage, ImageView logoImage,
            ProgressBar progressBar, ComposeView splashText, ImageView sponsorLogo) {
        super(obj, view, i);
        this.backgroundImage = backgroundImage;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.splashText = splashText;
        this.sponsorLogo = sponsorLogo;
    }
}
