// Stand-in for Google Mobile Ads' AdMob mediation adapter (play-services-ads >= 20 is not served
// whole): it only names the network whose extras an ad request carries.
package com.google.ads.mediation.admob;

/**
 * The AdMob network, as the key of a request's network extras.
 */
public final class AdMobAdapter {
}
