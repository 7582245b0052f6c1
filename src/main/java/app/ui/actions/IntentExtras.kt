package app.ui.actions

import android.content.Intent
import android.net.Uri
import androidx.annotation.RequiresApi

/** The image Uri handed to the crop screen, read with the typed getter of API 33. */
@RequiresApi(33)
fun Intent.getUriExtra(): Uri? = getParcelableExtra("chsySJhDIMpKNGke", Uri::class.java)
