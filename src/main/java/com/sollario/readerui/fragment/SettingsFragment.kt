/*
 * Shows the reader's settings as a vertical list of rows and carries out the action behind each
 * row. setupViews finds the RecyclerView, then setupComponents attaches a layout manager and an
 * adapter filled by getSettingsItems, whose rows depend on NewsstandManager flags and on booleans
 * kept in the private "newsstandSettingsFile" preferences; taps come back through
 * handleSettingClick, which picks an action by the row's id. Destructive actions ask for
 * confirmation first: delete-all runs a callback chain from bookmark removal to edition removal
 * that shares mProgressDialog across its steps, and clear-cache either deletes cached editions or
 * opens the system app settings. The cleanup row opens a radio dialog that maps the chosen index
 * through mDayValues, loaded in onActivityCreated, to a purge time for the auto cleaner. Most
 * methods catch Throwable or Exception, wrap it in a ContentException tagged with TAG and report
 * it instead of letting it propagate.
 */
package com.sollario.readerui.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollario.reader_sdk.ReaderManager
import com.sollario.reader_sdk.ReaderManagerInstance
import com.sollario.reader_sdk.component.content.IContentManager
import com.sollario.reader_sdk.component.`object`.content.BaseReaderPage
import com.sollario.reader_sdk.component.`object`.content.ContentException
import com.sollario.reader_sdk.component.`object`.content.PageCollection
import com.sollario.reader_sdk.fragment.BaseFragment
import com.sollario.readerui.R
import com.sollario.readerui.activity.PSContainerActivity
import com.sollario.readerui.component.NewsstandManager
import com.sollario.readerui.component.adapter.SettingsAdapter
import com.sollario.readerui.component.model.SettingItem

/**
 * Open class whose protected open hooks (getAdapter, getLayoutManager, getSettingsItems, the
 * prompt and delete steps) let a subclass change the rows, their look or their actions while
 * keeping the setup order in setupViews and setupComponents.
 */
open class SettingsFragment : BaseFragment() {
    companion object {
        /**
         * Passed as the source to every ContentException this class builds, so reported errors can
         * be traced back to this fragment.
         */
        val TAG: String = SettingsFragment::class.java.simpleName
    }

    /**
     * The recyclerview adapter that holds and manages the adapter items
     */
    protected open var mAdapter: SettingsAdapter? = null

    /**
     * Holds an array of day values (Int) based on available delay options.
     */
    protected open var mDayValues: IntArray? = null

    /**
     * The layout manager for the recycler view
     */
    protected open var mLayoutManager: RecyclerView.LayoutManager? = null

    /**
     * Progress dialog used to display info to the user during a long process.
     */
    protected open var mProgressDialog: ProgressDialog? = null

    /**
     * The recyclerview that holds the setting items
     */
    protected open var mRecyclerView: RecyclerView? = null

    /**
     * Holds the selected force clear option
     */
    protected open var mForceClearOption = -1

    /**
     * Has two paths chosen by NewsstandManager.getUseNativeAppSettings(). When it is false, an
     * indeterminate dialog stays up while the content manager deletes cached editions, and both of
     * the listener's callbacks close it. When it is true, nothing is deleted here; the system's
     * app-details screen for this package is opened instead so the user clears the cache there.
     */
    protected open fun clearCache() {
        try {
            if (!NewsstandManager.getUseNativeAppSettings()) {
                val prompt = getString(R.string.ps_settings_clearingCache)
                // createProgressDialog only builds the dialog and stores it in mProgressDialog;
                // the show on the next line is what puts it on screen.
                createProgressDialog(prompt, true)
                mProgressDialog?.show()
                // The delivered list is not used; the listener's only job is to close the dialog
                // once the deletion has reported back.
                ReaderManagerInstance.getInstance().getContentManager()
                    .deleteCachedEditions(object :
                        IContentManager.IContentListListener<List<PageCollection>> {
                        override fun deliverContent(list: List<PageCollection>?) {
                            try {
                                if (mProgressDialog != null) {
                                    mProgressDialog!!.dismiss()
                                }
                            } catch (ex: Throwable) {
                                val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
                                ctx.setInternalException(ex)
                                NewsstandManager.reportError(ctx)
                            }
                        }

                        // The SDK's own exception is reported first, and the dialog is still
                        // dismissed afterwards, so a failed deletion does not leave a
                        // non-cancelable dialog on screen.
                        override fun failed(cex: ContentException?) {
                            NewsstandManager.reportError(cex)
                            try {
                                if (mProgressDialog != null) {
                                    mProgressDialog!!.dismiss()
                                }
                            } catch (ex: Throwable) {
                                val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
                                ctx.setInternalException(ex)
                                NewsstandManager.reportError(ctx)
                            }
                        }
                    })
            } else {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val activity = activity
                // Uri.fromParts with the "package" scheme builds a package: URI naming this app,
                // which tells the app-details screen which app to show.
                intent.data =
                    Uri.fromParts("package", if (activity != null) activity.packageName else null, null)
                startActivity(intent)
            }
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }

    /**
     * Creates a progress dialog
     *
     * @param message Message to be displayed in the progress dialog
     * @param indeterminate Whether this is an indeterminate progress dialog or not.
     */
    protected open fun createProgressDialog(message: String, indeterminate: Boolean) {
        // Each call replaces mProgressDialog with a new dialog and does not dismiss the old one,
        // so a caller that already shows a dialog must dismiss it first, as
        // deleteDownloadedEditions does. setCancelable(false) stops the back button and outside
        // taps from closing it, so only code can dismiss it.
        try {
            mProgressDialog = ProgressDialog(activity)
            mProgressDialog?.setMessage(message)
            mProgressDialog?.isIndeterminate = indeterminate
            mProgressDialog?.setCancelable(false)
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }

    /**
     * Copies its arguments into a new SettingItem. With the defaults you get a plain row that
     * shows a next arrow, has no toggle and no custom text, and whose description is 0. It returns
     * null if building the item throws, and each caller in getSettingsItems adds the result
     * through ?.let, so a row that failed to build is simply left out of the list.
     */
    protected open fun createSettingItem(
        id: Int,
        icon: Int,
        title: Int,
        description: Int = 0,
        showNextArrow: Boolean = true,
        isToggleSwitch: Boolean = false,
        isToggled: Boolean = false,
        togglesSwitchAction: ((toggled: Boolean) -> Unit)? = null,
        isCustomText: Boolean = false,
        customTextGetter: (() -> String)? = null
    ): SettingItem? {
        try {
            val settingsItem = SettingItem()
            settingsItem.setMId(id)
            // The icon is set only when NewsstandManager enables icons in settings; otherwise the
            // icon argument is ignored and the item keeps whatever icon value SettingItem starts
            // with.
            if (NewsstandManager.getUseIconInSettings()) settingsItem.setMIcon(icon)
            settingsItem.setMTitle(title)
            settingsItem.setMDescription(description)
            settingsItem.setShowNextArrow(showNextArrow)
            settingsItem.setToggleSwitch(isToggleSwitch)
            settingsItem.setToggled(isToggled)
            settingsItem.setToggleSwitchAction(togglesSwitchAction)
            settingsItem.setCustomText(isCustomText)
            settingsItem.setCustomTextGetter(customTextGetter)
            return settingsItem
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
        return null
    }

    /**
     * Starts the delete-all chain: an indeterminate dialog goes up here, deleteBookmarks runs
     * next, and the dialog is replaced or dismissed later inside deleteDownloadedEditions, so
     * nothing in this method closes it.
     */
    protected open fun deleteAllContent() {
        try {
            val prompt = getString(R.string.ps_settings_deleting_inProgress)
            createProgressDialog(prompt, true)
            mProgressDialog?.show()
            // The editions are not deleted here; deleteBookmarks calls deleteDownloadedEditions
            // from its callbacks once the bookmark step has finished, so the two steps run in that
            // order.
            deleteBookmarks()
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }

    /**
     * Fetches all bookmarks, removes them if there are any, and then calls
     * deleteDownloadedEditions. It also goes on to the editions when the bookmark manager is null,
     * when the fetch fails, and when an exception is caught, so trouble with bookmarks does not
     * stop the edition deletion.
     */
    protected open fun deleteBookmarks() {
        try {
            val bookmarkManager = ReaderManagerInstance.getInstance().getBookmarkManager()
            if (bookmarkManager != null) {
                bookmarkManager.getAllBookmarks(object :
                    IContentManager.IContentListListener<List<BaseReaderPage?>?> {
                    override fun deliverContent(readerPages: List<BaseReaderPage?>?) {
                        try {
                            if (readerPages == null || readerPages.isEmpty()) {
                                //Nothing to delete. Just move onto the editions.
                                deleteDownloadedEditions()
                            } else {
                                val manager =
                                    ReaderManagerInstance.getInstance().getBookmarkManager()
                                // Whether the bookmarks were removed or not, both callbacks go on
                                // to deleteDownloadedEditions; the failure's ContentException is
                                // not reported on this path.
                                manager?.removeBookmarks(
                                    readerPages,
                                    null,
                                    true,
                                    object : IContentManager.IContentListListener<List<BaseReaderPage?>?> {
                                        override fun deliverContent(readerPages: List<BaseReaderPage?>?) {
                                            try {
                                                deleteDownloadedEditions()
                                            } catch (ex: Throwable) {
                                                val ctx = ContentException(
                                                    ContentException.Reason.EXCEPTION,
                                                    TAG
                                                )
                                                ctx.setInternalException(ex)
                                                ReaderManager.reportError(ctx)
                                            }
                                        }

                                        override fun failed(cex: ContentException?) {
                                            try {
                                                deleteDownloadedEditions()
                                            } catch (ex: Throwable) {
                                                val ctx = ContentException(
                                                    ContentException.Reason.EXCEPTION,
                                                    TAG
                                                )
                                                ctx.setInternalException(ex)
                                                ReaderManager.reportError(ctx)
                                            }
                                        }
                                    })
                            }
                        } catch (ex: Throwable) {
                            // The catch still calls deleteDownloadedEditions after reporting, so
                            // an exception while handling the bookmark list does not stop the
                            // chain.
                            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
                            ctx.setInternalException(ex)
                            NewsstandManager.reportError(ctx)
                            deleteDownloadedEditions()
                        }
                    }

                    override fun failed(cex: ContentException?) {
                        // A failed bookmark fetch is reported and then treated like an empty list,
                        // moving on to the editions.
                        NewsstandManager.reportError(cex)
                        try {
                            deleteDownloadedEditions()
                        } catch (ex: Throwable) {
                            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
                            ctx.setInternalException(ex)
                            NewsstandManager.reportError(ctx)
                        }
                    }
                })
            } else {
                deleteDownloadedEditions()
            }
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
            // Also continues with the editions when getting the bookmark manager or starting the
            // fetch throws.
            deleteDownloadedEditions()
        }
    }

    /**
     * The last step of delete-all. It loads the edition list from the database; for a non-empty
     * list it swaps the indeterminate dialog for one with a progress bar sized to the list, asks
     * the edition manager to remove each edition by its editionGuid, and closes the dialog after
     * the last removal calls back. An empty or null list, or a failed fetch, closes the dialog at
     * once. If the content manager is null, no callback runs here.
     */
    protected open fun deleteDownloadedEditions() {
        try {
            val iContentManager = ReaderManagerInstance.getInstance().getContentManager()
            if (iContentManager != null) {
                iContentManager.getEditionListFromDb(
                    true,
                    object : IContentManager.IContentListListener<List<PageCollection?>?> {
                        override fun deliverContent(params: List<PageCollection?>?) {
                            try {
                                if (params != null && params.isNotEmpty()) {
                                    // A single counter shared by all the removal callbacks set up
                                    // in the loop below; each callback lowers it by one.
                                    var dismissCount = params.size
                                    if (mUIHandler != null) {
                                        // The dialog swap is posted through mUIHandler rather than
                                        // done in the listener. When mUIHandler is null the swap
                                        // and the progress updates are skipped, and the
                                        // indeterminate dialog from deleteAllContent stays on
                                        // screen until the count reaches 0.
                                        mUIHandler!!.post {
                                            try {
                                                // The dialog from deleteAllContent is dismissed
                                                // before createProgressDialog overwrites the
                                                // mProgressDialog reference, since after that it
                                                // could no longer be reached to close it.
                                                mProgressDialog?.dismiss()
                                                val prompt =
                                                    getString(R.string.ps_settings_deleting_inProgress)
                                                createProgressDialog(prompt, false)
                                                // max equals the edition count, so the progress
                                                // value params.size - dismissCount reaches max on
                                                // the last callback; with 4 editions it runs 1
                                                // through 4.
                                                mProgressDialog?.max = params.size
                                                // The counter is read when the posted block runs. If
                                                // every removal has already called back by then,
                                                // dismissCount is 0 and the new dialog is not shown,
                                                // since no callback is left to dismiss it.
                                                if (dismissCount > 0) mProgressDialog?.show()
                                            } catch (ex: Throwable) {
                                                val ctx = ContentException(
                                                    ContentException.Reason.EXCEPTION,
                                                    TAG
                                                )
                                                ctx.setInternalException(ex)
                                                NewsstandManager.reportError(ctx)
                                            }
                                        }
                                    }
                                    // Counts down once per edition, whether its removal succeeds
                                    // or fails, so the dialog closes only after every removal has
                                    // called back. With 3 editions, progress goes 1, 2, 3, and the
                                    // third callback dismisses the dialog.
                                    for (page in params) {
                                        ReaderManagerInstance.getInstance().getEditionManager()
                                            .remove(page!!.editionGuid,
                                                object :
                                                    IContentManager.IContentListener<PageCollection?> {
                                                    // The parameter is named PageCollection, the same as
                                                    // its type; it is not read in this callback.
                                                    override fun deliverContent(PageCollection: PageCollection?) {
                                                        try {
                                                            dismissCount--
                                                            if (mUIHandler != null) {
                                                                mUIHandler!!.post {
                                                                    if (mProgressDialog != null) {
                                                                        // dismissCount is read when the posted block runs,
                                                                        // not when it is posted, so the bar shows the count
                                                                        // already completed at that moment.
                                                                        mProgressDialog!!.progress =
                                                                            params.size - dismissCount
                                                                    }
                                                                }
                                                            }
                                                            // This dismissal is not posted through mUIHandler,
                                                            // unlike the progress update above. With 1 edition,
                                                            // the single callback takes dismissCount from 1 to 0
                                                            // and closes the dialog here.
                                                            if (dismissCount < 1 && mProgressDialog != null) {
                                                                mProgressDialog!!.dismiss()
                                                            }
                                                        } catch (ex: Throwable) {
                                                            val ctx = ContentException(
                                                                ContentException.Reason.EXCEPTION,
                                                                TAG
                                                            )
                                                            ctx.setInternalException(ex)
                                                            ReaderManager.reportError(ctx)
                                                        }
                                                    }

                                                    // A failed removal counts toward completion just
                                                    // like a successful one, and its ContentException is
                                                    // not reported, so one failure cannot keep the
                                                    // dialog open.
                                                    override fun failed(cex: ContentException?) {
                                                        try {
                                                            dismissCount--
                                                            if (mUIHandler != null) {
                                                                mUIHandler!!.post {
                                                                    if (mProgressDialog != null) {
                                                                        mProgressDialog!!.progress =
                                                                            params.size - dismissCount
                                                                    }
                                                                }
                                                            }
                                                            if (dismissCount < 1 && mProgressDialog != null) {
                                                                mProgressDialog!!.dismiss()
                                                            }
                                                        } catch (ex: Throwable) {
                                                            val ctx = ContentException(
                                                                ContentException.Reason.EXCEPTION,
                                                                TAG
                                                            )
                                                            ctx.setInternalException(ex)
                                                            ReaderManager.reportError(ctx)
                                                        }
                                                    }
                                                })
                                    }
                                } else if (mProgressDialog != null) {
                                    // An empty or null list means no removal callbacks will come,
                                    // so the dialog opened by deleteAllContent has to be dismissed
                                    // here.
                                    mProgressDialog!!.dismiss()
                                }
                            } catch (ex: Throwable) {
                                val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
                                ctx.setInternalException(ex)
                                NewsstandManager.reportError(ctx)
                            }
                        }

                        // If loading the edition list fails, the error is reported and the dialog
                        // closed; no editions are removed.
                        override fun failed(cex: ContentException?) {
                            NewsstandManager.reportError(cex)
                            try {
                                if (mProgressDialog != null) {
                                    mProgressDialog!!.dismiss()
                                }
                            } catch (ex: Throwable) {
                                val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
                                ctx.setInternalException(ex)
                                NewsstandManager.reportError(ctx)
                            }
                        }
                    })
            }
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }

    /**
     * Every resume rebinds all rows, so text that comes from a getter, such as the cleanup
     * interval, is read again. The toggle states were passed as plain values when getSettingsItems
     * ran, so rebinding shows those same values again.
     */
    override fun doOnPostResume(isInitialized: Boolean) {
        super.doOnPostResume(isInitialized)
        try {
            if (mAdapter != null) {
                mAdapter!!.notifyDataSetChanged()
            }
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }

    /**
     * Hook for a subclass to supply a different adapter; setupAdapter passes in the listener that
     * forwards taps to handleSettingClick.
     */
    protected open fun getAdapter(clickListener: View.OnClickListener): SettingsAdapter {
        return SettingsAdapter(clickListener)
    }

    /**
     * Reads a flag from the same private preferences file that the two toggle methods write to. It
     * returns false when the key has never been written, when the fragment has no activity, or
     * when reading throws.
     */
    protected open fun getEnabled(preferenceKey: String): Boolean {
        try {
            val pref = activity?.getSharedPreferences(
                "newsstandSettingsFile",
                Context.MODE_PRIVATE
            )
            return pref?.getBoolean(preferenceKey, false) ?: false
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
        return false
    }

    /**
     * setupViews looks up ps_settings_recyclerView in this layout; if the view is missing,
     * mRecyclerView stays null and setupComponents skips the list setup.
     */
    override val layout: Int
        get() = R.layout.ps_fragment_settings

    protected open fun getLayoutManager(): RecyclerView.LayoutManager {
        // A vertical list that is not reversed, so rows appear top to bottom in the order
        // getSettingsItems returns them.
        return LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    /**
     * Builds the rows in a fixed order: auto-download (only if NewsstandManager includes it),
     * cellular downloads, download cleanup, delete-all (only if included) and clear-cache (only if
     * included). If building throws partway, the inner catch reports it and the rows built so far
     * are still returned; null comes back only if the outer block fails. handleSettingClick also
     * handles ps_settings_cacheOptions and ps_settings_downloadOptions, which this list does not
     * create, so an override can add rows with those ids.
     */
    protected open fun getSettingsItems(): List<SettingItem>? {
        try {
            val items = ArrayList<SettingItem>()
            try {
                //We build the settings options dynamically, based on what has been enabled/disabled in the NewsstandManager.
                if (NewsstandManager.getIncludeAutoDownloadInSettings()) {
                    // The positional arguments turn off the next arrow and make the row a toggle
                    // switch. Its starting state is read once here from preferences, and flipping
                    // it writes the new value back through toggleAllowAutoDownload.
                    createSettingItem(
                        R.id.ps_settings_autoDownload,
                        R.drawable.ps_ic_settings_autodownload,
                        R.string.ps_settings_enableAutoDownload,
                        R.string.ps_settings_enableAutoDownload_desc,
                        false,
                        true,
                        getEnabled("allowAutoDownload"),
                        togglesSwitchAction = { toggleAllowAutoDownload(it) }
                    )?.let { items.add(it) }
                }
                // Built like the auto-download row, but backed by the "allowDownloadsOnCellular"
                // key, which toggleAllowCellularDownload writes.
                createSettingItem(
                    R.id.ps_settings_allowDownloadOnCellular,
                    R.drawable.ps_ic_settings_cellular,
                    R.string.ps_settings_allowCellular,
                    R.string.ps_settings_allowCellular_desc,
                    false,
                    true,
                    getEnabled("allowDownloadsOnCellular"),
                    togglesSwitchAction = { toggleAllowCellularDownload(it) }
                )?.let { items.add(it) }
                // The row's text comes from a getter that asks the auto cleaner for its current
                // interval whenever the getter is called. An interval of -1 shows "Never"; an
                // interval of 7 shows "7" followed by a space and the ps_settings_days string.
                createSettingItem(
                    R.id.ps_settings_downloadCleanup,
                    R.drawable.ic_delete_sweep,
                    R.string.ps_settings_downloadCleanup,
                    R.string.ps_settings_downloadCleanup_desc,
                    customTextGetter = {
                        val stringValue =
                            ReaderManagerInstance.getInstance().getAutoCleaner().getSelectedInterval()
                                .toString()
                        if (stringValue.equals(
                                "-1",
                                ignoreCase = true
                            )
                        ) "Never" else "$stringValue ${getString(R.string.ps_settings_days)}"
                    },
                    isCustomText = true
                )?.let { items.add(it) }

                // This row and the clear-cache row have no next arrow because they open a
                // confirmation dialog rather than another screen.
                if (NewsstandManager.getIncludeDeleteAllInSettings()) {
                    createSettingItem(
                        R.id.ps_settings_deleteAllCache,
                        R.drawable.ps_ic_downloads_delete,
                        R.string.ps_settings_deleteAllCache,
                        showNextArrow = false
                    )?.let { items.add(it) }
                }
                if (NewsstandManager.getIncludeClearCacheInSettings()) {
                    createSettingItem(
                        R.id.ps_settings_softDeleteCache,
                        R.drawable.ps_ic_downloads_delete,
                        R.string.ps_settings_softDelete,
                        R.string.ps_settings_softDelete_desc,
                        showNextArrow = false
                    )?.let { items.add(it) }
                }
                // Only shrinks the list's capacity to its size; the rows and their order stay the
                // same.
                items.trimToSize()
            } catch (ex: Throwable) {
                val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
                ctx.setInternalException(ex)
                NewsstandManager.reportError(ctx)
            }
            return items
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
        return null
    }

    /**
     * Reads the row position stored on the tapped view under tag_metaPosition. Positions that are
     * missing, not an Int, or -1 are ignored. Otherwise the adapter's item at that position is
     * looked up, and its id picks the action; an id that matches none of the branches does
     * nothing. A position outside the item list throws and is reported by the catch.
     */
    protected open fun handleSettingClick(it: View?) {
        try {
            val position = it?.getTag(R.id.tag_metaPosition)
            if (position != null && (position is Int && position != -1)) {
                var item: SettingItem? = null
                if (mAdapter != null) {
                    val items = mAdapter!!.getItems()
                    if (items != null) {
                        // The is-Int check in the condition above lets position be used here
                        // directly as an Int index.
                        item = items[position]
                    }
                }
                if (item != null) {
                    if (item.getMId() == R.id.ps_settings_cacheOptions) {
                        showCacheOptions()
                    } else if (item.getMId() == R.id.ps_settings_downloadOptions) {
                        showDownloadOptions()
                    } else if (item.getMId() == R.id.ps_settings_deleteAllCache) {
                        promptDeleteAll()
                    } else if (item.getMId() == R.id.ps_settings_downloadCleanup) {
                        showAutoDeleteOptions()
                    } else if (item.getMId() == R.id.ps_settings_softDeleteCache) {
                        promptClearCache()
                    }
                }
            }
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before showAutoDeleteOptions, which reads mDayValues. The code treats index i
        // of forceClear_intValues and index i of forceClear_delayOptions as the same choice, so
        // the two arrays must keep the same order and length.
        mDayValues = resources.getIntArray(R.array.forceClear_intValues)
    }

    /**
     * Asks for confirmation and calls clearCache only when the user picks OK.
     */
    protected open fun promptClearCache() {
        try {
            promptUser(
                R.string.ps_settings_softDelete_title, R.string.ps_settings_softDelete_message
            ) {
                try {
                    clearCache()
                } catch (ex: Throwable) {
                    val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
                    ctx.setInternalException(ex)
                    NewsstandManager.reportError(ctx)
                }
            }
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }

    /**
     * Asks for confirmation and starts the delete-all chain through deleteAllContent only when the
     * user picks OK.
     */
    protected open fun promptDeleteAll() {
        try {
            promptUser(
                R.string.ps_settings_deleteAll_title,
                R.string.ps_settings_deleteAll_message
            ) {
                try {
                    deleteAllContent()
                } catch (ex: Throwable) {
                    val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
                    ctx.setInternalException(ex)
                    NewsstandManager.reportError(ctx)
                }
            }
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }

    /**
     * Shows nothing when the fragment has no activity. OK dismisses the dialog and then runs
     * confirmation, if one was given; Cancel sits on the neutral button and only dismisses, so the
     * action never runs.
     */
    protected open fun promptUser(
        title: Int,
        message: Int,
        confirmation: (() -> Unit)? = null
    ) {
        try {
            if (activity != null) {
                AlertDialog.Builder(activity!!)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        confirmation?.invoke()
                    }
                    .setNeutralButton(android.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }

    /**
     * Builds the adapter with a click listener that forwards taps to handleSettingClick, loads the
     * rows once from getSettingsItems and attaches the adapter. NewsstandManager flags changed
     * after this point do not add or remove rows until the adapter is set up again.
     */
    protected open fun setupAdapter() {
        try {
            if (mRecyclerView != null) {
                mAdapter = getAdapter { v ->
                    try {
                        handleSettingClick(v)
                    } catch (ex: Throwable) {
                        val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
                        ctx.setInternalException(ex)
                        NewsstandManager.reportError(ctx)
                    }
                }
                mAdapter?.setItems(getSettingsItems())
                mRecyclerView?.adapter = mAdapter
            }
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }

    /**
     * Sets the layout manager before the adapter. Both steps need the RecyclerView that setupViews
     * finds, so they do nothing until that view has been set.
     */
    override fun setupComponents() {
        super.setupComponents()
        try {
            if (mRecyclerView != null) {
                setupLayoutManager()
                setupAdapter()
            }
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }

    protected open fun setupLayoutManager() {
        try {
            if (mRecyclerView != null) {
                mLayoutManager = getLayoutManager()
                mRecyclerView?.layoutManager = mLayoutManager
            }
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }

    /**
     * Stores the list view from the inflated layout, which setupComponents and the two setup
     * methods need. A null root leaves mRecyclerView unset.
     */
    override fun setupViews(root: View?) {
        super.setupViews(root)
        if (root != null) {
            try {
                mRecyclerView = root.findViewById(R.id.ps_settings_recyclerView)
            } catch (ex: Throwable) {
                val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
                ctx.setInternalException(ex)
                NewsstandManager.reportError(ctx)
            }
        }
    }

    /**
     * Builds a single-choice dialog in code, with one radio button per label in
     * forceClear_delayOptions and each button tagged with its index. Checking a button saves that
     * index in mForceClearOption. OK maps the index through mDayValues to days and hands them to
     * the auto cleaner, where -1 turns purging off. With day values [-1, 7, 30] and a current
     * interval of 7, option 1 starts checked, and picking option 2 sends (true, 30, false, null).
     */
    protected open fun showAutoDeleteOptions() {
        try {
            val options = resources.getStringArray(R.array.forceClear_delayOptions)
            // An empty label array means no dialog is shown at all.
            if (options.isNotEmpty()) {
                val settingsRadioButtonSize = resources.getDimensionPixelSize(R.dimen.options_height)
                val linearLayout = LinearLayout(activity) //Holds all the radio buttons
                val linearLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                linearLayout.layoutParams = linearLayoutParams
                val radioGroup = RadioGroup(activity) //Holds the radio buttons
                radioGroup.orientation = RadioGroup.VERTICAL
                linearLayout.addView(radioGroup) //Display the radio button group within the layout
                val optionsMargin = resources.getDimensionPixelSize(R.dimen.options_margin)
                val optionsHalfMargin = resources.getDimensionPixelSize(R.dimen.options_halfMargin)
                val radioGroupParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                radioGroupParams.rightMargin = optionsMargin * 2
                // Both side margins of the group are set to twice options_margin.
                radioGroupParams.leftMargin = radioGroupParams.rightMargin
                radioGroup.layoutParams = radioGroupParams
                val builder = AlertDialog.Builder(requireActivity())
                builder.setView(linearLayout)
                builder.setMessage(R.string.forceClear_dialog_message)
                builder.setNegativeButton(
                    android.R.string.cancel) { dialog: DialogInterface, _: Int ->
                        try {
                            dialog.dismiss()
                        } catch (ex: Exception) {
                            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
                            ctx.setInternalException(ex)
                            NewsstandManager.reportError(ctx)
                        }
                    }
                builder.setPositiveButton(
                    android.R.string.ok) { dialog: DialogInterface, _: Int ->
                        try {
                            // dayValue != -1 is passed as the first argument, so picking the
                            // option whose day value is -1 turns purging off, and any other value
                            // turns it on with that many days.
                            val dayValue = if (mDayValues != null) mDayValues!![mForceClearOption] else -1
                            ReaderManagerInstance.getInstance().getAutoCleaner()  //-1 is to be handled as never clear
                                .setPurgeTimeInDays(dayValue != -1, dayValue, false, null)
                            if (mAdapter != null) {
                                mAdapter!!.notifyDataSetChanged() //Update the adapter to reflect the newly selected clean up time.
                            }
                            dialog.dismiss()
                        } catch (ex: Exception) {
                            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
                            ctx.setInternalException(ex)
                            NewsstandManager.reportError(ctx)
                        }
                    }
                // One LayoutParams object is shared by all the radio buttons, giving each the
                // options_height height and the same side margins.
                val rdbParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, settingsRadioButtonSize
                )
                rdbParams.setMargins(
                    optionsMargin,
                    0,
                    optionsMargin,
                    0
                ) // Horizontal margins around each radio button
                radioGroup.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
                    try {
                        // Reads back the index stored as the button's tag when the buttons are
                        // created below, so mForceClearOption always holds a position in the
                        // options array, not a day value.
                        mForceClearOption = group.findViewById<View>(checkedId).tag as Int
                    } catch (ex: Exception) {
                        val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
                        ctx.setInternalException(ex)
                        NewsstandManager.reportError(ctx)
                    }
                }
                for (x in options.indices) {
                    val title = options[x]
                    val radioButton = RadioButton(activity) // Create a radio button for each option
                    // Removing the transformation method shows each label as written, rather than
                    // changed by a theme, for example to all caps.
                    radioButton.transformationMethod = null
                    radioButton.layoutParams = rdbParams
                    radioButton.gravity = Gravity.CENTER_VERTICAL
                    radioButton.setPadding(
                        optionsMargin,
                        optionsHalfMargin,
                        optionsMargin,
                        optionsHalfMargin
                    )
                    // The tag is the position in both the label array and mDayValues, and the
                    // check listener above reads it back.
                    radioButton.tag = x
                    radioButton.text = title
                    radioGroup.addView(radioButton) // Add the button completed, with parameters to the group
                }
                val currentValue = ReaderManagerInstance.getInstance().getAutoCleaner()
                    .selectedInterval //-1 is to be handled as never clear
                // indexOf gives -1 when the current interval is not among the day values; then no
                // button starts checked, and mForceClearOption stays -1 until the user picks one.
                mForceClearOption = if (mDayValues != null) mDayValues!!.indexOf(currentValue) else -1
                if (mForceClearOption != -1) {
                    // Works because the buttons were added in the same order as their tags, so
                    // child index equals option index. RadioGroup gives each added button a
                    // generated id, which check needs; checking also fires the listener, which
                    // stores the same index again.
                    radioGroup.check(radioGroup.getChildAt(mForceClearOption).id) // Check the current option button
                }
                // The dialog is shown only after the radio buttons and their starting check are in
                // place.
                builder.show()
            }
        } catch (ex: Exception) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }

    /**
     * Opens PSContainerActivity and tells it, through the "fragmentToContain" extra, to host the
     * cache options screen, titled with ps_settings_options_cache. Nothing is started when the
     * fragment has no activity.
     */
    protected open fun showCacheOptions() {
        try {
            val intent = Intent(activity, PSContainerActivity::class.java)
            intent.putExtra("fragmentToContain", "cacheOptions")
            intent.putExtra("activityTitle", getString(R.string.ps_settings_options_cache))
            activity?.startActivity(intent)
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }

    /**
     * Same pattern as showCacheOptions, but with "downloadOptions" and the download options title.
     */
    protected open fun showDownloadOptions() {
        try {
            val intent = Intent(activity, PSContainerActivity::class.java)
            intent.putExtra("fragmentToContain", "downloadOptions")
            intent.putExtra("activityTitle", getString(R.string.ps_settings_options_downloads))
            activity?.startActivity(intent)
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }

    /**
     * Writes to the same file and key that getEnabled("allowAutoDownload") reads when the row is
     * built. apply updates the in-memory preferences right away and writes them to disk in the
     * background.
     */
    protected open fun toggleAllowAutoDownload(allowAutodownload: Boolean) {
        try {
            val editor = activity?.getSharedPreferences(
                "newsstandSettingsFile",
                Context.MODE_PRIVATE
            )?.edit()
            editor?.putBoolean("allowAutoDownload", allowAutodownload)
            editor?.apply()
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }

    /**
     * Toggles the ability to download content when not connected to WIFI.
     *
     * @param allowDownload If set to true, this will allow for all content to download over cellular connection.
     */
    protected open fun toggleAllowCellularDownload(allowDownload: Boolean) {
        try {
            val editor = activity?.getSharedPreferences(
                "newsstandSettingsFile",
                Context.MODE_PRIVATE
            )?.edit()
            // This key matches the one getSettingsItems reads for the cellular row's starting
            // state, so the switch shows the saved value the next time the rows are built.
            editor?.putBoolean("allowDownloadsOnCellular", allowDownload)
            editor?.apply()
        } catch (ex: Throwable) {
            val ctx = ContentException(ContentException.Reason.EXCEPTION, TAG)
            ctx.setInternalException(ex)
            NewsstandManager.reportError(ctx)
        }
    }
}
