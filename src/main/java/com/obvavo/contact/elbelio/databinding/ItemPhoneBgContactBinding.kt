package com.obvavo.contact.elbelio.databinding

/** A contact row of the call background page: avatar, background picture, name and spam note. */
typealias ItemPhoneBgContactBinding = app.ui.binding.ProfileBinding2
