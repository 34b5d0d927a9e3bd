/*
 * Shows an image-gallery article as a grid: a hero row for the title and first image, a byline
 * row, one thumbnail row for each further image, and a closing empty row. The gallery arrives
 * either through setGallery or the gallery newInstance, or is loaded by article id in
 * fetchGallery; onViewCreated picks between the two. A loaded gallery is kept in the gallery
 * field, so a view rebuilt later skips the request. setupGallery turns the gallery into rows with
 * buildComponents, sets the grid span count, spacing and adapter, then tells the listener.
 */
package com.sylavel.api.article.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.android_analytics.AnalyticsTracker;
import com.sylavel.api.article.R;
import com.sylavel.api.article.component.BylineRow;
import com.sylavel.api.article.component.EmptyRow;
import com.sylavel.api.article.component.EmptyToolbarRow;
import com.sylavel.api.article.component.HeroGalleryRow;
import com.sylavel.api.article.component.ImageRow;
import com.sylavel.api.article.component.Row;
import com.sylavel.api.config.model.Section;
import com.sylavel.api.content.model.Content;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.ImageGallery;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.feed2.ArticleView;
import app.feed2.ComponentAdapter;
import api.ArticleApi;
import app.article.story.DateFormatter;

public class ImageArticleFragment extends Fragment {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    /**
     * Read from the arguments; it picks three grid columns instead of two and centres the list on
     * a fixed article width.
     */
    private boolean isTablet;
    private String articleId;
    private String product;
    /**
     * Two on phones and three on tablets, chosen in setupGallery.
     */
    private int spanCount;
    private ComponentAdapter adapter;
    private HeroGalleryRow headline;
    /**
     * Null until setGallery, the gallery newInstance or a successful load fills it; onViewCreated
     * fetches only while it is null.
     */
    ImageGallery gallery;
    private String brand;
    private String site;
    private boolean showToolbar;
    /**
     * Optional; told each time setupGallery has shown a gallery.
     */
    private GalleryListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isTablet = getArguments().getBoolean("is_tablet");
            // Defaults to false, so only newInstanceWithToolbar can turn on the leading toolbar
            // spacer row.
            showToolbar = getArguments().getBoolean("show_toolbar", false);
            brand = getArguments().getString("brand");
            site = getArguments().getString("site");
            articleId = getArguments().getString("article_id");
            product = getArguments().getString("product");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.articleRecyclerView);
        recyclerView.setHasFixedSize(true);

        // Centre recyclerView on tablets
        if (isTablet) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            int padding = (int) getResources().getDimension(R.dimen.articleWidth);
            int sidePadding = 0;

            // Splits the width left over after the article width evenly between both sides; for
            // example a 1600 pixel screen and a 1000 pixel article width give 300 pixels on each
            // side, while a screen no wider than the article gets no padding.
            if ((screenWidth - padding) > 0) {
                sidePadding = (screenWidth - padding) / 2;
            }
            recyclerView.setPadding(sidePadding, 0, sidePadding, 0);
            // Lets rows scroll through the side padding instead of being cut off at it.
            recyclerView.setClipToPadding(false);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (gallery == null){
            fetchGallery();
        } else {
            setupGallery(gallery);
        }
    }

    private void setupGallery(ImageGallery story) {
        progressBar.setVisibility(View.GONE);
        // Must be set before buildComponents, since the full-width rows copy this value as their
        // span size.
        spanCount = isTablet ? 3 : 2;
        List<Row> components = buildComponents(story);

        adapter = new ComponentAdapter(components);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        // exclude the first two positions from spacing
        ArrayList<Integer> excludePositions = new ArrayList<>(2);
        excludePositions.add(0);
        excludePositions.add(1);
        recyclerView.addItemDecoration(
                new SpacingDecoration(
                        getResources().getDimensionPixelSize(R.dimen.article_gallery_image_spacing),
                        excludePositions));

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Full-width rows report spanCount and thumbnails report 1, so thumbnails fill two
                // or three to a grid line.
                return components == null ? 1 : components.get(position).getSpanSize();
            }
        });
        recyclerView.setAdapter(adapter);

        if (listener != null) {
            listener.onStoryLoaded(story);
        }
    }

    private List<Row> buildComponents(ImageGallery story) {
        ArrayList<Row> components = new ArrayList<>();

        // The spacer row is added only when asked for and a context is attached; when it is, every
        // later row moves down one position.
        if (showToolbar && getContext() != null) {
            components.add(new EmptyToolbarRow(getContext()));
        }

        // The hero row is kept in a field because it receives the finished image list after the
        // loop.
        headline = new HeroGalleryRow(getContext(), story, story.getTitle());
        headline.setSpanSize(spanCount);
        components.add(headline);

        BylineRow byline = new BylineRow(getContext(),
                story.getByline(), DateFormatter.formatDate(story.getDateLive()),
                story.getOriginalSource(), story.getReadingTime(),
                null, null, false, null);
        byline.setSpanSize(spanCount);
        components.add(byline);

        List<Image> galleryImages = new ArrayList<>();

        if (story.getGalleryImages() != null && !story.getGalleryImages().isEmpty()) {

            // Counts only Image entries, so other content is skipped without using up a number;
            // the count equals that image's index in galleryImages.
            int counter = 0;

            for (Content galleryImage : story.getGalleryImages()) {
                if (galleryImage instanceof Image) {

                    // if it's the first image, let headline handle it
                    if (counter == 0) {
                        // The first image gets no thumbnail row but still goes into galleryImages,
                        // so the list holds every image while the grid shows thumbnails only from
                        // the second one on.
                        galleryImages.add((Image) galleryImage);
                    } else {
                        ImageRow imageRow = new ImageRow(getContext(), counter,
                                (Image) galleryImage,
                                R.layout.row_gallery_thumbnail,
                                new ArticleView() {
                                    @Override
                                    public void openUrl(String url) {

                                    }

                                    @Override
                                    public void showSubscribePrompt() {

                                    }

                                    @Override
                                    public void openSection(Section section) {

                                    }

                                    @Override
                                    public void showSection(String shortTitle) {

                                    }

                                    @Override
                                    public boolean isSubscriber() {
                                        return false;
                                    }

                                    @Override
                                    public void trackEvent(String category, String action) {
                                        AnalyticsTracker.getInstance().trackEvent(getActivity(), brand, site, category, action, null);
                                    }

                                    @Override
                                    public void trackAdImpression(String adSource, String adType, String adSizeWidth, String adSizeHeight) {

                                    }

                                    @Override
                                    public void showError(String errorMessage) {

                                    }

                                    @Override
                                    public void onRefresh() {

                                    }
                                }
                        );
                        imageRow.setSpanSize(1);
                        imageRow.setPendingReveal(true);
                        components.add(imageRow);
                        galleryImages.add((Image) galleryImage);
                    }
                    counter++;
                }
            }
        }

        // A full-width empty row closes the list after the thumbnails.
        EmptyRow emptyRow = new EmptyRow(getContext());
        emptyRow.setSpanSize(spanCount);
        components.add(emptyRow);

        // The hero row and each thumbnail row share this one list, handed over only after the loop
        // so it already holds every image.
        headline.setGalleryImages(galleryImages);

        // set the same list for the ImageRows
        for(Row baseRow : components) {
           if(baseRow instanceof ImageRow){
               ((ImageRow) baseRow).setGalleryImages(galleryImages);
           }
        }

        return components;
    }

    /** Loads the gallery for the article id and shows it once it arrives. */
    private void fetchGallery() {
        // With no article id nothing is requested and setupGallery never runs, so the progress bar
        // is never hidden.
        if (articleId != null) {
            ArticleApi.loadArticle(getContext(), articleId, true, new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    // The stack trace is printed whether or not the view still exists, so every
                    // failure is logged.
                    t.printStackTrace();
                    // The spinner stops and the user is told; once the user has left, the view is gone.
                    if (getView() != null) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), R.string.nk_embed_error, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful() && response.body() instanceof ImageGallery) {
                        gallery = (ImageGallery) response.body();
                        // Once the user has left, the view is gone; onViewCreated shows the kept gallery.
                        if (getView() != null) {
                            setupGallery(gallery);
                        }
                    } else {
                        // An error reply, or one with no gallery, has nothing to show either.
                        onFailure(call, new Exception("No gallery for " + articleId));
                    }
                }
            });
        }
    }

    /**
     * The gallery must not be null, since its id is read; product and show_toolbar are not set
     * here, so the toolbar row stays off.
     */
    public static ImageArticleFragment newInstance(ImageGallery gallery, boolean isTablet, String brand, String site) {
        ImageArticleFragment imageArticleFragment = new ImageArticleFragment();
        Bundle args = new Bundle();
        // The gallery goes into the field rather than the bundle, so onViewCreated shows it at
        // once without a request.
        imageArticleFragment.setGallery(gallery);
        // A fragment rebuilt without the gallery loads it again by this id.
        args.putString("article_id", gallery.getId());
        args.putBoolean("is_tablet", isTablet);
        args.putString("brand", brand);
        args.putString("site", site);
        imageArticleFragment.setArguments(args);
        return imageArticleFragment;
    }

    public static ImageArticleFragment newInstance(String articleId, String product, boolean isTablet, String brand, String site) {
        // Same as newInstanceWithToolbar with the toolbar row turned off.
        return newInstanceWithToolbar(articleId, product, isTablet, false, brand,site);
    }

    public static ImageArticleFragment newInstanceWithToolbar(String articleId, String product, boolean isTablet, boolean showToolbar, String brand, String site) {
        ImageArticleFragment imageArticleFragment = new ImageArticleFragment();
        Bundle args = new Bundle();
        args.putString("article_id", articleId);
        args.putString("product", product);
        args.putBoolean("is_tablet", isTablet);
        args.putBoolean("show_toolbar", showToolbar);
        args.putString("brand", brand);
        args.putString("site", site);
        imageArticleFragment.setArguments(args);
        return imageArticleFragment;
    }

    /**
     * Adds spacing around each grid item except the positions in its exclude list: half the
     * spacing on each side and the full spacing below. For example 16 pixels gives 8 left, 8 right
     * and 16 below, so two thumbnails side by side end up 16 pixels apart.
     */
    private class SpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;
        private List<Integer> excludedPositions;

        private SpacingDecoration(int spacing, List<Integer> excludePositions) {
            this.spacing = spacing;
            this.excludedPositions = excludePositions;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A view that has no adapter position reports NO_POSITION, which is -1; the check
            // below leaves such views with zero offsets.
            int position = parent.getChildAdapterPosition(view);
            if (excludedPositions != null && excludedPositions.contains(position)) {
                return;
            }

            //remove ALL top spacing
            if (position > -1) {
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
                outRect.bottom = spacing;
            }
        }
    }

    /**
     * Set this before the view is created to hear about the first setupGallery call; a listener
     * set later misses a gallery that was already shown.
     */
    public void setListener(GalleryListener galleryListener) {
        this.listener = galleryListener;
    }

    /**
     * Setting this before the view is created skips the network load; see onViewCreated.
     */
    public void setGallery(ImageGallery gallery) {
        this.gallery = gallery;
    }
}
