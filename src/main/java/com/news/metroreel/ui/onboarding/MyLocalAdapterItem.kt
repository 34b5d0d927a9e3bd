package com.news.metroreel.ui.onboarding

import com.news.metroreel.model.MyLocalLocation

/** One row of the My Local setup list: a location to pick. */
data class MyLocalAdapterItem(val location: MyLocalLocation)
