/*
 * Keeps per-campaign state in the private "internal_configs" preferences, keyed by campaign id:
 * the last display time in epoch milliseconds and a do-not-show flag.
 */
package indi.shinado.piping.config

import android.content.Context

class InternalConfigs(context: Context) {

    private val prefs = context.getSharedPreferences("internal_configs", Context.MODE_PRIVATE)

    fun updateCampaignLastDisplayTime(id: String) {
        prefs.edit().putLong("campaign_last_display_$id", System.currentTimeMillis()).apply()
    }

    fun doNotShowCampaign(id: String) {
        prefs.edit().putBoolean("campaign_do_not_show_$id", true).apply()
    }
}
