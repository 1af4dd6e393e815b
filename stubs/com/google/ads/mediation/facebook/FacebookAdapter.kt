// Stand-in for the Facebook mediation adapter of Google Mobile Ads: only the members this app calls.
package com.google.ads.mediation.facebook

import com.google.android.gms.ads.mediation.MediationExtrasReceiver

class FacebookAdapter : MediationExtrasReceiver

class FacebookExtras {
	companion object {
		/** Whether the native ad is asked for as a native banner. */
		@JvmField var a = false
	}
}
