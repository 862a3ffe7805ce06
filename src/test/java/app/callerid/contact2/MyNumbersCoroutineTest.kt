/*
 * Checks that MyNumbersCoroutine selects the number whose id is stored in preferences under
 * 2nd_number_default_num_id once the numbers response is present. The preference is written with
 * commit, which writes synchronously, so the value is there when the coroutine reads it. Two
 * numbers are built, ids 5 and 6, with an argument that is 1 for id 5 and 0 for id 6. The expected
 * result is 6, the stored id, not 5.
 */
package app.callerid.contact2

import androidx.compose.runtime.mutableStateOf
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.di2.AppComponent
import app.secondnumber.SecondNumberRepository
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import com.gartenia.callerid.model.secondnumber.Number
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class MyNumbersCoroutineTest {
    @Test
    fun theDefaultNumberIsSelectedOnceMyNumbersArrive() {
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        val users = UserViewModel(component.userRepository.get() as UserRepository)
        users.userRepository.preferences.edit().putInt("2nd_number_default_num_id", 6).commit()
        val numbers = SecondNumberViewModel(
            SecondNumberRepository(RuntimeEnvironment.getApplication(), LazyServiceHolder(ConfigRepository()), AesEncryptor())
        )
        val mine = MyNumbersResponse(0, listOf(5, 6).map {
            Number(it, "Line $it", "+44207000000$it", "GB", listOf("calls"), null, null, 1, if (it == 5) 1 else 0, null, null, null, null)
        }, 0, 0, false, 160)
        // The same response is placed in the view model's pending value and also in the state
        // passed to the coroutine.
        numbers.pendingNumber.value = mine
        val selected = mutableStateOf<Number?>(null)

        MyNumbersCoroutine(users, selected, numbers, mutableStateOf(mine), null)
            .invoke(GlobalScope, Continuation<Any?>(EmptyCoroutineContext) {})

        // Read straight after invoke, so the selection must be made before the first suspension.
        assertEquals(6, selected.value!!.id)
    }
}
