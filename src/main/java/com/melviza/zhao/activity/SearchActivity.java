/*
 * Shows a search screen that waits for typing to pause, hands the text to a LibrarySearcher, and
 * lists the LibraryItem results that come back through the default EventBus. Each text change
 * cancels the pending search runnable. Non-empty text then records the time and posts the runnable
 * again, while empty text clears the list and shows the no-result view. Results reach
 * getSearchResultBack only while the activity is registered on the bus, between onStart and
 * onStop. The back views finish the screen, and the close views clear the field, which also runs
 * the watcher's empty-text path.
 */
package com.melviza.zhao.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.melviza.zhao.adapter.SearchResultAdapter;
import com.melviza.zhao.event.SearchResultEvent;
import com.melviza.zhao.search.LibrarySearcher;
import com.dorvinor.library.R;
import com.dorvinor.library.model.LibraryItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchActivity extends Activity implements
        OnClickListener {

    private ListView resultListView;
    private SearchResultAdapter resultAdapter;
    private LibrarySearcher searcher;

    private FrameLayout closeFrame;
    private FrameLayout backFrame;
    private RelativeLayout noResultLayout;
    private ImageButton backButton;
    private ImageButton closeButton;
    private EditText searchInput;

    /**
     * Delay in milliseconds, used both as the post delay and in the elapsed-time check inside r.
     */
    private long debounceDelay = 500;
    private Handler handler = new Handler();
    private long lastInputTime = 0L;
    // Runs the search only once typing has paused for debounceDelay
    private Runnable r = new Runnable() {
        public void run() {
            // Example: edits at 1000 and 1300 ms post runs due at 1500 and 1800. The first is
            // removed in onTextChanged, and this check would also reject it, since 1500 is less
            // than 1300 + 500.
            if (System.currentTimeMillis() >= lastInputTime
                    + debounceDelay
                    ) {
                searcher.search(searchInput.getText().toString());
            }
        }
    };

    @Subscribe
    public void getSearchResultBack(SearchResultEvent event) {
        // Events of any other type are ignored, so the list and the no-result view stay as they
        // were.
        if (event.type == SearchResultEvent.SearchEventType.SEARCH_LIBRARY_RESULT) {
            List<LibraryItem> items = event.items;
            resultAdapter.setItems(items);
            // A list of size zero shows the no-result layout instead of hiding it.
            if (items.size() > 0) {
                noResultLayout.setVisibility(View.GONE);
            } else {
                noResultLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton
                || v == backFrame
                ) {
            finish();
        } else if (v == closeFrame
                || v == closeButton) {
            // Setting empty text fires the watcher, whose empty branch also replaces the adapter's
            // items with an empty list.
            searchInput.setText("");
            noResultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smedia_activity_search);
        searcher = new LibrarySearcher(this);
        // find must run before the adapter is attached and the watcher is added, because both use
        // the views it looks up.
        find();
        resultAdapter = new SearchResultAdapter(getApplicationContext(), new ArrayList<LibraryItem>());
        resultListView.setAdapter(resultAdapter);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Every edit removes any pending run, so only the run posted after the latest edit
                // can still fire.
                handler.removeCallbacks(r);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text never posts a search and clears the results at once.
                if (s.length() > 0) {
                    lastInputTime = System.currentTimeMillis();
                    handler.postDelayed(r, debounceDelay);
                } else {
                    resultAdapter.setItems(new ArrayList<LibraryItem>());
                    noResultLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void find() {
        backButton = (ImageButton) findViewById(R.id.search_back_btn);
        backFrame = (FrameLayout) findViewById(R.id.search_back_frame);
        searchInput = (EditText) findViewById(R.id.search_edit_text);
        closeFrame = (FrameLayout) findViewById(R.id.search_close_framelayout);
        noResultLayout = (RelativeLayout) findViewById(R.id.search_no_result_rl);
        closeButton = (ImageButton) findViewById(R.id.search_close_btn);
        resultListView = (ListView) findViewById(R.id.search_result_listview);
    }

    protected void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so bus events are delivered
        // to getSearchResultBack only while the activity is started.
        EventBus.getDefault().register(this);
    };

    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    };
}
