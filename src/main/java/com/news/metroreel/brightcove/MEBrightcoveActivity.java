package com.news.metroreel.brightcove;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.news.metroreel.di.brightcove.MEBrightcoveSubComponent;
import com.sylavel.newskit.NewsKitApplication;
import com.sylavel.newskit.brightcove.NewskitBrightcoveExtensionKt;
import com.sylavel.newskit.brightcove.api.BrightcoveHelperFactory;
import com.sylavel.newskit.brightcove.app.activity.BrightcoveActivity;

import javax.inject.Inject;

/**
 * The ME app's Brightcove player screen, opened by MEBrightCoveFrame with the "remotemedia" extra:
 * NewsKit's player, injected by the ME Brightcove subcomponent as well.
 */
public class MEBrightcoveActivity extends BrightcoveActivity {

    @Inject
    BrightcoveHelperFactory helperFactory;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MEBrightcoveSubComponent) NewskitBrightcoveExtensionKt.brightcoveSubcomponent(
                (NewsKitApplication) getApplicationContext())).inject(this);
    }
}
