/*
 * Makes its view model with a hand-written factory fed from the BaseApplication instance. It then
 * hands the view to roadblockView with the page type, plus the optional title and image URL read
 * from the arguments. The view model is scoped to this fragment, so refresh reuses it to reload
 * the same page. The two tracker fields are passed to the view model as they stand when it is
 * first created.
 */
package com.sylavel.handset.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.news.receipt.ReceiptService;
import com.sylavel.handset.BaseApplication;

import app.auth.AuthenticationApiHelper;
import app.di.AppModule;
import app.roadblock.RoadblockViewModel;
import appconfig.BuildConfigUtil;
import appconfig.ResourceProvider;
import audiotracking.AudioAnalyticsTracker;
import tracking.ArticleFeed;
import uistate.IntroEvent;

/**
 * The paywall in place of subscriber-only content: the roadblock page of a type (1 games, 3 an
 * article with its title and image, 5 SuperCoach, ...) with the subscription offer, driven by
 * RoadblockViewModel.
 */
public class RoadblockFragment extends RoadblockComponentFragment {
    private static final String ARG_PAGE = "roadblock_page";
    private static final String ARG_TITLE = "roadblock_title";
    private static final String ARG_IMAGE_URL = "roadblock_image_url";
    /**
     * Page type used by the title-and-image overload.
     */
    private static final int ARTICLE_PAGE = 3;

    AudioAnalyticsTracker audioAnalyticsTracker;
    ArticleFeed articleFeed;

    private RoadblockViewModel viewModel;

    /**
     * Title and image are stored as null for non-article pages.
     */
    public static RoadblockFragment newInstance(int page) {
        return newInstance(page, null, null);
    }

    /** The article roadblock, showing the story's title and image. */
    public static RoadblockFragment newInstance(String title, String imageUrl) {
        return newInstance(ARTICLE_PAGE, title, imageUrl);
    }

    public static RoadblockFragment newInstance(int page, String title, String imageUrl) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_IMAGE_URL, imageUrl);
        RoadblockFragment fragment = new RoadblockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no arguments the page type is 0.
     */
    private int page() {
        return getArguments() != null ? getArguments().getInt(ARG_PAGE) : 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider returns the stored instance when one exists, so this factory runs only
        // the first time this fragment needs a RoadblockViewModel; later view creations reuse it.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                BaseApplication app = BaseApplication.getInstance();
                AuthenticationApiHelper helper = app.getAuthenticationApiHelper();
                ReceiptService receiptService = app.receiptService;
                // The same receipt service goes both into the auth repository and straight into
                // the view model.
                return (T) new RoadblockViewModel(new ResourceProvider(app), new BuildConfigUtil(app),
                        AppModule.INSTANCE.provideAuthRepository(helper, receiptService, helper.getAuthManager()),
                        articleFeed, audioAnalyticsTracker, receiptService);
            }
        }).get(RoadblockViewModel.class);
        Bundle args = getArguments();
        return RoadblockContentKt.roadblockView(requireContext(), viewModel, page(),
                args != null ? args.getString(ARG_TITLE) : null, args != null ? args.getString(ARG_IMAGE_URL) : null);
    }

    /** Loads the page again, as after the user logged in. */
    public void refresh() {
        // Before onCreateView has run, viewModel is null and refresh does nothing.
        if (viewModel != null) {
            // Reloads the stored page type, for example 3 for an article roadblock.
            viewModel.setEvent(new IntroEvent.LoadPage(page()));
        }
    }
}
