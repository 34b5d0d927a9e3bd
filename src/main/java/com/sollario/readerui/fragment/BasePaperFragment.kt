/*
 * Connects this fragment to the reader SDK and a shared NewsstandManager, then passes publication
 * groups to a child publication fragment. onCreate sets up the SDK and the manager and asks the
 * manager to get ready. Once it is ready, through the makeReady callback or after the view is
 * built, initComplete finds or creates the publication fragment and starts downloading publication
 * groups. Downloaded groups return through the listener registered in initReaderSdk and go to
 * updateContents. Any Throwable on these paths is reported through NewsstandManager.reportError
 * and not rethrown.
 */
package com.sollario.readerui.fragment

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle

import com.sollario.reader_sdk.ReaderManagerInstance
import com.sollario.reader_sdk.component.`object`.content.ContentException
import com.sollario.reader_sdk.component.`object`.content.ReaderEdition
import com.sollario.reader_sdk.component.preferences.ReaderPreferences
import com.sollario.reader_sdk.fragment.BaseFragment
import com.sollario.readerui.component.NewsstandManager
import com.sollario.readerui.component.model.PublicationGroup

/**
 * mReadyListener is invoked in the makeReady callback, right after initComplete has run.
 */
abstract class BasePaperFragment(protected open var mReadyListener: (() -> Unit)? = null) : BaseFragment() {
    protected open var mNewsstandManager: NewsstandManager? = null
    protected open var mNewsstand: BasePublicationFragment? = null
    /**
     * The value is copied into the manager only during onCreate, so it must be set before then;
     * later changes never reach the manager.
     */
    open var mApiKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initReaderSdk(requireActivity().application)
    }

    override fun doPostOnCreateView(isInitialized: Boolean) {
        super.doPostOnCreateView(isInitialized)
        // initComplete can run both here and from the makeReady callback; each call that passes
        // its checks looks up the publication fragment again and starts another download.
        initComplete()
    }

    abstract fun createPublicationFragment(): BasePublicationFragment

    protected open fun getExistingPublicationFragment(): BasePublicationFragment? {
        try {
            // Gives null when no child has this tag or the tagged child is not a
            // BasePublicationFragment; a caught failure is reported and also gives null.
            return childFragmentManager.findFragmentByTag("NewsstandFragmentTag") as? BasePublicationFragment
        } catch (t: Throwable) {
            NewsstandManager.reportError(ContentException(
                ContentException.Reason.EXCEPTION,
                TodaysPaperFragment.TAG
            ).also{
                it.internalException = t
            })
        }
        return null
    }

    protected open fun initComplete() {
        try {
            mNewsstandManager?.let {
                // Both the manager's initialised flag and usable() must hold; otherwise this call
                // does nothing and waits for the other trigger.
                if (it.mIsInitialised && usable()) {
                    newsstandManagerReady()
                    // Runs after newsstandManagerReady so that mNewsstand is already set when
                    // updateContents forwards groups.
                    mNewsstandManager?.downloadPubGroups()
                }
            }
        } catch (t: Throwable) {
            NewsstandManager.reportError(ContentException(
                ContentException.Reason.EXCEPTION,
                NewsstandFragment.TAG,
                t
            ))
        }
    }

    protected open fun getNewsstandManager(application: Application): NewsstandManager {
        return NewsstandManager.getInstance(application)
    }

    protected open fun initNewsstandManager(isInitialized: Boolean) {
        mNewsstandManager?.makeReady(isInitialized, {
            initComplete()
            mReadyListener?.invoke()
        })
    }

    abstract val singlePublicationId: String?
    abstract val publicationGroupId: String?

    open fun initReaderSdk(application: Application) {
        try {
            //Setup SDK
            ReaderPreferences.setContext(application)
            ReaderManagerInstance.getInstance().setApplication(application)

            mNewsstandManager = getNewsstandManager(application)
            // These abstract values are read during onCreate, so subclass overrides must not
            // depend on state that is set later.
            mNewsstandManager?.mPublicationGroupId = publicationGroupId
            mNewsstandManager?.mSinglePublicationId = singlePublicationId
            mNewsstandManager?.mApiKey = mApiKey

            //Any pub groups will be passed from mNewsstandManager into this callback
            mNewsstandManager?.setPublicationGroupsListener { publications, publicationsMap ->
                try {
                    updateContents(
                        publications,
                        publicationsMap
                    )
                }catch (t: Throwable){
                    NewsstandManager.reportError(ContentException(
                        ContentException.Reason.EXCEPTION,
                        TodaysPaperFragment.TAG
                    ).also{
                        it.internalException = t
                    })
                }
            }

            //Check if first run
            val sharedPreferences: SharedPreferences? = ReaderPreferences.getInternalPrefs()
            val isInitialized =
                sharedPreferences?.getBoolean("firstInit", false) ?: false
            initNewsstandManager(isInitialized)
        } catch (t: Throwable) {
            NewsstandManager.reportError(ContentException(
                ContentException.Reason.EXCEPTION,
                javaClass.simpleName,
                t
            ))
        }
    }

    protected open fun updateContents(
        publications: PublicationGroup?,
        publicationsMap: HashMap<String, ReaderEdition?>?
    ) {
        // Groups that arrive while mNewsstand is null are dropped, and publicationsMap is ignored
        // here.
        mNewsstand?.loadPublicationGroups(publications)
    }

    protected open fun newsstandManagerReady() {
        mNewsstand = getExistingPublicationFragment()
        if (mNewsstand == null) {
            mNewsstand = createPublicationFragment()
        }

        // Shows the refresh indicator while groups download; nothing changes if the fragment has
        // no mSwipeRefreshLayout yet.
        mNewsstand?.mSwipeRefreshLayout?.isRefreshing = true
    }
}
