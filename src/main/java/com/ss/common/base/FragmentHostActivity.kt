/*
 * Hosts any fragment in one generic activity. start packs the fragment's class name and its
 * argument bundle into the intent, and onCreate rebuilds the fragment by name into the content
 * view. TitleFragment is the base of simple screens that show only their title string.
 */
package com.ss.common.base

import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.*
import android.widget.TextView

// Shows the fragment that its intent names, with the bundle as its arguments
class FragmentHostActivity : BaseActivity() {

    companion object {
        /**
         * Fragment.instantiate needs the class to have a public no-argument constructor.
         */
        fun start(context: Context, fragment: Class<out Fragment>, args: Bundle?) {
            context.startActivity(Intent(context, FragmentHostActivity::class.java)
                    .putExtra("fragment", fragment.name).putExtra("args", args))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = Fragment.instantiate(this, intent.getStringExtra("fragment"), intent.getBundleExtra("args"))
            fragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }
}

open class TitleFragment(private val title: Int) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(activity).apply { setText(title) }
}
