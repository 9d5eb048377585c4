/*
 * Switches an activity to the platform's black fullscreen theme with no title bar.
 */
package com.ss.common.base

import android.app.Activity

object AppThemeHelper {
    fun immerseDark(activity: Activity) {
        activity.setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }
}
