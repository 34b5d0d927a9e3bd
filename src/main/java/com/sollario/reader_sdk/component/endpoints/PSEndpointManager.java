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
        String base = mApplication.getString(R.string.ps_newsstand_api_url);
        return Uri.parse(base).buildUpon().appendPath("editions").appendPath(editionGuid);
    }

    @Override
    public Uri getEditionEndpoint(String editionGuid, long lastModified) {
        Uri.Builder builder = edition(editionGuid);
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

    @Override
    public Uri getPopupListEndpoint(ReaderEdition edition) {
        return edition(edition.getEditionGuid()).appendPath("popups").build();
    }
}
