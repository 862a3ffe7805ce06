package app.di2

import androidx.compose.runtime.mutableStateOf
import app.ui.numbers.UserRepository
import com.gartenia.callerid.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadCallerDataTest {
    @Test
    fun startLoadsStoredUserIntoActivityModel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val model = activity.model
        val repository = model.component.userRepository.get() as UserRepository
        repository.preferences.edit().putString("user_data", """{"user_id":42,"primary_phone":"+15550100"}""").commit()

        runBlocking { loadCallerData(model, activity, activity, mutableStateOf("")) }

        assertEquals(42, model.userViewModel.getUserLiveData().value?.user_id)
        assertEquals("+15550100", model.userViewModel.getUserLiveData().value?.primary_phone)
    }
}
