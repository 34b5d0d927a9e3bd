// Stand-in for Google Mobile Ads (play-services-ads >= 20 is not served whole): the mark of an ad
// network adapter that takes extras with a request.
package com.google.android.gms.ads.mediation;

/**
 * An ad network adapter that a request may carry an extras bundle for.
 */
public interface MediationExtrasReceiver {
}
