package com.sylavel.handset.v2

import com.sylavel.handset.BaseAppCompatActivity

/**
 * The main screen that the start, onboarding and notifications lead to. The intent may carry the
 * deep link of the start (its data, "from_external" and "capi_article_id").
 */
class MainActivityV2 : BaseAppCompatActivity()
