/*
 * Fragment base that inflates its binding once per view lifetime and runs initViews and then
 * loadData once per view. When reloadOnResume is false they run in onViewCreated; otherwise they
 * run on the first onResume after the view is created. dataLoaded prevents a second run and is
 * reset in onDestroyView together with the cached root view.
 */
package app.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.viewbinding.RootViewHolder

abstract class BaseBindingFragment<B : RootViewHolder>(
    val bindingFactory: (LayoutInflater) -> B,
    val reloadOnResume: Boolean
) : Fragment() {

    var dataLoaded = false
    lateinit var binding: B

    var rootView: View? = null
    var savedBinding: B? = null

    var paused = true

    fun isBindingInitialized(): Boolean = ::binding.isInitialized

    fun requireBinding(): B = binding

    fun hasBinding(): Boolean = ::binding.isInitialized

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // While rootView is set, a repeated onCreateView returns the same view without inflating
        // again.
        if (rootView == null) {
            binding = bindingFactory(inflater)
            savedBinding = binding
            rootView = binding.root
        }
        return rootView
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!reloadOnResume && !dataLoaded) {
            dataLoaded = true
            // With no activity attached, dataLoaded still becomes true, so initViews and loadData
            // are skipped until the view is destroyed and recreated.
            if (activity != null) {
                initViews()
                loadData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        paused = false
        if (reloadOnResume && !dataLoaded) {
            dataLoaded = true
            if (activity != null) {
                initViews()
                loadData()
            }
        }
    }

    final override fun onPause() {
        super.onPause()
        paused = true
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Clearing rootView makes the next onCreateView inflate a fresh binding. The binding field
        // itself stays assigned, so isBindingInitialized keeps returning true.
        dataLoaded = false
        savedBinding = null
        rootView = null
    }

    abstract fun initViews()

    abstract fun loadData()
}
