/*
 * Exercises the WebView setup of WebviewActivity through Robolectric shadows. The start URL loads
 * with JavaScript on, and the WebViewClient routes links by scheme. The chrome client's progress
 * drives the ProgressLineView, and the share button sends the start URL through ShareMenu's
 * chooser.
 */
package com.ss.berris.news

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.*
import com.ss.berries.R
import com.ss.common.base.FragmentHostActivity
import com.ss.views.ProgressLineView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WebviewActivityTest {

    private val url = "https://example.com/"
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().let {
        WebviewActivity.start(it, url)
        Robolectric.buildActivity(WebviewActivity::class.java, shadowOf(it).nextStartedActivity).setup().get()
    }
    private val webView = activity.findViewById<WebView>(R.id.webView)
    private val web = shadowOf(webView)

    @Test
    fun loadsTheUrlWithJavaScript() {
        assertEquals(url, web.lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun handlesLinks() {
        val client = web.webViewClient
        // opened asserts that the client took over the link and returns the intent it started, or
        // null when none was started.
        val opened = { link: String -> assertTrue(client.shouldOverrideUrlLoading(webView, link)); shadowOf(activity).nextStartedActivity }
        // The proxy returns this Uri from every WebResourceRequest method, so the newer overload
        // sees a Play Store link and opens it outside the WebView.
        val request = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> Uri.parse("https://play.google.com/a") }
        assertTrue(client.shouldOverrideUrlLoading(webView, request as WebResourceRequest))
        assertEquals("play.google.com", shadowOf(activity).nextStartedActivity.data!!.host)

        // An intent: link is parsed into an intent. The started intent carries CATEGORY_BROWSABLE,
        // and the component named in the link is dropped.
        val intent = opened("intent://scan/#Intent;scheme=zxing;component=a.b/.C;end")
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE))
        assertNull(intent.component)
        // This intent: link is not taken over, so the WebView handles it itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "intent:#Intent;S.a=b"))

        val screen = Robolectric.buildActivity(FragmentHostActivity::class.java, opened("aris://configuration")).setup().get()
        assertTrue(shadowOf(screen.window.decorView).innerText().contains("Configuration"))
        assertTrue(opened("aris://theme_store").getStringExtra("fragment")!!.endsWith("ThemeStore2Fragment"))
        opened("aris://go_premium")
        assertEquals("Premium is not purchased", ShadowToast.getTextOfLatestToast())
        assertNull(opened("aris://other"))
        // Ordinary web links stay inside the WebView.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.com/a"))
    }

    @Test
    fun progressLineFollowsLoading() {
        val progress = activity.findViewById<ProgressLineView>(R.id.progressView)
        // Progress below 100 is copied to the line view. At 100 the view is hidden.
        web.webChromeClient.onProgressChanged(webView, 40)
        assertEquals(40, progress.progress)
        web.webChromeClient.onProgressChanged(webView, 100)
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun shareButtonSharesTheStartUrl() {
        activity.findViewById<View>(R.id.fab).performClick()
        // ShareMenu starts a chooser, so the ACTION_SEND intent sits inside its EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
