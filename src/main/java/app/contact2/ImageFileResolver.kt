/*
 * Supplies contact imagery and event data, drawing on the device contacts provider and on local
 * drawing. Event loading queries the Data table for birthday or anniversary rows and hands them to
 * an EventRowHandler that writes into the returned SparseArray. Avatar creation draws a circular
 * colored tile with the name's initials, picking the color from the name's hash and the text color
 * from the background's brightness. Photo lookup resolves a phone number to a contact photo URI
 * and returns an empty string whenever it cannot.
 */
package app.contact2

import com.obvavo.contact.elbelio.R

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.PhoneLookup
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.core.graphics.createBitmap
import app.helpers2.getStringValue
import app.helpers2.BlockListChecker
import app.helpers2.MessageTextUtils
import app.permission.ContextPermissionChecker
import app.contact2.LetterAvatarColors as EventBus
import kotlin.math.abs

class ImageFileResolver(val context: Context) {
    fun loadContactEvents(
        isBirthday: Boolean,
    ): SparseArray<ArrayList<String>> {
        // This array is passed to the handler and returned once the query has run, so its contents
        // come from the handler.
        val array = SparseArray<ArrayList<String>>()
        val uri = ContactsContract.Data.CONTENT_URI
        val store = EventRowHandler(array);
        val projection = arrayOf(
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Event.START_DATE
        )

        // The event type is passed as a string because selection arguments are strings.
        val type =
            if (isBirthday) ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY.toString() else ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY.toString()
        // Both the MIME type and the event type are bound as arguments, so only event rows of the
        // chosen kind are read.
        val selection =
            "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.CommonDataKinds.Event.TYPE} = ?"
        val selectionArgs =
            arrayOf(Event.CONTENT_ITEM_TYPE, type)

        BlockListChecker.queryCursor(
            context,
            uri,
            projection,
            selection,
            selectionArgs,
            detectClose = false,
            receiver = store
        )

        return array
    }

    fun createAvatar(name: String): Bitmap {
        val resolvedName = MessageTextUtils.getInitials(name)

        // The size in pixels comes from a dimension resource, truncated to an int.
        val outputSize = context.resources
            .getDimension(R.dimen.conversation_avatar_default_image_size).toInt()
        val output = createBitmap(outputSize, outputSize)
        val canvas = Canvas(output)
        val view: View = TextView(context)
        view.layout(0, 0, outputSize, outputSize)

        val avatarBackgroundPaint = Paint()
        // The same name always gets the same color: with a hashCode of 10 and four colors, index
        // 10 % 4 = 2 is used.
        avatarBackgroundPaint.color =
            EventBus.avatarColors[abs(name.hashCode()) % EventBus.avatarColors.size].toInt()
        avatarBackgroundPaint.isAntiAlias = true

        val avatarTextHeight = outputSize / 2.0f

        val avatarTextPaint = Paint()
        val bgColor = avatarBackgroundPaint.color

        // dark text on light backgrounds, white text otherwise
        avatarTextPaint.color =
            if (((299 * Color.red(bgColor) + 587 * Color.green(bgColor) + 114 * Color.blue(
                    bgColor
                )) / 1000) >= 149 && bgColor != Color.BLACK
            ) {
                Color.rgb(51, 51, 51)
            } else {
                Color.WHITE
            }

        avatarTextPaint.isAntiAlias = true
        avatarTextPaint.textAlign = Paint.Align.CENTER
        avatarTextPaint.textSize = avatarTextHeight
        avatarTextPaint.style = Paint.Style.FILL
        // Half the output size serves as both center and radius, so the circle fills the square
        // bitmap.
        canvas.drawCircle(avatarTextHeight, avatarTextHeight, avatarTextHeight, avatarBackgroundPaint)
        // Subtracting the average of descent and ascent shifts the baseline so the glyphs sit
        // vertically centered; ascent is negative, so this moves the text down.
        canvas.drawText(
            resolvedName, canvas.width / 2.0f, canvas.height / 2
                    - (avatarTextPaint.descent() + avatarTextPaint.ascent()) / 2, avatarTextPaint
        )
        // The TextView was laid out to the full size earlier, so it has bounds when drawn onto the
        // same canvas.
        view.draw(canvas)
        return output
    }

    fun getPhotoUri(phoneNumber: String): String {
        val permissions = arrayOf(Manifest.permission.READ_CONTACTS)
        // Without READ_CONTACTS no query is made and an empty string is returned.
        if (!ContextPermissionChecker.hasPermissions(context, *permissions)) {
            return ""
        }
        // The number is URI-encoded so characters such as '#' or '+' stay inside the lookup path
        // segment.
        val contactUri = Uri.withAppendedPath(
            PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(phoneNumber)
        )
        val projection = arrayOf(PhoneLookup.PHOTO_URI)
        try {
            context.contentResolver.query(contactUri, projection, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // Only the first matching row is used, and a null photo column also yields an
                    // empty string.
                    return cursor.getStringValue(PhoneLookup.PHOTO_URI) ?: ""
                }
            }
        } catch (e: Exception) {
        }
        // Reached when the cursor is null, has no rows, or the query throws.
        return ""
    }
}
