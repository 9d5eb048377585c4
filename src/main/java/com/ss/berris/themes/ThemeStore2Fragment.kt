/*
 * A screen that shows the theme store title; start opens it in FragmentHostActivity, and the
 * bundle may be null.
 */
package com.ss.berris.themes

import android.content.Context
import android.os.Bundle
import com.dncc.pari.R
import com.ss.common.base.FragmentHostActivity
import com.ss.common.base.TitleFragment

class ThemeStore2Fragment : TitleFragment(R.string.theme_store) {
    companion object {
        fun start(context: Context, bundle: Bundle?) {
            FragmentHostActivity.start(context, ThemeStore2Fragment::class.java, bundle)
        }
    }
}
