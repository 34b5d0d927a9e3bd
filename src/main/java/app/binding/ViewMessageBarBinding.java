/*
 * Abstract data-binding class for the view_message_bar layout, giving typed access to a message
 * text and an action text, plus one bindable click listener. The inflate overloads create the tree
 * through ViewDataBinding.inflateInternal. The concrete subclass decides how the listener changes
 * the two texts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylavel.heraldsun.R;

@SuppressWarnings("unused")
public abstract class ViewMessageBarBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView messageText;

    @Bindable
    protected View.OnClickListener onClickListener;

    /**
     * The first TextView becomes messageText and the second actionText, so subclasses must pass
     * them in that order.
     */
    protected ViewMessageBarBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);

        this.messageText = textView;
        this.actionText = textView2;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @NonNull
    public static ViewMessageBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    @NonNull
    @Deprecated
    public static ViewMessageBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Attaches the tree to viewGroup only when z is true, then casts the binding returned for
        // the layout.
        return (ViewMessageBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_message_bar, viewGroup, z, obj);
    }
}
