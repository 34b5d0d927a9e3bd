/*
 * Intro screen that offers sign-up or sign-in before editing My News. Both buttons start
 * LoginActivity for a result: sign-up with request code 6 and the extra key_auth_mode_sign_up set
 * to true, sign-in with code 1. When either comes back with RESULT_OK, this activity sets
 * RESULT_OK itself and finishes, passing the success on to whatever started it.
 */
package com.sylavel.handset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.sylavel.heraldsun.R;

import app.binding.MyNewsEditBindingBase;

public class EditMyNewsIntroActivity extends BaseAppCompatActivity
    implements View.OnClickListener {

  MyNewsEditBindingBase binding;

  private void onNavigationClick(View v) {
    onBackPressed();
  }

  private void setupToolbar() {
    // The toolbar comes from the binding, so setupToolbar must run after setContentView in
    // onCreate.
    setSupportActionBar(binding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(null);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1 is the sign-in request, 6 the sign-up request
    if ((requestCode == 1
        || requestCode == 6)
        && resultCode == Activity.RESULT_OK) {
      setResult(Activity.RESULT_OK);
      finish();
    }
  }

  @Override
  public void onClick(View v) {
    Intent intent;
    switch (v.getId()) {
      case R.id.button_register:
        intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.putExtra("key_auth_mode_sign_up", true);
        startActivityForResult(intent, 6);
        break;
      case R.id.layout_button_login:
        intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivityForResult(intent, 1);
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_mynews_intro);
    binding.setClickListener(this);
    setupToolbar();
  }
}
