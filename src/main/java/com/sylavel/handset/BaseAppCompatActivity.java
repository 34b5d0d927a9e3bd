package com.sylavel.handset;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the Handset app's View-based activities.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {
}
