/*
 * Shows an incoming message's sender and lets the user open that sender's thread. observeData
 * parses the JSON "data" extra into a CommMessage, fills in the sender name and a circle-cropped
 * photo, and stores the sender number in sender. initView wires a close icon and a throttled tap
 * on the container that opens ThreadActivity with that number and finishes. onDestroy clears
 * SpamAlertNotifier.lastNumber and stops text-to-speech.
 */
package com.obvavo.contact.elbelio.function.msg.activity

import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.os.Bundle
import app.base.AppMVVMActivity
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.bumptech.glide.Glide
import app.ui.binding.StatusItemBinding
import app.callhelper.SpamAlertNotifier
import app.callhelper.TtsManager
import json.JsonUtils
import kotlin.jvm.internal.Ref
import app.listeners.ClickUtils
import app.listeners.ThrottledClickListener
import app.db.model.CommMessage
import com.google.gson.reflect.TypeToken as JsonType
import viewmodel.BaseViewModel

@SuppressLint("SetTextI18n")
class ReceiveMessageActivity : AppMVVMActivity<BaseViewModel, StatusItemBinding>(StatusItemBinding::inflate) {
    @JvmField var loaded = false
    @JvmField var sender = ""

    override fun observeData() {
        // The event label is "out" when the app is not in the foreground and "in" otherwise.
        AnalyticsLogger.logEvent("smsan_show", if (!MyApp.isForeground) "out" else "in")
        val data = intent.getStringExtra("data")

        // Without the extra, or if parsing throws, no views are filled and sender stays "". A tap
        // then opens a thread with an empty address.
        if (data != null) {
            try {

                val jsonData = JsonUtils.gson().fromJson<CommMessage>(data, object : JsonType<CommMessage>() {}.type)
                // The sender's number is kept, and the tap handler opens its thread.
                sender = jsonData.senderPhoneNumber
                binding.run {

                    textTwo.text = jsonData.senderName

                    imageFilter.let {
                        try {
                            Glide.with(this@ReceiveMessageActivity)
                                .load(if (jsonData.senderPhotoUri.isEmpty()) R.drawable.placehoder else jsonData.senderPhotoUri).error(R.drawable.placehoder).circleCrop()
                                .into(it)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }

                    binding.textOne.post {
                        // Set inside a posted runnable, so loaded turns true only after this call
                        // returns and the queued work runs.
                        loaded = true
                    }
                }
            } catch (e: Exception) {
                e.toString()
            }

        }
    }

    override fun initView(bundle: Bundle?) {
        ClickUtils.setOnClick(binding.iconOne) {
            finish()
        }

        binding.run {
            // Taps within two seconds of the last one are ignored.
            linearContainer.setOnClickListener(ThrottledClickListener(Ref.LongRef(), 2000L) {
                // sender is read when the tap happens, so it holds whatever observeData stored.
                ThreadActivity.start(this@ReceiveMessageActivity, sender, sender, "")
                finish()
            })
        }

    }

    override fun getStatusBarColor(): Int {
        return 2131101725
    }

    override fun getScreenName(): String {
        return ""
    }

    override fun isEdgeToEdge(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, however the screen was closed, clearing the shared lastNumber and
        // stopping any speech in progress.
        SpamAlertNotifier.lastNumber = ""
        TtsManager.stopSpeak()
    }

}
