package app.reviews

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Activity-scoped state of the invite screen: whether its send action is enabled. */
class SendInviteViewModel : ViewModel() {
    val sendEnabled: MutableLiveData<Boolean> = MutableLiveData()
}
