/*
 * Handles an integer action in one of two modes chosen by closeOnBlock: mode 0 acts on the
 * dialpad's search text, and any other value refreshes a tag-selection dialog. The three Any
 * fields are reused per mode and cast where they are used, so each must hold the type that mode
 * expects or the cast fails.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import ads.delegate.PopupBannerDelegate
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import app.ads.dialog.AdPromptDialog
import app.helpers2.TextHelper
import app.network.model.BlockType
import app.ui.binding.SearchScreenBinding
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.function.search.activity.OnlineSearchActivity
import kotlin.jvm.internal.Ref

public final class ActionHandler(
    val view: Any,
    val viewModel: Any,
    val dialog: Any,
    val closeOnBlock: Int,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (this.closeOnBlock == 0) {
            val searchViewModel: DialpadFragment = this.view as DialpadFragment
            val editText: AppCompatEditText = (this.viewModel as SearchScreenBinding).searchEditText
            // In mode 0 the argument picks the action: 0 dials, 1 adds to contacts and 2 opens
            // online search; any other code does nothing.
            if (it != 0) {
                if (it == 1) {
                    searchViewModel.addToContacts()
                } else if (it == 2) {
                    val keyword: String = TextHelper.getText(editText).trim().toString()
                    // In this mode the dialog field carries a Context, which starts the search
                    // screen with the trimmed text under the key keyword.
                    val context = this.dialog as Context
                    context.startActivity(
                        Intent(context, OnlineSearchActivity::class.java)
                            .putExtras(bundleOf("keyword" to keyword))
                    )
                }
            } else {
                searchViewModel.dial(TextHelper.getText(editText).trim().toString(), false)
            }
        } else {
            // Outside mode 0 the argument is ignored; the first tag item with select set decides
            // the button, and with none selected typeId stays null.
            val selected: BlockType? = (this.view as ContactDetailActivity).tagItems
                .firstOrNull { item -> (item as BlockType).select } as BlockType?
            val typeId: Int? = selected?.typeId
            if (typeId != null) {
                AdPromptDialog.showSecondaryButton(
                    this.dialog as AdPromptDialog,
                    2131232717,
                    true
                )
            } else {
                AdPromptDialog.showSecondaryButton(
                    this.dialog as AdPromptDialog,
                    2131232767,
                    false
                )
            }

            val banner: PopupBannerDelegate? =
                (this.viewModel as Ref.ObjectRef<PopupBannerDelegate?>).element
            // The banner reference may still be unset, so it is only notified once it holds a
            // delegate.
            if (banner != null) {
                banner.onVisibilityChanged(true)
            }
        }
    }
}
