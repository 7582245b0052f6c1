package com.obvavo.contact.elbelio.function.mock

import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.HideMockBinding

/*
 * The names the debug page uses for the views of its binding that the binding names by type
 * only. The two click targets that read their own checked state (hide native ads, hide ads for
 * five minutes) are the two check boxes no other name of the page takes; the five click targets
 * that open an input dialog or run an action are the five texts, in the binding's order.
 */
val HideMockBinding.actionView: CheckBox get() = defaultUsCheckBox
val HideMockBinding.callbackView: CheckBox get() = rewardCheckBox
val HideMockBinding.uiActionView: AppCompatTextView get() = textOne
val HideMockBinding.checkView: AppCompatTextView get() = textTwo
val HideMockBinding.checkView2: AppCompatTextView get() = textThree
val HideMockBinding.checkboxView: AppCompatTextView get() = textFour
val HideMockBinding.invertCheckView: AppCompatTextView get() = textFive
