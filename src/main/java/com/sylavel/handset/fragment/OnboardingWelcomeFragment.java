/*
 * First onboarding screen, showing the large white masthead logo and a Get Started button that
 * hands control to the hosting OnboardingActivity. newInstance records in fromLaunch whether the
 * screen was opened from launch.
 */
package com.sylavel.handset.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.sylavel.handset.OnboardingActivity;
import com.sylavel.heraldsun.R;

public class OnboardingWelcomeFragment extends OnboardingComponentFragment {

    // *** INSTANCE

    boolean fromLaunch;

    // *** LIFECYCLE

    public OnboardingWelcomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView imageView = view.findViewById(R.id.logo_image_view);
        // The logo is set in code from the large white masthead drawable.
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.logo_masthead_large_white));

        Button getStartedButton = view.findViewById(R.id.get_started);
        // On tap the host activity is cast to OnboardingActivity; any other host throws a
        // ClassCastException here.
        getStartedButton.setOnClickListener(view1 -> onGetStartedClicked(view1));
    }

    /**
     * The view is inflated without attaching it, leaving the fragment manager to add it to the
     * container.
     */
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.onboarding_welcome, container, false);
    }

    // *** CALLBACKS

    private void onGetStartedClicked( View view) {
        ((OnboardingActivity)getActivity()).onGetStarted();
    }

    // *** STATIC

    public static OnboardingWelcomeFragment newInstance(boolean fromLaunch) {
        final OnboardingWelcomeFragment fragment = new OnboardingWelcomeFragment();
        // Set directly on the field rather than in the arguments Bundle, so an instance the system
        // recreates through the empty constructor starts with false.
        fragment.fromLaunch = fromLaunch;
        return fragment;
    }
}
