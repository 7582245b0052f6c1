/*
 * Extends AppCompatEditText with a start icon and a trailing icon that depends on the text: a hint
 * icon while the field is empty, and a clear icon once text is entered if a clear-icon attribute
 * was given. Tapping the clear icon's area empties the field. updateCompoundDrawables chooses the
 * layout and runs from init, from focus changes and after each text change. iconState records the
 * last layout applied, so repeated calls do not rewrite the drawables. Click and focus listeners
 * set by callers are stored and then invoked from wrappers the view registers on itself in init.
 */
package com.obvavo.contact.elbelio.views.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.obvavo.contact.elbelio.R
import np.NPFog

class MyEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs, 0) {

    private var startIcon: Drawable? = null
    private var clearIcon: Drawable? = null
    /**
     * Trailing icon for the hint layout, resolved once at construction.
     */
    private val hintIcon: Drawable? = context.getDrawable(NPFog.d(2147366950))
    private var iconState = DEFAULT_VISIBILITY
    // The clear icon is not shown by default
    private var showClearIcon: Boolean = false
    /**
     * Caller listeners, stored by the overrides below and invoked from the wrappers set in init.
     */
    private var clickListener: OnClickListener? = null
    private var focusChangeListener: OnFocusChangeListener? = null

    fun dpToPx(dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 5dp gives 7.5
        // + 0.5 = 8.
        return (dp * scale + 0.5f).toInt()
    }
    /**
     * Read on every access, so it follows the current configuration.
     */
    private val isRtl: Boolean get() { return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL }

    interface EditTouchListener

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.attrsGroup2, 0, 0)
            var startIconId = typedArray.getResourceId(0, 0)
            // Index 2 overrides index 0 when it is set, because getResourceId returns the passed
            // default when an attribute is absent; a result of 0 means no start icon.
            startIconId = typedArray.getResourceId(2, startIconId)
            startIcon = if (startIconId != 0) context.getDrawable(startIconId)	else null
            var clearIconId = typedArray.getResourceId(1, 0)
            clearIconId = typedArray.getResourceId(3, clearIconId)
            // The clear feature is on only when index 1 or 3 names a drawable. Otherwise a
            // fallback drawable is loaded, but the clear layout is never chosen.
            showClearIcon = clearIconId != 0
            clearIcon = if (clearIconId != 0) context.getDrawable(clearIconId)	else context.getDrawable(NPFog.d(2145792352))
            typedArray.recycle()
        }
        updateCompoundDrawables()
        // Registered on super because the overrides only store listeners; this wrapper forwards to
        // whichever caller listener is current.
        super.setOnClickListener { view ->
            if (clickListener != null) clickListener!!.onClick(view)
        }
        super.setOnFocusChangeListener { view, hasFocus ->
            if (focusChangeListener != null) {
                focusChangeListener!!.onFocusChange(view, hasFocus)
            }

            // Without the clear feature, focus changes leave the icons as they are. With it,
            // losing focus removes all four compound drawables and gaining focus reapplies the
            // layout.
            if (!showClearIcon) return@setOnFocusChangeListener

            // If the text field has focus and has text then show the icons
            if (hasFocus) updateCompoundDrawables()
            else setCompoundDrawables(null, null, null, null)
        }
        addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (!showClearIcon) return
                // Refreshes the icons for the new text
                updateCompoundDrawables()
            }
        })
    }

    companion object {
        /**
         * DEFAULT_VISIBILITY matches neither layout, so the first updateCompoundDrawables call
         * always applies one; the other two name the clear and hint layouts.
         */
        const val DEFAULT_VISIBILITY = 0
        private const val SHOW_CLEAR_ICON_VISIBILITY = 2
        private const val SHOW_DROPDOWN_ICON_VISIBILITY = 1
    }

    private fun updateCompoundDrawables() {
        // The clear layout needs at least one character and the feature turned on; every other
        // case falls to the hint layout.
        if ((length() >= 1 && showClearIcon)) {
            // Prevents re-writing the compound drawables on text changed or focus changed
            if (iconState != SHOW_CLEAR_ICON_VISIBILITY) {
                iconState = SHOW_CLEAR_ICON_VISIBILITY
                // In RTL the start icon is dropped and the clear icon sits in the end slot.
                if (isRtl) setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    clearIcon,
                    null
                )
                else setCompoundDrawablesRelativeWithIntrinsicBounds(
                    startIcon,
                    null,
                    clearIcon,
                    null
                )
                compoundDrawablePadding = dpToPx(10f)
            }

        } else {
            // Prevents re-writing compound drawables on text changed or focus changed
            if (iconState != SHOW_DROPDOWN_ICON_VISIBILITY) {
                iconState = SHOW_DROPDOWN_ICON_VISIBILITY
                // In RTL the hint icon takes the start slot and the start icon takes the end slot.
                if (isRtl) setCompoundDrawablesRelativeWithIntrinsicBounds(
                    hintIcon,
                    null,
                    startIcon,
                    null
                )
                else setCompoundDrawablesRelativeWithIntrinsicBounds(startIcon, null, hintIcon, null)
                compoundDrawablePadding = dpToPx(5f)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only taps released while the clear layout is applied can clear the text.
        if (event.action == MotionEvent.ACTION_UP && iconState == SHOW_CLEAR_ICON_VISIBILITY) {
            val eventX = event.x.toInt()
            val eventY = event.y.toInt()
            val iconBounds = Rect()

            // The hit box is 24dp tall, centred vertically, and 30dp wide on the end side.
            iconBounds.top = height / 2 - dpToPx(12f)
            iconBounds.bottom = height / 2 + dpToPx(12f)

            // Determine the bounds of the clear icon at the end of the field
            if (isRtl) {
                iconBounds.left = paddingEnd + dpToPx(10f)
                iconBounds.right = iconBounds.left + dpToPx(30f)
            } else {
                // Example: width 1000px, paddingEnd 40px and density 2 give right = 1000 - 40 - 10
                // = 950 and left = 890.
                iconBounds.right = width - paddingEnd - dpToPx(5f)
                iconBounds.left = iconBounds.right - dpToPx(30f)
            }

            if (iconBounds.contains(eventX, eventY)) {
                // Emptying the text triggers afterTextChanged, which switches back to the hint
                // layout.
                setText("")
            }

            // Super still runs, so normal touch handling continues after a clear.
            return super.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }

    fun setOnEditTouchListener(eventListener: EditTouchListener) {

    }
    /**
     * Stores the listener instead of replacing the wrapper that init registered on super.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        this.clickListener = l
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        this.focusChangeListener = l
    }
}
