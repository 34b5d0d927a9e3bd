/*
 * Holds the sixteen views of the roadblock layout as final fields, plus the bindable subscribed
 * flag. The views include the article card with its thumbnail and title, the image and
 * subscription cards, the buttons, the heading and message, and the scroll content. This base only
 * stores what its constructor is given and passes the first three arguments up to ViewDataBinding.
 * Callers reach the views through the public fields, and setSubscribed is left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for fragment_dt_roadblock. The single variable is subscribed.
 */
public abstract class BreachArticleBindingBase extends ViewDataBinding {
    @NonNull
    public final CardView articleCard;
    @NonNull
    public final AppCompatImageView articleThumbnail;
    @NonNull
    public final TextView articleTitle;
    @NonNull
    public final CardView breachImageCard;
    @NonNull
    public final LinearLayout breachContentPoints;
    @NonNull
    public final CardView breachSubscriptionCard;
    @NonNull
    public final TextView button1;
    @NonNull
    public final TextView subscribeButton;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final LinearLayout callUsLayout;
    @NonNull
    public final TextView freeTrialLabel;
    @NonNull
    public final AppCompatImageView imageViewBackground;
    @NonNull
    public final ScrollView mainScrollContent;
    @NonNull
    public final TextView roadblockHeading;
    @NonNull
    public final TextView roadblockMessage;
    @NonNull
    public final ImageView tickOneImageView;

    @Bindable
    protected boolean subscribed;

    /**
     * Each view argument is stored in the field of the same name, and none of them is checked or
     * changed on the way.
     */
    protected BreachArticleBindingBase(Object obj, View view, int i, CardView articleCard, AppCompatImageView articleThumbnail, TextView articleTitle, CardView breachImageCard, LinearLayout breachContentPoints, CardView breachSubscriptionCard, TextView button1, TextView subscribeButton, LinearLayout buttonsLayout, LinearLayout callUsLayout, TextView freeTrialLabel, AppCompatImageView imageViewBackground, ScrollView mainScrollContent, TextView roadblockHeading, TextView roadblockMessage, ImageView tickOneImageView) {
        super(obj, view, i);
        this.articleCard = articleCard;
        this.articleThumbnail = articleThumbnail;
        this.articleTitle = articleTitle;
        this.breachImageCard = breachImageCard;
        this.breachContentPoints = breachContentPoints;
        this.breachSubscriptionCard = breachSubscriptionCard;
        this.button1 = button1;
        this.subscribeButton = subscribeButton;
        this.buttonsLayout = buttonsLayout;
        this.callUsLayout = callUsLayout;
        this.freeTrialLabel = freeTrialLabel;
        this.imageViewBackground = imageViewBackground;
        this.mainScrollContent = mainScrollContent;
        this.roadblockHeading = roadblockHeading;
        this.roadblockMessage = roadblockMessage;
        this.tickOneImageView = tickOneImageView;
    }

    /**
     * The method is abstract here, so the subclass decides how a new value reaches the views and
     * when a rebind is requested.
     */
    public abstract void setSubscribed(boolean subscribed);
}
