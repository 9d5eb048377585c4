/*
 * Loads a URL into an ImageView through Universal Image Loader, initialising the shared loader on
 * first use. The placeholder is shown both while loading and on failure.
 */
package com.ss.common

import android.widget.ImageView
import com.nostra13.universalimageloader.core.*

object WrapImageLoader {

    fun getInstance() = this

    fun displayImage(url: String, placeholder: Int, imageView: ImageView) {
        val loader = ImageLoader.getInstance()
        if (!loader.isInited) {
            // The application context is used so the loader does not hold on to the view's
            // activity.
            loader.init(ImageLoaderConfiguration.createDefault(imageView.context.applicationContext))
        }
        // With placeholder 0, no image is shown while loading or on failure.
        val options = DisplayImageOptions.Builder().showImageOnLoading(placeholder).showImageOnFail(placeholder).build()
        loader.displayImage(url, imageView, options)
    }
}
