/*
 * Shows a dialog whose update button opens a URL taken from remote config, and reports "show" and
 * "click" analytics events under the caller's tag. update gets the URL first through getUpdateUrl,
 * then builds and shows the dialog, and the button opens the URL and dismisses the dialog.
 */
package com.ss.berris.home

import android.app.Dialog
import android.content.Context
import android.view.View
import com.ss.berris.analystics.Analystics
import com.ss.berris.helper.WebsiteUtil
import com.ss.common.Logger
import com.ss.common.util.CommonUtil
import com.ss.views.R
import configs.RemoteConfig

class UpdateHelper(val context: Context) {

    fun update(from: String) {
        val url = getUpdateUrl()

        Analystics.report(context, from, "show")

        val dialog = Dialog(context, R.style.MGDialog)
        dialog.setContentView(com.dncc.pari.R.layout.dialog_free_unlock_fail_n_update)

        // Any exception from showing the dialog or finding the button is swallowed, and in that
        // case no click listener is set.
        try{
            dialog.show()

            dialog.findViewById<View>(com.dncc.pari.R.id.btn_update).setOnClickListener {
                Analystics.report(context, from, "click")
                WebsiteUtil.start(context, url)

                dialog.dismiss()
            }
        }catch (e : Exception){}

    }

    // The remote value may hold several URLs separated by ';', one of which is picked at random
    fun getUpdateUrl() : String{
        val resp = RemoteConfig().getString(RemoteConfig.AD_FAIL_TO_UPDATE_URL)
        if(resp.contains(";")){
            // Each piece between separators becomes a candidate, so "a;b" gives two entries and
            // index i picks one of them.
            val arr = resp.split(";")
            val i = CommonUtil.getRandom(arr.size, 0)
            val url = arr[i]
            Logger.d("UpdateHelper", resp + "\n, $i, $url")
            return url
        }else{
            Logger.d("UpdateHelper", resp)
            return resp
        }
    }
}
