/*
 * Shows games content in the games_fragment_container view, gated on UserUtils.isSubscribed.
 * onCreate reads a title and an optional Section from the intent; a subscriber with a section goes
 * straight to onSectionSelected, a subscriber without one gets GamesFragment, and anyone else gets
 * a RoadblockFragment built with argument 1. onSectionSelected picks a WebViewFragment when the
 * section has a url, and otherwise an IndexFragment or SectionFragment depending on
 * BaseApplication.isIndexFragmentEnabled, then sets the toolbar to the section title. A successful
 * sign-in result and an orientation change for a non-subscriber both pass through that gate again.
 */
package com.sylavel.handset;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.sylavel.api.config.model.Section;
import com.sylavel.handset.fragment.GamesFragment;
import com.sylavel.handset.fragment.IndexFragment;
import com.sylavel.handset.fragment.RoadblockFragment;
import com.sylavel.handset.fragment.SectionFragment;
import com.sylavel.handset.fragment.WebViewFragment;
import com.sylavel.handset.utils.UserUtils;
import com.sylavel.heraldsun.R;

import app.fragment.IndexFragmentArgument;

import app.news.SectionContentRequest;

public class GamesActivity extends GeneratedGamesActivity implements GamesFragment.OnSectionSelectedListener {

    private String fragmentTag = "games_fragment";
    /**
     * Page title from the intent, put back on the toolbar after back navigation and whenever the
     * roadblock is shown.
     */
    private String title;
    private Toolbar toolbar;
    /**
     * Last orientation seen, so onConfigurationChanged acts only on a real change.
     */
    private int orientation;
    /**
     * Non-null when the activity was opened for one section; onBackPressed then finishes the
     * activity.
     */
    private Section section;


    private void showGamesFragment() {
        toolbar.setTitle(title);
        getSupportFragmentManager().q()
                .t(R.id.games_fragment_container, GamesFragment.newInstance(true))
                .i();
    }

    private void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void onSectionSelected(Section section) {
        Fragment fragment;
        // TextUtils.isEmpty is true for both null and "", so a section with no url is loaded by
        // route.
        if (TextUtils.isEmpty(section.url)) {
            IndexFragmentArgument argument = new IndexFragmentArgument(new SectionContentRequest.ContentByRoute(section));
            fragment = BaseApplication.isIndexFragmentEnabled()
                    ? IndexFragment.Companion.newInstance(argument)
                    : SectionFragment.newInstance(section);
        } else {
            fragment = WebViewFragment.newInstance(section.url);
        }
        getSupportFragmentManager().q()
                .b(R.id.games_fragment_container, fragment)
                .g(null)
                .i();
        setToolbarTitle(section.title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the sign-in request
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The games screen replaces the roadblock only if the user is now subscribed;
            // otherwise a RoadblockFragment already in the container is asked to refresh.
            if (UserUtils.isSubscribed(getApplicationContext())) {
                showGamesFragment();
            } else {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.games_fragment_container);
                if (fragment instanceof RoadblockFragment) {
                    ((RoadblockFragment) fragment).refresh();
                }
            }
            // RESULT_OK is set for any successful sign-in here, subscribed or not.
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.games_fragment_container);
        // GamesFragment and RoadblockFragment count as the screen's root, so back from them falls
        // through to super.onBackPressed.
        if (fragment instanceof GamesFragment || fragment instanceof RoadblockFragment) {
            fragment = null;
        }
        // finish() does not return early, so the code below still runs in the same call.
        if (section != null) {
            finish();
        }
        if (fragment != null) {
            getSupportFragmentManager().q().s(fragment).i();
            getSupportFragmentManager().j1();
            setToolbarTitle(title);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Example: a non-subscriber rotating from portrait to landscape gets a new
        // RoadblockFragment and the stored orientation updates; a subscriber's rotation changes
        // nothing here.
        if (newConfig.orientation != orientation && !UserUtils.isSubscribed(getApplicationContext())) {
            orientation = newConfig.orientation;
            getSupportFragmentManager().j1();
            getSupportFragmentManager().q()
                    .b(R.id.games_fragment_container, RoadblockFragment.newInstance(1))
                    .i();
            setToolbarTitle(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before any fragment is shown so the first configuration change compares against
        // the starting orientation.
        orientation = getResources().getConfiguration().orientation;
        title = getIntent().getStringExtra("com.sylavel.GAMES_PAGE_TITLE");
        section = (Section) getIntent().getSerializableExtra("com.sylavel.GAMES_PAGE_SECTION");

        setContentView(R.layout.activity_games);
        toolbar = findViewById(R.id.games_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().u(true);
        getSupportActionBar().v(true);
        getSupportActionBar().w(false);

        if (UserUtils.isSubscribed(getApplicationContext())) {
            if (section != null) {
                onSectionSelected(section);
            } else {
                showGamesFragment();
            }
        } else {
            getSupportFragmentManager().q()
                    .b(R.id.games_fragment_container, RoadblockFragment.newInstance(1))
                    .i();
            setToolbarTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
