/*
 * Sends a text message as one or more parts through the SmsManager for a subscription. sendSms
 * checks the body and address, splits the body, builds a sent broadcast for every part and, when
 * asked, one delivery broadcast for the last part, then hands all of it to
 * sendMultipartTextMessage. Each broadcast carries the message uri as data and the subscription id
 * as an extra.
 */
package app.sync.util;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsManager;

import app.consent.DeviceUtils;
import com.obvavo.contact.elbelio.function.msg.helper.SmsException;
import com.obvavo.contact.elbelio.receivers.msg.SmsStatusDeliveredReceiver;
import com.obvavo.contact.elbelio.receivers.msg.SmsStatusSentReceiver;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import sms.mms.SmsStatusReceiver;

public final class SmsSender {
    @NotNull
    public final Application application;
    public static SmsSender instance;

    public SmsSender(@NotNull Application application) {
        this.application = application;
    }

    public final void sendSms(int subscriptionId, @NotNull String address, @NotNull String body, boolean requireDeliveryReport, @NotNull Uri uri) throws SmsException {
        if (body.length() == 0) {
            throw new IllegalArgumentException("SmsSender: empty text message");
        }
        // Spaces, dashes and similar separators are removed; an address made only of them is
        // rejected.
        String strippedAddress = PhoneNumberUtils.stripSeparators(address);
        if (strippedAddress.length() == 0) {
            throw new SmsException();
        }
        ArrayList<String> divideMessage = SmsManagerHolder.getForSubscription(subscriptionId).divideMessage(body);
        if (divideMessage == null || divideMessage.isEmpty()) {
            throw new SmsException();
        }
        SmsManager forSubscription = SmsManagerHolder.getForSubscription(subscriptionId);
        int size = divideMessage.size();
        ArrayList<PendingIntent> deliveryIntents = new ArrayList<>(size);
        ArrayList<PendingIntent> sentIntents = new ArrayList<>(size);
        // FLAG_UPDATE_CURRENT, together with FLAG_MUTABLE where supported
        int flags;
        if (DeviceUtils.isSOrLater()) {
            flags = 167772160;
        } else {
            flags = 134217728;
        }
        for (int index = 0; index < size; index++) {
            int requestCode;
            // A single part uses request code 0; three parts use 1, 2 and 3, so each part's
            // PendingIntent stays distinct instead of being replaced under FLAG_UPDATE_CURRENT.
            if (size <= 1) {
                requestCode = 0;
            } else {
                requestCode = index + 1;
            }
            Application application = this.application;
            // Only the final part asks for a delivery report, so one delivery broadcast covers the
            // whole message; other slots hold null to keep the list aligned with the parts.
            if (requireDeliveryReport && index == size - 1) {
                Intent deliveredIntent = new Intent(SmsStatusReceiver.SMS_DELIVERED_ACTION, uri, application, SmsStatusDeliveredReceiver.class);
                deliveredIntent.putExtra("subId", subscriptionId);
                deliveryIntents.add(PendingIntent.getBroadcast(application, requestCode, deliveredIntent, flags));
            } else {
                deliveryIntents.add(null);
            }
            Intent sentIntent = new Intent(SmsStatusReceiver.SMS_SENT_ACTION, uri, application, SmsStatusSentReceiver.class);
            sentIntent.putExtra("subId", subscriptionId);
            sentIntents.add(PendingIntent.getBroadcast(application, requestCode, sentIntent, flags));
        }
        try {
            forSubscription.sendMultipartTextMessage(strippedAddress, null, divideMessage, sentIntents, deliveryIntents);
        } catch (Exception unused) {
            throw new SmsException();
        }
    }
}
