package com.news.metroreel.ui.onboarding

/** Told which row of the My Local setup list had its radio button tapped. */
interface OnRadioButtonClickListener {
    fun onRadioButtonClick(item: MyLocalAdapterItem)
}
