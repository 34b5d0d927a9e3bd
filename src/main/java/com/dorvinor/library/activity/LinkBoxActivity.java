/*
 * Shows one web page, taken from the extra_url intent extra, in a window without a title bar. The
 * page address is displayed above the web view, and a close button finishes the activity. Back
 * first steps through the web view's history and only leaves once there is none.
 */
package com.dorvinor.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvinor.library.R;

public class LinkBoxActivity extends BaseWebActivity {

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before content is set, and the layout and URL are
        // both in place before the base class's onCreate runs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.smedia_activity_linkbox);
        Intent intent = getIntent();
        setUrl(intent.getStringExtra("extra_url"));
        super.onCreate(savedInstanceState);
        ImageView close = (ImageView) findViewById(R.id.btn_close_website);
        ((TextView) findViewById(R.id.tv_website_addr)).setText(url);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
