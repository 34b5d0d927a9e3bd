// Stand-in for Google Mobile Ads (play-services-ads >= 20 is not served whole): the AdMob adapter
// class, named only as the key of a request's network extras; no ad is ever fetched.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

/**
 * The AdMob network adapter, the key under which a request's targeting extras are kept.
 */
public class AdMobAdapter implements MediationExtrasReceiver {
}
