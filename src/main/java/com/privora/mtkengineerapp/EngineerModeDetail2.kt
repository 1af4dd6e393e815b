/*
 * Sets up an Audience Network screen with ten banner ads and one interstitial ad. onCreate
 * initializes the SDK, inflates the layout, creates the banners, attaches each one to its own
 * container and then loads them all. The interstitial is created and loaded after the banners. The
 * button then shows the interstitial only once it reports loaded; otherwise the tap asks for
 * another load. Every ad field is assigned only in onCreate.
 */
package com.privora.mtkengineerapp

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd

internal class EngineerModeDetail2 : AppCompatActivity() {
    /**
     * Stays the same instance for the life of the activity, so the button handler reloads this
     * object and never creates a new one.
     */
    private var interstitialAd: InterstitialAd? = null
    private var bannerAd_1: AdView? = null
    private var bannerAd_2: AdView? = null
    private var bannerAd_3: AdView? = null
    private var bannerAd_4: AdView? = null
    private var bannerAd_5: AdView? = null
    private var bannerAd_6: AdView? = null
    private var bannerAd_7: AdView? = null
    private var bannerAd_8: AdView? = null
    private var bannerAd_9: AdView? = null
    private var bannerAd_10: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        //広告準備
        AudienceNetworkAds.initialize(this)
        // Must run before the findViewById calls below, because the containers and the button only
        // exist after the layout is inflated.
        setContentView(R.layout.engineermode_detail2)

        //広告準備
        bannerAd_1 = AdView(
            this,
            "YOUR_BANNER_PLACEMENT_ID",
            AdSize.BANNER_HEIGHT_50
        )
        bannerAd_2 = AdView(
            this,
            "YOUR_BANNER_PLACEMENT_ID",
            AdSize.BANNER_HEIGHT_50
        )
        bannerAd_3 = AdView(
            this,
            "YOUR_BANNER_PLACEMENT_ID",
            AdSize.BANNER_HEIGHT_50
        )
        bannerAd_4 = AdView(
            this,
            "YOUR_BANNER_PLACEMENT_ID",
            AdSize.BANNER_HEIGHT_50
        )
        bannerAd_5 = AdView(
            this,
            "YOUR_BANNER_PLACEMENT_ID",
            AdSize.BANNER_HEIGHT_50
        )
        bannerAd_6 = AdView(
            this,
            "YOUR_BANNER_PLACEMENT_ID",
            AdSize.BANNER_HEIGHT_50
        )
        bannerAd_7 = AdView(
            this,
            "YOUR_BANNER_PLACEMENT_ID",
            AdSize.BANNER_HEIGHT_50
        )
        bannerAd_8 = AdView(
            this,
            "YOUR_BANNER_PLACEMENT_ID",
            AdSize.BANNER_HEIGHT_50
        )

        bannerAd_9 = AdView(
            this,
            "YOUR_BANNER_PLACEMENT_ID",
            AdSize.BANNER_HEIGHT_50
        )
        // Unlike banners 1 to 9, which use the 50 size, this last banner uses the taller 90 size,
        // so banner_container10 receives the taller view.
        bannerAd_10 = AdView(
            this,
            "YOUR_BANNER_PLACEMENT_ID",
            AdSize.BANNER_HEIGHT_90
        )

        //広告
        val adContainer_1 = findViewById<LinearLayout>(R.id.banner_container1)
        // Every banner_container id must exist in engineermode_detail2 as a LinearLayout. A
        // missing id or another view type makes onCreate fail.
        val adContainer_2 = findViewById<LinearLayout>(R.id.banner_container2)
        val adContainer_3 = findViewById<LinearLayout>(R.id.banner_container3)
        val adContainer_4 = findViewById<LinearLayout>(R.id.banner_container4)
        val adContainer_5 = findViewById<LinearLayout>(R.id.banner_container5)
        val adContainer_6 = findViewById<LinearLayout>(R.id.banner_container6)
        val adContainer_7 = findViewById<LinearLayout>(R.id.banner_container7)
        val adContainer_8 = findViewById<LinearLayout>(R.id.banner_container8)
        val adContainer_9 = findViewById<LinearLayout>(R.id.banner_container9)
        val adContainer_10 = findViewById<LinearLayout>(R.id.banner_container10)
        // Each banner is put into its container before any load is requested, so a loaded ad
        // already has a place in the layout.
        adContainer_1.addView(bannerAd_1)
        adContainer_2.addView(bannerAd_2)
        adContainer_3.addView(bannerAd_3)
        adContainer_4.addView(bannerAd_4)
        adContainer_5.addView(bannerAd_5)
        adContainer_6.addView(bannerAd_6)
        adContainer_7.addView(bannerAd_7)
        adContainer_8.addView(bannerAd_8)
        adContainer_9.addView(bannerAd_9)
        adContainer_10.addView(bannerAd_10)
        // These safe calls do not skip here, because each field was just given a new AdView a few
        // lines above.
        bannerAd_1?.loadAd()
        bannerAd_2?.loadAd()
        bannerAd_3?.loadAd()
        bannerAd_4?.loadAd()
        bannerAd_5?.loadAd()
        bannerAd_6?.loadAd()
        bannerAd_7?.loadAd()
        bannerAd_8?.loadAd()
        bannerAd_9?.loadAd()
        bannerAd_10?.loadAd()

        // Instantiate an InterstitialAd object.
        interstitialAd = InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID")

        // load the ad
        interstitialAd?.loadAd()

        //テスト表示
        findViewById<Button>(R.id.button).setOnClickListener {
            // The ad is shown only when isAdLoaded is true. A tap that comes before loading
            // finishes takes the else branch and does not show anything.
            if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                interstitialAd?.show()
            } else {
                // Repeated early taps call loadAd again on the same interstitial instance, not on
                // a new one.
                interstitialAd?.loadAd()
            }
        }

    }
}
