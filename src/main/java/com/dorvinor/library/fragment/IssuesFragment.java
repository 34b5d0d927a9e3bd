/*
 * Builds a scrolling column of issue views and registers each view as an Observer of its NewsMag,
 * so the issue can redraw it. onStart registers for the refresh broadcast and binds, each
 * broadcast rebinds, and onStop unregisters and unbinds, so no issue keeps observers from a
 * stopped page. The shown and observers lists run in parallel: entry i of observers watches entry
 * i of shown.
 */
package com.dorvinor.library.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorvinor.library.R;
import com.dorvinor.library.core.ServiceHolder;
import com.dorvinor.library.model.NewsMag;
import com.dorvinor.library.views.BackIssueView;
import com.dorvinor.library.views.MainIssueView;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of issue cards from the feed service. The newsstand shows the lead issue as a
 * MainIssueView and the rest as back issues; the library shows the issues that are good to read.
 * The page is rebuilt when the service broadcasts a refresh.
 */
public class IssuesFragment extends Fragment {
    private static final String ARG_LIBRARY = "library";

    private LinearLayout list;
    private final List<NewsMag> shown = new ArrayList<>();
    private final List<java.util.Observer> observers = new ArrayList<>();

    /**
     * Rebinds on every refresh broadcast. bind clears the old views first, so repeated broadcasts
     * never stack duplicates.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            bind();
        }
    };

    public static IssuesFragment newInstance(boolean library) {
        IssuesFragment fragment = new IssuesFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_LIBRARY, library);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().registerReceiver(refreshReceiver, new IntentFilter(getString(R.string.smedia_broadcast_refresh)));
        bind();
    }

    @Override
    public void onStop() {
        getActivity().unregisterReceiver(refreshReceiver);
        unbind();
        super.onStop();
    }

    /**
     * Detaches each view from its issue by index before dropping both lists and the views. This
     * relies on the two lists always having the same length.
     */
    private void unbind() {
        for (int i = 0; i < shown.size(); i++) {
            shown.get(i).deleteObserver(observers.get(i));
        }
        shown.clear();
        observers.clear();
        list.removeAllViews();
    }

    private void bind() {
        unbind();
        // With no running service the page stays empty, because unbind has already removed the
        // views.
        if (ServiceHolder.getService() == null) {
            return;
        }
        boolean library = getArguments().getBoolean(ARG_LIBRARY);
        // Only the newsstand has a lead issue: its first issue gets a MainIssueView and every
        // later one the back-issue layout. The library uses its own layout and skips any issue
        // that is not goodToRead.
        boolean lead = !library;
        for (NewsMag feed : new ArrayList<>(ServiceHolder.getService().loadFeeds())) {
            if (library && feed.getStatus() != NewsMag.Status.goodToRead) {
                continue;
            }
            java.util.Observer view;
            if (lead) {
                view = new MainIssueView(getActivity());
                lead = false;
            } else {
                // The inflated layout's root must implement Observer, or this cast fails.
                view = (java.util.Observer) LayoutInflater.from(getActivity()).inflate(
                        library ? R.layout.smedia_item_libissue : R.layout.smedia_item_backissue, list, false);
            }
            list.addView((View) view);
            feed.addObserver(view);
            shown.add(feed);
            observers.add(view);
            // Draws the issue at once instead of waiting for its next change notification.
            view.update(feed, null);
        }
    }
}
