/*
 * A RecyclerView adapter that shows a list of pages as carousel thumbnails, either as plain image
 * items or, in popup mode, as article items with a headline and a comment count. Binding goes from
 * onBindViewHolder to doBindForViewHolder. That method fills the page label at once, then hands
 * image loading and the popup fields to bindImage, which posts a runnable on mHandler. mRunnables
 * keeps each posted runnable by holder, so onViewRecycled can remove it before a reused holder is
 * bound by a stale task. loadImage tags each ImageView with its URL, so recycling can cancel the
 * pending request by that URL. Errors are reported through ReaderManager.reportError instead of
 * being thrown.
 */
package com.sollario.reader_sdk.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.ReaderManagerInstance;
import com.sollario.reader_sdk.component.commenting.CommentingViewFactory;
import com.sollario.reader_sdk.component.commenting.ICommentingManager;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.images.ImageOptions;
import com.sollario.reader_sdk.component.object.config.PSConfig;
import com.sollario.reader_sdk.component.object.content.ByteContent;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.PageBrowserPage;
import com.sollario.reader_sdk.component.viewholders.BaseRecyclerViewVH;
import com.sollario.reader_sdk.util.PSLanguageTranslations;
import com.sollario.reader_sdk.util.PSUtils;
import com.melviza.zhao.util.NetworkUtils;

import java.util.HashMap;

public class ImageCarouselAdapter extends BaseRecyclerViewAdapter<PageBrowserPage, RecyclerView.ViewHolder> {
    private static final String TAG = "ImageCarouselAdapter";

    /**
     * Gives the view holder classes and anonymous callbacks the same tag the adapter uses, so
     * their error reports carry the adapter's name.
     */
    static String getLogTag() {
        return TAG;
    }

    // When set, image loading for a bound item is delayed by 250ms.
    public  boolean mAddDelay;
    /**
     * Template copied for every image load and read for placeholder resets on recycle.
     * initImageOptions never leaves it null, but setImageOptions stores whatever it is given.
     */
    protected ImageOptions mImageOptions;
    /**
     * When false, bindPageNumber hides the label, and recycling leaves the label's text as it is.
     */
    protected boolean mShowPageNumbers = true;
    /**
     * When true, the page's displayName replaces the numeric position in the label, unless the
     * name is empty.
     */
    protected boolean mUsePageDisplayName = false;
    /**
     * Controls whether the "Page" or "Article" word comes before the number in the label.
     */
    protected boolean mUsePageLabel = true;
    /**
     * Switches every position to view type 2, the popup layout, and the "Article" label word.
     */
    protected boolean mIsPopup = false;
    /**
     * Position whose label is drawn bold; -1 means no page is selected.
     */
    protected int mSelectedPage = -1;
    /**
     * When true, popup headlines get a one-time layout listener that lowers their line cap to what
     * fits the view's height.
     */
    protected boolean applyHeadlineResizing = true;


    /**
     * Pending bind runnables keyed by holder. put replaces any earlier entry for the same holder.
     */
    protected HashMap<RecyclerView.ViewHolder, Runnable> mRunnables = new HashMap<>();

    /**
     * Holder for plain image items. Any of the three views may be missing from the layout, so each
     * is null-checked before use.
     */
    public class ImageViewHolder extends BaseRecyclerViewVH {
        public ImageView imageView;
        public TextView pageNumber;
        public CardView cardView;

        public ImageViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView, onClickListener);
            try {
                this.imageView = itemView.findViewById(R.id.imageView);
                this.pageNumber = itemView.findViewById(R.id.pageNumber);
                // Keeps the layout's own typeface when no secondary font is set.
                if (pageNumber != null && mSecondaryFont != null) {
                    pageNumber.setTypeface(mSecondaryFont);
                }
                cardView = itemView.findViewById(R.id.cardView);
                if (cardView != null) {
                    // Flat design drops the card's rounded corners. Otherwise the layout's radius
                    // stays.
                    if (isFlatDesign()) {
                        cardView.setRadius(0f);
                    }
                }
            } catch(Throwable ex) {
                ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, getLogTag());
                contentException.setInternalException(ex);
                ReaderManager.reportError(contentException);
            }
        }

        /**
         * Walks instance, config, reader and settings, and returns false at the first null link or
         * on any error, so rounded cards are the default.
         */
        protected boolean isFlatDesign() {
            try {
                if (ReaderManagerInstance.getInstance() != null) {
                    PSConfig config = ReaderManagerInstance.getInstance().getConfigManager().getConfig();
                    if (config != null) {
                        if (config.getReader() != null) {
                            if (config.getReader().getSettings() != null) {
                                return config.getReader().getSettings().isFlatDesign;
                            }
                        }
                    }
                }
            } catch(Throwable ex) {
                ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, getLogTag());
                contentException.setInternalException(ex);
                ReaderManager.reportError(contentException);
            }
            return false;
        }

        @Override
        public void recycleViewHolder() {
            super.recycleViewHolder();
            try {

                if (imageView != null) {
                    // All three image sources are cleared so no bitmap from the previous page
                    // survives into the reused view.
                    imageView.setImageResource(0);
                    imageView.setImageDrawable(null);
                    imageView.setImageBitmap(null);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // loadImage stores the requested URL under this tag. Cancelling by that URL
                    // stops a late result from landing in a view that now shows another page. An
                    // empty tag is cleared without a cancel.
                    String tag = (String)imageView.getTag(R.id.tag_imageUrl);
                    if (tag != null) {
                        if (tag.isEmpty() == false) {
                            ReaderManagerInstance.getInstance().getContentManager().cancel(tag);
                        }
                        imageView.setTag(R.id.tag_imageUrl, null);
                    }
                    // Placeholder order: the options' drawable first, then the options' resource
                    // id, and the built-in cover placeholder only when no options exist.
                    if (mImageOptions != null && mImageOptions.placeholder != null) {
                        imageView.setImageDrawable(mImageOptions.placeholder);
                    } else if (mImageOptions != null) {
                        imageView.setImageResource(mImageOptions.placeholderResource);
                    } else {
                        imageView.setImageResource(R.drawable.cover_placeholder);
                    }
                    if (mImageOptions != null && mImageOptions.placeholderScaleType != null) {
                        imageView.setScaleType(mImageOptions.placeholderScaleType);
                    }
                }

                // The text is reset only when numbers are shown. When they are hidden the view
                // stays GONE, as bindPageNumber left it.
                if (pageNumber != null) {
                    if (mShowPageNumbers) {
                        pageNumber.setText("");
                        pageNumber.setTypeface(null, Typeface.NORMAL);
                    }
                }
            } catch(Throwable ex) {
                ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, getLogTag());
                contentException.setInternalException(ex);
                ReaderManager.reportError(contentException);
            }
        }
    }

    /**
     * Holder for popup items. It adds a headline, comment and trending icons, and a comment count
     * to the image and label of its parent.
     */
    public class PopupImageVH extends ImageViewHolder {
        //Popup-specific
        public TextView headline;
        public ImageView commentIcon, trendingIcon;
        public TextView commentCount;
        public View commentContainer;

        public PopupImageVH(View itemView, View.OnClickListener onClickListener) {
            super(itemView, onClickListener);
            try {
                this.headline = itemView.findViewById(R.id.headline);
                if (this.headline != null && mSecondaryFont != null) {
                    this.headline.setTypeface(mSecondaryFont);
                }
                this.commentContainer = itemView.findViewById(R.id.commentContainer);
                this.trendingIcon = itemView.findViewById(R.id.trendingIcon);
                this.commentIcon = itemView.findViewById(R.id.commentIcon);
                this.commentCount = itemView.findViewById(R.id.commentCount);
                if (this.commentCount != null && mSecondaryFont != null) {
                    // The comment count uses the secondary font in bold.
                    this.commentCount.setTypeface(mSecondaryFont, Typeface.BOLD);
                }
            } catch(Throwable ex) {
                ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, getLogTag());
                contentException.setInternalException(ex);
                ReaderManager.reportError(contentException);
            }
        }

        @Override
        public void recycleViewHolder() {
            super.recycleViewHolder();
            try {
                if (this.headline != null) {
                    this.headline.setText("");
                    // Restores the three-line cap, which the headline layout listener may have
                    // lowered for the previous item.
                    this.headline.setMaxLines(3);
                }

                // The comment container and trending icon stay hidden until bindCommentCount
                // decides to show them.
                if (this.commentContainer != null) {
                    this.commentContainer.setVisibility(View.GONE);
                }

                if (this.trendingIcon != null) {
                    this.trendingIcon.setVisibility(View.GONE);
                }
            } catch(Throwable ex) {
                ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, getLogTag());
                contentException.setInternalException(ex);
                ReaderManager.reportError(contentException);
            }
        }
    }


    /**
     * Options are set before any bind can run, so mImageOptions is in place for the first recycle
     * or load.
     */
    public ImageCarouselAdapter(ImageOptions imageOptions) {
        super();
        initImageOptions(imageOptions);
    }

    public ImageCarouselAdapter(ImageOptions imageOptions, View.OnClickListener listener) {
        super(listener);
        initImageOptions(imageOptions);
    }

    /**
     * A null argument gets a fresh options object whose placeholder is the cover placeholder. Any
     * other value is kept as the shared template.
     */
    protected void initImageOptions(ImageOptions imageOptions) {
        if (imageOptions == null) {
            this.mImageOptions = new ImageOptions();
            this.mImageOptions.placeholderResource = R.drawable.cover_placeholder;
        } else {
            this.mImageOptions = imageOptions;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (mList != null) {
                //Get the item from list
                PageBrowserPage item = mList.get(position);
                //Bind whatever data necessary to load the view for this list item (page number/page number display name, image, headline, comment counts)
                doBindForViewHolder(holder, position, item);
            }
        } catch (Exception ex) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, ex));
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        try {
            if (holder instanceof  ImageCarouselAdapter.ImageViewHolder) {
                ((ImageViewHolder) holder).recycleViewHolder();
                Runnable runnable = mRunnables.get(holder);
                if (runnable != null && mHandler != null) {
                    mHandler.removeCallbacks(runnable);
                    mRunnables.remove(holder);
                }
            }
        } catch (Exception ex) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, ex));
        }
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View v, int viewType) {
        switch (viewType) {
            case 2:
                return new PopupImageVH(v, mItemClickListener);
            default:
                return new ImageViewHolder(v, mItemClickListener);
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (mIsPopup) {
            return 2;
        }
        return 1;
    }

    /**
     * The order matters: the label is set at once and the image work is only posted. So the item
     * tag set last is already on itemView when the posted runnable and any comment count callback
     * compare against it.
     */
    protected void doBindForViewHolder(RecyclerView.ViewHolder rContent, int relativePosition, PageBrowserPage item) {
        try {
            //get the translations
            PSLanguageTranslations translations = PSLanguageTranslations.getInstance();
            //Bind ImageView
            if (rContent instanceof ImageCarouselAdapter.ImageViewHolder) {
                final ImageCarouselAdapter.ImageViewHolder holder = ((ImageCarouselAdapter.ImageViewHolder) rContent);
                bindPageNumber(holder, relativePosition, translations, item);
                bindImage(holder, relativePosition, item);
                holder.itemView.setTag(R.id.tag_itemConfig, item);
            }
        } catch (Exception ex) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, ex));
        }
    }

    /**
     * Wraps image loading and the popup fields in one runnable, posted with a 250 ms delay when
     * mAddDelay is set and otherwise with none. The holder and page are captured, so the runnable
     * binds whatever the holder shows when it runs unless recycling removes it first.
     */
    protected void bindImage(RecyclerView.ViewHolder viewHolder, final int position, PageBrowserPage page) {
        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (page != null && viewHolder instanceof ImageCarouselAdapter.ImageViewHolder) {
                            final ImageCarouselAdapter.ImageViewHolder imageviewHolder = ((ImageCarouselAdapter.ImageViewHolder) viewHolder);
                            if (imageviewHolder.imageView != null) {
                                // Each load gets its own options object, so the per-page
                                // encryption flag never changes the shared template.
                                final ImageOptions options = new ImageOptions(mImageOptions);
                                options.isEncrypted = page.isEncrypted;
                                options.errorResource = mImageOptions.errorResource;
                                options.error = mImageOptions.error;
                                options.errorScaleType = mImageOptions.errorScaleType;
                                options.errorUrl = mImageOptions.errorUrl;
                                options.placeholder = mImageOptions.placeholder;
                                options.placeholderResource = mImageOptions.placeholderResource;
                                options.placeholderScaleType = mImageOptions.placeholderScaleType;
                                options.placeholderUrl = mImageOptions.placeholderUrl;
                                options.fallback = mImageOptions.fallback;
                                options.fallbackResource = mImageOptions.fallbackResource;
                                options.mFallbackScaleType = mImageOptions.mFallbackScaleType;
                                options.fallbackUrl = mImageOptions.fallbackUrl;
                                options.loadedScaleType = mImageOptions.loadedScaleType;
                                options.checkForDownloaded = mImageOptions.checkForDownloaded;
                                // The placeholder scale is set before the load starts.
                                // deliverContent switches to the loaded scale once bytes arrive.
                                if (options.placeholderScaleType != null) {
                                    imageviewHolder.imageView.setScaleType(options.placeholderScaleType);
                                }
                                loadImage(imageviewHolder.imageView, page.url, options, new IContentManager.IContentListener<ByteContent>() {
                                    @Override
                                    public void deliverContent(ByteContent isInternetConnected) {
                                        // Reads the current template, not the copy, so a later
                                        // setImageOptions call affects the scale applied here.
                                        if (mImageOptions.loadedScaleType != null) {
                                            imageviewHolder.imageView.setScaleType(mImageOptions.loadedScaleType);
                                        }
                                    }

                                    @Override
                                    public void failed(ContentException ex) {
                                        try {
                                            // Offline: retry with the last-modified marker stripped from the url
                                            if (NetworkUtils.isConnected(ReaderManagerInstance.getInstance().getApplicationContext()) == false) {
                                                if (page.url.contains("lm")) {
                                                    String modifiedTimestamp = PSUtils.convertTimeStampToDate(page.lastModified);
                                                    String originalUrl = PSUtils.stripLastModified(page.url, modifiedTimestamp);
                                                    if (mImageOptions.placeholderScaleType != null) {
                                                        imageviewHolder.imageView.setScaleType(mImageOptions.placeholderScaleType);
                                                    }
                                                    loadImage(imageviewHolder.imageView, originalUrl, options, null);
                                                }
                                            }
                                        }catch(Throwable throwable) {
                                            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, getLogTag(), throwable));
                                        }
                                    }
                                });
                            }
                            // The popup fields are bound only for PopupImageVH holders, which
                            // exist only in popup mode.
                            if (ImageCarouselAdapter.PopupImageVH.class.isInstance(viewHolder)) {
                                final ImageCarouselAdapter.PopupImageVH popupImageVH = ((ImageCarouselAdapter.PopupImageVH) viewHolder);
                                final String headline = page.name;
                                if (!TextUtils.isEmpty(headline)) {
                                    if (applyHeadlineResizing) {
                                        // After layout, fits the headline to its height. For
                                        // example, a height of 70 with padding 10 and 10 gives 50.
                                        // At a line height of 24 that allows 2 lines, so maxLines
                                        // drops to 2. A height of 100 gives 80, which allows 3
                                        // lines and leaves the cap at 3.
                                        popupImageVH.headline.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                try {
                                                    if (popupImageVH.headline != null && !TextUtils.isEmpty(popupImageVH.headline.getText())) {
                                                        final int height = popupImageVH.headline.getHeight();
                                                        final int lineHeight = popupImageVH.headline.getLineHeight();
                                                        final int boundsHeight = height - (popupImageVH.headline.getPaddingTop() + popupImageVH.headline.getPaddingBottom());
                                                        // Integer division rounds down, so a partly visible
                                                        // line is not counted. A line height of zero throws
                                                        // ArithmeticException, which the catch reports.
                                                        final int linesToShow = boundsHeight / lineHeight;
                                                        if (linesToShow < 3) {
                                                            popupImageVH.headline.setMaxLines(linesToShow);
                                                        }
                                                        // The listener removes itself only after a layout in
                                                        // which the headline has text. Until then it stays
                                                        // attached.
                                                        popupImageVH.headline.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                    }
                                                }catch(Exception ex) {
                                                    ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, getLogTag(), ex));
                                                }
                                            }
                                        });
                                    }
                                    // The text is set after the listener is attached, so the next
                                    // layout pass sees the new headline.
                                    if (popupImageVH.headline != null) {
                                        popupImageVH.headline.setText(headline);
                                    }
                                }
                                // Runs for every popup item, including those with an empty
                                // headline.
                                bindCommentCount(popupImageVH, page);
                            }
                        }
                    } catch (Exception ex) {
                        ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, getLogTag(), ex));
                    }
                }
            };
            // Recording the runnable lets onViewRecycled remove it if the holder is reused before
            // the runnable runs.
            mRunnables.put(viewHolder, runnable);
            // Even with no delay the work is posted, not run inline, so the image and popup fields
            // bind after the current bind call returns.
            mHandler.postDelayed(runnable, mAddDelay?250:0);
        } catch (Exception ex) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, ex));
        }
    }

    /**
     * Skips invalid URLs and null views without any change, so the view keeps its placeholder. The
     * URL tag is set before the request so recycling can cancel it.
     */
    public void loadImage(ImageView imageView, String url, ImageOptions options, IContentManager.IContentListener<ByteContent> contentListener) {
        try {
            if (PSUtils.isValidUrl(url) && imageView != null) {
                imageView.setTag(R.id.tag_imageUrl, url);
                ReaderManagerInstance.getInstance().getImageManager().loadImage(imageView, url, options, contentListener);
            }
        }catch(Throwable ex) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, ex));
        }
    }

    /**
     * Builds a label such as "Page 05". For position 4 with no display name this is "Page 05", and
     * for position 11 it is "Page 12". Word precedence: the string resource, "Article" in popup
     * mode, then a valid page translation, then a valid article translation in popup mode, with
     * the later one winning.
     */
    protected void bindPageNumber(RecyclerView.ViewHolder viewHolder, int position, PSLanguageTranslations translations, PageBrowserPage item) {
        try {
            if (viewHolder instanceof ImageCarouselAdapter.ImageViewHolder) {
                ImageCarouselAdapter.ImageViewHolder holder = (ImageCarouselAdapter.ImageViewHolder) viewHolder;
                if (holder.pageNumber != null) {
                    if (mShowPageNumbers) {
                        String pageNumber = holder.imageView.getContext().getResources().getString(R.string.Page);
                        if (mIsPopup) {
                            pageNumber = holder.imageView.getContext().getResources().getString(R.string.Article);
                        }
                        if (translations != null) {
                            if(PSUtils.isValidString(translations.page)) {
                                pageNumber = translations.page;
                            }
                            if (mIsPopup) {
                                if (PSUtils.isValidString(translations.article)){
                                    pageNumber = translations.article;
                                }
                            }
                        }

                        // The display name is used only when the flag is on. An empty or null name
                        // falls back to the position number.
                        String pageDisplayName = (mUsePageDisplayName)? item.displayName : "";

                        if (TextUtils.isEmpty(pageDisplayName)) {
                            int actualPageNumber = position + 1;
                            pageDisplayName = Integer.toString(actualPageNumber);
                            // Only numbers below 10 get a leading zero. Two and three digit
                            // numbers are shown as they are.
                            if (actualPageNumber < 10) {
                                pageDisplayName = "0" + pageDisplayName;
                            }
                        }

                        // With mUsePageLabel false the label is the number alone, for example
                        // "05".
                        holder.pageNumber.setText( ((mUsePageLabel)? pageNumber + " " : "") + pageDisplayName);
                        holder.pageNumber.setVisibility(View.VISIBLE);
                        // Bold marks the selected position. Every other position is set back to
                        // normal, since holders are reused.
                        if (mSelectedPage == position) {
                            holder.pageNumber.setTypeface(mSecondaryFont, Typeface.BOLD);
                        } else {
                            holder.pageNumber.setTypeface(mSecondaryFont, Typeface.NORMAL);
                        }
                    } else {
                        // The visibility is changed only when it is not already GONE.
                        if (holder.pageNumber.getVisibility() != View.GONE) {
                            holder.pageNumber.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }catch (Exception ex) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, ex));
        }
    }

    /**
     * Binds the comment count and trending state of a popup item, using the cached count when available.
     */
    protected void bindCommentCount(PopupImageVH popupVH, PageBrowserPage item) {
        try
        {
            // Always hide first, then only show if we have a count.
            if (popupVH.commentContainer != null) {
                // Hiding first clears whatever a previous item left on this reused holder.
                popupVH.commentContainer.setVisibility(View.GONE);
            }

            Log.d("PS_Commenting", "Adapter.bindCount: enabled=" + item.commentingEnabled + " articleId=" + item.commentArticleId);

            // Items with commenting off or no article id keep the container hidden and start no
            // fetch.
            if (item.commentingEnabled && !TextUtils.isEmpty(item.commentArticleId)) {
                // Custom icons are applied before the cached or fetched path shows the container.
                applyCustomIcons(popupVH);

                ICommentingManager commentingManager = ReaderManagerInstance.getInstance().getCommentingManager();
                if (commentingManager == null) return;
                final String articleId = item.commentArticleId;

                // Check if already cached
                if (commentingManager.hasCachedCommentCount(articleId)) {
                    int cachedCount = commentingManager.getCachedCommentCount(articleId);
                    popupVH.commentCount.setText(String.valueOf(cachedCount));
                    popupVH.trendingIcon.setVisibility(commentingManager.isTrending(articleId) ? View.VISIBLE : View.GONE);
                    popupVH.commentContainer.setVisibility(View.VISIBLE);
                    return;
                }

                // The fetch result arrives later, possibly after this holder has been rebound to
                // another page.
                commentingManager.fetchCommentCount(articleId, new ICommentingManager.ICommentProvider.ICommentCallback() {
                    @Override
                    public void onResult(String id, int count) {
                        try {
                            Log.d("PS_Commenting", "Adapter.onResult: id=" + id + " count=" + count);

                            // Sanity check, only update if this viewholder is still bound to the target item.
                            Object value = popupVH.itemView.getTag(R.id.tag_itemConfig);
                            // Compares by identity with the item doBindForViewHolder stored on
                            // itemView. A holder rebound to another page drops this result.
                            if (item != value) {
                                return;
                            }

                            // The manager is looked up again at result time, and a missing manager
                            // only hides the trending icon.
                            ICommentingManager commentingManager = ReaderManagerInstance.getInstance().getCommentingManager();
                            popupVH.commentCount.setText(String.valueOf(count));
                            popupVH.trendingIcon.setVisibility(
                                    (commentingManager != null && commentingManager.isTrending(id)) ? View.VISIBLE : View.GONE);
                            popupVH.commentContainer.setVisibility(View.VISIBLE);
                        } catch (Exception ex) {
                            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, getLogTag(), ex));
                        }
                    }

                    @Override
                    public void onError(String articleId, Exception ex) {
                    }

                });
            }
        } catch(Throwable ex){
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, ex));
        }
    }

    /**
     * Replaces each icon only when the factory supplies a drawable. Otherwise the layout's default
     * icon stays.
     */
    private void applyCustomIcons(PopupImageVH popupVH) {
        Drawable customCommentIcon = CommentingViewFactory.getCommentIcon();
        if (customCommentIcon != null && popupVH.commentIcon != null) {
            popupVH.commentIcon.setImageDrawable(customCommentIcon);
        }
        Drawable customTrendingIcon = CommentingViewFactory.getTrendingIcon();
        if (customTrendingIcon != null && popupVH.trendingIcon != null) {
            popupVH.trendingIcon.setImageDrawable(customTrendingIcon);
        }
    }

    public boolean isShowPageNumbers() {
        return mShowPageNumbers;
    }

    /**
     * Takes effect at the next bind. No refresh is requested here.
     */
    public void setShowPageNumbers(boolean showPageNumbers) {
        mShowPageNumbers = showPageNumbers;
    }

    public boolean isPopup() {
        return mIsPopup;
    }

    /**
     * Changes the view type of every position from the next bind on. No refresh is requested here.
     */
    public void setPopup(boolean bool) {
        mIsPopup = bool;
    }

    /**
     * The refresh is posted to mHandler, so all items rebind with the new label rule after the
     * current call returns.
     */
    public void setUsePageDisplayName(boolean usePageDisplayName) {
        mUsePageDisplayName = usePageDisplayName;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Replaces the template used by later loads and recycles, then posts a full refresh so bound
     * items reload with the new options.
     */
    public void setImageOptions(ImageOptions options) {
        this.mImageOptions = options;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Takes effect at the next bind. No refresh is requested here.
     */
    public void setUsePageLabel(boolean usePageLabel) {
        this.mUsePageLabel = usePageLabel;
    }

    /**
     * Rebinds only the old and new positions. For example, going from 3 to 5 rebinds 3 in normal
     * weight and 5 in bold. Passing -1 clears the selection, and passing the current value
     * notifies that position twice.
     */
    public void setSelectedPage(int selectedPage) {
        try{
        int lastSelectedPage = mSelectedPage;
        mSelectedPage = selectedPage;
        if (lastSelectedPage != -1) {
            notifyItemChanged(lastSelectedPage);
        }

        if (mSelectedPage != -1) {
            notifyItemChanged(mSelectedPage);
        }
        }catch(Throwable ex) {
            ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            contentException.setInternalException(ex);
            ReaderManager.reportError(contentException);
        }
    }

    @Override
    public int getLayout(int position) {
        switch (position) {
            case 2:
                return R.layout.item_popup;
            default:
                return R.layout.item_image;
        }
    }

    /**
     * Affects popup headlines bound after the call. Listeners already attached stay in place.
     */
    public void setApplyHeadlineResizing(boolean applyHeadlineResizing) {
        this.applyHeadlineResizing = applyHeadlineResizing;
    }
}
