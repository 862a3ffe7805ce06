/*
 * Retrofit declarations for the second-number service: buying and configuring virtual numbers,
 * points plans and purchases, calls and their log, SMS sending and scheduling, contacts, blocking,
 * and wallet transactions. Every call is a suspend POST whose body is a string map, and every
 * reply comes wrapped in Response, so failures arrive as non-2xx statuses to be checked before
 * body() is read. Several calls share reply types, such as SimpleResponse for the SMS, call,
 * transaction and contact deletes. Most paths sit under caller/, while the transaction pair sits
 * under wallet/.
 */
package api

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
import com.gartenia.callerid.model.secondnumber.GenerateJwtResponse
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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Every method is a suspend function, so each must be called from a coroutine.
 */
interface SecondNumberApi {

    @POST("caller/sms/send")
    suspend fun sendSms(
        @Body parameters: Map<String, String>
    ): Response<SendSmsResponse>

    @POST("caller/sms/messages")
    suspend fun getSmsMessages(
        @Body parameters: Map<String, String>
    ): Response<SmsMessagesResponse>

    /**
     * Decodes into SimpleResponse, as deleteCalls, deleteContact and deleteTransaction do.
     */
    @POST("caller/sms/messages/delete")
    suspend fun deleteSmsMessages(
        @Body parameters: Map<String, String>
    ): Response<SimpleResponse>

    /**
     * Removing a PIN replies with the same type getNumberSettings returns.
     */
    @POST("caller/numbers/delete-pin")
    suspend fun deleteNumberPin(
        @Body parameters: Map<String, String>
    ): Response<NumberSettingsResponse>

    @POST("caller/calls/feedback")
    suspend fun submitCallFeedback(
        @Body parameters: Map<String, String>
    ): Response<CallFeedbackResponse>

    /**
     * Posts to the schedule path but decodes into SendSmsResponse, the same type sendSms yields.
     */
    @POST("caller/sms/schedule")
    suspend fun scheduleSms(
        @Body parameters: Map<String, String>
    ): Response<SendSmsResponse>

    /**
     * The my-calls path sits under caller/calls with the feedback, delete and restrictions calls.
     */
    @POST("caller/calls/my-calls")
    suspend fun getCallsLog(
        @Body parameters: Map<String, String>
    ): Response<CallsLogResponse>

    @POST("caller/sms/conversations")
    suspend fun getSmsConversations(
        @Body parameters: Map<String, String>
    ): Response<SmsConversationsResponse>

    @POST("caller/calls/delete")
    suspend fun deleteCalls(
        @Body parameters: Map<String, String>
    ): Response<SimpleResponse>

    @POST("caller/numbers/costs")
    suspend fun getNumberCosts(
        @Body parameters: Map<String, String>
    ): Response<NumberCostsResponse>

    /**
     * Blocking replies with BlockNumberResponse, while deleteBlockedNumber and getBlockedNumbers
     * both decode into BlockedNumbersResponse.
     */
    @POST("caller/numbers/block")
    suspend fun blockNumber(
        @Body parameters: Map<String, String>
    ): Response<BlockNumberResponse>

    /**
     * Fetches a token wrapped in GenerateJwtResponse; nothing here stores it or attaches it to
     * later requests.
     */
    @POST("caller/numbers/generateJwtToken")
    suspend fun generateJwtToken(
        @Body parameters: Map<String, String>
    ): Response<GenerateJwtResponse>

    /**
     * Checks availability and decodes into CheckBuyResponse; the separate isGeneralNumberAvailable
     * call uses another path and type.
     */
    @POST("caller/numbers/check-available")
    suspend fun checkNumberAvailable(
        @Body parameters: Map<String, String>
    ): Response<CheckBuyResponse>

    /**
     * Shares ContactResponse with createContact, so create and update replies parse the same way.
     */
    @POST("caller/contacts/update")
    suspend fun updateContact(
        @Body parameters: Map<String, String>
    ): Response<ContactResponse>

    @POST("caller/numbers/settings")
    suspend fun getNumberSettings(
        @Body parameters: Map<String, String>
    ): Response<NumberSettingsResponse>

    @POST("caller/contacts/create")
    suspend fun createContact(
        @Body parameters: Map<String, String>
    ): Response<ContactResponse>

    /**
     * Updating a number decodes into BuyNumberResponse, the type buyNumber also returns.
     */
    @POST("caller/numbers/update")
    suspend fun updateNumber(
        @Body parameters: Map<String, String>
    ): Response<BuyNumberResponse>

    /**
     * Replies with BlockedNumbersResponse, the same type as getBlockedNumbers.
     */
    @POST("caller/numbers/delete-block")
    suspend fun deleteBlockedNumber(
        @Body parameters: Map<String, String>
    ): Response<BlockedNumbersResponse>

    /**
     * One of the two wallet/ paths; the other is getTransactions.
     */
    @POST("wallet/transactions/delete")
    suspend fun deleteTransaction(
        @Body parameters: Map<String, String>
    ): Response<SimpleResponse>

    @POST("caller/numbers/points/plans")
    suspend fun getPointsPlans(
        @Body parameters: Map<String, String>
    ): Response<PointsPlansResponse>

    /**
     * Its path uses underscores, as does getAvailableNumbers, while most neighbouring paths use
     * hyphens; the string must match the server path exactly.
     */
    @POST("caller/numbers/is_general_number_available")
    suspend fun isGeneralNumberAvailable(
        @Body parameters: Map<String, String>
    ): Response<IsGeneralNumberAvailable>

    @POST("caller/numbers/buy-points")
    suspend fun buyPoints(
        @Body parameters: Map<String, String>
    ): Response<BuyPointsResponse>

    @POST("caller/numbers/my-numbers")
    suspend fun getMyNumbers(
        @Body parameters: Map<String, String>
    ): Response<MyNumbersResponse>

    @POST("caller/numbers/available_numbers")
    suspend fun getAvailableNumbers(
        @Body parameters: Map<String, String>
    ): Response<AvailableNumbersResponse>

    /**
     * Posts to update-settings, separate from the read path used by getNumberSettings, and decodes
     * into UpdateSettingsResponse.
     */
    @POST("caller/numbers/update-settings")
    suspend fun updateNumberSettings(
        @Body parameters: Map<String, String>
    ): Response<UpdateSettingsResponse>

    /**
     * Expects the reply body to decode as a bare list of ContactInfo, not a wrapper object.
     */
    @POST("caller/contacts")
    suspend fun getContacts(
        @Body parameters: Map<String, String>
    ): Response<List<ContactInfo>>

    @POST("caller/contacts/delete")
    suspend fun deleteContact(
        @Body parameters: Map<String, String>
    ): Response<SimpleResponse>

    @POST("caller/numbers/blocked")
    suspend fun getBlockedNumbers(
        @Body parameters: Map<String, String>
    ): Response<BlockedNumbersResponse>

    /**
     * contactId is written into the URL path, so id 42 requests caller/contacts/find/42; the reply
     * is a single ContactInfo.
     */
    @POST("caller/contacts/find/{contactId}")
    suspend fun getContact(
        @Path("contactId") contactId: Int,
        @Body parameters: Map<String, String>
    ): Response<ContactInfo>

    @POST("caller/calls/restrictions")
    suspend fun getCallRestrictions(
        @Body parameters: Map<String, String>
    ): Response<CallRestrictionsResponse>

    /**
     * Lists wallet transactions; deleteTransaction is the matching delete under the same
     * wallet/transactions prefix.
     */
    @POST("wallet/transactions")
    suspend fun getTransactions(
        @Body parameters: Map<String, String>
    ): Response<TransactionsResponse>

    @POST("caller/numbers/countries")
    suspend fun getCountries(
        @Body parameters: Map<String, String>
    ): Response<Country2ndNumResponse>

    /**
     * Posts to buy-number, separate from buy-points, which buyPoints uses.
     */
    @POST("caller/numbers/buy-number")
    suspend fun buyNumber(
        @Body parameters: Map<String, String>
    ): Response<BuyNumberResponse>
}
