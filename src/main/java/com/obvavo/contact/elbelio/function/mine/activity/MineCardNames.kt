package com.obvavo.contact.elbelio.function.mine.activity

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.analytics.AccountManager
import app.eventbus.EventBusProvider
import app.listeners.setDebouncedClickListener
import app.listeners.setThrottledClickListener
import app.pricing.util.RecordMerger
import app.pricing.util.UserInfo
import app.ui.binding.AvatarTextBinding
import app.ui.binding.MainScreenBinding
import app.ui.binding.StatsBinding
import kotlinx.coroutines.MainCoroutineDispatcher

/*
 * The names the "me" page (MineCardInfoActivity) uses for the views of its binding. The binding
 * numbers its eighteen texts label1..label18 (in the order the layout's ids are looked up); the
 * page names the same texts in words. The handlers in mine.card.action use the numbered names
 * (label2 is shown for type-3 accounts on both sides, label3 holds the mark count, label16 fades in
 * when the app bar collapses).
 */
val MainScreenBinding.labelTwo: AppCompatTextView get() = label2
val MainScreenBinding.labelFour: AppCompatTextView get() = label4
val MainScreenBinding.labelFive: AppCompatTextView get() = label5
val MainScreenBinding.labelSix: AppCompatTextView get() = label6
val MainScreenBinding.labelSeven: AppCompatTextView get() = label7
val MainScreenBinding.labelEight: AppCompatTextView get() = label8
val MainScreenBinding.labelNine: AppCompatTextView get() = label9
val MainScreenBinding.labelTen: AppCompatTextView get() = label10
val MainScreenBinding.labelTwelve: AppCompatTextView get() = label12
val MainScreenBinding.labelThirteen: AppCompatTextView get() = label13
val MainScreenBinding.labelFourteen: AppCompatTextView get() = label14
val MainScreenBinding.labelSeventeen: AppCompatTextView get() = label17
val MainScreenBinding.labelEighteen: AppCompatTextView get() = label18

/** The A/B-test entry ("report activity"); label15 is the binding text no other name reads. */
val MainScreenBinding.labelNineteen: AppCompatTextView get() = label15

/** The membership entry; label11 is the other binding text no other name reads. */
val MainScreenBinding.membershipButton: AppCompatTextView get() = label11

/** The avatar include (avatar image and name). */
val MainScreenBinding.stats: AvatarTextBinding get() = includedStats

/** The header include: four counts (see the handlers) and the days-since-install title. */
val MainScreenBinding.header: StatsBinding get() = includedHeader

val StatsBinding.titleText: AppCompatTextView get() = valueFiveText

/** A throttled click for the page's shared handlers (Function1 classes answering Any?). */
fun View.setOnClickThrottled(action: (View) -> Any?) = setThrottledClickListener { action(it) }

/** A debounced click for the page's shared handlers (Function1 classes answering Any?). */
fun View.setOnClickDebounced(action: (View) -> Any?) = setDebouncedClickListener { action(it) }

/** Observes with one of the page's shared handlers (Function1 classes) as the observer. */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, action: (T) -> Any?) =
    observe(owner, Observer<T> { action(it) })

/** Bus events handed to one of the page's shared handlers (Function1 classes answering Any?). */
fun <T> EventBusProvider.EventViewModel.observeEvent(
    owner: LifecycleOwner,
    key: String,
    scope: MainCoroutineDispatcher,
    action: (T) -> Any?
) = observeEvent<T>(owner, key, scope) { action(it) }

/** The avatar URL of the account, made absolute (see [RecordMerger.resolveUrl]). */
fun UserInfo.resolveUrl(): String? = RecordMerger.resolveUrl(this)

/**
 * The result callback of the page's update-flow launcher (overlayPermissionLauncher, used by the
 * "check for updates" entry); like MainActivity's launcher for the same flow, it does nothing with
 * the result.
 */
class ActivityCallbackFactory(private val owner: Any?) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}

/**
 * The card content of the page (MineCardInfoActivity.showCardContent, which nothing in the tree
 * calls): the account's stored record, shown through the page's avatar.
 */
object CardContentHelper {
    fun fetch(activity: MineCardInfoActivity): UserInfo? = AccountManager.loadStoredInfo()

    /** Shows the card: the avatar (the name is the header's). */
    fun display(activity: MineCardInfoActivity, content: UserInfo?) {
        activity.loadAvatar()
    }
}

object ContentMapper {
    fun map(content: UserInfo?): UserInfo? = content
}

/* The crop page (CropImageActivity): its title-bar include and the include's right-hand button. */
val app.ui.binding.CropPageBinding.titleBar: app.ui.binding.ButtonRowBinding get() = includedLayout
val app.ui.binding.ButtonRowBinding.btnRight: com.google.android.material.button.MaterialButton get() = actionButton
