package mvvm

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseBindingFragment
import app.viewbinding.RootViewHolder
import viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * A [BaseBindingFragment] with its own view model, of the class given as the first type argument
 * by the concrete fragment or its nearest generic superclass.
 */
abstract class BaseVMFragment<VM : BaseViewModel, B : RootViewHolder>(
    bindingFactory: (LayoutInflater) -> B,
    reloadOnResume: Boolean = false
) : BaseBindingFragment<B>(bindingFactory, reloadOnResume) {

    lateinit var viewModel: VM

    fun requireViewModel(): VM = viewModel

    /** False until onCreate has made the view model. */
    val isViewModelReady: Boolean get() = ::viewModel.isInitialized

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[viewModelClass()]
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> {
        var type = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                val arg = type.actualTypeArguments[0]
                if (arg is Class<*> && BaseViewModel::class.java.isAssignableFrom(arg)) {
                    return arg as Class<VM>
                }
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as Class<*>).genericSuperclass
            }
        }
        throw IllegalStateException("No view model type argument on ${javaClass.name}")
    }

    /** Registers the observers; runs before [setupViews]. */
    open fun observeViewModel() {}

    /** Sets up the views once [binding] and [viewModel] are ready. */
    open fun setupViews() {}

    override fun initViews() {
        observeViewModel()
        setupViews()
    }

    override fun loadData() {}
}
