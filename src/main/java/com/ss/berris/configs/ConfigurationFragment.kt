/*
 * A screen that shows the configuration title; start opens it inside FragmentHostActivity with the
 * bundle as the fragment's arguments.
 */
package com.ss.berris.configs

import android.content.Context
import android.os.Bundle
import com.dncc.pari.R
import com.ss.common.base.FragmentHostActivity
import com.ss.common.base.TitleFragment

class ConfigurationFragment : TitleFragment(R.string.configuration) {
    companion object {
        fun start(context: Context, bundle: Bundle) {
            FragmentHostActivity.start(context, ConfigurationFragment::class.java, bundle)
        }
    }
}
