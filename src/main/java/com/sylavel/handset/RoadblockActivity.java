package com.sylavel.handset;

import android.os.Bundle;

import com.sylavel.handset.fragment.RoadblockFragment;

/**
 * Shows the roadblock (paywall) of a type on its own screen, such as for a subscriber-only video:
 * extras extra_roadblock_type, extra_actionbar_title, extra_title and extra_image_url.
 */
public class RoadblockActivity extends GeneratedRoadblockActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("extra_actionbar_title"));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, RoadblockFragment.newInstance(
                            getIntent().getIntExtra("extra_roadblock_type", 0),
                            getIntent().getStringExtra("extra_title"),
                            getIntent().getStringExtra("extra_image_url")))
                    .commit();
        }
    }
}
