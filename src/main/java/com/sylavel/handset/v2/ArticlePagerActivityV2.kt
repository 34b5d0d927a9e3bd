package com.sylavel.handset.v2

import com.sylavel.handset.BaseAppCompatActivity

/**
 * The article pager that deep links, notifications and article lists open; the start hands on
 * the link as the intent's data, with "from_external" and "capi_article_id".
 */
class ArticlePagerActivityV2 : BaseAppCompatActivity()
