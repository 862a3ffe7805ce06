/*
 * Builds encrypted requests for a second-number service and sends them: SMS, scheduled messages,
 * calls, contacts, blocking, purchases, points, settings and number lookups. Every public method
 * follows the same path. It makes sure the SecondNumberApi exists, starts from the fields returned
 * by CoroutineUtils.requestParams and adds its own keys. It then turns the map into JSON, encrypts
 * it through AesEncryptor and calls the endpoint only when the device reports a network
 * connection. The response, or null when offline, goes to B with a short label, and B's result is
 * returned; three methods also pass a successful body to a callback.
 */
package app.secondnumber

import android.content.Context
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.secondnumber.AvailableNumbersResponse
import com.gartenia.callerid.model.secondnumber.BlockNumberResponse
import com.gartenia.callerid.model.secondnumber.BlockedNumbersResponse
import com.gartenia.callerid.model.secondnumber.BuyNumberResponse
import com.gartenia.callerid.model.secondnumber.BuyPointsResponse
import com.gartenia.callerid.model.secondnumber.CallFeedbackResponse
import com.gartenia.callerid.model.secondnumber.CallRestrictionsResponse
import com.gartenia.callerid.model.secondnumber.CallsLogResponse
import com.gartenia.callerid.model.secondnumber.CheckBuyResponse
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.ContactResponse
import com.gartenia.callerid.model.secondnumber.Country2ndNumResponse
import com.gartenia.callerid.model.secondnumber.IsGeneralNumberAvailable
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import com.gartenia.callerid.model.secondnumber.NumberCostsResponse
import com.gartenia.callerid.model.secondnumber.NumberSettingsResponse
import com.gartenia.callerid.model.secondnumber.PointsPlansResponse
import com.gartenia.callerid.model.secondnumber.SendSmsResponse
import com.gartenia.callerid.model.secondnumber.SimpleResponse
import com.gartenia.callerid.model.secondnumber.SmsConversationsResponse
import com.gartenia.callerid.model.secondnumber.SmsMessagesResponse
import com.gartenia.callerid.model.secondnumber.TransactionsResponse
import com.gartenia.callerid.model.secondnumber.UpdateSettingsResponse
import android.graphics.Bitmap
import android.util.Base64
import app.api.AesEncryptor
import app.api.LazyServiceHolder
import app.callerid.ui.isNetworkAvailable
import app.parsing.parseMap
import app.util.CoroutineUtils
import api.SecondNumberApi
import app.crypto.RequestEncryptor
import com.gartenia.callerid.model.secondnumber.GenerateJwtResponse
import com.bumptech.glide.B
import org.json.JSONObject
import retrofit2.Response
import java.io.ByteArrayOutputStream

/**
 * Holds what every request needs: the Context for the connectivity check, the holder that supplies
 * a Retrofit instance, and the encryptor applied to each parameter map. The only state kept
 * between calls is the API field below.
 */
class SecondNumberRepository(
    private val context: Context,
	private val retrofitFactory: LazyServiceHolder,
	private val encryptionService: AesEncryptor
) {

	/**
	 * Assigned on first use by initApi rather than in the constructor, because getting the
	 * Retrofit instance suspends. Reading it before assignment throws
	 * UninitializedPropertyAccessException, which is why every method checks isInitialized first.
	 */
	private lateinit var secondNumberApi: SecondNumberApi

	/**
	 * Suspends in awaitService until the holder can supply a Retrofit instance, then creates the
	 * SecondNumberApi proxy from it and stores it in the field.
	 */
	private suspend fun initApi() {
        secondNumberApi = retrofitFactory.awaitService().create(SecondNumberApi::class.java)
	}

	//  SecondNumberApi Apis
	suspend fun getSmsConversations(
		userId: Int, token: String, deviceId: String, version: String?, os: String, numberId: String?): Resource<SmsConversationsResponse> {
		// The first call of any method creates the API; later calls skip this and reuse the stored
		// instance.
		if (!::secondNumberApi.isInitialized) initApi()
		// Builds the base fields from the five identity arguments, then copies them into a mutable
		// map so per-request keys can be added.
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// number_id is left out when numberId is null, so the request then carries only
				// the base fields.
				numberId?.let { put("number_id", it) }
			}

		// toMap hands JSONObject a read-only copy of the map. The JSON text and the encryption
		// service go to RequestEncryptor, and its result, not the JSON, is the body the endpoint
		// receives.
		val body = RequestEncryptor.encrypt(encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		// When isNetworkAvailable is false no request is made and response stays null, so the
		// offline case reaches the return line without a network call.
		val response =
			if (context.isNetworkAvailable()) secondNumberApi.getSmsConversations(body)
			else null
		// The label names the operation for B; every method in the class ends this way, with a
		// response that may be null.
		return response.B("Get SMS Conversations")
	}

	suspend fun getTransactions(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		offset: Int?, limit: Int?): Resource<TransactionsResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// Paging values are sent as strings and only when supplied. For example, offset 20
				// and limit 10 add "offset":"20" and "limit":"10", while nulls leave both keys
				// out.
				offset?.let { put("offset", it.toString()) }
				limit?.let { put("limit", it.toString()) }
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString()
	    )

		val response = if (context.isNetworkAvailable()) secondNumberApi.getTransactions(body) else null
		return response.B("Get Transactions")
	}

	suspend fun scheduleMessage(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		numberId: Int, recipient: String, messageBody: String, fileIds: Int,
		duration: String): Resource<SendSmsResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// Ids are turned into strings here. fileIds goes under the key custom, and
				// duration is passed through unchanged.
				put("number_id", numberId.toString())
				put("to", recipient)
				put("body", messageBody)
				put("custom", fileIds.toString())
				put("duration", duration)
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString()
	    )

		// Targets the scheduling endpoint; the body has the same shape as sendSms plus custom and
		// duration.
		val response = if (context.isNetworkAvailable()) secondNumberApi.scheduleSms(body) else null
		return response.B("Schedule Message")
	}

	suspend fun sendSms(
		userId: Int, numberId: Int, token: String, deviceId: String, version: String?,
		os: String, recipient: String, messageBody: String): Resource<SendSmsResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// Same keys as scheduleMessage without custom and duration; numberId is turned
				// into a string.
				put("number_id", numberId.toString())
				put("to", recipient)
				put("body", messageBody)
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString()
	    )

		val response = if (context.isNetworkAvailable()) secondNumberApi.sendSms(body) else null
		return response.B("Send SMS")
	}

	suspend fun updateContact(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		id: Int, firstName: String, phone: String, lastName: String, image: Bitmap?,
		deleteImage: Int): Resource<ContactResponse> {

		if (!::secondNumberApi.isInitialized) initApi()

        val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// deleteImage is sent as a string flag beside the contact fields; the bitmap
				// itself is handled separately below.
				put("contact_id", id.toString())
				put("f_name", firstName)
				put("number", phone)
				put("l_name", lastName)
				put("delete_image", deleteImage.toString())
			}

		// Contact updates use encryptFields instead of RequestEncryptor.encrypt, because the
		// result is parsed back into a field map so the image entry can be added to it.
		val encryptedFields = encryptionService.encryptFields(JSONObject(params.toMap()).toString(),)

		// A supplied bitmap is compressed as PNG into memory and Base64-encoded with NO_WRAP, so
		// the string has no line breaks. PNG is lossless, so the quality value 100 is ignored. A
		// null image gives null and no image key.
		val imageBase64: String? = image?.let { bitmap ->
			val baos = ByteArrayOutputStream()
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
			Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
		}

		// The image is added after encryption, so it travels as plain Base64 next to the encrypted
		// fields. This map is passed as the request fields, not as a single encrypted body.
		val finalFields = encryptedFields
			.parseMap()
			.toMutableMap()
			.apply { imageBase64?.let { put("image", it) } }

		val response = if (context.isNetworkAvailable()) secondNumberApi.updateContact(finalFields) else null
		return response.B("Update Contact")
	}

	suspend fun updateNumber(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		numberId: Int, numberName: String): Resource<BuyNumberResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// numberName goes under the key name and numberId is turned into a string.
				put("number_id", numberId.toString())
				put("name", numberName)
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString()
	    )

		val response = if (context.isNetworkAvailable()) secondNumberApi.updateNumber(body) else null
		return response.B("Update Number")
	}

	suspend fun updateNumberSettings(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		numberId: Int, recordCalls: Int, soundAlert: Int, pin: String): Resource<UpdateSettingsResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// These values stay Ints, so the JSON carries numbers for these keys rather than
				// the quoted strings most other methods send.
				put("number_id", numberId)
				put("auto_recording", recordCalls)
				put("silent", soundAlert)
				// A PIN that parses as an integer is sent as a number, so "4821" becomes 4821. An
				// empty or non-numeric PIN leaves the pin key out entirely.
				pin.toIntOrNull()?.let{ put("pin", it) }
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString()
	    )

		val response = if (context.isNetworkAvailable()) secondNumberApi.updateNumberSettings(body) else null
		return response.B("Update Number Settings")
	}

	suspend fun blockNumber(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		numberToBlock: String, numberId: Int?, barExisting: Int): Resource<BlockNumberResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
                put("number", numberToBlock)
                // The if has no braces, so it guards only the number_id put; block_similar is
                // always added. For example, numberId null with barExisting 1 sends number and
                // "block_similar":"1" only.
                if (numberId != null)
                put("number_id", numberId.toString())
				put("block_similar", barExisting.toString())
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString()
	    )

		val response = if (context.isNetworkAvailable()) secondNumberApi.blockNumber(body) else null
		return response.B("Block Number")
	}

	suspend fun buyNumber(
		userId: Int, token: String, deviceId: String, version: String?, os: String, receipt:
		String, numberId: String, isRestore: Boolean?): Resource<BuyNumberResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
                // receipt and numberId are sent as given; is_restore is added as a JSON boolean
                // only when the flag is non-null.
                put("receipt", receipt)
                put("number_id", numberId)
				isRestore?.let { put("is_restore", it) }
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString()
	    )

		val response = if (context.isNetworkAvailable()) secondNumberApi.buyNumber(body) else null
		return response.B("Buy Number")
	}

	suspend fun buyPoints(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		receipt: String, productId: String): Resource<BuyPointsResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
                // The purchase receipt and the product id are both sent as plain strings.
                put("receipt", receipt)
                put("product_id", productId)
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString()
	    )

		val response = if (context.isNetworkAvailable()) secondNumberApi.buyPoints(body) else null
		return response.B("Buy Points")
	}

	suspend fun callFeedback(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		feedbackType: String, callId: String): Resource<CallFeedbackResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
                // feedbackType goes under the key feedback and callId under call_id, both as
                // given.
                put("feedback", feedbackType)
                put("call_id", callId)
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString()
	    )

		val response = if (context.isNetworkAvailable()) secondNumberApi.submitCallFeedback(body) else null
		return response.B("Call Feedback")
	}

	suspend fun checkAvailable(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		numberId: String): Resource<CheckBuyResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// numberId is already a String here, so it is put without conversion.
				put("number_id", numberId)
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response = if (context.isNetworkAvailable())  secondNumberApi.checkNumberAvailable(body) else null
		return response.B("Check Available")
	}

	suspend fun createContact(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		firstName: String, phone: String, lastName: String, image: Bitmap?): Resource<ContactResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
                // Same field names as updateContact without contact_id and delete_image; the image
                // handling below follows the same steps.
                put("f_name", firstName)
                put("number", phone)
				put("l_name", lastName)
			}

		// encryptFields is used for the same reason as in updateContact: the result must be parsed
		// into a map before the image can be added.
		val encryptedFields = encryptionService.encryptFields(
            JSONObject(params.toMap()).toString(),
        )

		val imageBase64: String? = image?.let { bmp ->
			val baos = ByteArrayOutputStream()
			bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
			Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
		}

		// The image key is added only when a bitmap was given, and this map is what createContact
		// receives.
		val finalPayload = encryptedFields.parseMap().toMutableMap().apply {
			imageBase64?.let { put("image", it) }
		}

		val response = if (context.isNetworkAvailable()) secondNumberApi.createContact(finalPayload) else null
		return response.B("Create Contact")
	}

	suspend fun deleteBlockedNumber(
		userId: Int, blockedId: Int, token: String, deviceId: String, version: String?,
		os: String): Resource<BlockedNumbersResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// blockedId is the only added key, sent as a string.
				put("blocked_id", blockedId.toString())
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response = if (context.isNetworkAvailable()) secondNumberApi.deleteBlockedNumber(body) else null
		return response.B("Delete Blocked Number")
	}

	suspend fun deleteCall(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		numberId: Int, callId: Int?): Resource<SimpleResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				put("number_id", numberId.toString())
				// Without callId only number_id is added. With callId 7 the request also carries
				// "call_id":"7".
				callId?.let { put("call_id", it.toString()) }
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response = if (context.isNetworkAvailable()) secondNumberApi.deleteCalls(body) else null
		return response.B("Delete Call")
	}

	suspend fun deleteContact(
		userId: Int, contactId: Int, token: String, deviceId: String, version: String?,
		os: String): Resource<SimpleResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// contactId is the only added key, sent as a string.
				put("contact_id", contactId.toString())
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response= if (context.isNetworkAvailable()) secondNumberApi.deleteContact(body) else null
		return response.B("Delete Contact")
	}

	suspend fun deleteMessage(
		userId: Int, smsId: Int, token: String, deviceId: String, version: String?,
		os: String): Resource<SimpleResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// smsId is the only added key, sent as a string.
				put("sms_id", smsId.toString())
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response = if (context.isNetworkAvailable()) secondNumberApi.deleteSmsMessages(body) else null
		return response.B("Delete Message")
	}

	suspend fun deletePin(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		numberId: Int, currentPin: String): Resource<NumberSettingsResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				put("number_id", numberId.toString())
				// current_pin is sent as the raw string, unlike updateNumberSettings, which sends
				// its pin as a number.
				put("current_pin", currentPin)
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response = if (context.isNetworkAvailable()) secondNumberApi.deleteNumberPin(body) else null
		return response.B("Delete Pin")
	}

	suspend fun deleteTransaction(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		offset: Int?): Resource<SimpleResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// The offset argument is sent under transaction_id as an Int, and only when
				// non-null; a null value sends just the base fields.
				offset?.let { put("transaction_id", it) }
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response = if (context.isNetworkAvailable()) secondNumberApi.deleteTransaction(body) else null
		return response.B("Delete Transaction")
	}

	suspend fun generateSecondNumberJwt(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		solvidorUsername: String, callback: (String?) -> Unit): Resource<GenerateJwtResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// The username is sent under the key solvidorUserName, spelled as shown.
				put("solvidorUserName", solvidorUsername)
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response =
            if (context.isNetworkAvailable()) secondNumberApi.generateJwtToken(body)
            else null

		// The callback runs only for a successful response, before the response goes to B; offline
		// or unsuccessful calls never call it. The body is cast to GenerateJwtResponse, so the
		// callback gets its jwt, or null when the body is empty.
		if (response?.isSuccessful == true) {
			val data: GenerateJwtResponse? = response.body() as GenerateJwtResponse?
			callback.invoke(data?.jwt)
		}

		return response.B("Generate second number JWT")
	}

	suspend fun getAvailableNumbers(
		userId: Int, offset: Int, token: String, deviceId: String, version: String?, os: String,
		country: String?, countryRegulation: String?): Resource<AvailableNumbersResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// country is sent only when given. countryRegulation is sent under the key start.
				// offset is always sent as a string.
				country?.let { put("country", it) }
				countryRegulation?.let {put("start", it.toString())}
				put("offset", offset.toString())
			}
		
		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response = if (context.isNetworkAvailable()) secondNumberApi.getAvailableNumbers(body) else null
		return response.B("Get Available Numbers")
	}

	suspend fun getBlockedNumbers(
		userId: Int, token: String, deviceId: String, version: String?, os: String): Resource<BlockedNumbersResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		// No keys are added, so the request contains only the base fields.
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response = if (context.isNetworkAvailable()) secondNumberApi.getBlockedNumbers(body) else null
		return response.B("Get Blocked Numbers")
	}

	suspend fun getCallRestrictions(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		recipientNumber: String?, numberId: Int, callback: (Any?) -> Unit): Resource<CallRestrictionsResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// to_number is put even when recipientNumber is null, unlike the let-guarded
				// optional keys in other methods.
				put("to_number", recipientNumber)
				put("number_id", numberId.toString())
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response =
            if (context.isNetworkAvailable()) secondNumberApi.getCallRestrictions(body)
            else null

		// On success the raw body, which may be null, goes to the callback before the label call.
		// Failed or offline calls skip it.
		if (response?.isSuccessful == true) {
			callback.invoke(response.body())
		}

		return response.B("Get Call Restrictions")
	}

	suspend fun getCallsLog(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		fromNumber: String?, numberId: String?, toNumber: String?): Resource<CallsLogResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// number_id is put even when null. fromNumber goes under name and toNumber under
				// number, and each is added only when non-null.
				put("number_id", numberId)
				fromNumber?.let { put("name", it) }
				toNumber?.let { put("number", it) }
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response = if (context.isNetworkAvailable()) secondNumberApi.getCallsLog(body) else null
		return response.B("Get Calls Log")
	}

	suspend fun getContactInfo(
		userId: Int, contactId: Int, token: String, deviceId: String, version: String?,
		os: String): Resource<ContactInfo> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		// The contact id goes to getContact as a separate argument, not inside the encrypted body,
		// which holds only the base fields.
		val response = if(context.isNetworkAvailable()) secondNumberApi.getContact(contactId,body) else null
		return response.B("Get Contact Info")
	}

	suspend fun getContactList(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		callback: (List<*>) -> Unit): Resource<List<ContactInfo>> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response = if (context.isNetworkAvailable()) secondNumberApi.getContacts(body) else null
		// On success the body is cast to a list, and an empty list stands in for a null body, so
		// the callback always gets a list. It is not called offline or on failure.
		if (response?.isSuccessful == true) {
			val list: List<*>? = response.body() as List<*>?
			callback.invoke(list ?: emptyList<Any>())
		}
		return response.B("Get Contact List")
	}

	suspend fun getCountries(
		userId: Int, token: String, deviceId: String, version: String?, os: String): Resource<Country2ndNumResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response = if(context.isNetworkAvailable())  secondNumberApi.getCountries(body) else null
		return response.B("Get Countries")
	}

	suspend fun getGeneralNumAvailable(
		userId: Int, token: String, deviceId: String, version: String?, os: String): Resource<IsGeneralNumberAvailable> {
		if (!::secondNumberApi.isInitialized) initApi()
		// toMutableMap adds no keys here, so the body is the same as for the other parameterless
		// requests.
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap()

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response = if (context.isNetworkAvailable()) secondNumberApi.isGeneralNumberAvailable(body) else null
		return response.B(" get Is General Num Available ")
	}

	suspend fun getMessagesByConversation(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		conversationId: String?, message: String?): Resource<SmsMessagesResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// conversation_id is put even when null, while message is sent under the key
				// status only when present.
				put("conversation_id", conversationId)
				message?.let { put("status", it) }
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response = if(context.isNetworkAvailable()) secondNumberApi.getSmsMessages(body) else null
		return response.B("Get Messages By Conversation")
	}

	suspend fun getMyNumbers(userId: Int, token: String, deviceId: String, version: String?,
							 os: String): Resource<MyNumbersResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response = if(context.isNetworkAvailable()) secondNumberApi.getMyNumbers(body) else null
		return response.B("Get My Numbers")
	}

	suspend fun getNumberCosts(
		userId: Int, token: String, deviceId: String, version: String?, os: String,
		country: String): Resource<NumberCostsResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// The country argument is sent under country_code.
				put("country_code", country)
			}

		val body = RequestEncryptor.encrypt(
            encryptionService, JSONObject(params.toMap()).toString()
		)

		val response = if (context.isNetworkAvailable()) secondNumberApi.getNumberCosts(body) else null
		return response.B("Get Number Costs")
	}

	suspend fun getNumberSettings(
		userId: Int, numberId: Int, token: String, deviceId: String, version: String?,
		os: String): Resource<NumberSettingsResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)
			.toMutableMap().apply {
				// numberId is the only added key, sent as a string.
				put("number_id", numberId.toString())
			}

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response = if (context.isNetworkAvailable()) secondNumberApi.getNumberSettings(body) else null
		return response.B("Get Number Settings")
	}

	suspend fun getPointsPlans(
		userId: Int, token: String, deviceId: String, version: String?, os: String): Resource<PointsPlansResponse> {
		if (!::secondNumberApi.isInitialized) initApi()
		// No keys are added; the plans request carries only the base fields.
		val params = CoroutineUtils.requestParams(userId, token, deviceId, version, os)

		val body = RequestEncryptor.encrypt(
		    encryptionService,
            JSONObject(params.toMap()).toString(),
        )

		val response = if (context.isNetworkAvailable()) secondNumberApi.getPointsPlans(body) else null
		return response.B("Get Points Plans")
	}

}
