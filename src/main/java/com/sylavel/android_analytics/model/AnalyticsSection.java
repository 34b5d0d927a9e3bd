package com.sylavel.android_analytics.model;

import java.io.Serializable;

/**
 * The site section a page view or event belongs to: the top-level section and up to four
 * sub-sections (empty when absent). Serializable, since it travels in fragment extras.
 */
public class AnalyticsSection implements Serializable {

    public String mSection;
    public String mSubSection1;
    public String mSubSection2;
    public String mSubSection3;
    public String mSubSection4;

    public AnalyticsSection(String section, String subSection1) {
        this(section, subSection1, "", "", "");
    }

    public AnalyticsSection(String section, String subSection1, String subSection2, String subSection3, String subSection4) {
        mSection = section;
        mSubSection1 = subSection1;
        mSubSection2 = subSection2;
        mSubSection3 = subSection3;
        mSubSection4 = subSection4;
    }
}
