package com.sylavel.handset.fragment;

/**
 * Holds a section's sub-section pages; SectionHolderComponentFragment injects it.
 */
public class SectionHolderFragment extends SectionHolderComponentFragment {
}
