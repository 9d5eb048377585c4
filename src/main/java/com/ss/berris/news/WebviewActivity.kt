/*
 * Shows the URL from the "url" extra in a WebView with JavaScript on, a progress line and a share
 * button. The WebViewClient sends each navigation through handleUrl. Play Store links go to
 * WebsiteUtil, "intent:" URIs start as external activities, and the "aris" scheme opens in-app
 * screens. Every other URL loads in the WebView. The chrome client moves the progress line forward
 * and hides it when loading reaches 100.
 */
package com.ss.berris.news

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import billing.PremiumDialog
import com.dncc.pari.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ss.berris.configs.ConfigurationFragment
import com.ss.berris.helper.WebsiteUtil
import com.ss.berris.themes.ThemeStore2Fragment
import com.ss.common.base.BaseActivity
import com.ss.common.util.share.ShareMenu
import com.ss.views.ProgressLineView

class WebviewActivity : BaseActivity() {

    companion object {
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, WebviewActivity::class.java).putExtra("url", url))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        // Without the extra the WebView is asked to load an empty string.
        val url = intent.getStringExtra("url") ?: ""

        findViewById<WebView>(com.ss.berries.R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(com.ss.berries.R.id.webView).setWebViewClient(object : WebViewClient() {

            // Both overloads lead to handleUrl. The older String form gets the raw URL, and the
            // WebResourceRequest form gets a parsed Uri that may be null.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                log("shouldOverrideUrlLoading: $url")
                return handleUrl(Uri.parse(url))
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                log("shouldOverrideUrlLoading: ${request?.url?.host}")
                return handleUrl(request?.url)
            }

            // Returns true when the URL is handled outside the WebView, which then stops the
            // navigation. Returns false so that the WebView loads the URL itself.
            private fun handleUrl(uri: Uri?): Boolean {
                if (uri == null) return false
                if (uri.host == "play.google.com") {
                    WebsiteUtil.start(this@WebviewActivity, uri.toString())
                    return true
                } else if (uri.scheme == "intent") {
                    return try {
                        // Adding BROWSABLE and clearing component and selector makes the intent
                        // resolve only through its action and data to browsable activities, never
                        // to an explicit component. Parse errors and launch failures return false.
                        val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        startActivity(intent)
                        true
                    } catch (e: Exception) {
                        false
                    }
                } else if (uri.scheme == "aris") {
                    // Unknown "aris" hosts open nothing but still return true, so the WebView does
                    // not try to load them.
                    when (uri.host) {
                        "configuration" -> ConfigurationFragment.start(this@WebviewActivity, Bundle())
                        "go_premium" -> PremiumDialog.show(this@WebviewActivity, "campaign")
                        "theme_store" -> ThemeStore2Fragment.start(this@WebviewActivity, null)
                    }
                    return true
                }
                return false
            }
        })

        findViewById<WebView>(com.ss.berries.R.id.webView).webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // Once hidden at 100, the line is not made visible again here, so later page loads
                // only update a view that is gone.
                if (newProgress == 100) {
                    findViewById<ProgressLineView>(com.ss.berries.R.id.progressView).visibility = View.GONE
                } else {
                    findViewById<ProgressLineView>(com.ss.berries.R.id.progressView).setProgress(newProgress)
                }
            }
        }

        findViewById<WebView>(com.ss.berries.R.id.webView).loadUrl(url)

        findViewById<FloatingActionButton>(com.ss.berries.R.id.fab).setOnClickListener {
            // Shares the URL the activity was started with, not the page the WebView has moved on
            // to.
            ShareMenu(this, url).show()
        }
    }
}
