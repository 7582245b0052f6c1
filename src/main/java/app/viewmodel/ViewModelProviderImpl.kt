package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

internal class ViewModelProviderImpl(
	val store: ViewModelStore,
	val factory: ViewModelProvider.Factory,
	val creationExtras: CreationExtras,
) {

	/**
	 * Returns the stored model when it is an instance of modelClass; otherwise creates one and
	 * replaces whatever was under the key.
	 */
	fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
		synchronized(lock) { // synchronize on the shared lock
			val viewModel = store[key]
			// A null or differently typed entry under the key falls through to creation.
			if (modelClass.isInstance(viewModel)) {
				// The stored viewModel is reused and not put into the store again
				if (factory is ViewModelProvider.OnRequeryFactory) {
					(factory as ViewModelProvider.OnRequeryFactory).onRequery(viewModel!!)
				}
				return viewModel as T
			} else {
				// Copies the caller's extras so adding the key does not change the shared
				// creationExtras.
				val extras = MutableCreationExtras(creationExtras)
				extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
				// Fall back to the older Factory.create overload
				val _viewModel: T = try {
					// AbstractMethodError means the factory lacks this overload, so the older
					// overload is tried.
					factory.create(modelClass.java, extras)
				} catch (e: AbstractMethodError) {
					factory.create(modelClass.java)
				}
				// The replaced model, if any, is cleared by put() after the new one is stored.
				store.put(key, _viewModel)
				return _viewModel
			}
		}
	}

	val lock = Any()
}
