/*
 * Horizontal compound view that inflates a child layout into itself, keeps its binding, and
 * colours its image to show a level.
 */
package com.obvavo.contact.elbelio.function.block.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import app.ui.binding.AvatarBinding

import np.NPFog

class BlockLevelBtnView(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs, 0) {

    val binding: AvatarBinding

    init {
        val view = LayoutInflater.from(context).inflate(NPFog.d(2145598867), this, false)
        addView(view)
        // Binds to the inflated child, not to this view, because the layout was inflated
        // unattached and then added.
        binding = AvatarBinding.bind(view)
    }

    fun setLevelColor(color: Int) {
        binding.imageView.setBackgroundColor(color)
    }
}
