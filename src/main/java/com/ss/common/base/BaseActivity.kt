/*
 * Base activity whose log helper tags output with the runtime subclass's simple name.
 */
package com.ss.common.base

import android.app.Activity
import com.ss.common.Logger

open class BaseActivity : Activity() {
    fun log(msg: String) {
        Logger.d(javaClass.simpleName, msg)
    }
}
