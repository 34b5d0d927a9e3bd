package com.sollario.reader_sdk.component.endpoints;

import android.net.Uri;

import com.sollario.reader_sdk.IManager;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;

/**
 * The URLs of the reader's feeds on the newsstand service.
 */
public interface IEndpointManager extends IManager {

    /**
     * An edition's feed; a nonzero lastModified names the version the caller holds.
     */
    Uri getEditionEndpoint(String editionGuid, long lastModified);

    /**
     * A template edition's feed in the given feed version.
     */
    Uri getTemplateEditionEndpoint(String editionGuid, int version);

    /**
     * The list of an edition's popup articles.
     */
    Uri getPopupListEndpoint(ReaderEdition edition);

    /**
     * A page's full image (JPEG), by page guid.
     */
    Uri getPageJpgEndpoint(String pageGuid, long lastModified);

    /**
     * The image of an edition's page, by page number, at the given height in pixels; a nonzero
     * lastModified names the version the caller holds.
     */
    Uri getImageByPnumEndpoint(String editionGuid, String pageNum, String height, long lastModified);

    /**
     * An edition's image: of the page with this guid, else of this page number, else its cover.
     */
    Uri getImageEndpoint(String editionGuid, String pageGuid, String pageNum, String height, long lastModified);
}
