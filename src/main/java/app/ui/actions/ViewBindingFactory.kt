/*
 * Builds one of sixteen results from a single argument, with the branch chosen by the `kind` fixed
 * at construction. Most branches inflate a layout from a `LayoutInflater`, fetch child views by id
 * through `required`, and wrap them in a binding object. The other branches step a SQLite
 * statement, read every row of `drafts` into a list, look up a serialization serializer for a
 * class, test for null, or react to one integer value. The only shared state is `kind`. The caller
 * must pass the argument type that kind expects and cast the `Any?` result back.
 */
package app.ui.actions

import androidx.sqlite.SQLiteStatement

import androidx.sqlite.SQLiteConnection

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.ads.view.Native231StyleView
import com.obvavo.contact.elbelio.ads.view.Native2StyleView
import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView
import com.obvavo.contact.elbelio.views.FixNestedScrollView
import com.obvavo.contact.elbelio.views.photo.DragPhotoView
import com.obvavo.contact.elbelio.views.photo.SlideView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import app.ui.binding.ButtonRowBinding
import app.ui.binding.CardDetailBinding
import app.ui.binding.DetailListBinding
import app.ui.binding.HeaderListBinding
import app.ui.binding.ImageListBinding
import app.ui.binding.ListPanelBinding
import app.ui.binding.ListScreenBinding
import app.ui.binding.LoadingBinding
import app.ui.binding.NativeAdsPageBinding
import app.ui.binding.PhotoSlideBinding
import app.ui.binding.RecyclerBinding2
import app.ui.binding.SearchScreenBinding
import app.ui.binding.StatusItemBinding
import app.ui.binding.TripleRowBinding
import app.viewbinding.ViewFinder
import app.db.util.CursorUtil
import app.db.model.ThreadEntity
import kotlinx.serialization.PolymorphicSerializer as SerializerProxy
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

/**
 * `kind` is read on every call and never reassigned, so one instance always does the same job. Any
 * value outside 0–14, including negatives, falls to the `else` branch. A wrong argument type fails
 * at the branch's cast with an exception rather than returning null.
 */
class ViewBindingFactory(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each branch is an expression, and its last value is the result: a binding object, a Boolean,
     * a list, a serializer or null, or `Unit`.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The null parent with `attachToRoot` false returns a detached root view, so the
            // caller must add it to a hierarchy. No parent layout params are applied to it.
            val view = (p1 as LayoutInflater).inflate(2131559542, null, false)
            // Each lookup throws as soon as a child is absent, so a binding is either built with
            // every field present or not built at all.
            val recyclerView = required<RecyclerView>(2131365939, view)
            val appCompatTextView = required<AppCompatTextView>(2131366283, view)
            // The root is cast to `LinearLayoutCompat`. If the inflated root has another type,
            // this throws `ClassCastException` after all the child lookups have already passed.
            HeaderListBinding(
                view as LinearLayoutCompat,
                recyclerView,
                appCompatTextView
            )
        }

        1 -> {
            val view = (p1 as LayoutInflater).inflate(2131559131, null, false)
            // Lookups whose result is dropped still throw when the view is absent, so they only
            // check that the view is present.
            required<ConstraintLayout>(2131364763, view)
            val ivBack = required<AppCompatImageView>(2131364906, view)
            val tvTitle = required<AppCompatTextView>(2131364907, view)
            val ivClear = required<AppCompatImageView>(2131364908, view)
            required<AppCompatImageView>(2131364910, view)
            val etKeyword = required<AppCompatEditText>(2131364915, view)
            val contactEtNumberLy = required<View>(2131364919, view)
            // The included view is wrapped by `DetailListBinding.bind`, and that nested binding,
            // not the raw view, is what `SearchScreenBinding` receives.
            val contactEtNumberLy2 = DetailListBinding.bind(contactEtNumberLy)
            val tvAddTxt = required<AppCompatImageView>(2131365343, view)
            val tvAddTime = required<AppCompatImageView>(2131365409, view)
            val menuLl = required<LinearLayoutCompat>(2131365464, view)
            val rcv = required<RecyclerView>(2131365930, view)
            val rcvContact = required<RecyclerView>(2131365940, view)
            required<AppCompatTextView>(2131366452, view)
            val dropDown = required<View>(2131366493, view)
            val clResult = required<View>(2131366495, view)
            SearchScreenBinding(
                view as ConstraintLayout,
                ivBack,
                tvTitle,
                ivClear,
                etKeyword,
                contactEtNumberLy2,
                tvAddTxt,
                tvAddTime,
                menuLl,
                rcv,
                rcvContact,
                dropDown,
                clResult
            )
        }

        // This advances the statement by one row and returns the Boolean from `step`: true when a
        // row is available, false when execution is finished. The statement is not closed here, so
        // the caller still owns it.
        2 -> {
            (p1 as SQLiteStatement).step()
        }

        3 -> {
            val view = (p1 as LayoutInflater).inflate(2131559151, null, false)
            val containerSlide = required<LinearLayoutCompat>(2131365443, view)
            val photoView = required<SlideView>(2131366017, view)
            // The root must be a `DragPhotoView`, and the binding holds it with the slide
            // container and the `SlideView`.
            PhotoSlideBinding(view as DragPhotoView, containerSlide, photoView)
        }

        4 -> {
            val view = (p1 as LayoutInflater).inflate(2131559535, null, false)
            val tvTitle = required<AppCompatTextView>(2131366290, view)
            val tvSubtitle = required<AppCompatTextView>(2131366310, view)
            val tvNotice = required<AppCompatTextView>(2131366328, view)
            TripleRowBinding(
                view as LinearLayoutCompat,
                tvTitle,
                tvSubtitle,
                tvNotice
            )
        }

        5 -> {
            val view = (p1 as LayoutInflater).inflate(2131559572, null, false)
            // This binding carries only the root and this single `RecyclerView`.
            val contactEtNumberLy = required<RecyclerView>(2131365935, view)
            ListPanelBinding(
                view as ConstraintLayout,
                contactEtNumberLy
            )
        }

        6 -> {
            // The generic type argument is erased, so this cast accepts any `KClass` without
            // checking it.
            p1 as KClass<Any>
            // `serializerOrNull` returns the class's own or built-in serializer when one exists.
            // Otherwise an interface gets a `PolymorphicSerializer`, imported here as
            // `SerializerProxy`, and any other class yields null. For example, an interface
            // without a serializer gets the polymorphic one, while a plain class without one
            // returns null.
            @OptIn(kotlinx.serialization.InternalSerializationApi::class) p1.serializerOrNull() ?: if (p1.java.isInterface)
                SerializerProxy(
                    p1
                ) else null
        }

        7 -> {
            val database = p1 as SQLiteConnection
            // The query selects every column, so columns are located by name below and not by
            // position.
            val prepare = database.prepare("SELECT * FROM drafts")
            try {
                // The three indices are looked up once before the loop and reused for every row.
                val threadIdIndex = CursorUtil.columnIndex(prepare, "thread_id")
                val bodyIndex = CursorUtil.columnIndex(prepare, "body")
                val dateIndex = CursorUtil.columnIndex(prepare, "date")
                val arrayList = ArrayList<ThreadEntity>()
                // `step` returns false after the last row, which ends the loop. An empty table
                // gives an empty list, never null.
                while (prepare.step()) {
                    val threadId = prepare.getLong(threadIdIndex)
                    val body = prepare.getText(bodyIndex)
                    val date = prepare.getLong(dateIndex)
                    // The values are read as id, body, date but passed as id, date, body. That
                    // constructor order must be kept if `ThreadEntity` changes.
                    arrayList.add(
                        ThreadEntity(
                            threadId,
                            date,
                            body
                        )
                    )
                }
                arrayList
            } finally {
                prepare.close()
            }
        }

        8 -> {
            val view = (p1 as LayoutInflater).inflate(2131559148, null, false)
            // The container is typed `NativeOrBannerView` in this layout and sits beside the list,
            // the refresh layout and the empty-state text.
            val listContainer = required<NativeOrBannerView>(2131365783, view)
            val rcv = required<RecyclerView>(2131365953, view)
            val swipeRefresh = required<SwipeRefreshLayout>(2131366044, view)
            val tvEmpty = required<AppCompatTextView>(2131366374, view)
            ListScreenBinding(
                view as LinearLayout,
                listContainer,
                rcv,
                swipeRefresh,
                tvEmpty
            )
        }

        9 -> {
            val view = (p1 as LayoutInflater).inflate(2131559523, null, false)
            // The button is only checked for presence and is not stored in the binding.
            required<MaterialButton>(2131364684, view)
            val ivCrop = required<AppCompatImageView>(2131365342, view)
            val rcv = required<RecyclerView>(2131365926, view)
            ImageListBinding(
                view as LinearLayoutCompat,
                ivCrop,
                rcv
            )
        }

        10 -> {
            val view = (p1 as LayoutInflater).inflate(2131559548, null, false)
            val tvTitle = required<AppCompatTextView>(2131364685, view)
            required<LinearLayoutCompat>(2131365490, view)
            val pbLoading = required<ProgressBar>(2131365506, view)
            val emptyState = required<View>(2131365741, view)
            // The same `LoadingBinding.bind` wraps two different included views, and each gets its
            // own nested binding.
            val emptyState2 = LoadingBinding.bind(emptyState)
            val contactRv = required<RecyclerView>(2131365951, view)
            val tvSubTitle = required<AppCompatTextView>(2131366351, view)
            val loadingContainer = required<View>(2131366538, view)
            val loadingContainer2 = LoadingBinding.bind(loadingContainer)
            // The root must be a `CardView`. A mismatch throws only after every lookup above has
            // succeeded.
            CardDetailBinding(
                view as CardView,
                tvTitle,
                pbLoading,
                emptyState2,
                contactRv,
                tvSubTitle,
                loadingContainer2
            )
        }

        11 -> {
            // There is no cast here, so any argument is accepted, and the result is true only for
            // null.
            p1 == null
        }

        12 -> {
            // The cast runs before the comparison, so a null or non-Int argument throws before the
            // value 100 is checked.
            if (p1 as Int == 100) {
                try {
                    // Runs only when the argument is exactly 100; every other Int does nothing.
                    // The !! turns a null fetch result into an exception, and the catch swallows
                    // that and every other Throwable, so this branch never throws once the cast
                    // succeeds.
                    // config.ConfigLoader (a download's follow-up fetch) is missing from the tree
                    // and nothing names what it fetched, so this takes the failure path the catch
                    // swallows; DownloadProgressListener, the one user of this kind, is never built.
                    error("kind 12: config.ConfigLoader is missing")
                } catch (e: kotlin.Throwable) {
                }
            }
            // Every Int argument, 100 included, ends with `Unit`.
            Unit
        }

        13 -> {
            // This layout has the most lookups of any branch. Every one must succeed before the
            // `ConstraintLayout` root cast and the binding's construction.
            val view = (p1 as LayoutInflater).inflate(2131559125, null, false)
            val admobNativeViewBig = required<Native231StyleView>(2131364116, view)
            val admobNativeViewIcon = required<ShapeableImageView>(2131364717, view)
            val admobNativeViewTitle = required<AppCompatTextView>(2131364718, view)
            val admobNativeViewDes = required<AppCompatTextView>(2131364719, view)
            val frDefaulltIntro = required<LinearLayoutCompat>(2131364755, view)
            val bgIntroLottie = required<ConstraintLayout>(2131364756, view)
            // The lookups that are kept only for their result being dropped (this one and those at
            // 250, 255, 276 and 277) still fail inflation when their view is absent.
            required<ConstraintLayout>(2131364759, view)
            val bgIntro = required<ConstraintLayout>(2131364765, view)
            val bgContainerFull = required<ConstraintLayout>(2131364768, view)
            val frAdsOpenDebug = required<FrameLayout>(2131365004, view)
            required<RelativeLayout>(2131365007, view)
            val frAdsOpen = required<FrameLayout>(2131365008, view)
            val frAdsPre = required<FrameLayout>(2131365010, view)
            val frAdsPostState = required<FrameLayout>(2131365011, view)
            val ivCrop = required<AppCompatImageView>(2131365342, view)
            required<ImageFilterView>(2131365370, view)
            val ivRight = required<AppCompatImageView>(2131365391, view)
            val llAction = required<LinearLayoutCompat>(2131365450, view)
            val llMenu = required<LinearLayoutCompat>(2131365475, view)
            // In this layout the child is required to be a `Native2StyleView`; a different class
            // under this id throws `ClassCastException`.
            val frNative = required<Native2StyleView>(2131365783, view)
            val scrollMenu = required<FixNestedScrollView>(2131365814, view)
            val txtAutoCancel = required<AppCompatTextView>(2131366244, view)
            val imgAutoCancel = required<AppCompatImageView>(2131366245, view)
            val txtCreateNote = required<AppCompatTextView>(2131366254, view)
            val imgCreateNote = required<AppCompatImageView>(2131366275, view)
            val rlMenuSettings = required<AppCompatImageView>(2131366323, view)
            val rlProtector = required<AppCompatImageView>(2131366328, view)
            val txtProtecter = required<AppCompatTextView>(2131366335, view)
            val rlManageContact = required<AppCompatImageView>(2131366345, view)
            val tvManagercontact = required<AppCompatTextView>(2131366354, view)
            val cancelIcon = required<AppCompatImageView>(2131366370, view)
            val name = required<AppCompatTextView>(2131366398, view)
            val number = required<AppCompatTextView>(2131366399, view)
            val preositive = required<AppCompatTextView>(2131366403, view)
            val imgGif = required<AppCompatImageView>(2131366412, view)
            val positive = required<AppCompatTextView>(2131366416, view)
            required<AppCompatTextView>(2131366419, view)
            required<AppCompatTextView>(2131366432, view)
            val vContactReverse = required<View>(2131366488, view)
            val vPosition = required<View>(2131366493, view)
            val vPoter = required<View>(2131366495, view)
            // The constructor arguments follow the lookup order above with the dropped lookups
            // skipped, so a new field has to be placed at the matching position.
            NativeAdsPageBinding(
                view as ConstraintLayout,
                admobNativeViewBig,
                admobNativeViewIcon,
                admobNativeViewTitle,
                admobNativeViewDes,
                frDefaulltIntro,
                bgIntroLottie,
                bgIntro,
                bgContainerFull,
                frAdsOpenDebug,
                frAdsOpen,
                frAdsPre,
                frAdsPostState,
                ivCrop,
                ivRight,
                llAction,
                llMenu,
                frNative,
                scrollMenu,
                txtAutoCancel,
                imgAutoCancel,
                txtCreateNote,
                imgCreateNote,
                rlMenuSettings,
                rlProtector,
                txtProtecter,
                rlManageContact,
                tvManagercontact,
                cancelIcon,
                name,
                number,
                preositive,
                imgGif,
                positive,
                vContactReverse,
                vPosition,
                vPoter
            )
        }

        14 -> {
            val view = (p1 as LayoutInflater).inflate(2131559161, null, false)
            val rcv = required<RecyclerView>(2131365934, view)
            val contactEtRemove2 = required<View>(2131366124, view)
            // The child binding is built only to check the included view's children; its result is
            // dropped and is not part of the binding.
            ButtonRowBinding.bind(contactEtRemove2)
            // Only the root and the `RecyclerView` are stored, although the included row was
            // checked above.
            RecyclerBinding2(
                view as ConstraintLayout,
                rcv
            )
        }

        else -> {
            // This is the fallback for every kind not matched above, so an out-of-range kind
            // silently inflates this status-item layout instead of failing.
            val view = (p1 as LayoutInflater).inflate(2131559152, null, false)
            val llRoot = required<LinearLayout>(2131364680, view)
            // The same id may appear in other branches, because each lookup searches only the
            // layout inflated in its own branch.
            val ivDelete = required<AppCompatImageView>(2131365342, view)
            val ivStatus = required<AppCompatImageView>(2131365392, view)
            val nativeAdViewAd = required<ImageFilterView>(2131365400, view)
            val tvStatus = required<AppCompatTextView>(2131366356, view)
            val tvName = required<AppCompatTextView>(2131366434, view)
            val tvTime = required<AppCompatTextView>(2131366444, view)
            StatusItemBinding(
                view as ConstraintLayout,
                llRoot,
                ivDelete,
                ivStatus,
                nativeAdViewAd,
                tvStatus,
                tvName,
                tvTime
            )
        }
    }

    // Finds a child view by id; a missing view fails with the id's resource name.
    @Throws(NullPointerException::class)
    private inline fun <reified T : View> required(id: Int, view: View): T {
        // The cast to `T?` lets a null result through but throws `ClassCastException` when the
        // found view is of a different class than `T`.
        val viewFinder = ViewFinder.find(id, view) as T?
        return if (viewFinder != null) {
            viewFinder
        } else {
            // The resource name is looked up only on the failure path, so a successful lookup
            // costs nothing extra. For an id with no resource entry, `getResourceName` throws
            // `Resources.NotFoundException` instead of the `NullPointerException` below.
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: $name")
        }
    }

}
