/*
 * Gathers what a campaign screen calls out to: image loading through WrapImageLoader, the premium
 * dialog, and analytics events.
 */
package com.ss.berris.market

import android.content.Context
import android.widget.ImageView
import billing.PremiumDialog
import com.ss.berris.analystics.Analystics
import com.ss.common.WrapImageLoader

object CampaignHelper {
    fun displayImage(context: Context, url: String, imageView: ImageView) {
        WrapImageLoader.getInstance().displayImage(url, 0, imageView)
    }

    fun showDialog(context: Context, campaign: Campaign) {
        PremiumDialog.show(context, "campaign")
    }

    fun report(context: Context, campaignId: String, from: String, msg: String) {
        // The event name joins id and message, reported under from: id "c1" with msg "show" gives
        // "campaign_c1_show".
        Analystics.report(context, from, "campaign_${campaignId}_$msg")
    }
}
