package com.obvavo.contact.elbelio.databinding

/** A selectable contact row: check box, avatar, badge, status dot and name. */
typealias LayoutEldPhoneItemBinding = app.ui.binding.SelectableItemBinding
