/*
 * Decides whether ads may be personalized and hands that answer to a callback at most once, and
 * separately copies a stored consent string into Firebase Analytics consent settings. initUmp and
 * umpTimeout share the umpScheduled flag. Whichever reaches its check first clears
 * ConsentHelper.consentDialogShown, calls onConsentReady if that flag was set, and sets
 * umpScheduled, so the later one does nothing. umpTimeout answers false after 3500 ms if initUmp
 * has not finished first. monitorUmp does not use the flag; it reads the string from the given
 * SharedPreferences off the main thread.
 */
package app.consent

import android.content.SharedPreferences
import app.binding.UiActionFunction
import app.logging.KvStore
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import com.anythink.core.api.ATSDK
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import tcf.ConsentParser
import tcfbits.ConsentData

internal suspend fun initUmp(
    umpScheduled: Ref.BooleanRef,
    onConsentReady: UiActionFunction,
) {
    // A positive mobile country code is matched against the EU code set. If the code is 0
    // (undefined) or reading it throws, the locale's country is used instead. That country is
    // upper-cased with the English locale, so the comparison does not depend on the device
    // language.
    val isEeaRegion = try {
        val mcc = MyApp.instance.resources.configuration.mcc
        if (mcc > 0) mcc in ConsentHelper.EU_MCC_CODES
        else Locale.getDefault().country.uppercase(Locale.ENGLISH) in ConsentHelper.EU_COUNTRY_CODES
    } catch (_: Throwable) {
        Locale.getDefault().country.uppercase(Locale.ENGLISH) in ConsentHelper.EU_COUNTRY_CODES
    }

    // Outside the region, the choice is fixed to 2 in memory and in KvStore, and the answer is
    // false. Inside it, a stored choice above 0 is reused, with 1 meaning personalized. Otherwise
    // the SDK's EU-traffic check supplies the answer, and this call suspends until BooleanCallback
    // resumes the continuation.
    val personalizedAdConsent = if (!isEeaRegion) {
        ConsentHelper.consentChoice = 2
        KvStore.putInt(2, "HEB3FoJuBb")
        false
    } else if (ConsentHelper.consentChoice > 0) {
        ConsentHelper.consentChoice == 1
    } else {
        kotlin.coroutines.suspendCoroutine { continuation ->
            ATSDK.checkIsEuTraffic(MyApp.instance, BooleanCallback(continuation))
        }
    }

    // The callback fires only when a consent dialog was flagged as shown, but umpScheduled is set
    // either way, so umpTimeout cannot answer afterwards.
    if (!umpScheduled.element) {
        if (ConsentHelper.consentDialogShown) {
            ConsentHelper.consentDialogShown = false
            onConsentReady(personalizedAdConsent)
        }
        umpScheduled.element = true
    }
}
internal suspend fun umpTimeout(
    umpScheduled: Ref.BooleanRef,
    onConsentReady: UiActionFunction,
) {
    // Gives initUmp 3.5 seconds to settle; if it has not, a shown dialog is answered with false.
    delay(3500)
    if (!umpScheduled.element) {
        if (ConsentHelper.consentDialogShown) {
            ConsentHelper.consentDialogShown = false
            onConsentReady(false)
        }
        umpScheduled.element = true
    }
}
internal suspend fun monitorUmp(activity: SplashActivity, sp: SharedPreferences) {
    val tcString = withContext(Dispatchers.IO) {
        sp.getString("IABTCF_TCString", "")
    }
    // An absent or empty string means there is no consent record yet, so Firebase consent is left
    // unchanged.
    if (tcString == "") return

    try{
        val adPersonalizationAllowed = (ConsentParser.decode(tcString).vendorBits() as ConsentData).bitSet.get(755)
        val adUserData = (ConsentParser.decode(tcString).vendorInterestBits() as ConsentData).bitSet.get(755)
        val analyticsStorage = (ConsentParser.decode(tcString).purposeBits() as ConsentData).bitSet.get(1)
        // All four Firebase consent types get one status: granted only when vendor bit 755 and
        // purpose bit 1 are both set. Any decode or cast failure is printed and leaves consent
        // unchanged.
        val status = if(adPersonalizationAllowed&&analyticsStorage){
            FirebaseAnalytics.ConsentStatus.GRANTED
        }else{
            FirebaseAnalytics.ConsentStatus.DENIED
        }

        val analyticsInstance = FirebaseAnalytics.getInstance(activity)
        analyticsInstance.setConsent(mapOf(
            FirebaseAnalytics.ConsentType.AD_STORAGE to status,
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to status,
            FirebaseAnalytics.ConsentType.AD_USER_DATA to status,
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to status))

    }catch (e: Exception){
        e.printStackTrace()
    }
}
