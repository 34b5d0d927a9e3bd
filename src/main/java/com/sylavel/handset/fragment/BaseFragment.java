package com.sylavel.handset.fragment;

import androidx.fragment.app.Fragment;

/**
 * Common base of the Handset app's legacy settings pages.
 */
public abstract class BaseFragment extends Fragment {
}
