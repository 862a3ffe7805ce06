/*
 * Holds the signed-in user's state for the UI and keeps it in step with the repository and its
 * preferences store. loginUser is the entry point: it fetches the profile, stores it through
 * saveUser, flags registration, and may start updateUserInfo. Later calls such as
 * uploadProfileImage, updateProfile and decrementRequestLimit work on the copy cached in
 * userLiveData, so they depend on a login or refreshUser having filled it. The loading LiveData is
 * set true at the start of each of these calls and false when it ends. The remaining methods read
 * or write single preference keys directly.
 */
package app.ui.numbers

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.login.Country
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.UserResponse

/**
 * Every preference read and write goes through userRepository.preferences, and the JSON for a
 * Country comes from its countryAdapter.
 */
class UserViewModel(val userRepository: UserRepository) : ViewModel() {

    /**
     * Counts how many times this ViewModel is created: the stored num_of_app_open is read with 0
     * as the default and incremented, so the first creation stores 1 and the fifth stores 5.
     */
    init {
        val num_of_app_open = userRepository.preferences.getInt("num_of_app_open", 0) + 1
        val editor = userRepository.preferences.edit()
        editor.putInt("num_of_app_open", num_of_app_open)
        editor.apply()
    }

    // LiveData to hold the logged-in user details
    private val userLiveData = MutableLiveData<UserResponse?>()

    // To check if the user needs registration
    val needsRegistration = MutableStateFlow(false)

    /**
     * Mirrors the profile's showServicesDirectly flag after loginUser; it becomes true only when
     * that flag is exactly true, so a null flag or null data gives false.
     */
    val showServicesDirectly = MutableStateFlow(false)


    // LiveData to hold the logged-in user details
    fun getUserLiveData(): MutableLiveData<UserResponse?> {
        return userLiveData
    }

    // Loading state for UI
    val loading = MutableLiveData<Boolean>()

    // Authentication state
    val userAuthenticated = MutableLiveData<Boolean>()

    // To show error messages (like network or login failures)
    val errorMessage = MutableStateFlow<String?>(null)
    // To show success messages
    val successMessage = MutableStateFlow<String?>(null)

    private val extraState = MutableStateFlow<Any?>(null)
    val extraStateFlow = extraState

    // To clear any error messages
    fun clearErrors() {
        // Resets both messages and the spinner together; it does not cancel any coroutine still
        // running, which may set them again.
        errorMessage.value = null
        successMessage.value = null
        loading.value = false
    }

    // Function to log in the user
    fun loginUser(numbersCount: Int, deviceId: String, countryCode: String, androidId: String) {
        // The guard lets null as well as false through, so login runs on a fresh ViewModel and
        // again after an attempt that produced no user, but a call after a successful login does
        // nothing.
        if (userAuthenticated.value != true) {
            viewModelScope.launch {
                loading.value = true
                // A thrown call ends the coroutine quietly after clearing loading; no error
                // message is set and userAuthenticated stays as it was.
                val response = try {
                    userRepository.getProfile(
                        numbersCount,
                        2,
                        deviceId,
                        countryCode,
                        androidId
                    )
                } catch (e: Exception) {
                    loading.value = false
                    return@launch
                }

                try {
                    // ResourceError only logs; any other result, success included, is treated as
                    // usable data.
                    when (response) {
                        is ResourceError -> {
                            Log.d("my debug", "response is Resource.Error in UserViewModel")
                        }

                        else -> {
                            val data = response.data
                            userLiveData.value = data // Set the logged-in user details
                            showServicesDirectly.value =
                                response.data?.showServicesDirectly == true

                            // With null data nothing below runs, so the user stays unauthenticated
                            // and userLiveData has just been set to null.
                            data?.let {
                                saveUser(it)
                                // Registration is needed when either user_id or api_key is
                                // missing; this method only raises the flag and never lowers it.
                                if (it.user_id == null || it.api_key == null) {
                                    needsRegistration.value = true
                                }
                                // Only an explicit false starts the analyse upload; a null field
                                // skips it. updateUserInfo runs in its own coroutine, so this one
                                // does not wait for it.
                                if (it.analyse_info_fetched == false) {
                                    updateUserInfo(deviceId, numbersCount, countryCode, androidId)
                                }
                                userAuthenticated.value = true // User is authenticated
                            }
                        }

                    }
                } catch (e: Exception) {
                } finally {
                    loading.value = false
                }
            }
        }
    }

    fun getSecondNumberAutoRecording(): Boolean? {
        val securityCode = userRepository.preferences.getInt("2nd_number_auto_recording", -1)
        // A stored -1, which is also the default when the key is missing, means never set and
        // gives null; 1 gives true, and any other number, such as 0, gives false.
        return when(securityCode) {
            -1 -> {
                null
            }
            else -> {
                securityCode == 1
            }
        }
    }

    fun saveSecurityCode(secondNumberSecurityCode: String?){
        val editor = userRepository.preferences.edit()
        editor.putString("2nd_number_security_code", secondNumberSecurityCode)
        editor.apply()
    }

    fun saveUserCountry(country: Country){
        // The country is kept as a JSON string produced by countryAdapter under user_country.
        val userCountry = userRepository.countryAdapter.toJson(country)
        val editor = userRepository.preferences.edit()
        editor.putString("user_country", userCountry)
        editor.apply()
    }

    /** Stores the user's push token ("token"); sign-out stores an empty one. Written from its caller in PermissionResultHandler. */
    fun updateToken(token: String) {
        userRepository.preferences.edit().putString("token", token).apply()
    }

    fun markUserReviewed(){
        val editor = userRepository.preferences.edit()
        editor.putBoolean("does_user_reviewed", true)
        editor.apply()
    }

    fun setFirstOpenDaysAgo(n: Int) {
        // The Int product of days, hours, minutes and seconds is widened to Long at the 1000L
        // step; for n = 3 that is 259200 × 1000 = 259,200,000 ms, and first_time_open is set that
        // far before now, so n = 0 stores the current time.
        val daysInMillis = n * 24 * 60 * 60 * 1000L
        val fakeTime = System.currentTimeMillis() - daysInMillis
        val editor = userRepository.preferences.edit()
        editor.putLong("first_time_open", fakeTime)
        editor.apply()
    }

    /** The rate prompt was put off: it waits again from now (see first_time_open). */
    fun dismissPrompt() = setFirstOpenDaysAgo(0)

    /** The rate prompt is done with: it is not offered again. */
    fun closePrompt() = markUserReviewed()

    /**
     * Reads the stored user on the calling thread, publishes it even when null, and returns it;
     * loading is set true and back to false within this same call.
     */
    fun refreshUser(): UserResponse? {
        loading.value = true
        val data = userRepository.getUserData()
        userLiveData.value = data
        loading.value = false
        return data
    }

    /**
     * Stores the user through the repository and publishes the same object; it also sets loading
     * false, which loginUser does again in its finally block.
     */
    fun saveUser(userResponse: UserResponse) {
        userRepository.saveUserData(userResponse)
        userLiveData.value = userResponse
        loading.value = false
    }

    /**
     * Works only on the in-memory copy and saves nothing. A missing request_limit counts as 1, so
     * 5 becomes 4 and null becomes 0.
     */
    fun decrementRequestLimit() {
        if (userLiveData.value != null){
            val userResponse = userLiveData.value?.copy(
                request_limit = (userLiveData.value!!.request_limit?: 1) - 1
            )
            userLiveData.value = userResponse
        }
    }

    /**
     * On success only analyse_info_fetched in the cached user is set true; saveUserData is not
     * called, and with no cached user the value stays null. Errors, other results and thrown calls
     * leave the user unchanged.
     */
    fun updateUserInfo(deviceId: String, numbersCount: Int, countryCode: String, androidId: String) {
        viewModelScope.launch {
            loading.value = true
            val response = try {
                userRepository.sendAnalyseInfo(
                    numbersCount,
                    deviceId,
                    countryCode,
                    androidId
                )
            } catch (e: Exception) {
                loading.value = false
                return@launch
            }
            try {
                when (response) {
                    is ResourceSuccess -> {
                        val user = this@UserViewModel.userLiveData.value
                        this@UserViewModel.userLiveData.value = user?.copy(
                            analyse_info_fetched = true
                        )
                    }

                    is ResourceError -> {   }

                    else -> {   }

                }
            } catch (e: Exception) {
            } finally {
                loading.value = false
            }
        }
    }

    fun uploadProfileImage(
        bitmap: Bitmap?, // Pass the Bitmap directly
        userId: Int,
        key: String,
        accessCode: String,
        fileName: String,
        uploadImage: Boolean,
        userSaltKey: String
    ) {
        // The repository receives key, accessCode, fileName, uploadImage and userSaltKey under its
        // own parameter names deviceId, phoneNumber, apiKey, isDeleted and fcmToken.
        viewModelScope.launch {
            loading.value = true // Start loading

            // Call the repository function
            val uploadResult = userRepository.uploadProfileImage(
                imageBitmap = bitmap,
                userId = userId,
                deviceId = key,
                phoneNumber = accessCode,
                apiKey = fileName,
                isDeleted = uploadImage,
                fcmToken = userSaltKey
            )

            // A success with null data changes nothing, and any non-success result is ignored, so
            // only loading is cleared.
            when (uploadResult) {
                is ResourceSuccess -> {
                    val responseSaved = uploadResult.data
                    // Handle success (e.g., update the UI)
                    if (responseSaved != null) {
                        // Without an image URL (the photo was deleted) the user keeps no photo
                        val user = if (responseSaved.profileImageUrl != null) {
                            userLiveData.value?.copy(profile_image_url = responseSaved.profileImageUrl)
                        } else {
                            userLiveData.value?.copy(profile_image_url = null)
                        }
                        // Only a non-null user is persisted.
                        if (user != null) {
                            userRepository.saveUserData(user)
                        }
                        // With no cached user, user is null here and userLiveData is published as
                        // null.
                        userLiveData.value = user
                    }
                }
                else -> {

                }
            }
            loading.value = false // Stop loading
        }
    }

    fun updateProfile(
        userId: Int,
        name: String,
        lastname: String,
        middleName: String,
        birthdate: String,
        primaryName: String,
        primaryEmail: String,
        gender: String,
        secondaryEmail: String
    ) {
        viewModelScope.launch {
            errorMessage.value = null // Clear any previous error messages
            successMessage.value = null // Clear any previous success messages

            loading.value = true // Start loading

            // Access cache values from LiveData
            val cachedUserResponse = userLiveData.value?.let {
                // The call is made only when a user is cached; with none, response is null and
                // falls to the empty branch, so only loading changes. The repository takes the
                // arguments under its own names (name as phoneNumber, lastname as deviceId,
                // middleName as apiKey, secondaryEmail as token), and the other fields come from
                // the cached user: booleans are true only when the field is exactly true, counts
                // default to 0 and strings to an empty string.
                userRepository.updateProfile(
                    userId = userId,
                    phoneNumber = name,
                    deviceId = lastname,
                    apiKey = middleName,
                    birthdate = birthdate,
                    primaryName = primaryName,
                    primaryEmail = primaryEmail,
                    gender = gender,
                    token = secondaryEmail,
                    primary = it.isLoyalCustomer == true,
                    numberId = it.request_limit ?: 0,
                    subscriptionId = it.gets_notifications ?: 0,
                    subscriptionName = it.subscription_name ?: "",
                    subscriptionActive = it.isSubscribed == true,
                    isAutoRenew = it.show_offer == true,
                    imageUrl = it.offer_image ?: "",
                    isOfferEnable = it.showServicesDirectly == true,
                    subscriptionNameAr = it.subscription_name_ar ?: "",
                    subscriptionStartDate = it.subscription_start_date ?: "",
                    subscriptionEndDate = it.subscription_end_date ?: "",
                    subscriptionPrice = it.subscription_price ?: "",
                    hiddenNameNumber = it.show_ads == true,
                    imgUrl = it.profile_image_url ?: "", // Provide empty string if null
                    isVerified = it.analyse_info_fetched == true,
                    solvidorUserName = it.solvidor_username ?: ""
                )
            }

            val response = cachedUserResponse

            when(response) {
                is ResourceSuccess -> {
                    // A success without data sets no success message and keeps the old user.
                    val data = response.data
                    data?.let {
                        userRepository.saveUserData(it)
                        userLiveData.value = it // Set the logged-in user details
                        successMessage.value = "success"
                    }
                    loading.value = false // Stop loading
                    errorMessage.value = null
                }
                is ResourceError -> {
                    // On error, loading stays true until the statement after this when clears it.
                    errorMessage.value = response.message
                    // Optionally log the error message
                    Log.e("UserViewModel", "Error updating profile: ${response.message}")
                }
                else -> {

                }
            }
            loading.value = false // Stop loading
        }
    }


}
