/*
 * Shows a full-screen campaign interstitial, opened through start with a serialized Campaign and a
 * source tag. onCreate closes at once when no campaign arrives. Otherwise it records the display
 * time, fills in the title, content, call-to-action and banner, and wires both buttons. The
 * call-to-action button marks the campaign as not to be shown again and then opens either a
 * campaign dialog or a website. The cancel button stays disabled until a countdown ends, and the
 * back key is ignored. Each show, click and dismiss is reported with the campaign id and the
 * source tag.
 */
package com.ss.berris.market

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dncc.pari.R
import com.ss.berris.helper.WebsiteUtil
import com.ss.common.WrapImageLoader
import com.ss.common.base.AppThemeHelper
import com.ss.common.base.BaseActivity
import indi.shinado.piping.config.InternalConfigs

class InterstitialCampaignActivity : BaseActivity() {

    companion object {
        fun start(context: Context, from : String, campaign: Campaign) {
            val intent = Intent(context, InterstitialCampaignActivity::class.java)
            intent.putExtra("campaign", campaign)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    private var campaign: Campaign? = null
    private var from : String = ""
    /**
     * Seconds left on the cancel countdown. From 3 the labels run "(3s)", "(2s)", "(1s)", "(0s)",
     * and once the value drops to -1 the button is enabled, about four seconds after onCreate.
     */
    private var second = 3
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        AppThemeHelper.immerseDark(this)
        super.onCreate(savedInstanceState)

        // The cast yields null when the extra is missing, which leads to the early finish below.
        this.campaign = intent.getSerializableExtra("campaign") as Campaign?

        if (campaign == null){
            finish()
            return
        }

        from = intent.getStringExtra("from") ?: ""

        setContentView(R.layout.activity_interstitial_campaign)

        report("show")

        val internalConfigs = InternalConfigs(this)
        // Stores the display time for this campaign id each time the screen is created, before any
        // content is set.
        internalConfigs.updateCampaignLastDisplayTime(this.campaign!!.id)

        findViewById<TextView>(com.ss.berries.R.id.campaign_title).text = campaign!!.title
        findViewById<TextView>(com.ss.berries.R.id.campaign_content).text = campaign!!.content
        findViewById<Button>(com.ss.berries.R.id.campaign_cta).text = campaign!!.cta

        log("banner: " + campaign!!.banner)

        if (campaign!!.preview.isNotEmpty()){
            val resId = resources.getIdentifier(campaign!!.preview.replace("drawable://", ""), "drawable", packageName)
            WrapImageLoader.getInstance().displayImage(campaign!!.banner, resId, findViewById<ImageView>(com.ss.berries.R.id.campaign_banner))
        }else{
            CampaignHelper.displayImage(this, campaign!!.banner, findViewById<ImageView>(com.ss.berries.R.id.campaign_banner))
        }

        findViewById<Button>(com.ss.berries.R.id.campaign_cta).text = campaign!!.cta
        findViewById<Button>(com.ss.berries.R.id.campaign_cta).setOnClickListener {
            report("click")
            // Marks the campaign as not to be shown again before navigating, so this happens even
            // if opening the target fails.
            internalConfigs.doNotShowCampaign(campaign!!.id)

            if (campaign!!.url.startsWith("dialog://")) {
                CampaignHelper.showDialog(this, campaign!!)
            } else {
                WebsiteUtil.start(this, campaign!!.url)
            }

            finish()
        }

        findViewById<Button>(com.ss.berries.R.id.campaign_cancel).setOnClickListener {
            report("dismiss")
            finish()
        }

        // Stays disabled until countDownCancelButton finds the counter below zero.
        findViewById<Button>(com.ss.berries.R.id.campaign_cancel).isEnabled = false

        countDownCancelButton()
    }

    /**
     * Reschedules itself through the handler once a second, showing the seconds left and counting
     * down on each pass until it enables the button.
     */
    private fun countDownCancelButton(){
        if (second < 0){
            findViewById<Button>(com.ss.berries.R.id.campaign_cancel).isEnabled = true
            findViewById<Button>(com.ss.berries.R.id.campaign_cancel).setText(R.string.cancel)
        }else{
            findViewById<Button>(com.ss.berries.R.id.campaign_cancel).text = getString(R.string.cancel) + " (" + second +"s)"
            second--
            handler.postDelayed({
                countDownCancelButton()
            }, 1000)
        }
    }

    // The back key is swallowed; the campaign can only be left through its buttons
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun report(msg : String){
        // Uses "error" as the id whenever campaign is null.
        val campaignId = campaign?.id ?: "error"
        CampaignHelper.report(this, campaignId, from, msg)
    }
}
