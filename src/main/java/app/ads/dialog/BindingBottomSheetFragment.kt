/*
 * Base for bottom-sheet fragments that share one list layout with a title, a footer, an icon and a
 * LinearLayout that the subclass fills through initContainer. onCreate applies a fixed style and
 * records a visit time, which onDestroy removes. onCreateView inflates the layout and pads it for
 * the navigation bar. onViewCreated binds the same view again to set the title from the
 * "title_string" argument, show the footer, wire the icon click and hand over the list container.
 */
package app.ads.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.dispatch.CallbackDispatcher
import app.helpers2.ViewUtils
import app.listeners.setOnClick
import app.ui.binding.ConstraintListBinding
import app.visit.VisitTracker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import np.NPFog
import androidx.core.view.ViewCompat

abstract class BindingBottomSheetFragment : BottomSheetDialogFragment() {
    abstract fun initContainer(parent: LinearLayout)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is STYLE_NORMAL. It is set in onCreate so it is in place before the dialog is
        // built.
        setStyle(
            0,
            2132018747
        )
        VisitTracker.visits[this.javaClass.simpleName] = System.currentTimeMillis()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(NPFog.d(2145598529), container, false)
        val binding = ConstraintListBinding.bind(view)

        val constraintList = binding.root
        ViewCompat.setOnApplyWindowInsetsListener(constraintList) { v, insets -> v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars()).bottom); insets }

        return binding.root
    }

    final override fun onDestroy() {
        super.onDestroy()
        VisitTracker.remove(this.javaClass.simpleName)
    }

    final override fun onViewCreated(viewd: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewd, savedInstanceState)
        // Null arguments give null, and a missing key reads as 0, which is also mapped to null, so
        // both mean no title.
        val titleRes: Int? = arguments?.getInt("title_string")?.let {
            if (it == 0) null else it
        }

        val binding = ConstraintListBinding.bind(viewd)
        binding.titleText.apply {
            if (titleRes != null) {
                visibility = View.VISIBLE
                text = context.getString(titleRes)
            } else {
                visibility = View.GONE
            }
        }

        // titleRes is either null or nonzero at this point, so this is always true and the footer
        // is always shown.
        val hasFooterDivider = titleRes == null || titleRes != 0
        if (hasFooterDivider) {
            ViewUtils.setVisible(binding.footerLayout, true)
        } else {
            ViewUtils.setVisible(binding.footerLayout, false)
        }

        // The icon click goes to CallbackDispatcher with this fragment and code 18.
        binding.iconView.setOnClick(CallbackDispatcher(this, 18))

        // Runs last, after the title and footer are set, so subclasses add rows to an already
        // configured sheet.
        initContainer(binding.listLayout)
    }
}
