/*
 * Shows the about screen: it inflates the layout, fills in the app version and the current year,
 * and forwards taps on three option rows to the hosting activity through AboutListener. The host
 * must implement AboutListener, which onAttach checks and onDetach clears. The delete row is
 * hidden unless AuthManager reports an ID token.
 */
package com.sylavel.handset.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.auth.AuthManager;

import com.sylavel.handset.utils.AboutOption;
import com.sylavel.handset.utils.AppUtils;
import com.sylavel.heraldsun.R;

import java.util.Calendar;

public class AboutFragment extends Fragment {
    private AboutListener listener;
    View privacyView;
    View nielsenView;
    View deleteView;
    private AuthManager userStatus;

    private void openPrivacy(View view) {
        listener.onOptionSelected(AboutOption.PRIVACY);
    }



    private void openNielsen(View view) {
        listener.onOptionSelected(AboutOption.NIELSEN);
    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Casting here makes a host that lacks AboutListener fail at attach time instead of on
            // the first tap.
            listener = (AboutListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity after detach.
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title and home-as-up calls run only when the host is an AppCompatActivity that has a
        // support action bar. Otherwise they are skipped.
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setTitle(getString(R.string.label_about));
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        userStatus = AuthManager.getInstanceFor(requireContext());

        TextView versionView = view.findViewById(R.id.brand_version);
        // Example: app name App, version name 1.2 and version code 45 give "App v1.2-45".
        versionView.setText(String.format("%s-%d", getString(R.string.app_name) + " v" + AppUtils.getAppVersionName(getActivity()), Integer.valueOf(AppUtils.getAppVersionCode(getActivity()))));

        TextView copyrightView = view.findViewById(R.id.copyright_year);
        // The year comes from the device clock when the view is created.
        copyrightView.setText(getString(R.string.label_sylavel) + " " + Calendar.getInstance().get(Calendar.YEAR));

        privacyView = view.findViewById(R.id.privacy);
        privacyView.setOnClickListener(v -> openPrivacy(v));

        nielsenView = view.findViewById(R.id.nielsen);
        nielsenView.setOnClickListener(v -> openNielsen(v));

        deleteView = view.findViewById(R.id.delete);
        deleteView.setOnClickListener(v -> listener.onOptionSelected(AboutOption.DELETE_MY_ACCOUNT));

        // Visibility is set once here; signing in or out while the view exists does not update the
        // delete row.
        if (!userStatus.hasIdToken()) {
            deleteView.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the chosen AboutOption; the activity decides what each option opens.
     */
    public interface AboutListener {
        void onOptionSelected(AboutOption key);
    }
}
