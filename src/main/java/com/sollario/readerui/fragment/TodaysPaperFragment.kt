/*
 * Hosts one child container that swaps between a newsstand pane and a library pane, picked by a
 * radio group or by incoming content updates. Once the base class signals that the newsstand
 * manager is ready, the library fragment is found or created. switchToNewsstand and
 * switchToLibrary then replace the container and, after the transaction commits, feed the
 * manager's publication data into the pane now shown. mLastSelected records the chosen pane across
 * state save and restore, and mIgnoreFirstSet stops the newsstand reload that would otherwise
 * follow a restore. Most methods catch any Throwable, wrap it in a ContentException and report it
 * through NewsstandManager.reportError instead of rethrowing.
 */
package com.sollario.readerui.fragment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.sollario.reader_sdk.component.`object`.content.ContentException
import com.sollario.reader_sdk.component.`object`.content.ReaderEdition
import com.sollario.readerui.R
import com.sollario.readerui.component.NewsstandManager
import com.sollario.readerui.component.model.PublicationGroup
import com.sollario.readerui.widget.PSCustomRadioGroup
import java.util.HashMap

open class TodaysPaperFragment : BasePaperFragment {

    override var mReadyListener: (() -> Unit)? = null

    override val layout: Int
        get() = R.layout.ps_fragment_todayspaper

    /**
     * Returns the mutable field below, so a subclass or caller can change the group id by
     * assigning mPublicationGroupId.
     */
    override val publicationGroupId: String?
        get() { return mPublicationGroupId}

    override val singlePublicationId: String?
        get() { return mSinglePublicationId}
    open var mPublicationGroupId: String? = null
    open var mSinglePublicationId: String? = null
    protected open var mRadioGroupContainer: RelativeLayout? = null
    protected open var mRadioGroup: PSCustomRadioGroup? = null
    protected open var mSettingsButton: View? = null
    /**
     * Holds TAG_NEWSSTAND, TAG_LIBRARY or a restored string. Null means no pane has been chosen
     * yet, and updateContents treats that as the newsstand.
     */
    protected open var mLastSelected: String? = null
    // Set after a state restore so the first newsstand selection does not reload it again
    protected open var mIgnoreFirstSet : Boolean = false
    /**
     * Stays null until newsstandManagerReady runs, and switchToLibrary does nothing while it is
     * null.
     */
    protected open var mLibrary: LibraryFragment? = null

    companion object {

        /**
         * Both tags serve two purposes: they name the child fragments in childFragmentManager, and
         * they are the values stored in mLastSelected.
         */
        const val TAG_NEWSSTAND = "NewsstandFragmentTag"
        const val TAG_LIBRARY = "LibraryFragmentTag"
        val TAG: String = TodaysPaperFragment::class.java.simpleName
    }

    /**
     * Builds the fragment with no ready listener.
     */
    constructor() : this(null)

    constructor(onReadyListener:(()->Unit)?): super(onReadyListener) {
        mReadyListener = onReadyListener
    }

    /**
     * Reuses a library fragment already held by childFragmentManager under TAG_LIBRARY, for
     * example one restored with the activity, so a second copy is not added. If the lookup throws,
     * the error is reported and a fresh LibraryFragment is returned.
     */
    protected open fun createLibraryFragment(): LibraryFragment {
        try {
            var fragment = childFragmentManager.findFragmentByTag(TAG_LIBRARY) as? LibraryFragment
            if(fragment != null) {
                return fragment
            }
        } catch (e: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.setInternalException(e)
            NewsstandManager.reportError(contentException)
        }
        return LibraryFragment()

    }

    override fun createPublicationFragment(): BasePublicationFragment {
        return NewsstandFragment()
    }

    /**
     * The base handling runs first, and only then is the library pane prepared.
     */
    override fun newsstandManagerReady() {
        super.newsstandManagerReady()
        try {
            mLibrary = createLibraryFragment()
        } catch (e: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.setInternalException(e)
            NewsstandManager.reportError(contentException)
        }
    }

    protected open fun handleRadioButtonClick(checkedId: Int) {
        try {
            when(checkedId) {
                R.id.ps_todaysPaper_radioGroup_newsstand -> {
                    // Right after a restore, the first newsstand check is skipped. The flag is
                    // then cleared on every newsstand check, so only that one check is ignored.
                    if(!mIgnoreFirstSet) {
                        switchToNewsstand()
                    }
                    mIgnoreFirstSet = false
                }
                // Library checks are never suppressed by mIgnoreFirstSet.
                R.id.ps_todaysPaper_radioGroup_library -> {
                    switchToLibrary()
                }
            }
        } catch (e: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.setInternalException(e)
            NewsstandManager.reportError(contentException)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if(savedInstanceState != null) {
            try {
                // Both fields are set before super.onCreate runs. A null or missing key leaves
                // mLastSelected null.
                mLastSelected = savedInstanceState.getString("lastSelectedTag")
                mIgnoreFirstSet = true
            } catch (e: Throwable) {
                val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
                contentException.setInternalException(e)
                NewsstandManager.reportError(contentException)
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null mLastSelected is saved as null, and onCreate reads it back as null.
        outState.putString("lastSelectedTag", mLastSelected)
        super.onSaveInstanceState(outState)
    }

    protected open fun openSettings() {
        try {
            // Does nothing when no newsstand manager is set.
            mNewsstandManager?.let {
                it.openSettings(activity)
            }
        } catch (e: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.setInternalException(e)
            NewsstandManager.reportError(contentException)
        }
    }

    protected open fun setupRadioButtons(rootView: View?) {
        try {
            mRadioGroupContainer = rootView?.findViewById(R.id.ps_todaysPaper_radioGroupContainer)
            mRadioGroupContainer?.let { control ->
                mRadioGroup = control.findViewById(R.id.ps_todaysPaper_radioGroup)
                // Checked buttons are shown in bold. The change listener receives the checked view
                // id, which handleRadioButtonClick maps to a pane.
                mRadioGroup?.shouldBoldChecked(true)
                mRadioGroup?.addChangeListener({ checkId ->
                    try {
                        handleRadioButtonClick(checkId)
                    } catch (e: Throwable) {
                        val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
                        contentException.setInternalException(e)
                        NewsstandManager.reportError(contentException)
                    }
                })
            }
        } catch (e: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.setInternalException(e)
            NewsstandManager.reportError(contentException)
        }
    }

    protected open fun setupSettingsButton(rootView: View?) {
        try {
            mSettingsButton = rootView?.findViewById(R.id.ps_todaysPaper_settingsButton)
            // If the layout has no settings button, no click handler is attached.
            mSettingsButton?.let { control ->
                control.setOnClickListener { openSettings() }
            }
        } catch (e: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.setInternalException(e)
            NewsstandManager.reportError(contentException)
        }
    }

    override fun setupViews(rootView: View?) {
        // The base class sets up its views before the radio group and the settings button are
        // wired.
        super.setupViews(rootView)
        try {
            setupRadioButtons(rootView)
            setupSettingsButton(rootView)
        } catch (e: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.setInternalException(e)
            NewsstandManager.reportError(contentException)
        }
    }

    protected open fun switchToLibrary() {
        try {
            mLibrary?.let { library ->
                try {
                    // Hands the shared manager to the library before it is attached, so both panes
                    // work from the same data source.
                    library.mNewsstandManager = mNewsstandManager
                    // The library choice is recorded before the commit. switchToNewsstand records
                    // its choice only inside runOnCommit.
                    mLastSelected = TAG_LIBRARY
                    var updateGridViewTransaction = childFragmentManager.beginTransaction().replace(R.id.ps_todaysPaper_fragmentTarget, library, TAG_LIBRARY)
                    // commit() is asynchronous. runOnCommit defers the data load until the replace
                    // has run, when the library is in the container. With no publications map on
                    // the manager, no load happens.
                    updateGridViewTransaction.runOnCommit {
                        try {
                            if(mNewsstandManager?.mPublicationsMap != null) {
                                mLibrary?.loadPublicationGroups(mNewsstandManager?.mPublicationsMap)
                            }
                        } catch (e: Throwable) {
                            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
                            contentException.setInternalException(e)
                            NewsstandManager.reportError(contentException)
                        }
                    }.commit()
                } catch (e: Throwable) {
                    val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
                    contentException.setInternalException(e)
                    NewsstandManager.reportError(contentException)
                }
            }
        } catch (e: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.setInternalException(e)
            NewsstandManager.reportError(contentException)
        }
    }

    protected open fun switchToNewsstand() {
        try {
            // With no newsstand fragment from the base class, nothing is replaced and
            // mLastSelected keeps its value.
            mNewsstand?.let { newsstand ->
                try {
                    newsstand.mNewsstandManager = mNewsstandManager
                    var updateGridViewTransaction = childFragmentManager.beginTransaction().replace(R.id.ps_todaysPaper_fragmentTarget, newsstand, TAG_NEWSSTAND)
                    updateGridViewTransaction.runOnCommit {
                        try {
                            if(mNewsstandManager?.mPublicationGroup != null) {
                                mNewsstand?.loadPublicationGroups(mNewsstandManager?.mPublicationGroup)
                            }
                            // Recorded only after the transaction commits. A state save that
                            // happens before then stores the previous pane.
                            mLastSelected = TAG_NEWSSTAND
                        } catch (e: Throwable) {
                            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
                            contentException.setInternalException(e)
                            NewsstandManager.reportError(contentException)
                        }
                    }.commit()
                } catch (e: Throwable) {
                    val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
                    contentException.setInternalException(e)
                    NewsstandManager.reportError(contentException)
                }
            }
        } catch (e: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.setInternalException(e)
            NewsstandManager.reportError(contentException)
        }
    }

    /**
     * Picks the pane to show from mLastSelected. Null or TAG_NEWSSTAND shows the newsstand.
     * TAG_LIBRARY, or any other non-null string, shows the library; for example, a restored "x"
     * leads to switchToLibrary.
     */
    override fun updateContents(publications: PublicationGroup?, publicationsMap : HashMap<String, ReaderEdition?>?) {
        try {
            if (mLastSelected != null) {
                if (mLastSelected != TAG_NEWSSTAND) {
                    switchToLibrary()
                } else {
                    switchToNewsstand()
                }
            }
            else {
                switchToNewsstand()
            }
            // The library always gets the passed map, even when the newsstand is shown. This call
            // runs before the pending transaction commits, separate from the manager-map load that
            // switchToLibrary schedules.
            mLibrary?.loadPublicationGroups(publicationsMap)
        } catch (e: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.setInternalException(e)
            NewsstandManager.reportError(contentException)
        }
    }
}
