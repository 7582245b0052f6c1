/*
 * Fills an edit-card screen from the stored account info and wires click handlers for the avatar
 * and the save button. It also observes view-model and account LiveData, and runs a two-step
 * avatar flow. An image picked under request 100 is sent to CropImageActivity, and the crop result
 * under request 101 is shown and then uploaded on the IO dispatcher. All setup happens in
 * initData, while initView stays empty.
 */
package com.obvavo.contact.elbelio.function.mine.activity

import app.analytics.AccountManager
import app.ui.actions.ActionCallback
import app.ui.actions.ClickActionHandler
import app.ui.actions.ClickDispatcher
import ads.delegate.BannerOrNativeDelegate
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.base.AppMVVMActivity
import app.ui.binding.MineSettingsBinding
import app.util.collections.ActivityActionFunction as ResultCallback
import app.callback.CallerActionFunction as SaveClickAction
import com.google.gson.internal.d_2
import app.dispatch.UiActionHandler
import app.binding2.BindingFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners.ClickUtils
import app.pricing.util.RecordMerger
import app.mine.tasks.EditCardViewModel

class EditCardInfoActivity :
    AppMVVMActivity<EditCardViewModel, MineSettingsBinding>(BindingFactory(8) as (android.view.LayoutInflater) -> MineSettingsBinding) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initData() {
        val avatarImage = binding.avatarImage
        // If the stored info is null, no avatar is loaded, and each input below gets null content
        // because every field re-reads the info through the safe call.
        val currentInfo = AccountManager.loadStoredInfo()
        currentInfo?.let { info ->
            val url = RecordMerger.resolveUrl(info)
            // The avatar is only loaded when resolveUrl yields a URL, so a record without one
            // leaves the image view as it was.
            if (url != null) {
                // Load the avatar into the image view with a placeholder drawable
                d_2.d(avatarImage, url, 2131233133, 4)
            }
        }
        binding.emailInput.setContent(AccountManager.loadStoredInfo()?.familyName)
        binding.addressInput.setContent(AccountManager.loadStoredInfo()?.givenName)
        binding.phoneInput.setContent(AccountManager.loadStoredInfo()?.email)
        binding.noteInput.setContent(AccountManager.loadStoredInfo()?.telNo)
        binding.nameInput.setContent(AccountManager.loadStoredInfo()?.address)
        ClickUtils.setOnClick(avatarImage, ClickDispatcher(this, 13))
        val saveAction = SaveClickAction(2, this, binding)
        ClickUtils.setOnClick(binding.saveButton, saveAction)
        BannerOrNativeDelegate(binding.adView, this, "me_banner")
        // Each LiveData is bridged through FunctionObserver, which hands every emitted value to
        // the wrapped handler while this activity's lifecycle is active.
        viewModel.cardSaved.observe(this, FunctionObserver(UiActionHandler(this, 12)))
        AccountManager.featureEnabled.observe(
            this,
            FunctionObserver(ClickActionHandler(this, 12))
        )
        viewModel.updating.observe(this, FunctionObserver(ResultCallback(this, 7)))
        viewModel.loading.observe(this, FunctionObserver(ActionCallback(this, 14)))
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cropping starts only after a successful pick with a non-null data URI, and request code
        // 101 routes the crop result to the branch below.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null && data.data != null) {
            val uri: Uri? = data.data
            if (uri != null) {
                val intent = Intent(this@EditCardInfoActivity, CropImageActivity::class.java)
                intent.putExtra("chsySJhDIMpKNGke", uri)
                intent.putExtra("90stHN8vdX2UcEu23", false)
                startActivityForResult(intent, 101)
            }
        }
        // This is a separate check rather than an else, but because the request codes differ, at
        // most one branch runs per result.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                val path = data.getStringExtra("90stHN8vdX2UcEuw")
                // A null or empty path skips both the preview and the upload.
                if (!path.isNullOrEmpty()) {
                    d_2.d(binding.avatarImage, path, 2131233133, 4)
                    val model = viewModel
                    Uri.fromFile(File(path))?.let {
                        // The upload runs in viewModelScope on Dispatchers.IO, keeping file and
                        // network work off the main thread and tying its lifetime to the view
                        // model.
                        model.viewModelScope.launch(Dispatchers.IO) {
                            model.uploadAvatar(it, this@EditCardInfoActivity)
                        }
                    }
                }

            }
        }
    }


    override fun isNotAbroadNumChooser(): Boolean {
        return false
    }
}
