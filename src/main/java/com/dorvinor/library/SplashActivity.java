/*
 * Shows the splash layout, whose single button opens the main screen. The target is resolved from
 * an intent action string kept in resources rather than from a class name.
 */
package com.dorvinor.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lanrinex.makunatlib.BaseActivity;

public class SplashActivity extends BaseActivity {

    private void startMainActivity() {
        // Implicit intent: the activity that declares this action in its intent filter is
        // launched, and the splash is not finished, so it stays on the back stack.
        Intent intent = new Intent(getResources().getString(R.string.smedia_mainactivity_filter));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smedia_activity_splash);

        Button main = (Button) findViewById(R.id.main);
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMainActivity();
            }
        });
    }
}
