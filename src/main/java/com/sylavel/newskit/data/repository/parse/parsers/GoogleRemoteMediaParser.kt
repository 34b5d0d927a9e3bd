/*
 * Narrows the generic Parser contract to producing MediaCatalog values.
 */
package com.sylavel.newskit.data.repository.parse.parsers

import com.news.screens.repository.parse.Parser
import com.sylavel.newskit.data.api.model.MediaCatalog

interface GoogleRemoteMediaParser : Parser<MediaCatalog>
