/*
 * Builds request URIs for editions and pages from the base URL in the ps_newsstand_api_url string
 * resource. Edition URIs start from edition(), which appends editions/{guid}, while page JPEGs sit
 * under pages/ instead. A lastModified of 0 means no version is known and adds no parameter.
 */
package com.sollario.reader_sdk.component.endpoints;

import android.net.Uri;

import com.sollario.reader_sdk.IReaderManager;
import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.component.content.BaseManager;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;

/**
 * Builds the feed URLs under the newsstand service the app names in the ps_newsstand_api_url
 * setting (the one NewsstandManager fetches publications from): editions/{guid},
 * editions/{guid}/template and editions/{guid}/popups.
 */
public class PSEndpointManager extends BaseManager implements IEndpointManager {

    public PSEndpointManager(IReaderManager readerManager) {
        super(readerManager);
    }

    private Uri.Builder edition(String editionGuid) {
        // The base is read from resources on each call; no URI is cached here.
        String base = mApplication.getString(R.string.ps_newsstand_api_url);
        // appendPath encodes each segment, so a guid with reserved characters stays one path
        // segment.
        return Uri.parse(base).buildUpon().appendPath("editions").appendPath(editionGuid);
    }

    @Override
    public Uri getEditionEndpoint(String editionGuid, long lastModified) {
        Uri.Builder builder = edition(editionGuid);
        // Here the raw milliseconds go in a lastModified parameter, whereas image URIs convert the
        // time and name the parameter lm.
        if (lastModified != 0) {
            builder.appendQueryParameter("lastModified", String.valueOf(lastModified));
        }
        return builder.build();
    }

    @Override
    public Uri getTemplateEditionEndpoint(String editionGuid, int version) {
        return edition(editionGuid).appendPath("template")
                .appendQueryParameter("version", String.valueOf(version)).build();
    }

    /**
     * pages/{guid}.jpg, with the "lm" (last modified) parameter when known.
     */
    @Override
    public Uri getPageJpgEndpoint(String pageGuid, long lastModified) {
        String base = mApplication.getString(R.string.ps_newsstand_api_url);
        Uri.Builder builder = Uri.parse(base).buildUpon().appendPath("pages").appendPath(pageGuid + ".jpg");
        if (lastModified != 0) {
            builder.appendQueryParameter("lm", com.sollario.reader_sdk.util.PSUtils.convertTimeStampToDate(lastModified));
        }
        return builder.build();
    }

    @Override
    public Uri getImageByPnumEndpoint(String editionGuid, String pageNum, String height, long lastModified) {
        // With a null page guid the page number picks the path; an empty or null page number gives
        // the cover instead.
        return getImageEndpoint(editionGuid, null, pageNum, height, lastModified);
    }

    /**
     * editions/{guid}/pages/{page guid or number}/image, or editions/{guid}/cover, with the height
     * and the "lm" (last modified) parameter when known.
     */
    @Override
    public Uri getImageEndpoint(String editionGuid, String pageGuid, String pageNum, String height, long lastModified) {
        Uri.Builder builder = edition(editionGuid);
        // An empty page guid counts as absent: with pageGuid "" and pageNum "3" the path ends in
        // editions/{guid}/pages/3/image.
        if (pageGuid != null && !pageGuid.isEmpty()) {
            builder.appendPath("pages").appendPath(pageGuid).appendPath("image");
        } else if (pageNum != null && !pageNum.isEmpty()) {
            builder.appendPath("pages").appendPath(pageNum).appendPath("image");
        } else {
            builder.appendPath("cover");
        }
        // An empty or null height adds no height parameter.
        if (height != null && !height.isEmpty()) {
            builder.appendQueryParameter("height", height);
        }
        if (lastModified != 0) {
            builder.appendQueryParameter("lm", com.sollario.reader_sdk.util.PSUtils.convertTimeStampToDate(lastModified));
        }
        return builder.build();
    }

    @Override
    public Uri getPopupListEndpoint(ReaderEdition edition) {
        // Uses the ReaderEdition's edition guid, so edition must not be null.
        return edition(edition.getEditionGuid()).appendPath("popups").build();
    }
}
