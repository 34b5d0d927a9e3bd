/*
 * Shows one newsstand edition as a cover image, a title and a download button, and keeps the
 * button in step with the edition manager's download and delete callbacks. Callers hand an edition
 * to loadLeadEdition, which runs on the view's message queue and fills in the image, the title and
 * the button, in that order. Button clicks start a download or a delete, and the manager's
 * callbacks reach mListener only through listenerFor, which drops them once another edition is
 * shown. Every step catches any Throwable and passes it to NewsstandManager.reportError, wrapped
 * in a ContentException with Reason.EXCEPTION and TAG.
 */
package com.sollario.readerui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.sollario.reader_sdk.ReaderManagerInstance
import com.sollario.reader_sdk.component.content.IContentManager
import com.sollario.reader_sdk.component.downloads2.edition.PSEditionManager
import com.sollario.reader_sdk.component.images.ImageOptions
import com.sollario.reader_sdk.component.`object`.content.ByteContent
import com.sollario.reader_sdk.component.`object`.content.ContentException
import com.sollario.reader_sdk.component.`object`.content.IContent
import com.sollario.reader_sdk.component.`object`.content.PageCollection
import com.sollario.reader_sdk.component.`object`.content.ReaderEdition
import com.sollario.readerui.R
import com.sollario.readerui.component.NewsstandManager

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Open, with protected open hooks, so a subclass can swap the layout, the listener or any single
 * load or state step. Only the two-argument (context, attrs) constructor exists, so the view is
 * built from XML or by passing attrs directly.
 */
open class PSLeadEditionView: RelativeLayout {

    /**
     * Property initializers run before this body, so mLayoutId already holds the default layout
     * when readAttrs may replace it. If inflation or resource lookup throws, the error is reported
     * and mListener stays null, which makes every forwarded download callback do nothing.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context,attrs) {
        this.readAttrs(attrs)
        try {
            // Inflating with this as root attaches the layout to this view. Any of the three
            // children may be missing from a custom layout, and each later use of them is
            // null-safe.
            val view = View.inflate(context, mLayoutId, this)
            if (view != null) {
                this.mLeadEditionImage = view.findViewById(R.id.ps_newsstand_leadEdition_image)
                this.mLeadEditionTitle = view.findViewById(R.id.ps_newsstand_leadEdition_title)
                this.mLeadEditionDownloadButton = view.findViewById(R.id.ps_newsstand_leadEdition_downloadButton)
            }
            // These format strings come from resources and feed loadEditionTitle. They are public,
            // so a caller can replace them before loadLeadEdition runs.
            this.mDateFormatInput = context?.resources?.getString(R.string.ps_dateFormat_leadEdition_input)
            this.mDateFormatInputSecond = context?.resources?.getString(R.string.ps_dateFormat_leadEdition_inputSecond)
            this.mDateFormatOutput = context?.resources?.getString(R.string.ps_dateFormat_leadEdition_output)
            // The shared callback for download events. Only the wrappers from listenerFor call it,
            // after they have checked the edition guid.
            this.mListener = (object: IContentManager.IContentProgressListener<IContent> {
                override fun deliverContent(deliveredContent: IContent?) {
                    try {
                        downloadComplete()
                    } catch (internalException: Throwable) {
                        val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
                        contentException.internalException = internalException
                        NewsstandManager.reportError(contentException)
                    }
                }

                override fun failed(error: ContentException?) {
                    try {
                        downloadFailed()
                    } catch (internalException: Throwable) {
                        val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
                        contentException.internalException = internalException
                        NewsstandManager.reportError(contentException)
                    }
                }

                // Every progress tick puts the button back into its downloading state before
                // setting the new value. This means a button that was left showing "working"
                // switches to a progress display on the first update.
                override fun progressUpdate(uid: String?, progress: Int, state: PSEditionManager.PSDownloadState?) {
                    try {
                        mLeadEditionDownloadButton?.setIsDownloading()
                        mLeadEditionDownloadButton?.updateProgress(progress)
                    } catch (internalException: Throwable) {
                        val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
                        contentException.internalException = internalException
                        NewsstandManager.reportError(contentException)
                    }
                }
            })
        } catch (internalException: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.internalException = internalException
            NewsstandManager.reportError(contentException)
        }
    }

    /**
     * The default layout, which readAttrs may replace through the leadEditionLayout attribute. It
     * is read only once, at inflation.
     */
    protected var mLayoutId: Int = R.layout.ps_widget_newsstand_leadedition
    protected var mListener: IContentManager.IContentProgressListener<IContent>? = null
    protected var mLeadEditionImage: ImageView? = null
    protected var mLeadEditionTitle: TextView? = null
    protected var mLeadEditionDownloadButton: PSDownloadButton? = null
    /**
     * These two drawables reach the button only inside loadEditionDownloadButton. If they are set
     * after a load, they take effect on the next load.
     */
    var mDownloadImage: Drawable? = null
    var mDownloadCompleteImage: Drawable? = null
    var mNewsstandManager: NewsstandManager? = null
    /**
     * The edition currently on screen. listenerFor compares its guid against each callback's guid
     * to decide whether to forward it.
     */
    var mLeadPublication: ReaderEdition? = null
    var imageClickListener: ((ReaderEdition?) -> (Unit))? = null
    /**
     * Called when a download click is refused because cellular downloads are not allowed. If it is
     * null, such a click does nothing.
     */
    var blockedClickHandler: (() -> (Unit))? = null
    var mDateFormatInput: String? = null
    var mDateFormatInputSecond: String? = null
    var mDateFormatOutput: String? = null

    /**
     * If the manager reports no download in progress for the edition, this calls the manager's
     * indexed get operator with the edition and a wrapped listener. Otherwise it attaches a
     * wrapped listener to the running download by guid. Either way the events end up in mListener.
     */
    protected open fun addDownloadListener(edition: ReaderEdition?) {
        try {
            if (!ReaderManagerInstance.getInstance().editionManager.isInProgress(edition) ) {
                ReaderManagerInstance.getInstance().editionManager[edition, listenerFor(edition)]
            } else {
                ReaderManagerInstance.getInstance().editionManager.addDownloadListener(edition?.editionGuid, listenerFor(edition))
            }
        } catch (internalException: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.internalException = internalException
            NewsstandManager.reportError(contentException)
        }
    }

    /**
     * The guid is captured when the wrapper is made. For example, a wrapper made for edition A
     * stays attached after loadLeadEdition(B), but its callbacks are dropped because A's guid no
     * longer equals mLeadPublication's. When both guids are null they compare equal, and the
     * callback is forwarded.
     */
    private fun listenerFor(edition: ReaderEdition?): IContentManager.IContentProgressListener<IContent> {
        val guid = edition?.editionGuid
        return object: IContentManager.IContentProgressListener<IContent> {
            override fun deliverContent(deliveredContent: IContent?) {
                if (guid == mLeadPublication?.editionGuid) mListener?.deliverContent(deliveredContent)
            }

            override fun failed(error: ContentException?) {
                if (guid == mLeadPublication?.editionGuid) mListener?.failed(error)
            }

            override fun progressUpdate(uid: String?, progress: Int, state: PSEditionManager.PSDownloadState?) {
                if (guid == mLeadPublication?.editionGuid) mListener?.progressUpdate(uid, progress, state)
            }
        }
    }

    /**
     * A null edition is ignored. Otherwise the button shows "working" until the manager's remove
     * callback moves it to not-downloaded (on success) or back to downloaded (on failure).
     */
    protected open fun deleteEdition(edition: ReaderEdition?) {
        try {
            if (edition != null) {
                this.mLeadEditionDownloadButton?.setShowWorking()

                ReaderManagerInstance.getInstance().editionManager.remove(edition.editionGuid, object: IContentManager.IContentListener<PageCollection> {
                    override fun deliverContent(deliveredContent: PageCollection?) {
                        try {
                            deletedEdition(deliveredContent)
                        } catch (internalException: Throwable) {
                            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
                            contentException.internalException = internalException
                            NewsstandManager.reportError(contentException)
                        }
                    }

                    override fun failed(error: ContentException?) {
                        try {
                            failedToDelete(error)
                        } catch (internalException: Throwable) {
                            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
                            contentException.internalException = internalException
                            NewsstandManager.reportError(contentException)
                        }
                    }
                })
            }
        } catch (internalException: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.internalException = internalException
            NewsstandManager.reportError(contentException)
        }
    }

    /**
     * Called after a successful remove. It returns the button to the state from which a click
     * starts a download.
     */
    protected open fun deletedEdition(deletedEdition: PageCollection?) {
        try {
            this.mLeadEditionDownloadButton?.setNotDownloaded()
        } catch (internalException: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.internalException = internalException
            NewsstandManager.reportError(contentException)
        }
    }

    /**
     * Used both for the download-finished callback and, in loadEditionDownloadButton, for editions
     * that are already downloaded.
     */
    protected open fun downloadComplete() {
        try {
            this.mLeadEditionDownloadButton?.setDownloadComplete()
        } catch (internalException: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.internalException = internalException
            NewsstandManager.reportError(contentException)
        }
    }

    /**
     * The button shows "working" at once, before any progress arrives. Progress callbacks then
     * replace that state through setIsDownloading.
     */
    protected open fun downloadEdition(edition: ReaderEdition?) {
        try {
            if (edition != null) {
                this.mLeadEditionDownloadButton?.setShowWorking()
                this.addDownloadListener(edition)
            }
        } catch (internalException: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.internalException = internalException
            NewsstandManager.reportError(contentException)
        }
    }

    protected open fun downloadFailed() {
        try {
            this.mLeadEditionDownloadButton?.setNotDownloaded()
        } catch (internalException: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.internalException = internalException
            NewsstandManager.reportError(contentException)
        }
    }

    /**
     * A failed delete leaves the edition on disk, so the button goes back to its downloaded state
     * rather than to not-downloaded.
     */
    protected open fun failedToDelete(error: ContentException?) {
        try {
            this.mLeadEditionDownloadButton?.setDownloadComplete()
        } catch (internalException: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.internalException = internalException
            NewsstandManager.reportError(contentException)
        }
    }

    /**
     * The custom drawables are pushed first, so the state set next is drawn with them. The
     * starting state is then chosen from the edition. Downloaded editions show as complete;
     * editions with a running download show "working" and get a listener attached; all others show
     * not-downloaded.
     */
    protected open fun loadEditionDownloadButton(leadPublication: ReaderEdition?) {
        try {
            mDownloadImage?.let { this.mLeadEditionDownloadButton?.setMDownloadImage(it) }
            mDownloadCompleteImage?.let { this.mLeadEditionDownloadButton?.setMDownloadCompleteImage(it) }

            // The comparison with true sends a null edition to the else branch.
            if (leadPublication?.isDownloaded == true) {
                this.downloadComplete()
            } else {
                if (ReaderManagerInstance.getInstance().editionManager.isInProgress(leadPublication)) {
                    this.mLeadEditionDownloadButton?.setShowWorking()
                    this.addDownloadListener(leadPublication)
                } else {
                    this.mLeadEditionDownloadButton?.setNotDownloaded()
                }
            }

            // The handler captures leadPublication but reads isDownloaded when the click happens.
            // This way a click after a finished download leads to a delete, not another download.
            this.mLeadEditionDownloadButton?.setClickHandler handler@{
                try {
                    if (leadPublication != null) {
                        if (leadPublication.isDownloaded) {
                            this.deleteEdition(leadPublication)
                        } else {
                            // A download starts only when the manager exists and its cellular
                            // status is exactly true. A null manager counts as not allowed.
                            if (this.mNewsstandManager?.downloadsAllowedOnCellularStatus == true) {
                                this.downloadEdition(leadPublication)
                            } else if (this.blockedClickHandler != null) {
                                this.blockedClickHandler?.invoke()
                            }
                        }
                    } else {
                        // With no edition, the null check in deleteEdition turns this call into a
                        // no-op.
                        this.deleteEdition(leadPublication)
                    }
                } catch (internalException: Throwable) {
                    val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
                    contentException.internalException = internalException
                    NewsstandManager.reportError(contentException)
                }
            }
        } catch (internalException: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.internalException = internalException
            NewsstandManager.reportError(contentException)
        }
    }

    /**
     * Does nothing if the layout has no image view. The image request is sized to the lead edition
     * image height dimension, which is passed as a decimal string. When lastModified is null, 0 is
     * used instead.
     */
    protected open fun loadEditionImage(leadPublication: ReaderEdition?) {
        try {
            if (this.mLeadEditionImage != null) {
                val imageSize = this.resources.getDimensionPixelSize(R.dimen.ps_newsstand_leadEdition_image_height)
                val editionImageUri = ReaderManagerInstance.getInstance().endpointManager.getImageEndpoint(leadPublication?.editionGuid, null, null, imageSize.toString(), leadPublication?.lastModified?:0)
                // Stores on the view the URL it was last asked to show, under the tag_imageUrl id.
                this.mLeadEditionImage?.setTag(R.id.tag_imageUrl, editionImageUri.toString())
                val imageOptions = ImageOptions()
                imageOptions.placeholderResource = R.drawable.cover_placeholder
                // When the flag is off, the scale types keep whatever ImageOptions sets by
                // default. When it is on, all four states use MATRIX.
                if (NewsstandManager.useTopCropImages) {
                    imageOptions.loadedScaleType = ImageView.ScaleType.MATRIX
                    imageOptions.errorScaleType = ImageView.ScaleType.MATRIX
                    imageOptions.mFallbackScaleType = ImageView.ScaleType.MATRIX
                    imageOptions.placeholderScaleType = ImageView.ScaleType.MATRIX
                }
                // Downloaded thumbnails go under a "thumbnails" temp directory for the edition's
                // publication id.
                imageOptions.requestedPath = ReaderManagerInstance.getInstance().pathManager.getTempDirFor(leadPublication?.publicationId, "thumbnails")

                // The result callbacks are empty, so the view changes no state when the image
                // loads or fails. What the image view shows is left to the image manager and
                // imageOptions.
                ReaderManagerInstance.getInstance().imageManager.loadImage(this.mLeadEditionImage, editionImageUri.toString(), imageOptions, object : IContentManager.IContentListener<ByteContent> {
                    override fun deliverContent(deliveredContent: ByteContent?) { }

                    override fun failed(error: ContentException) { }
                }
                )
                // A new click listener replaces the previous one on each load, so a click reports
                // the edition from the latest load.
                mLeadEditionImage?.setOnClickListener {
                    try {
                        imageClickListener?.invoke(leadPublication)
                    } catch (internalException: Throwable) {
                        val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
                        contentException.internalException = internalException
                        NewsstandManager.reportError(contentException)
                    }
                }
            }
        } catch (internalException: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.internalException = internalException
            NewsstandManager.reportError(contentException)
        }
    }

    /**
     * The text is the edition's date if it is non-empty, and its name otherwise. Reformatting is
     * attempted only when useFormatDateInLeadEdition is on and both the input and output formats
     * are non-empty.
     */
    protected open fun loadEditionTitle(leadPublication: ReaderEdition?) {
        try {
            if (this.mLeadEditionTitle != null) {
                var formattedDate = if (!TextUtils.isEmpty(leadPublication?.date)) leadPublication?.date else leadPublication?.name

                if (NewsstandManager.useFormatDateInLeadEdition) {
                    if (!formattedDate.isNullOrEmpty() &&!TextUtils.isEmpty(this.mDateFormatInput) && !TextUtils.isEmpty(this.mDateFormatOutput)) {
                        try {
                            // The first input format is tried first. If it throws, the second
                            // input format is tried. If that throws too, the error is swallowed
                            // and the raw date or name is shown unchanged. Both formats use the
                            // default locale.
                            val dateObject = SimpleDateFormat(this.mDateFormatInput, Locale.getDefault())?.parse(formattedDate)
                            if (dateObject != null) {
                                formattedDate = SimpleDateFormat(this.mDateFormatOutput, Locale.getDefault()).format(dateObject)
                            }
                        } catch (internalException: Throwable) {
                            // Fall back to the second input format
                            try {
                                val dateObject = SimpleDateFormat(this.mDateFormatInputSecond, Locale.getDefault())?.parse(formattedDate)
                                if (dateObject != null) {
                                    formattedDate = SimpleDateFormat(this.mDateFormatOutput, Locale.getDefault()).format(dateObject)
                                }
                            } catch (internalException: Throwable) { }
                        }
                    }
                }
                // The text is set in a runnable posted to the title view. formattedDate is
                // captured after its last assignment.
                mLeadEditionTitle?.post {
                    try {
                        this.mLeadEditionTitle?.text = formattedDate
                    } catch (internalException: Throwable) {
                        val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
                        contentException.internalException = internalException
                        NewsstandManager.reportError(contentException)
                    }
                }
            }
        } catch (internalException: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.internalException = internalException
            NewsstandManager.reportError(contentException)
        }
    }

    /**
     * All work is posted to this view's queue, so it runs on the UI thread even when the caller is
     * on another thread. mLeadPublication is set before the button is loaded, so the listeners
     * created there filter against the new edition.
     */
    open fun loadLeadEdition(leadPublication: ReaderEdition?) {
        try {
            this.post {
                try {
                    this.mLeadPublication = leadPublication
                    this.loadEditionImage(leadPublication)
                    this.loadEditionTitle(leadPublication)
                    this.loadEditionDownloadButton(leadPublication)
                } catch (internalException: Throwable) {
                    val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
                    contentException.internalException = internalException
                    NewsstandManager.reportError(contentException)
                }
            }
        } catch (internalException: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.internalException = internalException
            NewsstandManager.reportError(contentException)
        }
    }

    /**
     * Runs at the start of the constructor, before inflation, so an XML leadEditionLayout
     * attribute decides which layout gets inflated. When the attribute is absent, the current
     * mLayoutId is kept.
     */
    protected open fun readAttrs(attrs: AttributeSet?) {
        try {
            val typedArray = this.context?.obtainStyledAttributes(attrs, R.styleable.PSLeadEditionView)
            if (typedArray != null) {
                mLayoutId   = typedArray.getResourceId(R.styleable.PSLeadEditionView_leadEditionLayout, mLayoutId)
                // The TypedArray is recycled right after the one attribute is read.
                typedArray.recycle()
            }
        } catch (internalException: Throwable) {
            val contentException = ContentException(ContentException.Reason.EXCEPTION, TAG)
            contentException.internalException = internalException
            NewsstandManager.reportError(contentException)
        }
    }

    companion object {
        /**
         * Built from PSLeadEditionView itself, so subclasses report their errors under the same
         * tag.
         */
        val TAG: String = PSLeadEditionView::class.java.simpleName
    }
}
