/*
 * Shows a category header with a parallax image, a title and a follow toggle. The Factory builds
 * the frame for "naCategoryHeaderImage". The constructor forces a parallax effect on the params
 * and fills an injected holder with FollowManager and SharedPreferencesManager through the app
 * component. The view holder binds the title and image, and shows the toggle when a value or
 * domain is present. A click flips the stored follow state and marks following as changed.
 * setVisible moves the round bar against the parallax view's translation.
 */
package com.sylavel.newscomau.app.frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.news.screens.frames.Frame;
import com.news.screens.frames.FrameFactory;
import com.news.screens.frames.FrameViewHolderFactory;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.models.styles.Effect;
import com.news.screens.models.styles.EffectType;
import com.news.screens.models.styles.Text;
import com.news.screens.repository.local.metadata.FollowMetadata;
import com.news.screens.repository.local.storage.FollowManager;
import com.news.screens.ui.tools.TextScale;
import com.sylavel.newscomau.app.NAApp;
import com.sylavel.newscomau.app.R;
import com.sylavel.newscomau.app.utils.SharedPreferencesManager;

import javax.inject.Inject;

public class NACategoryHeaderFrame extends Frame<NACategoryHeaderFrameParams> {

    private static final String VIEW_TYPE_NA_CATEGORY_HEADER = "VIEW_TYPE_NA_CATEGORY_HEADER";
    /**
     * Receives the injected dependencies in the constructor; the view holder reaches followManager
     * and sharedPreferencesManager only through the frame it is bound to.
     */
    protected NACategoryHeaderFrameInjected nACategoryHeaderFrameInjected = new NACategoryHeaderFrameInjected();

    public NACategoryHeaderFrame(Context context, NACategoryHeaderFrameParams params) {
        super(context, params);
        // Replaces any effect given in the data with PARALLAX on every construction, changing the
        // params object that was passed in.
        params.setEffect(new Effect(EffectType.PARALLAX));

        // The application context must be an NAApp, or this cast throws ClassCastException;
        // injection finishes before the constructor returns.
        NAApp app = (NAApp) context.getApplicationContext();
        app.getNaComponent().inject(nACategoryHeaderFrameInjected);
    }

    @Override
    public void setFrameTextStyle() {
        // Only the title takes text styles; the other params carry no styled text.
        applyTextStylesToText(getParams().getTitle(), getTextStyles());
    }

    @Override
    public String getViewType() {
        return VIEW_TYPE_NA_CATEGORY_HEADER;
    }

    public static class Factory implements FrameFactory<NACategoryHeaderFrameParams> {

        @Override
        public Frame make(Context context, NACategoryHeaderFrameParams params) {
            return new NACategoryHeaderFrame(context, params);
        }

        @Override
        public Class<NACategoryHeaderFrameParams> paramClass() {
            return NACategoryHeaderFrameParams.class;
        }

        @Override
        public String typeKey() {
            return "naCategoryHeaderImage";
        }
    }

    public static class ViewHolderFactory implements FrameViewHolderFactory<NACategoryHeaderViewHolder> {

        /**
         * Creates a new ViewHolder for this frame.
         *
         * @param inflater  Used to inflate the frame layout
         * @param container Used by the layout inflater to set the root properties for the view
         * @param viewType  The view type ID for this ViewHolder
         * @return The created ViewHolder
         */
        @Override
        public NACategoryHeaderViewHolder makeViewHolder(LayoutInflater inflater,
                                                         ViewGroup container,
                                                         String viewType) {
            View view = inflater.inflate(R.layout.na_category_header_frame, container, false);
            return new NACategoryHeaderViewHolder(view);
        }

        /**
         * Return the view types supported by this viewHolderFactory
         *
         * @return The view types supported by this ViewHolderFactory
         */
        @Override
        public String[] getViewTypes() {
            return new String[]{VIEW_TYPE_NA_CATEGORY_HEADER};
        }
    }

    /**
     * Views are looked up once; onClickListener keeps the most recent listener from
     * createFollowClickListener.
     */
    public static class NACategoryHeaderViewHolder extends FrameViewHolderRegistry.FrameViewHolder<NACategoryHeaderFrame> {

        private final ImageView imageView;
        private final TextView titleView;
        private final CheckedTextView followView;
        private final View roundBar;
        private final View viewHolder;
        private View.OnClickListener onClickListener;

        public NACategoryHeaderViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_frame_view);
            titleView = itemView.findViewById(R.id.headline_text_view);
            followView = itemView.findViewById(R.id.category_follow_checked_text_view);
            // This view is returned by getParallaxView, and its translation drives the round bar
            // offset in setVisible.
            viewHolder = itemView.findViewById(R.id.na_category_header);
            roundBar = itemView.findViewById(R.id.round_bar);
        }

        @Override
        public void bind(NACategoryHeaderFrame frame) {
            super.bind(frame);
            NACategoryHeaderFrameParams params = frame.getParams();

            // Text scale for the title
            TextScale textScale = getTextScale();

            // Update the headline text view
            Text titleText = params.getTitle();
            // titleView and imageView are null-checked, so a layout may omit them; followView and
            // roundBar are used without checks, so the layout must contain them.
            if (titleText != null && titleView != null) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(titleText.getText());
                if (textScale != null) {
                    // getTextScale may return null, and the title subscribes to scaling only when
                    // it is present.
                    textScale.subscribe(titleView, getColorStyles());
                }
            } else if (titleView != null) {
                // GONE removes the title's space from the layout instead of leaving a blank gap.
                titleView.setVisibility(View.GONE);
            }

            if (params.getImage() != null) {
                if (imageView != null) {
                    addImageRequest(frame.getImageLoader().loadInto(params.getImage(), imageView));
                }
            }
            String value = frame.getParams().getValue();
            String domain = frame.getParams().getDomain();

            // The toggle is hidden only when both value and domain are null. INVISIBLE keeps its
            // space, so the header layout does not shift. If either is set, the toggle is shown
            // and the followed state is looked up with value as the key.
            if (value == null && domain == null) {
                followView.setVisibility(View.INVISIBLE);
            } else {
                followView.setVisibility(View.VISIBLE);
                boolean thisContentFollowed = frame.nACategoryHeaderFrameInjected.followManager.isStored(value);
                followView.setChecked(thisContentFollowed);
                // A new listener is made on every bind so it captures this bind's value and domain
                // rather than a previous frame's.
                followView.setOnClickListener(createFollowClickListener(frame, value, domain));
            }
        }

        private View.OnClickListener createFollowClickListener(NACategoryHeaderFrame frame,
                                                               String value,
                                                               String domain) {
            // The follow state is read from FollowManager at click time, not from the checkbox.
            // For example, if value is stored, it is deleted and the box is unchecked. Otherwise
            // FollowMetadata(value, domain) is added and the box is checked.
            onClickListener = view -> {
                CheckedTextView checkedTextView = (CheckedTextView) view;

                // if already stored, then just delete it
                boolean wasStored = frame.nACategoryHeaderFrameInjected.followManager.isStored(value);
                if (wasStored) {
                    frame.nACategoryHeaderFrameInjected.followManager.delete(value);
                } else {
                    frame.nACategoryHeaderFrameInjected.followManager.add(new FollowMetadata(value,
                                                                                            domain));
                }

                // The flag is set to true after both a follow and an unfollow, so anything reading
                // it learns that the follow list changed.
                frame.nACategoryHeaderFrameInjected.sharedPreferencesManager.setFollowingChanged(
                        true);

                // The checkbox is set from wasStored after the store is updated, so it shows the
                // new state.
                checkedTextView.setChecked(!wasStored);
            };
            return onClickListener;
        }

        @Override
        public void setVisible(boolean visible) {
            // When visible, the round bar returns to translation 0. Otherwise it moves by the
            // negative of the parallax view's translation; for example, a parallax translationY of
            // 120 gives the bar -120.
            super.setVisible(visible);
            View parallaxView = getParallaxView();
            if (parallaxView != null) {
                roundBar.setTranslationY(visible ? 0 : -parallaxView.getTranslationY());
            }
        }

        @Override
        public View getParallaxView() {
            return viewHolder;
        }

        /**
         * Returning true opts this holder into visibility observation, which setVisible uses to
         * place the round bar.
         */
        @Override
        public boolean needsVisibleObserver() {
            return true;
        }
    }

    /**
     * The fields are package-private, so the members injector in this package can assign them
     * directly.
     */
    public static class NACategoryHeaderFrameInjected {

        @Inject
        FollowManager followManager;

        @Inject
        SharedPreferencesManager sharedPreferencesManager;
    }
}
