package com.sylavel.handset;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;

import androidx.databinding.DataBindingUtil;

import app.auth.AuthManager;
import app.binding.WebViewActivityBinding;
import com.sylavel.api.config.model.Section;
import com.sylavel.handset.fragment.WebViewFragment;
import com.sylavel.heraldsun.R;

/**
 * Shows the URL from "extra_url" in a WebViewFragment, under a toolbar titled from the intent
 * extras.
 */
public class WebViewActivity extends GeneratedWebViewActivity
{
    private WebViewActivityBinding binding;
    private WebViewFragment webViewFragment;

    private void onNavigationClick(View view)
    {
        finish();
    }

    private void setupFragment()
    {
        String url = getIntent().getStringExtra("extra_url");
        Section section = (Section) getIntent().getSerializableExtra("extra_section");
        // The rewards section needs the user's token as a cookie
        if (section != null && section.slug != null && section.slug.equals("predefined_rewards"))
        {
            // This runs before the fragment is created, so the cookie is in place for the first
            // page load.
            setRewardsCookie();
        }
        // With a null or empty URL no fragment is added and webViewFragment stays null, so back
        // presses go straight to super.
        if (!TextUtils.isEmpty(url))
        {
            webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
            boolean restored = webViewFragment != null;
            if (!restored)
            {
                webViewFragment = WebViewFragment.newInstance(url, getIntent().getBooleanExtra("extra_is_mobile", false));
            }
            if (section != null)
            {
                webViewFragment.setJsItems(section.jsItems);
            }
            if (!restored)
            {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.layout_fragment_container, webViewFragment)
                        .commit();
            }
        }
    }

    private void setRewardsCookie()
    {
        String domain = "members.example";
        String url = "https://" + domain;
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies must be accepted, or the one set below is not kept.
        cookieManager.setAcceptCookie(true);
        String token = AuthManager.getInstanceFor(this).getIdToken();
        // Builds "rampart_token=<token>; Path=/; Secure; Domain=members.example", which is sent
        // for every path on that domain and only over HTTPS.
        String value = "rampart_token=" + token + "; Path=/; Secure; Domain=" + domain;
        cookieManager.setCookie(url, value);
    }

    private void setupToolbar()
    {
        setSupportActionBar(binding.toolbar);
        final androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setTitle(null);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Up navigation finishes the activity outright and skips the fragment's own back
            // handling.
            binding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        }

        // 0 is the default and is never a valid resource id, so it means no title resource was
        // passed.
        final int titleStrId = getIntent().getIntExtra("extra_title_res_id", 0);
        if (titleStrId != 0)
        {
            binding.setTitle(getString(titleStrId));
        }
        else
        {
            binding.setTitle(getIntent().getStringExtra("extra_title"));
        }
    }

    @Override
    public void onBackPressed()
    {
        // The fragment gets the back press first; true means it consumed it.
        if (webViewFragment != null && webViewFragment.onBackPressed())
        {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = (WebViewActivityBinding) DataBindingUtil.setContentView(this, R.layout.activity_webview);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        // Runs after onCreate, so binding is already set when the toolbar and fragment are built.
        super.onPostCreate(savedInstanceState);

        setupToolbar();
        setupFragment();
    }
}
