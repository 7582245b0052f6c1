package app.mine.tasks

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The crop page's state: true while the cropped image is being written. */
class CropViewModel : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()
}
