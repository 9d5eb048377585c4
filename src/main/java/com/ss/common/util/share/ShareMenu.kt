/*
 * Shares a plain-text string through the system chooser, which wraps the ACTION_SEND intent so the
 * user picks the app.
 */
package com.ss.common.util.share

import android.content.Context
import android.content.Intent

class ShareMenu(private val context: Context, private val text: String) {
    fun show() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null))
    }
}
