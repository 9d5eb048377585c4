package com.ss.berris.market

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.widget.*
import com.ss.berries.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InterstitialCampaignActivityTest {

    private val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val prefs = caller.getSharedPreferences("internal_configs", 0)

    private fun start(url: String = "https://example.com/", preview: String = ""): Activity {
        InterstitialCampaignActivity.start(caller, "home", Campaign("c1", "Title", "Text", "Get", "https://example.com/b.png", preview, url))
        // Builds a live activity from the intent the caller just started, so the extras pass
        // through as in a real launch.
        return Robolectric.buildActivity(InterstitialCampaignActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    private fun lastReport() = ShadowLog.getLogsForTag("Analystics").last().msg

    @Test
    fun showsTheCampaign() {
        // The banner view ends up showing the preview image, here taken from a drawable resource.
        val activity = start(preview = "drawable://design_fab_background")
        assertEquals("Title", activity.findViewById<TextView>(R.id.campaign_title).text)
        assertEquals("Get", activity.findViewById<Button>(R.id.campaign_cta).text)
        val banner = activity.findViewById<ImageView>(R.id.campaign_banner).drawable
        assertEquals(com.dncc.pari.R.drawable.design_fab_background, shadowOf(banner).createdFromResId)
        // The report comes from CampaignHelper.report with from "home", and the display time is
        // written through InternalConfigs.
        assertEquals("home: campaign_c1_show", lastReport())
        assertTrue(prefs.getLong("campaign_last_display_c1", 0) > 0)
        // Launched with no campaign extra, the activity finishes itself at once.
        assertTrue(Robolectric.buildActivity(InterstitialCampaignActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun cancelCountsDownThenDismisses() {
        val activity = start()
        val cancel = activity.findViewById<Button>(R.id.campaign_cancel)
        val looper = shadowOf(Looper.getMainLooper())
        // After three seconds the label already reads 0s but the button stays disabled. It becomes
        // enabled one second later.
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals("Cancel (0s)", cancel.text)
        assertFalse(cancel.isEnabled)
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(cancel.isEnabled)
        // Back is reported as handled, and the dismissal is then done by the cancel click.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(0, KeyEvent.KEYCODE_BACK)))
        cancel.performClick()
        assertTrue(activity.isFinishing)
        assertEquals("home: campaign_c1_dismiss", lastReport())
    }

    @Test
    fun callToActionOpensTheCampaign() {
        val activity = start()
        activity.findViewById<Button>(R.id.campaign_cta).performClick()
        // The call to action opens the campaign URL as a view intent, finishes the screen and sets
        // the campaign's do-not-show flag.
        assertEquals("https://example.com/", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
        assertEquals("home: campaign_c1_click", lastReport())
        assertTrue(prefs.getBoolean("campaign_do_not_show_c1", false))
        start(url = "dialog://premium").findViewById<Button>(R.id.campaign_cta).performClick()
        assertEquals("Premium is not purchased", ShadowToast.getTextOfLatestToast())
    }
}
