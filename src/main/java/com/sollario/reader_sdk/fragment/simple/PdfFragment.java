/*
 * Shows a PDF document from a URL in a fragment. setupArguments parses the "url" argument into
 * mContent and reads the double-tap flag. setupViews finds the PDF view and configures it through
 * setupPdf. loadContent opens the URL asynchronously, and the document load listener then calls
 * loadCompleted. doOnPostResume retries loading while the view still holds no document. Failures
 * are reported through ReaderManager.reportError rather than thrown.
 */
package com.sollario.reader_sdk.fragment.simple;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.SimpleContent;
import com.sollario.reader_sdk.component.reader.pdf.PSPdfViewCtrl;
import com.sollario.reader_sdk.component.reader.pdf.PSToolManager;
import com.sollario.reader_sdk.component.reader.pdf.PdfChangeListener;
import com.sollario.reader_sdk.fragment.SimpleContentFragment;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.ToolManager;

public class PdfFragment extends SimpleContentFragment<Uri>
{
    private static final String TAG = "PS_"+ PdfFragment.class.getSimpleName();

    private PSPdfViewCtrl mPdfViewCtrl;
    /**
     * setupPdf reads this flag, so a value from the arguments only takes effect if setupArguments
     * ran before setupViews.
     */
    private boolean mDoubleTapEnable;

    private PSToolManager mToolManager;
    /**
     * Kept in a field so that onDestroyView removes the same listener instance that setupPdf
     * added.
     */
    private PDFViewCtrl.DocumentLoadListener mDocumentLoadListener;

    @Override
    protected void doOnPostResume(boolean isFirstResume)
    {
        super.doOnPostResume(isFirstResume);
        // Loading is retried on every resume until the view has a document, for example when an
        // earlier load never started because the URI was missing.
        if (mPdfViewCtrl != null && mPdfViewCtrl.getDoc() == null)
        {
            loadContent();
        }
    }

    @Override
    public int getLayout()
    {
        return R.layout.pdf_fragment;
    }

    protected Uri getUri()
    {
        // This is null when no non-empty "url" argument was supplied, because mContent is then
        // left unset by setupArguments.
        return (mContent != null)?((SimpleContent<Uri>)mContent).getContent():null;
    }

    @Override
    public void loadContent()
    {
        super.loadContent();
        try
        {
            Uri fileToLoad = getUri();
            if (usable() && fileToLoad != null)
            {
                // Only schemes beginning with "http" are opened, so both "http" and "https" load.
                // A "file" or "content" URI, or a relative URI with a null scheme, is silently
                // skipped.
                if (mPdfViewCtrl != null && fileToLoad.getScheme() != null && fileToLoad.getScheme().startsWith("http"))
                {
                    // The open call returns before loading finishes. Completion arrives through
                    // mDocumentLoadListener, which calls loadCompleted.
                    mPdfViewCtrl.openUrlAsync(fileToLoad.toString(), null, null, null);
                }
            }
        }
        catch (Exception e)
        {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public void onDestroyView()
    {
        if (mPdfViewCtrl != null)
        {
            // The listener is removed before super so a load that finishes late cannot call
            // loadCompleted after the view is gone.
            mPdfViewCtrl.removeDocumentLoadListener(mDocumentLoadListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        try
        {
            if (mPdfViewCtrl != null)
            {
                // Throwable is caught here rather than Exception, so errors raised while purging
                // are also reported instead of crashing.
                mPdfViewCtrl.purgeMemory();
            }
        }
        catch (Throwable t)
        {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, t));
        }
    }

    @Override
    public void setupArguments(Bundle arguments)
    {
        super.setupArguments(arguments);
        if (arguments != null)
        {
            try
            {
                String url = arguments.getString("url");
                if (!TextUtils.isEmpty(url))
                {
                    // This anonymous subclass exists only to supply a null parent id.
                    mContent = new SimpleContent<Uri>()
                    {
                        @Override
                        public String getParentId()
                        {
                            return null;
                        }
                    };

                    ((SimpleContent<Uri>) mContent).setContent(Uri.parse(url));
                }
                // This defaults to true when the key is absent. It is read even when no URL was
                // given.
                mDoubleTapEnable = arguments.getBoolean("arg_doubletap", true);

            } catch (Exception e)
            {
                ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            }
        }
    }

    public void setupPdf()
    {
        try
        {
            if (mPdfViewCtrl != null)
            {
                // The catch is needed because loadCompleted runs inside the viewer's callback,
                // where an exception would otherwise escape to the viewer.
                mDocumentLoadListener = () -> {
                    try
                    {
                        loadCompleted();
                    }
                    catch (Throwable t)
                    {
                        ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, t));
                    }

                };
                // Every callback is a no-op, and onMove returns false. This lets the tool manager
                // receive gesture events without the fragment acting on them.
                PdfChangeListener changes = new PdfChangeListener()
                {
                    @Override
                    public void scaleBegin()
                    {

                    }

                    @Override
                    public void scaleChange(boolean isZoom)
                    {

                    }

                    @Override
                    public void onScaleEnd(boolean isZoomOut)
                    {

                    }

                    @Override
                    public boolean onMove()
                    {
                        return false;
                    }

                    @Override
                    public void tapped()
                    {

                    }

                    @Override
                    public void moved()
                    {

                    }
                };

                mToolManager = new PSToolManager(mPdfViewCtrl);
                // The listener is assigned before the pan tool is created and set, so that tool
                // already has a listener to call.
                mToolManager.mPdfChangeListener = changes;
                mToolManager.setTool(mToolManager.createTool(ToolManager.ToolMode.PAN, null));
                mToolManager.setBuiltInPageNumberIndicatorVisible(false);

                mPdfViewCtrl.setToolManager(mToolManager);
                mPdfViewCtrl.setClientBackgroundColor(0, 0, 0, true);
                mPdfViewCtrl.setupThumbnails(true, false, false, 0, 1024 * 1024 * 50, 0.1);
                mPdfViewCtrl.setPageSpacing(0, 0, 0, 0);
                // Zoom is limited relative to the fitted page size, from 1 to 6 times.
                mPdfViewCtrl.setZoomLimits(PDFViewCtrl.ZoomLimitMode.RELATIVE, 1, 6);
                mPdfViewCtrl.setRenderedContentCacheSize(0);
                mPdfViewCtrl.setLongPressEnabled(false);
                mPdfViewCtrl.setLongClickable(false);
                // The load listener is registered after the view has been configured, and before
                // loadContent can open a document.
                mPdfViewCtrl.addDocumentLoadListener(mDocumentLoadListener);

                //Performance
                mPdfViewCtrl.setAntiAliasing(true);
                mPdfViewCtrl.setImageSmoothing(false);
                mPdfViewCtrl.setCaching(true);
                mPdfViewCtrl.setDirectionalLockEnabled(false);
                // This uses the flag from setupArguments, which defaults to true.
                mPdfViewCtrl.setAllowDoubleTapZoom(mDoubleTapEnable);
            }
        }
        catch (Exception e)
        {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public void setupViews(View rootView)
    {
        super.setupViews(rootView);
        if (rootView != null)
        {
            try
            {
                // If the layout has no view with this id, the result is null and setupPdf leaves
                // the viewer unconfigured.
                mPdfViewCtrl = rootView.findViewById(R.id.pdf_view);
                setupPdf();
            }
            catch (Exception e)
            {
                ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            }
        }
    }
}
