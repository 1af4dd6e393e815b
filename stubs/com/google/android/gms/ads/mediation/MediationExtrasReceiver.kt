// Stand-in for Google Mobile Ads' mediation type: an adapter that takes a network extras bundle.
package com.google.android.gms.ads.mediation

interface MediationExtrasReceiver
