/*
 * Abstract data-binding class for the fragment_roadblock layout, holding sixteen typed view
 * references and one bindable hidden flag. The inflate overloads create the tree through
 * ViewDataBinding.inflateInternal and cast the binding it returns. A subclass resolves the views,
 * passes them to the constructor here and implements setHidden to drive the visibility of one
 * label.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylavel.heraldsun.R;

@SuppressWarnings("unused")
public abstract class FragmentRoadblockBinding extends ViewDataBinding {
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
    public final TextView hideableLabel;
    @NonNull
    public final TextView button1;
    @NonNull
    public final TextView freeTrialLabel;
    @NonNull
    public final LinearLayout callUsLayout;
    @NonNull
    public final LinearLayout buttonsLayout;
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
    /**
     * Read by the subclass's executeBindings; it is changed through setHidden so that the dirty
     * bit and rebind follow.
     */
    @Bindable
    protected boolean hidden;

    /**
     * Parameter order does not follow the field declarations. The second and third TextViews
     * become button1 then hideableLabel, and the second and third LinearLayouts become
     * buttonsLayout then callUsLayout, so callers must match this order exactly.
     */
    protected FragmentRoadblockBinding(Object obj, View view, int i, CardView cardView, AppCompatImageView appCompatImageView, TextView textView, CardView cardView2, LinearLayout linearLayout, CardView cardView3, TextView textView2, TextView textView3, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView4, AppCompatImageView appCompatImageView2, ScrollView scrollView, TextView textView5, TextView textView6, ImageView imageView) {
        super(obj, view, i);
        this.articleCard = cardView;
        this.articleThumbnail = appCompatImageView;
        this.articleTitle = textView;
        this.breachImageCard = cardView2;
        this.breachContentPoints = linearLayout;
        this.breachSubscriptionCard = cardView3;
        this.button1 = textView2;
        this.hideableLabel = textView3;
        this.buttonsLayout = linearLayout2;
        this.callUsLayout = linearLayout3;
        this.freeTrialLabel = textView4;
        this.imageViewBackground = appCompatImageView2;
        this.mainScrollContent = scrollView;
        this.roadblockHeading = textView5;
        this.roadblockMessage = textView6;
        this.tickOneImageView = imageView;
    }

    /**
     * RoadblockBindingImpl stores the flag, sets a dirty bit and schedules a rebind rather than
     * changing views at once.
     */
    public abstract void setHidden(boolean z);

    @NonNull
    public static FragmentRoadblockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null binding component.
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    @NonNull
    @Deprecated
    public static FragmentRoadblockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With z true the tree is attached to viewGroup, which then must not be null.
        return (FragmentRoadblockBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_roadblock, viewGroup, z, obj);
    }
}
