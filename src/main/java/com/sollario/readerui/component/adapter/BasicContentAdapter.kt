/*
 * Binds a list of content items into rows of a RecyclerView, and leaves titles, image locations
 * and download or delete behaviour to subclasses. At construction the adapter resets its
 * item-state map and copies the archive colors from the SDK configuration into companion fields.
 * For each row, onBindViewHolder sets the title and subtitle, starts the cover load and wires the
 * download button. loadImage hands the view to the SDK image manager, whose callbacks lead to
 * onImageDownloaded or onImageFailed. Each stage catches any Throwable, wraps it in a
 * ContentException and passes it to NewsstandManager.reportError instead of letting it propagate.
 */
package com.sollario.readerui.component.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.sollario.reader_sdk.ReaderManagerInstance
import com.sollario.reader_sdk.adapter.BaseRecyclerViewAdapter
import com.sollario.reader_sdk.component.content.IContentManager
import com.sollario.reader_sdk.component.images.ImageOptions
import com.sollario.reader_sdk.component.`object`.content.ByteContent
import com.sollario.reader_sdk.component.`object`.content.ContentException
import com.sollario.reader_sdk.component.`object`.content.IContent
import com.sollario.reader_sdk.component.`object`.content.ReaderEdition
import com.sollario.reader_sdk.util.PSUtils
import com.sollario.reader_sdk.widget.TopCropImageView
import com.sollario.readerui.R
import com.sollario.readerui.component.NewsstandManager
import com.sollario.readerui.component.viewholder.ContentViewHolder
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

abstract class BasicContentAdapter<T : IContent?> @JvmOverloads constructor(clickListener: View.OnClickListener, protected open val mBlockedClickListener: View.OnClickListener? = null) : BaseRecyclerViewAdapter<T, ContentViewHolder>(clickListener) {
    open var mNewsstandManager: NewsstandManager? = null
    open var mLoadingItem = -1
    /**
     * Maps a String key to an ITEM_STATE. The init block replaces it with an empty map through
     * freshHashMaps, so after construction it is non-null unless a subclass override leaves it
     * null.
     */
    protected var mItemState: HashMap<String, ITEM_STATE>? = null
    open var mPublicationsMap: Map<String, ReaderEdition>? = null
    /**
     * Pushed into each new holder's download button by getViewHolder. Changing it later does not
     * affect holders that already exist.
     */
    open var mDownloadImage: Drawable? = null
    open var mDownloadCompleteImage: Drawable? = null
    open var mDownloadSelectorImage: Drawable? = null
    protected open var mImageHeight: String? = null
    /**
     * Used only for TopCropImageView cells whose cropping is switched off. Any other image view
     * keeps the scale type it was given elsewhere.
     */
    protected open var mImageScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
    /**
     * The three date formats stay null until setDateFormats receives a non-empty pattern for them.
     */
    protected open var mInputDateFormat: SimpleDateFormat? = null
    protected open var mInputSecondDateFormat: SimpleDateFormat? = null
    protected open var mOutputDateFormat: SimpleDateFormat? = null
    /**
     * Each drawable is copied onto the button only when both the drawable and the holder's button
     * exist. If either is missing, the button's images are not touched.
     */
    override fun getViewHolder(view: View, viewType: Int): ContentViewHolder {
        val contentViewHolder = ContentViewHolder(view, mItemClickListener)
        if (mDownloadImage != null) {
            if (contentViewHolder.mDownloadsBtn != null) {
                contentViewHolder.mDownloadsBtn!!.mDownloadImage = mDownloadImage
            }
        }
        if (mDownloadCompleteImage != null) {
            if (contentViewHolder.mDownloadsBtn != null) {
                contentViewHolder.mDownloadsBtn!!.mDownloadCompleteImage = mDownloadCompleteImage
            }
        }
        return contentViewHolder
    }

    /**
     * viewType 1 selects the archive row layout. Because getItemViewType here always returns 1,
     * the simple-text layout is used only when a subclass returns some other type.
     */
    override fun getLayout(viewType: Int): Int {
        return if (viewType == 1) {
            R.layout.ps_item_archive
        } else {
            R.layout.view_simple_text
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    /**
     * A null item is skipped, so a recycled holder keeps whatever the previous item left in it. An
     * exception anywhere in the bind is reported and does not reach the RecyclerView.
     */
    override fun onBindViewHolder(contentViewHolder: ContentViewHolder, position: Int) {
        try {
            val content = mList[position]
            if (content != null) {
                // Tags the row with the adapter position it was bound at. The tag is rewritten on
                // every bind, so on a recycled view it follows the latest position.
                contentViewHolder.itemView.setTag(R.id.tag_metaPosition, position)
                if (contentViewHolder.text != null) {
                    contentViewHolder.text!!.text = getTitle(content)
                }
                updateSubTitle(contentViewHolder, content)
                loadImage(contentViewHolder, content)

                if (contentViewHolder.mDownloadsBtn != null) {
                    // The handler is replaced on every bind and captures this bind's content. A
                    // recycled button therefore acts on the item it currently shows.
                    contentViewHolder.mDownloadsBtn!!.setClickHandler {
                        try {
                            handleDownloadButtonClick(contentViewHolder, content)
                        } catch (t: Throwable) {
                            val exception = ContentException(ContentException.Reason.EXCEPTION, TAG)
                            exception.setInternalException(t)
                            NewsstandManager.reportError(exception)
                        }
                    }
                    // Runs after the click handler is installed, so the subclass sets the visible
                    // state for the same content the handler captured.
                    updateDownloadButtonState(contentViewHolder, content)
                }
            }
        } catch (t: Throwable) {
            val exception = ContentException(ContentException.Reason.EXCEPTION, TAG)
            exception.setInternalException(t)
            NewsstandManager.reportError(exception)
        }
    }

    /**
     * Only writes the subtitle when the layout has a subtitle view. Subclasses override this to
     * change how the subtitle is shown.
     */
    protected open fun updateSubTitle(contentViewHolder: ContentViewHolder, content: T) {
        if (contentViewHolder.subText != null) {
            contentViewHolder.subText!!.text = getSubTitle(content)
        }
    }

    abstract fun getTitle(content: T?): String?
    abstract fun getSubTitle(content: T?): String?
    protected open fun freshHashMaps() {
        mItemState = HashMap<String, ITEM_STATE>()
    }

    abstract fun deletionCompleted(content: T?)

    abstract fun updateDownloadButtonState(contentViewHolder: ContentViewHolder?, content: T?)

    abstract fun handleDownloadButtonClick(contentViewHolder: ContentViewHolder?, content: T?)

    abstract fun onHandleDelete(holder: ContentViewHolder?, content: T?)

    /**
     * Does nothing when the holder has no image view. Any failure while building the request is
     * reported instead of thrown.
     */
    protected open fun loadImage(contentViewHolder: ContentViewHolder, content: T) {
        try {
            if (contentViewHolder.mImageView != null) {
                val imageUrl = getImageUrl(content)
                if (contentViewHolder.mImageView != null) {
                    // Stores the URL requested for this view before the load starts, so the view
                    // carries the URL of its latest request.
                    contentViewHolder.mImageView!!.setTag(R.id.tag_imageUrl, imageUrl)
                }
                val options = ImageOptions()
                // The placeholder, fallback and error states all show the same cover placeholder
                // drawable.
                options.placeholderResource = R.drawable.cover_placeholder
                options.fallbackResource = R.drawable.cover_placeholder
                options.errorResource = R.drawable.cover_placeholder
                // When the global top-crop flag is set, all four image states use MATRIX scaling.
                if (NewsstandManager.useTopCropImages) {
                    options.loadedScaleType = ImageView.ScaleType.MATRIX
                    options.errorScaleType = ImageView.ScaleType.MATRIX
                    options.mFallbackScaleType = ImageView.ScaleType.MATRIX
                    options.placeholderScaleType = ImageView.ScaleType.MATRIX
                }
                // Cropping on a TopCropImageView follows useTopCropImagesInAdapters. When cropping
                // is off, the adapter's chosen scale type is applied instead.
                if (contentViewHolder.mImageView is TopCropImageView) {
                    val cropImage = NewsstandManager.useTopCropImagesInAdapters
                    (contentViewHolder.mImageView as TopCropImageView).setCroppingEnabled(cropImage)
                    if (!cropImage) {
                        if (contentViewHolder.mImageView != null) {
                            contentViewHolder.mImageView!!.scaleType = mImageScaleType
                        }
                    }
                }
                options.requestedPath = getImagePath(content)
                // Each callback wraps its hook in its own try block. An exception thrown by an
                // override of onImageDownloaded or onImageFailed is therefore reported inside the
                // callback.
                ReaderManagerInstance.getInstance().imageManager.loadImage(contentViewHolder.mImageView, imageUrl, options, object: IContentManager.IContentListener<ByteContent?> {
                    override fun deliverContent(content: ByteContent?) {
                        try {
                            onImageDownloaded(contentViewHolder)
                        } catch (t: Throwable) {
                            val exception = ContentException(ContentException.Reason.EXCEPTION, TAG)
                            exception.setInternalException(t)
                            NewsstandManager.reportError(exception)
                        }
                    }

                    override fun failed(ex: ContentException) {
                        try {
                            onImageFailed(ex, contentViewHolder)
                        } catch (t: Throwable) {
                            val exception = ContentException(ContentException.Reason.EXCEPTION, TAG)
                            exception.setInternalException(t)
                            NewsstandManager.reportError(exception)
                        }
                    }
                })
            }
        } catch (t: Throwable) {
            val exception = ContentException(ContentException.Reason.EXCEPTION, TAG)
            exception.setInternalException(t)
            NewsstandManager.reportError(exception)
        }
    }

    /**
     * Makes the image view visible once the image manager delivers content. Nothing is done for a
     * null holder or a holder without an image view.
     */
    protected open fun onImageDownloaded(holder: ContentViewHolder?) {
        try {
            if (holder != null) {
                if (holder.mImageView != null) {
                    if (holder.mImageView != null) {
                        holder.mImageView!!.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            val exception = ContentException(ContentException.Reason.EXCEPTION, TAG)
            exception.setInternalException(e)
            NewsstandManager.reportError(exception)
        }
    }

    /**
     * Only acts when PSUtils.isDebug() is true. The message is "Source: ", then the exception's
     * tag, a line separator and the reason name. For example, reason EXCEPTION ends the message
     * with a line holding EXCEPTION.
     */
    protected open fun onImageFailed(ce: ContentException, holder: ContentViewHolder?) {
        if (holder != null) {
            try {
                if (PSUtils.isDebug()) {
                    val message = "Source: " + ce.tag + System.lineSeparator() + ce.reason.name
                    Log.w(TAG, message)
                    PSUtils.displayToast(ReaderManagerInstance.getInstance().applicationContext, message)
                }
            } catch (e: Exception) {
                val exception = ContentException(ContentException.Reason.EXCEPTION, TAG)
                exception.setInternalException(e)
                NewsstandManager.reportError(exception)
            }
        }
    }

    abstract fun getImagePath(content: T?): String?
    abstract fun getImageUrl(content: T?): String?
    abstract fun getImageHeight(): String?

    protected open fun getFormattedDate(formattedDate: String?): String? {
        // Returns the input unchanged when it is null, when the date flag is off, or when the
        // primary input or the output format is missing. Otherwise it parses with the primary
        // format and reformats with the output format. When that parse throws, it tries the second
        // input format. It falls back to the original string when there is no second format or
        // that parse also throws.
        if (formattedDate != null) {
            if (NewsstandManager.useFormatDateInAdapters) {
                if (mInputDateFormat != null && mOutputDateFormat != null) {
                    try {
                        // SimpleDateFormat.parse(String) reports failure by throwing, and it may
                        // accept a string that matches only at its start. So the second format is
                        // reached only when the first format rejects the string's beginning.
                        val date = if (mInputDateFormat != null) mInputDateFormat!!.parse(formattedDate) else null
                        return if (date != null) if (mOutputDateFormat != null) mOutputDateFormat!!.format(date) else null else formattedDate
                    } catch (t: Throwable) {
                        // Fall back to the second input format when the first one fails
                        try {
                            if (mInputSecondDateFormat == null) {
                                return formattedDate
                            }
                            val date = if (mInputSecondDateFormat != null) mInputSecondDateFormat!!.parse(formattedDate) else null
                            return if (date != null) if (mOutputDateFormat != null) mOutputDateFormat!!.format(date) else null else formattedDate
                        } catch (t2: Throwable) {
                            Log.w(TAG, "Unable to parse [$formattedDate]")
                            return formattedDate
                        }
                    }
                }
            }
        }
        return formattedDate
    }

    /**
     * An empty pattern leaves the earlier format in place. An invalid pattern throws in the
     * SimpleDateFormat constructor and is reported, so formats assigned before it in this call
     * stay set and later ones are skipped. Locale.getDefault() is read once, here.
     */
    open fun setDateFormats(inputFormat: String, inputSecondFormat: String, outputFormat: String) {
        try {
            if (!TextUtils.isEmpty(inputFormat)) {
                mInputDateFormat = SimpleDateFormat(inputFormat, Locale.getDefault())
            }
            if (!TextUtils.isEmpty(inputSecondFormat)) {
                mInputSecondDateFormat = SimpleDateFormat(inputSecondFormat, Locale.getDefault())
            }
            if (!TextUtils.isEmpty(outputFormat)) {
                mOutputDateFormat = SimpleDateFormat(outputFormat, Locale.getDefault())
            }
        } catch (t: Throwable) {
            val exception = ContentException(ContentException.Reason.EXCEPTION, TAG)
            exception.setInternalException(t)
            NewsstandManager.reportError(exception)
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so visible TopCropImageView cells with cropping off
     * pick up the new scale type.
     */
    open fun setImageScaleType(scaleType: ImageView.ScaleType) {
        try {
            mImageScaleType = scaleType
            notifyDataSetChanged()
        } catch (t: Throwable) {
            val exception = ContentException(ContentException.Reason.EXCEPTION, TAG)
            exception.setInternalException(t)
            NewsstandManager.reportError(exception)
        }
    }

    /**
     * Values stored in mItemState. DELETING is the only state defined.
     */
    enum class ITEM_STATE {
        DELETING
    }

    companion object {
        /**
         * These fields live in the companion object, so every adapter instance shares them. Each
         * construction overwrites them from the current configuration, and they stay 0 if no
         * archive settings were ever found.
         */
        protected var mTextColor = 0
        protected var mButtonColor = 0
        protected var mButtonTextColor = 0

        /**
         * Built from the BasicContentAdapter class literal, so it is "PS_BasicContentAdapter" for
         * every subclass.
         */
        val TAG: String = "PS_" + BasicContentAdapter::class.java.simpleName
    }

    init {
        try {
            // freshHashMaps and getImageHeight are overridable and run here, during base-class
            // construction, before any subclass property initializers have run.
            freshHashMaps()
            val cr = ReaderManagerInstance.getInstance().configManager.config
            // A missing config, archive or settings object leaves the shared colors at their
            // previous values.
            if (cr != null) {
                val archive = cr.archive
                if (archive != null) {
                    val settings = archive.settings
                    if (settings != null) {
                        mTextColor = settings.textColor
                        mButtonColor = settings.buttonColor
                        mButtonTextColor = settings.buttonTextColor
                    }
                }
            }
            // The height is read once, at construction. Later changes to what getImageHeight
            // returns do not update mImageHeight.
            mImageHeight = getImageHeight()
        } catch (t: Throwable) {
            val exception = ContentException(ContentException.Reason.EXCEPTION, TAG)
            exception.setInternalException(t)
            NewsstandManager.reportError(exception)
        }
    }
}
