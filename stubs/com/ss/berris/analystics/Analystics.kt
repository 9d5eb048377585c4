// Stand-in for the analytics service, which can't be had here: each event goes to the log.
package com.ss.berris.analystics

import android.content.Context
import com.ss.common.Logger

object Analystics {
    fun report(context: Context, from: String, action: String) {
        Logger.d("Analystics", "$from: $action")
    }
}
