/*
 * Landing screen whose main button opens the My News editor when AuthManager holds an ID token,
 * and otherwise opens the login screen in sign-up mode. The binding stores that flag as showSplash
 * and stores this fragment as its click handler, so onClick reads the flag back from the binding.
 */
package com.sylavel.handset.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.auth.AuthManager;
import app.binding.MyNewsSplashBinding;

import com.sylavel.handset.EditMyNewsActivity;
import com.sylavel.handset.LoginActivity;
import com.sylavel.heraldsun.R;

public class MyNewsSplashFragment extends Fragment implements View.OnClickListener {

    // *** INSTANCE ***

    private MyNewsSplashBinding binding;

    // *** LIFECYCLE ***

    public MyNewsSplashFragment() {
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {

        if(container == null) {
            // With no container, no binding is created, and onClick would have no binding to read.
            return null;
        }
        binding = MyNewsSplashBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        final AuthManager authManager = AuthManager.getInstanceFor(getContext());
        // The token is checked once, when the view is built, so signing in afterwards is not
        // reflected until the view is recreated.
        binding.setShowSplash(authManager.hasIdToken());
        return binding.getRoot();
    }

    // *** INTERFACE - OnClickListener ***

    @Override
    public void onClick( View v) {

        int id = v.getId();
        if (id == R.id.button_register_or_start) {
            // Results come back to the hosting activity rather than this fragment, because
            // startActivityForResult is called on getActivity(); each route uses its own request
            // code.
            if(binding.getShowSplash()) {
                // show the mynews edit activity
                Intent intent = new Intent(getContext(), EditMyNewsActivity.class);
                getActivity().startActivityForResult(intent, 3);
            } else {
                // launch the login activity and start in signup mode
                Intent intent = new Intent(getContext(), LoginActivity.class);
                // The boolean extra makes LoginActivity start in sign-up mode.
                intent.putExtra("key_auth_mode_sign_up", true);
                getActivity().startActivityForResult(intent, 6);
            }
        } else if (id == R.id.layout_button_login) {
            // launch the login activity
            Intent intent = new Intent(getContext(), LoginActivity.class);
            // The separate login row opens LoginActivity with no extra and its own request code.
            getActivity().startActivityForResult(intent, 1);
        }
    }
}
