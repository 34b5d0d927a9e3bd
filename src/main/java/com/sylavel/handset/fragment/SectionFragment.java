package com.sylavel.handset.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylavel.api.config.model.Section;
import com.sylavel.handset.utils.FirebaseLogger;

import javax.inject.Inject;

/**
 * One section front, made for a Section by the section pagers and the games screen when the index
 * fragment is switched off.
 */
public class SectionFragment extends SectionComponentFragment {

    public static final String ARG_SECTION = "section";

    @Inject
    public FirebaseLogger firebaseLogger;

    public static SectionFragment newInstance(Section section) {
        SectionFragment fragment = new SectionFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_SECTION, section);
        fragment.setArguments(arguments);
        return fragment;
    }

    /** The stories of this fragment's section (see SectionFragmentContent). */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return SectionFragmentContentKt.sectionContentView(this, (Section) requireArguments().getSerializable(ARG_SECTION));
    }
}
