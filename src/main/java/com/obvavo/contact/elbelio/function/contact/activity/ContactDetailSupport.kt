package com.obvavo.contact.elbelio.function.contact.activity

import android.content.Context
import android.os.Build
import app.ads.holder.FragmentAdHolder
import app.db.dao.CallHistoryDao
import app.db.dao.ContactDao
import app.helpers.PermissionHelper
import app.helpers2.BlockDbHelper
import app.marknum.model.CallRecordEntity
import org.gorilla.commons.models.Event

// The names ContactDetailActivity reads, on the classes that hold them under other names.

/** The event's date text, as the contacts provider stores it (e.g. "--03-15"). */
val Event.date: String
    get() = value

/** The service's display name. */
val CallRecordEntity.name: String?
    get() = serviceName

/** The service's phone number. */
fun CallRecordEntity.phoneNumber(): String? = telNo

/** The cover image the online search keeps for a service in attribute1 (empty when it has none). */
val CallRecordEntity.avatarUrl: String?
    get() = attribute1

/** The call history table (call_histories). */
fun BlockDbHelper.callLogDao(context: Context): CallHistoryDao = callHistoryDao(context)

/** The service numbers table (ServiceEntity). */
fun BlockDbHelper.serviceDao(context: Context): dao.ServiceDao = getSyncService(context)

/** The contact with the id, re-emitted on every change of the row. */
fun ContactDao.getById(id: Int) = observeContact(id)

/** All contacts, re-emitted on every change of the table. */
fun ContactDao.getAll() = observeAllContacts()

/** The call with the id, re-emitted on every change of the row. */
fun CallHistoryDao.getById(id: Int) = observeByType(id)

/** The calls with the given numbers, newest first. */
suspend fun CallHistoryDao.findByNumbers(numbers: List<String>) = updateTypes(numbers)

/** The calls with the given numbers, re-emitted on every change of the table. */
fun CallHistoryDao.getByNumbers(numbers: List<String>) = observeByIds(numbers)

/** Set while a dialog over the screen shows the ad (see ContactDetailActivity.onShow / onDismiss). */
var FragmentAdHolder.isShowing: Boolean
    get() = pending
    set(value) {
        pending = value
    }

/** Loads the ad again as visible. */
fun FragmentAdHolder.resume() = onVisibilityChanged(true)

/** Stops the ad's pending load and show. */
fun FragmentAdHolder.pause() = releaseAds()

/** What reading a picked photo needs: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before. */
fun PermissionHelper.photoPermissions(): Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf("android.permission.READ_MEDIA_IMAGES")
    else arrayOf("android.permission.READ_EXTERNAL_STORAGE")
