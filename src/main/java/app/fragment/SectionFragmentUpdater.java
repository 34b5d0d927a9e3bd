/*
 * Runnable that, when run, calls SectionFragment.update with the fragment given at construction
 * and null as the second argument.
 */
package app.fragment;

import com.sylavel.handset.fragment.SectionFragment;

import helpers.InjectionHelper;

public final class  SectionFragmentUpdater implements Runnable {

    /**
     * Set once in the constructor, so every run updates this same fragment.
     */
    public final SectionFragment fragment;

    public SectionFragmentUpdater(final SectionFragment fragment, final InjectionHelper injectionHelper) {

        this.fragment = fragment;

    }

    @Override
    public final void run() {

        SectionFragment.update(fragment, null);

    }
}
