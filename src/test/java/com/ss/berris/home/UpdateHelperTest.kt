/*
 * Checks UpdateHelper against the in-memory RemoteConfig values and against Analystics, which here
 * logs events under its own tag. update shows a dialog whose update button opens the configured
 * URL, closes the dialog and reports show then click under the caller's name. getUpdateUrl picks
 * one of the semicolon-separated URLs.
 */
package com.ss.berris.home

import android.app.Activity
import android.view.View
import com.dncc.pari.R
import configs.RemoteConfig
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class UpdateHelperTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val values = RemoteConfig.values
    private val key = RemoteConfig.AD_FAIL_TO_UPDATE_URL

    @Test
    fun updateShowsTheDialogAndOpensTheUrlReadWhenItOpened() {
        values[key] = "https://example.com/a"
        UpdateHelper(activity).update("home")
        // Changing the value after update proves the URL was read when the dialog opened, not when
        // it was clicked.
        values[key] = "https://example.com/b"
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_update).performClick()
        assertEquals("https://example.com/a", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("home: show", "home: click"), ShadowLog.getLogsForTag("Analystics").map { it.msg })
    }

    @Test
    fun updateUrlIsOneOfTheListedOrTheWholeValue() {
        values[key] = "a;b;c"
        // With 200 draws, the chance of missing one of three values is negligible, so this set
        // check is stable.
        assertEquals(setOf("a", "b", "c"), (1..200).map { UpdateHelper(activity).getUpdateUrl() }.toSet())
        values[key] = "a"
        assertEquals("a", UpdateHelper(activity).getUpdateUrl())
    }
}
