/*
 * Lets the user pick a text scale from four fixed steps on a seek bar, and stores the choice in
 * FontSizePreferences when the thumb is released. On view creation it records a page view, sets
 * the action bar title and up button, turns the saved scale back into a seek-bar position, and
 * installs a listener. The listener follows the scale under the thumb as it moves. On release it
 * saves that scale, shows a restart message and sends an analytics event labelled by the chosen
 * step.
 */
package com.sylavel.handset.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import analytics.AnalyticsPage;

import com.sylavel.android_analytics.AnalyticsTracker;
import com.sylavel.handset.utils.AnalyticsUtils;
import com.sylavel.heraldsun.R;

import app.analytics5.AnalyticsHelper;

import preferences.FontSizePreferences;

import java.util.HashMap;
import java.util.Map;

public class CustomFontSettingFragment extends BaseFragment {
    /**
     * Seek-bar positions index this array directly, so position 0 is 1.0 and position 3 is 1.5;
     * reordering or resizing it changes what every position means.
     */
    public float[] fontScales = {1.0f, 1.1F, 1.3f, 1.5f};

    AnalyticsPage analyticsPage;

    private SeekBar textSizeSeekBar;

    public static CustomFontSettingFragment newInstance() {
        return new CustomFontSettingFragment();
    }

    /**
     * Progress comes from the seek bar, which setMax keeps within 0 to fontScales.length - 1, so
     * the index stays in range.
     */
    private float fontScaleAt(int progress) {
        return fontScales[progress];
    }

    /**
     * Needs an exact float match; a stored scale not in the array, such as 1.2, falls through to
     * position 0, which shows as scale 1.0.
     */
    private int progressForScale(float scale) {
        for (int i = 0; i < fontScales.length; i++) {
            if (fontScales[i] == scale) {
                return i;
            }
        }

        return 0; // Default fallback
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_font_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AnalyticsUtils.setPageNamePrefix(analyticsPage, getContext().getString(R.string.analytics_page_name_prefix));

        AnalyticsTracker.getInstance().trackPageView(getContext(),
                getContext().getString(R.string.analytics_brand_name),
                getContext().getString(R.string.analytics_site_name),
                "custom fonts",
                null);

        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(getString(R.string.label_font_size));
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        textSizeSeekBar = view.findViewById(R.id.text_size_seek_bar);
        // With four steps the max is 3, giving positions 0 to 3, one per scale.
        textSizeSeekBar.setMax(fontScales.length - 1);
        textSizeSeekBar.setProgress(progressForScale(FontSizePreferences.getFontScale(getContext())));

        final int margin = getResources().getDimensionPixelSize(R.dimen.fontsize_seekbar_margin);

        // Padding is applied on the left, right and bottom only, with no top padding.
        textSizeSeekBar.setPadding(margin, 0, margin, margin);
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Starts at the scale currently shown, so releasing the thumb without moving it keeps that scale
            float d = fontScaleAt(textSizeSeekBar.getProgress());

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                FontSizePreferences.setFontScale(getContext(), d);
                Toast.makeText(activity, R.string.font_settings_restart_app_msg, Toast.LENGTH_SHORT).show();

                // Each of the four steps gets a word label; a scale matching none leaves the map
                // empty, and the event is still sent.
                Map<String, String> contextData = new HashMap<String, String>();
                if (d == 1.0f) {
                    contextData.put("font size", "one");
                } else if (d == 1.1f) {
                    contextData.put("font size", "two");
                } else if (d == 1.3f) {
                    contextData.put("font size", "three");
                } else if (d == 1.5f) {
                    contextData.put("font size", "four");
                }
                AnalyticsTracker.getInstance().trackEvent(getContext(), getContext().getString(R.string.analytics_brand_name), getContext().getString(R.string.analytics_site_name), AnalyticsHelper.AnalyticsEvent.CHANGED_FONT_SIZE.getValue(), null, null, contextData);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for both user and programmatic changes, so the pending scale follows the
                // thumb, while saving waits until the touch ends.
                d = fontScaleAt(progress);
            }
        });
    }
}
