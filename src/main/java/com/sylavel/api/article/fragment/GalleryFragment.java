/*
 * Shows one gallery image with its caption: newInstance stores the image link and title in the
 * arguments, onCreate reads them back, and onCreateView loads the image into the view and renders
 * the title as HTML in the caption. Tapping the caption switches it between three lines and its
 * full length.
 */
package com.sylavel.api.article.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.sylavel.api.article.R;

import app.image.ImageViewLoadKt;
import app.article.story.FontLoader;

public class GalleryFragment extends Fragment {
    private AppCompatImageView imageView;
    private TextView captionView;
    private String imageUrl;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // These keys must match the ones newInstance writes; with no arguments both values
            // stay null, so no caption text is set.
            imageUrl = getArguments().getString("GALLERY_IMAGE_LINK");
            title = getArguments().getString("GALLERY_IMAGE_TITLE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        imageView = view.findViewById(R.id.image);
        captionView = view.findViewById(R.id.caption);
        captionView.setTypeface(FontLoader.getTypeface(getContext(), getString(R.string.font_roboto_regular)));
        ImageViewLoadKt.loadImage(imageView, imageUrl);
        if (title != null) {
            captionView.setText(Html.fromHtml(title));
        }
        captionView.setOnClickListener(this::toggleCaption);
        return view;
    }


    /**
     * Any line limit other than three, including the one the layout starts with, collapses the
     * caption to three lines; a limit of exactly three expands it to show every line.
     */
    private void toggleCaption(View view) {
        if (captionView.getMaxLines() == 3) {
            captionView.setMaxLines(Integer.MAX_VALUE);
        } else {
            captionView.setMaxLines(3);
        }
    }

    public static GalleryFragment newInstance(String imageUrl, String title) {
        GalleryFragment galleryFragment = new GalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("GALLERY_IMAGE_LINK", imageUrl);
        bundle.putString("GALLERY_IMAGE_TITLE", title);
        galleryFragment.setArguments(bundle);
        return galleryFragment;
    }

}
