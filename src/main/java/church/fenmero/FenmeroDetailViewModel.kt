package church.fenmero

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.Fenmero
import app.model.SabhaItem

/**
 * Shared holder for the selected fenmero and its detail item; it starts empty until something
 * posts values.
 */
class FenmeroDetailViewModel : ViewModel() {
    val detail = MutableLiveData<SabhaItem>()
    val fenmero = MutableLiveData<Fenmero>()
}
