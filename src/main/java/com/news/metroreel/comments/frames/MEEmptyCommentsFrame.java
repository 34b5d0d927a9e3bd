/*
 * Frame shown when a comments list is empty. Factory builds it from MEEmptyCommentsFrameParams
 * under the type key. The frame's constructor injects an AuthAPI into a small holder through the
 * application component. getViewType maps the comments content type to the single view type that
 * ViewHolderFactory knows. That factory inflates the empty-content layout into a
 * CommentsViewHolder. The holder shows fixed no-comments text and image, and it opens the
 * new-comment screen on an image tap only for an authenticated user inside
 * MECommentsCollectionActivity.
 */
package com.news.metroreel.comments.frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.news.metroreel.MEApp;
import com.news.metroreel.R;
import com.news.metroreel.comments.ui.MECommentsCollectionActivity;
import com.news.screens.frames.Frame;
import com.news.screens.frames.FrameFactory;
import com.news.screens.frames.FrameViewHolderFactory;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.sylavel.api.auth.AuthAPI;
import com.sylavel.newskit.frame.DebouncedOnClickListener;

import javax.inject.Inject;

public class MEEmptyCommentsFrame extends Frame<MEEmptyCommentsFrameParams> {
    public static final String TYPE_KEY = "empty_comments";
    private static final String VIEW_TYPE_EMPTY_COMMENTS = "VIEW_TYPE_EMPTY_COMMENTS";

    /**
     * Each frame owns its own holder. Its authAPI is null until the constructor's inject call
     * fills it, and the click handler reads it through the bound frame.
     */
    private final MEEmptyContentFrameInjected naEmptyInjected = new MEEmptyContentFrameInjected();

    public static class ViewHolderFactory implements FrameViewHolderFactory<ViewHolder> {
        @Override
        public String[] getViewTypes() {
            // This string must equal what getViewType returns, or the registry cannot find this
            // factory for the frame.
            return new String[]{VIEW_TYPE_EMPTY_COMMENTS};
        }

        @Override
        public ViewHolder makeViewHolder(LayoutInflater inflater, ViewGroup parent, String viewTypeId) {
            // The layout is inflated before the switch and not attached to the parent, so an
            // unknown id still inflates a view before throwing.
            View emptyContentFrame = inflater.inflate(R.layout.empty_content_frame, parent, false);

            switch (viewTypeId) {
                case VIEW_TYPE_EMPTY_COMMENTS:
                    return new CommentsViewHolder(emptyContentFrame);
            }

            // Reached for any view type id other than the one constant, because the switch has no
            // default.
            throw new IllegalArgumentException("Unknown view type");
        }
    }

    public static class Factory implements FrameFactory<MEEmptyCommentsFrameParams> {
        @Override
        public Frame make(Context context, MEEmptyCommentsFrameParams params) {
            return new MEEmptyCommentsFrame(context, params);
        }

        @Override
        public Class<MEEmptyCommentsFrameParams> paramClass() {
            return MEEmptyCommentsFrameParams.class;
        }

        @Override
        public String typeKey() {
            return TYPE_KEY;
        }
    }

    /**
     * Looks up the three views once per holder. If the layout lacks one of these ids, the field is
     * null and bind would fail on it.
     */
    public static class ViewHolder extends FrameViewHolderRegistry.FrameViewHolder<MEEmptyCommentsFrame> {
        protected final TextView description;
        protected final TextView title;
        protected final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            image = itemView.findViewById(R.id.img);
        }
    }

    public static class CommentsViewHolder extends ViewHolder {
        public CommentsViewHolder(final View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            // The click listener is attached only when the item view's context is the comments
            // activity itself. In any other host, tapping the image does nothing.
            if (context instanceof MECommentsCollectionActivity) {
                final MECommentsCollectionActivity activity = (MECommentsCollectionActivity) context;

                image.setOnClickListener(new DebouncedOnClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        MEEmptyCommentsFrame frame = getFrame();
                        // getFrame can be null before the first bind, so the null check stops a
                        // crash. Unauthenticated users' taps are ignored silently.
                        if (frame != null && frame.naEmptyInjected.authAPI.isAuthenticated()) {
                            activity.launchNewCommentScreen(null);
                        }
                    }
                });
            }
        }

        @Override
        public void bind(MEEmptyCommentsFrame frame) {
            super.bind(frame);

            // bind ignores the frame's params for content. Every empty-comments frame shows the
            // same title, description and image.
            title.setText(R.string.no_comments_title);
            description.setText(R.string.no_comments_description);
            image.setImageResource(R.drawable.img_comments_empty);
        }
    }

    public static class MEEmptyContentFrameInjected {
        @Inject AuthAPI authAPI;
    }

    public MEEmptyCommentsFrame(Context context, MEEmptyCommentsFrameParams frameParams) {
        super(context, frameParams);
        ((MEApp) context.getApplicationContext()).getComponent().inject(naEmptyInjected);
    }

    @Override
    public String getViewType() {
        // Only content type 3 (TYPE_COMMENTS) is handled. Any other int reaches the throw below
        // when the frame is asked for its view type.
        switch (getParams().getContentType()) {
            case MEEmptyCommentsFrameParams.TYPE_COMMENTS:
                return VIEW_TYPE_EMPTY_COMMENTS;
        }

        throw new IllegalArgumentException("Unknown content type");
    }

    @Override
    public void setFrameTextStyle() {
        /**
         * Override setting T type for empty content
         */
    }
}
