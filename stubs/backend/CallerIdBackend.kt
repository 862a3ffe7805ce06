// Stands for the caller-ID app's own backend (its host can't be had): an in-process HTTP server
// on this machine answering the search endpoints of api/MainApi.kt from an in-memory directory (a number is found however it is written; a typed name at search/by-number finds every entry with that name),
// the help-center categories and FAQs of api/HelpApi.kt, the phone verification of api/VerificationApi.kt (codes "sent" are kept in sentCodes; polling
// from the requesting device finds the user once verified), and the
// second-number countries, calls log, SMS conversations, contacts, wallet transactions and Solvidor session tokens (issuedJwts) of api/SecondNumberApi.kt and the business directory of api/LorviTecApi.kt,
// and the subscription services of api/MainApi.kt (list, and subscribe after verifying the purchase token with the store, answering the
// plan's title and the store's days and price of that purchase),
// and the reward points earned by sharing the app with the platforms to share to (query, and convert them),
// and the profile, profile-info update and profile-image upload of api/UserApi.kt for a verified user (the photo
// is kept in profilePhotos and served at the URL the upload answers with), and the calls' recordings (recordings, served at their recording_url),
// and the user's second numbers, their SMS conversations and messages (a message to a number with no conversation starts one), the points plans (buying one once the store confirms its token) the call/SMS costs by country, and each number's settings,
// contact creation, SMS sending, blocked numbers (list, block, unblock) and the numbers available to buy,
// buying one (check-available, then buy-number once the store confirms the token for the countries reply's product), renaming a number,
// deleting its PIN (given the current one), scheduling and deleting SMS, and the contacts list, update and delete,
// the call restrictions of a second number (a minute's cost, and the minutes the user's points pay for),
// and the in-app notification cards of api/MainApi.kt (notifications),
// and the countries phone sign-in offers (api/VerificationApi.kt `country`), and the device analytics of api/UserApi.kt (analyse/info).
// Calls the app places through the SDK's servers (sdk) enter the calls log of the number they were placed from.
// Beside the API it serves the country flags the app loads from flags/v2/<code>.png (ScreenContents.flagsUrl):
// a plain placeholder image of one colour per country code.
// useAsAppBackend() points the app at it through its settings (ConfigRepository) and its flags' address, and the SDK at the
// SDK servers' stand-in it starts with itself (sdk), which opens sessions for the tokens issued here.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.solvidor.server.SdkServerStandIn
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CallerIdBackend {
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** A directory entry: every name the number is known by, the first being its primary name. */
    class Entry(val phone: String, val countryCode: String, val names: List<String>, val operator: String?)

    private val directory = mutableListOf<Entry>()
    private val numberCountries = mutableListOf<Map<String, String>>()
    private val helpCategories = mutableListOf<Map<String, Any?>>()
    private val faqs = mutableListOf<Map<String, String>>()
    private val searchLogs = mutableMapOf<String, MutableList<Entry>>()
    val reports = mutableListOf<Map<String, Any?>>()
    /** The last verification code sent to each phone: what the SMS would carry. */
    val sentCodes = mutableMapOf<String, String>()
    /** Verified users by phone, as the backend keeps them. */
    val users = mutableMapOf<String, Map<String, Any?>>()
    /** The profile photo each user id uploaded last. */
    val profilePhotos = mutableMapOf<String, ByteArray>()
    /** The recording (a WAV file) of each call id, served at the call's recording_url. */
    val recordings = mutableMapOf<String, ByteArray>()
    private val signInCountries = mutableMapOf<String, MutableList<Map<String, String>>>()
    /** The device token each phone's verification request came from. */
    private val deviceTokens = mutableMapOf<String, String>()
    /** The sign-in country (ISO code) each phone's verification request named. */
    private val requestCountries = mutableMapOf<String, String>()
    /** The searches a new user may make before subscribing (the user's request_limit). */
    var freeSearches = 10
    /** Phones no code can be texted to: their request is answered with a code the user sends by message, and the app polls until it arrives. */
    val verifyByMessage = mutableSetOf<String>()
    /** The user id each phone's pending verification by message will get. */
    private val pendingUserIds = mutableMapOf<String, Int>()

    /** The user's message with the code reached the backend: the phone's pending verification is done. */
    @Synchronized
    fun receiveVerificationMessage(phone: String) {
        users[phone] = newUser(phone, pendingUserIds.remove(phone)!!)
    }

    private fun newUser(phone: String, userId: Int) = mapOf(
        "user_id" to userId,
        "primary_phone" to phone,
        "api_key" to Base64.getEncoder().encodeToString(ByteArray(16).also { SecureRandom().nextBytes(it) }),
        "active" to 1,
        "country" to requestCountries[phone],
        "request_limit" to freeSearches,
        "response" to 1
    )

    class BusinessCategory(val id: Int, val country: String, val name: String, val parentId: Int?)
    class Business(val id: Int, val categoryId: Int, val name: String, val rating: Int, val description: Map<String, String>)
    private val businessCategories = mutableListOf<BusinessCategory>()
    private val businesses = mutableListOf<Business>()
    /** The device analytics (advertising and app set ids, OS) each user id's app posted last. */
    val analyseInfo = mutableMapOf<String, Map<String, String>>()
    /** The second-number calls log of each user id. */
    val calls = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    private val transactions = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    private val conversations = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    val numberContacts = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    /** The photos saved with second-number contacts, by "userId/contactId". */
    val contactPhotos = mutableMapOf<String, ByteArray>()
    private val services = mutableListOf<Map<String, Any?>>()
    private val notifications = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    /** Purchase tokens the store confirms as paid, by product id; empty while nothing was bought. */
    val storePurchases = mutableMapOf<String, String>()
    /** What the store reports of each paid purchase token: its first and last day and the price paid. */
    private val storePurchaseTerms = mutableMapOf<String, Map<String, String>>()
    /** The purchase tokens posted to services/subscribe, in order. */
    val subscribeRequests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    /** Reward points of each user id, earned when someone joins through the user's share. */
    private val rewardPoints = mutableMapOf<String, Int>()
    /** The platforms the app offers to share to, listed with the points. */
    private val sharePlatforms = mutableListOf<Map<String, String>>()
    val subscriptions = mutableMapOf<String, String>()
    /** Solvidor session tokens issued to the app, by Solvidor user name: what Solvidor accepts. */
    val issuedJwts: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/"
    val keyBase64: String get() = Base64.getEncoder().encodeToString(key)

    /** The country codes whose flag the app asked for, in order. */
    val flagRequests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        server.createContext("/api/") { exchange -> exchange.use { handle(it) } }
        server.createContext("/flags/v2/") { exchange -> exchange.use { flagRequests.add(servePlaceholderFlag(it)) } }
    }

    /** The SDK's servers, started with this backend: a Solvidor session opens with a token this backend issued. */
    val sdk = SdkServerStandIn().also {
        it.accepts = { token -> token != null && token in issuedJwts.values }
        it.onKnock = { knock -> logOutgoingCall(knock.getJSONObject("properties").getJSONObject("custom_data")) }
    }

    /**
     * A call placed from one of the user's second numbers (Solvidor's call webhook, with the custom data the app
     * sent: from, to, userId) enters that user's calls log; no far end answers here, so it stays unanswered.
     */
    @Synchronized
    private fun logOutgoingCall(data: org.json.JSONObject) {
        val userId = data.optString("userId")
        val number = myNumbers[userId].orEmpty().firstOrNull { it["number"] == data.optString("from") } ?: return
        val log = calls.getOrPut(userId) { mutableListOf() }
        log.add(0, mapOf("id" to (log.maxOfOrNull { it["id"] as Int } ?: 0) + 1, "number_id" to number["id"],
            "contact_number" to data.optString("to").removePrefix("+"), "direction" to "outbound", "status" to "unanswered",
            "duration_in_seconds" to 0, "points_cost" to 0,
            "created_at" to java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))))
    }

    fun start(): CallerIdBackend = apply { server.start() }

    fun stop() {
        server.stop(0)
        sdk.close()
    }

    fun useAsAppBackend() {
        System.setProperty("callerid.api_base_url", baseUrl)
        System.setProperty("callerid.api_key", keyBase64)
        app.screens.ScreenContents.flagsUrl = "http://127.0.0.1:${server.address.port}/flags/v2/"
        sdk.point("us")
    }

    @Synchronized
    fun addContact(phone: String, countryCode: String, names: List<String>, operator: String? = null) {
        directory.add(Entry(phone, countryCode, names, operator))
    }

    /** Puts a directory entry at the top of [userId]'s search log, as that user's search of it would. */
    @Synchronized
    fun addToSearchLog(userId: Int, phone: String, countryCode: String) {
        searchLogs.getOrPut(userId.toString()) { mutableListOf() }.add(0, find(phone, countryCode)!!)
    }

    /** The numbers in [userId]'s search log, newest first. */
    @Synchronized
    fun searchLogOf(userId: Int): List<String> = searchLogs[userId.toString()].orEmpty().map { it.phone }

    /** A help-center category; each item is a topic with its title and the action it opens. */
    @Synchronized
    fun addHelpCategory(title: String, items: List<Pair<String, String>>) {
        helpCategories.add(mapOf("title" to title, "items" to items.map { mapOf("title" to it.first, "action" to it.second) }))
    }

    /** A frequently asked question with its answer, in English and Arabic. */
    @Synchronized
    fun addFaq(question: String, answer: String, arQuestion: String = question, arAnswer: String = answer) {
        faqs.add(mapOf("question" to question, "ar_question" to arQuestion, "answer" to answer, "ar_answer" to arAnswer))
    }

    /** A country second numbers can be bought in. */
    @Synchronized
    fun addNumberCountry(name: String, nameAr: String, isoCode: String) {
        numberCountries.add(mapOf("name" to name, "name_ar" to nameAr, "iso_code" to isoCode))
    }

    /** A call on one of the user's second numbers. */
    @Synchronized
    fun addCall(userId: Int, numberId: Int, callId: Int, contactNumber: String, direction: String, recording: ByteArray? = null) {
        if (recording != null) recordings[callId.toString()] = recording
        calls.getOrPut(userId.toString()) { mutableListOf() }.add(
            mapOf("id" to callId, "number_id" to numberId, "contact_number" to contactNumber, "direction" to direction)
                + (if (recording != null) mapOf("recording_url" to "${baseUrl}calls/recording/$callId") else emptyMap())
        )
    }

    private val myNumbers = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    private val pointsPlans = mutableListOf<Map<String, Any?>>()
    private val numberCosts = mutableMapOf<String, Map<String, Any?>>()
    /** The settings last saved for each second number id (auto_recording, silent, pin). */
    val numberSettings = mutableMapOf<String, Map<String, String>>()
    /** Coins of each user id, credited by verified coin purchases. */
    val pointsBalance = mutableMapOf<String, Int>()
    /** The points a minute of an outgoing call costs on each second number id. */
    private val minuteCosts = mutableMapOf<String, Int>()
    /** The number_id of each call-restrictions request, in order. */
    val restrictionRequests = mutableListOf<String>()

    /** A minute of a call on second number [numberId] costs [points]. */
    @Synchronized
    fun setMinuteCost(numberId: Int, points: Int) {
        minuteCosts[numberId.toString()] = points
    }

    /** A verified user, as the verification flow would have made it. */
    @Synchronized
    fun addUser(phone: String, userId: Int, apiKey: String, name: String) {
        users[phone] = mapOf("user_id" to userId, "primary_phone" to phone, "primary_name" to name, "api_key" to apiKey,
            "active" to 1, "response" to 1)
    }

    /** A country phone sign-in offers, listed in [group]. */
    @Synchronized
    fun addSignInCountry(group: String, name: String, nameAr: String, isoCode: String, dialingCode: String) {
        signInCountries.getOrPut(group) { mutableListOf() }
            .add(mapOf("name" to name, "name_ar" to nameAr, "iso_code" to isoCode, "dailing_code" to dialingCode))
    }

    /** A second number the user owns; [features] such as "sms", "calls". */
    @Synchronized
    fun addMyNumber(userId: Int, numberId: Int, number: String, features: List<String>, active: Int = 1) {
        myNumbers.getOrPut(userId.toString()) { mutableListOf() }.add(
            mapOf("id" to numberId, "number" to number, "features" to features, "active" to active, "is_general" to 0)
        )
    }

    /** An SMS conversation on one of the user's numbers; [scheduled] messages, each with its send time ("yyyy-MM-dd HH:mm:ss"), are kept apart. */
    @Synchronized
    fun addConversation(userId: Int, numberId: Int, conversationId: Int, contactNumber: String,
                        messages: List<String> = emptyList(), scheduled: List<Pair<String, String>> = emptyList()) {
        val message = { text: String, status: String -> mapOf("id" to text.hashCode(), "content" to text, "status" to status, "sms_conversation_id" to conversationId) }
        conversations.getOrPut(userId.toString()) { mutableListOf() }.add(
            mapOf("id" to conversationId, "number_id" to numberId, "contact_number" to contactNumber, "number" to contactNumber.removePrefix("+"),
                "messages" to messages.map { message(it, "delivered") }, "scheduled" to scheduled.map { message(it.first, "scheduled") + ("should_send_at" to it.second) })
        )
    }

    /** A message to [to] from the number [numberId] with no conversation yet starts one, with the next conversation id. */
    private fun startConversation(userId: String, numberId: String, to: String) {
        if (conversations[userId].orEmpty().none { it["number_id"].toString() == numberId && it["contact_number"] == to })
            addConversation(userId.toInt(), numberId.toInt(), (conversations.values.flatten().maxOfOrNull { it["id"] as Int } ?: 0) + 1, to)
    }

    @Synchronized
    fun addPointsPlan(productId: String, points: Int, price: Double) {
        pointsPlans.add(mapOf("product_id" to productId, "points" to points, "price" to price, "name" to "$points", "is_default" to if (pointsPlans.isEmpty()) 1 else 0))
    }

    /** What calls and SMS cost in points on a number of [countryCode]. */
    @Synchronized
    fun setNumberCosts(countryCode: String, inboundCall: Int, outboundCall: Int, inboundSms: Int, outboundSms: Int, recording: Int) {
        numberCosts[countryCode.lowercase()] = mapOf("inbound_call_cost" to inboundCall, "outbound_call_cost" to outboundCall,
            "inbound_sms_cost" to inboundSms, "outbound_sms_cost" to outboundSms, "recording_cost" to recording)
    }

    /** An in-app notification card for the user. */
    @Synchronized
    fun addNotification(userId: Int, body: String, tag: String) {
        notifications.getOrPut(userId.toString()) { mutableListOf() }.add(mapOf("body" to body, "ar_body" to body, "tag" to tag))
    }

    /** A contact saved on the user's second numbers. */
    @Synchronized
    fun addNumberContact(userId: Int, contactId: Int, firstName: String, lastName: String, number: String, image: String? = null) {
        numberContacts.getOrPut(userId.toString()) { mutableListOf() }.add(
            mapOf("id" to contactId, "name" to "$firstName $lastName", "f_name" to firstName, "l_name" to lastName, "number" to number) +
                (if (image != null) mapOf("image" to image) else emptyMap())
        )
    }

    /** SMS sent from a second number: what the SMS provider would carry. */
    val sentSms = mutableListOf<Map<String, String>>()
    /** SMS scheduled from a second number, each with the time it is to be sent. */
    val scheduledSms = mutableListOf<Map<String, String>>()
    /** The store product a second number is bought with, and its price: what caller/numbers/countries offers. */
    var numberProductId: String? = null
    var numberPrice: Double? = null
    /** How many times the app asked for caller/numbers/countries. */
    @Volatile var countriesRequests = 0
    /** The number_id of each check-available request, in order. */
    val checkRequests = mutableListOf<String>()

    /** The second numbers [userId] holds. */
    @Synchronized
    fun myNumbersOf(userId: Int): List<String> = myNumbers[userId.toString()].orEmpty().map { it["number"] as String }
    /** Whether a general (shared) second number can be had. */
    var generalNumberAvailable = false
    /** Numbers each user id blocked on their second numbers. */
    val blockedNumbers = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    private val availableNumbers = mutableListOf<Map<String, Any?>>()

    /** A number that can be bought in a country (ISO code). */
    @Synchronized
    fun addAvailableNumber(id: Long, country: String, number: String) {
        availableNumbers.add(mapOf("id" to id, "country" to country, "number" to number))
    }

    /** A wallet transaction of the user (points bought or spent). */
    @Synchronized
    fun addTransaction(userId: Int, transactionId: Int, points: Int, type: String) {
        transactions.getOrPut(userId.toString()) { mutableListOf() }.add(
            mapOf("id" to transactionId, "points" to points, "type" to type, "transaction_type" to type)
        )
    }

    /** A business-directory category of a country, or a subcategory under [parentId]; returns its id. */
    @Synchronized
    fun addRewardPoints(userId: String, earned: Int) {
        rewardPoints[userId] = (rewardPoints[userId] ?: 0) + earned
    }

    /** A platform to share the app to: its [name], the picture at [image] and the [text] shared with it. */
    @Synchronized
    fun addSharePlatform(name: String, image: String, text: String) {
        sharePlatforms.add(mapOf("platform" to name, "image" to image, "en_text" to text, "ar_text" to text, "url" to ""))
    }

    /** A paid store purchase of [productId] under [token], running from [startDate] to [endDate] at [price]. */
    fun addStorePurchase(productId: String, token: String, startDate: String, endDate: String, price: String) {
        storePurchases[productId] = token
        storePurchaseTerms[token] = mapOf("subscription_start_date" to startDate, "subscription_end_date" to endDate, "subscription_price" to price)
    }

    @Synchronized
    fun addService(productId: String, title: String, discount: String) {
        services.add(mapOf("is_default" to if (services.isEmpty()) 1 else 0, "offer_title" to title, "offer_title_ar" to title,
            "offer_discount" to discount, "offer_discount_ar" to discount, "product_id" to productId))
    }

    fun addBusinessCategory(country: String, name: String, parentId: Int? = null): Int {
        businessCategories.add(BusinessCategory(businessCategories.size + 1, country, name, parentId))
        return businessCategories.size
    }

    /** A business listed under a (sub)category; returns its id. */
    @Synchronized
    fun addBusiness(categoryId: Int, name: String, rating: Int, description: Map<String, String>): Int {
        businesses.add(Business(businesses.size + 1, categoryId, name, rating, description))
        return businesses.size
    }

    /** caller/contacts/find/{id}: one of the user's second-number contacts. */
    private fun numberContact(parts: List<String>, userId: String): Any? =
        if (parts.size == 4 && parts.take(3) == listOf("caller", "contacts", "find"))
            numberContacts[userId]?.firstOrNull { it["id"].toString() == parts[3] }
        else null

    /** business/category/{country}, business/category/{country}/{id} (its subcategories, else its businesses), business/entity/{id}. */
    private fun business(parts: List<String>): Any? {
        if (parts.firstOrNull() != "business") return null
        val category = { c: BusinessCategory -> mapOf("id" to c.id, "name" to c.name) }
        val listed = { b: Business -> mapOf("id" to b.id, "name" to b.name, "rating" to b.rating, "image" to emptyList<String>()) }
        return when {
            parts.size == 3 && parts[1] == "category" ->
                mapOf("result" to businessCategories.filter { it.country == parts[2] && it.parentId == null }.map(category))
            parts.size == 4 && parts[1] == "category" -> {
                val id = parts[3].toIntOrNull()
                val children = businessCategories.filter { it.parentId == id }
                if (children.isNotEmpty()) mapOf("result" to children.map(category))
                else mapOf("result" to businesses.filter { it.categoryId == id }.map(listed))
            }
            parts.size == 3 && parts[1] == "entity" -> businesses.firstOrNull { it.id == parts[2].toIntOrNull() }?.let {
                mapOf("entity" to mapOf("name" to it.name, "rating" to it.rating, "description" to it.description, "image" to emptyList<String>()))
            }
            else -> null
        }
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/")
        if (path.startsWith("user/photo/") || path.startsWith("caller/contacts/photo/")) {
            val photo = (profilePhotos[path.removePrefix("user/photo/")] ?: contactPhotos[path.removePrefix("caller/contacts/photo/")]) ?: run {
                exchange.sendResponseHeaders(404, -1)
                return
            }
            exchange.responseHeaders.add("Content-Type", "image/jpeg")
            exchange.sendResponseHeaders(200, photo.size.toLong())
            exchange.responseBody.write(photo)
            return
        }
        if (path.startsWith("calls/recording/")) {
            val recording = recordings[path.removePrefix("calls/recording/")] ?: run {
                exchange.sendResponseHeaders(404, -1)
                return
            }
            exchange.responseHeaders.add("Content-Type", "audio/wav")
            exchange.sendResponseHeaders(200, recording.size.toLong())
            exchange.responseBody.write(recording)
            return
        }
        val form = if (exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("multipart/form-data")) formParts(exchange) else null
        val request = when {
            exchange.requestMethod == "GET" -> JsonObject()
            form != null -> decrypt(gson.toJson(mapOf("d" to form["d"]?.toString(Charsets.UTF_8))))
            else -> exchange.requestBody.readBytes().toString(Charsets.UTF_8).let { body ->
                // A contact's photo rides beside the encrypted fields, in Base64.
                decrypt(body).also { fields -> JsonParser.parseString(body).asJsonObject.get("image")?.let { fields.add("image", it) } }
            }
        }
        val userId = request.text("user_id")
        val reply: Any = when (path) {
            "search/by-number" -> searchByNumber(request, userId)
            "search" -> search(request)
            "search/log" -> searchLog(request, userId)
            "search/log/delete" -> {
                searchLogs[userId]?.removeAll { it.phone == request.text("contact_id") }
                mapOf("response" to 1)
            }
            "analyse/info" -> {
                analyseInfo[userId] = request.entrySet().associate { it.key to it.value.toString().trim('"') }
                mapOf("response" to 0)
            }
            "search/log/clear" -> {
                searchLogs.remove(userId)
                mapOf("response" to 1)
            }
            "user/verification-requests" -> {
                sentCodes[request.text("phone")] = (1000 + SecureRandom().nextInt(9000)).toString()
                deviceTokens[request.text("phone")] = request.text("device_token")
                request.text("build").takeIf { it.isNotEmpty() }?.let { requestCountries[request.text("phone")] = it }
                val phone = request.text("phone")
                if (phone in verifyByMessage) {
                    sentCodes.remove(phone)
                    val userId = users[phone]?.get("user_id") ?: pendingUserIds.getOrPut(phone) { users.size + pendingUserIds.size + 1 }
                    mapOf("response" to 0, "user_id" to userId, "verification_code" to (1000 + SecureRandom().nextInt(9000)).toString())
                } else mapOf("response" to 1)
            }
            "user/verification-requests/verify" -> {
                val user = users.entries.firstOrNull {
                    it.value["user_id"].toString() == userId && deviceTokens[it.key] == request.text("device_token")
                }?.value
                if (user == null) {
                    val bytes = gson.toJson(mapOf("response" to 0, "message" to "not verified yet")).toByteArray()
                    exchange.sendResponseHeaders(422, bytes.size.toLong())
                    exchange.responseBody.write(bytes)
                    return
                }
                user
            }
            "user/verification-requests/check" -> {
                val phone = request.text("phone")
                if (sentCodes[phone] == null || sentCodes[phone] != request.text("code")) {
                    val bytes = gson.toJson(mapOf("response" to 0, "message" to "wrong code")).toByteArray()
                    exchange.sendResponseHeaders(422, bytes.size.toLong())
                    exchange.responseBody.write(bytes)
                    return
                }
                sentCodes.remove(phone)
                mapOf("user" to users.getOrPut(phone) { newUser(phone, users.size + 1) })
            }
            "user/profile" -> users.values.firstOrNull {
                it["user_id"].toString() == userId && it["api_key"] == request.text("api_key")
            } ?: run {
                exchange.sendResponseHeaders(401, -1)
                return
            }
            "user/update-profile-info" -> {
                val phone = users.entries.firstOrNull { it.value["user_id"].toString() == userId }?.key
                    ?: run {
                        exchange.sendResponseHeaders(404, -1)
                        return
                    }
                val user = users.getValue(phone) + mapOf(
                    "primary_name" to request.text("primary_name"),
                    "primary_email" to request.text("primary_email"),
                    "birthdate" to request.text("birthdate"),
                    "gender" to request.text("gender")
                )
                users[phone] = user
                mapOf(
                    "id" to user["user_id"], "name" to user["primary_name"], "phone" to phone, "email" to user["primary_email"],
                    "birthdate" to user["birthdate"], "gender" to user["gender"], "active" to 1, "response" to 1,
                    "message" to "Profile updated", "api_key" to user["api_key"]
                )
            }
            "user/update-profile-image" -> {
                val phone = users.entries.firstOrNull {
                    it.value["user_id"].toString() == userId && it.value["api_key"] == request.text("api_key")
                }?.key ?: run {
                    exchange.sendResponseHeaders(401, -1)
                    return
                }
                if (request.text("delete") == "true") profilePhotos.remove(userId) else profilePhotos[userId] = form?.get("image") ?: ByteArray(0)
                val url = if (profilePhotos.containsKey(userId)) "${baseUrl}user/photo/$userId" else null
                users[phone] = users.getValue(phone) + ("profile_image_url" to url)
                mapOf("response" to 1, "profile_image_url" to url, "message" to "Profile image updated", "api_key" to users.getValue(phone)["api_key"])
            }
            "help" -> helpCategories
            "faq" -> faqs
            "country" -> mapOf("categories" to signInCountries.map { mapOf("name" to it.key, "name_ar" to it.key, "countries" to it.value) })
            "caller/numbers/countries" -> {
                countriesRequests++
                mapOf("countries" to numberCountries, "product_id" to numberProductId, "price" to numberPrice)
            }
            "caller/numbers/check-available" -> {
                checkRequests.add(request.text("number_id"))
                if (availableNumbers.any { it["id"].toString() == request.text("number_id") }) mapOf("response" to 0)
                else mapOf("response" to 1, "title" to "Not available", "message" to "This number is no longer available")
            }
            "caller/numbers/buy-number" -> {
                val available = availableNumbers.firstOrNull { it["id"].toString() == request.text("number_id") }
                if (available == null) mapOf("response" to 1, "message" to "This number is no longer available")
                else if (numberProductId == null || storePurchases[numberProductId] != request.text("receipt"))
                    mapOf("response" to 1, "message" to "Purchase not verified")
                else {
                    storePurchases.remove(numberProductId)
                    availableNumbers.remove(available)
                    val list = myNumbers.getOrPut(userId) { mutableListOf() }
                    val number = mapOf("id" to (list.maxOfOrNull { it["id"] as Int } ?: 0) + 1, "number" to available["number"],
                        "country_code" to available["country"], "features" to listOf("sms", "calls"), "active" to 1, "is_general" to 0)
                    list.add(number)
                    mapOf("response" to 0, "number" to number, "balance" to (pointsBalance[userId] ?: 0))
                }
            }
            "caller/numbers/is_general_number_available" -> mapOf("response" to 0, "message" to "", "available" to generalNumberAvailable)
            "caller/numbers/update" -> {
                val list = myNumbers[userId].orEmpty().toMutableList()
                val index = list.indexOfFirst { it["id"].toString() == request.text("number_id") }
                if (index < 0) mapOf("response" to 1, "message" to "Number not found") else {
                    val number = list[index] + ("name" to request.text("name"))
                    myNumbers.getValue(userId)[index] = number
                    mapOf("response" to 0, "number" to number)
                }
            }
            "caller/numbers/delete-pin" -> {
                val settings = numberSettings[request.text("number_id")]
                if (settings?.get("pin").isNullOrEmpty() || settings!!["pin"] != request.text("current_pin"))
                    mapOf("response" to 1, "settings" to null)
                else {
                    numberSettings[request.text("number_id")] = settings - "pin"
                    mapOf("response" to 0, "settings" to mapOf("id" to request.text("number_id").toIntOrNull(),
                        "auto_recording" to settings["auto_recording"]?.toIntOrNull(), "silent" to settings["silent"]?.toIntOrNull(), "pin" to null))
                }
            }
            "caller/numbers/my-numbers" -> mapOf("response" to 0, "numbers" to myNumbers[userId].orEmpty(),
                "balance" to (pointsBalance[userId] ?: 0))
            "caller/numbers/buy-points" -> {
                val plan = pointsPlans.firstOrNull { it["product_id"] == request.text("product_id") }
                if (plan == null || storePurchases[request.text("product_id")] != request.text("receipt")) {
                    mapOf("response" to 1, "message" to "Purchase not verified")
                } else {
                    storePurchases.remove(request.text("product_id"))
                    val balance = (pointsBalance[userId] ?: 0) + plan["points"] as Int
                    pointsBalance[userId] = balance
                    mapOf("response" to 0, "balance" to balance)
                }
            }
            "caller/numbers/update-settings" -> {
                val number = myNumbers[userId].orEmpty().firstOrNull { it["id"].toString() == request.text("number_id") }
                if (number == null) mapOf("response" to 1, "message" to "Number not found") else {
                    numberSettings[request.text("number_id")] = mapOf("auto_recording" to request.text("auto_recording"),
                        "silent" to request.text("silent"), "pin" to request.text("pin"))
                    mapOf("response" to 0)
                }
            }
            "caller/numbers/settings" -> {
                val settings = numberSettings[request.text("number_id")].orEmpty()
                mapOf("response" to 0, "settings" to mapOf("id" to request.text("number_id").toIntOrNull(),
                    "auto_recording" to settings["auto_recording"]?.toIntOrNull(), "silent" to settings["silent"]?.toIntOrNull(),
                    "pin" to settings["pin"]))
            }
            "caller/numbers/points/plans" -> mapOf("response" to 0, "products" to pointsPlans)
            "caller/numbers/costs" -> numberCosts[request.text("country_code").lowercase()]?.plus("response" to 0) ?: mapOf("response" to 1)
            "caller/sms/conversations" -> mapOf("conversations" to conversations[userId].orEmpty()
                .filter { request.text("number_id").isEmpty() || it["number_id"].toString() == request.text("number_id") }.map { conversation ->
                    // A conversation with a number saved among the user's contacts carries that contact, as a call does.
                    val contact = numberContacts[userId].orEmpty().firstOrNull { it["number"].toString().trimStart('+') == conversation["contact_number"].toString().trimStart('+') }
                    (conversation - "scheduled") + (if (contact == null) emptyMap() else mapOf("contact_id" to contact["id"], "contact_name" to contact["name"],
                        "contact_f_name" to contact["f_name"], "contact_l_name" to contact["l_name"], "is_contact_saved" to 1))
                })
            "caller/sms/messages" -> {
                val conversation = conversations[userId].orEmpty().firstOrNull { it["id"].toString() == request.text("conversation_id") }
                mapOf("messages" to conversation?.get(if (request.text("status") == "scheduled") "scheduled" else "messages"))
            }
            "caller/sms/send" -> {
                val message = mapOf("id" to sentSms.size + 1, "content" to request.text("body"), "status" to "delivered", "direction" to "outbound")
                sentSms.add(mapOf("number_id" to request.text("number_id"), "to" to request.text("to"), "body" to request.text("body")))
                startConversation(userId, request.text("number_id"), request.text("to"))
                conversations[userId]?.replaceAll {
                    if (it["number_id"].toString() == request.text("number_id") && it["contact_number"] == request.text("to"))
                        it + ("messages" to (it["messages"] as List<*>) + message) else it
                }
                mapOf("response" to 0, "sms" to message)
            }
            "caller/sms/schedule" -> {
                val message = mapOf("id" to sentSms.size + scheduledSms.size + 1, "content" to request.text("body"), "status" to "scheduled",
                    "direction" to "outbound", "should_send_at" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                        // The time it goes out: a picked date and time ("custom" 1), else the minutes from now.
                        if (request.text("custom") == "1") SimpleDateFormat("yyyy-M-d H:mm").parse(request.text("duration"))
                        else Date(System.currentTimeMillis() + request.text("duration").toLong() * 60_000)))
                scheduledSms.add(mapOf("number_id" to request.text("number_id"), "to" to request.text("to"), "body" to request.text("body"),
                    "duration" to request.text("duration")))
                startConversation(userId, request.text("number_id"), request.text("to"))
                conversations[userId]?.replaceAll {
                    if (it["number_id"].toString() == request.text("number_id") && it["contact_number"] == request.text("to"))
                        it + ("scheduled" to (it["scheduled"] as List<*>) + message) else it
                }
                mapOf("response" to 0, "sms" to message)
            }
            "caller/sms/messages/delete" -> {
                val id = request.text("sms_id")
                val before = conversations[userId].orEmpty().sumOf { (it["messages"] as List<*>).size + (it["scheduled"] as List<*>).size }
                conversations[userId]?.replaceAll { conversation ->
                    conversation + listOf("messages", "scheduled").associateWith { key ->
                        (conversation[key] as List<*>).filter { (it as Map<*, *>)["id"].toString() != id }
                    }
                }
                val after = conversations[userId].orEmpty().sumOf { (it["messages"] as List<*>).size + (it["scheduled"] as List<*>).size }
                if (after < before) mapOf("response" to 0, "message" to "Message deleted") else mapOf("response" to 1, "message" to "Message not found")
            }
            "caller/contacts" -> numberContacts[userId].orEmpty()
            "caller/contacts/update" -> {
                val list = numberContacts[userId].orEmpty().toMutableList()
                val index = list.indexOfFirst { it["id"].toString() == request.text("contact_id") }
                if (index < 0) mapOf("response" to 1, "contact" to null) else {
                    val contact = (if (request.text("delete_image") == "1") list[index] - "image" else list[index]) +
                        mapOf("name" to "${request.text("f_name")} ${request.text("l_name")}",
                        "f_name" to request.text("f_name"), "l_name" to request.text("l_name"), "number" to request.text("number")) +
                        contactPhoto(userId, list[index]["id"], request)
                    numberContacts.getValue(userId)[index] = contact
                    mapOf("response" to 0, "contact" to contact)
                }
            }
            "caller/contacts/delete" -> {
                val removed = numberContacts[userId]?.removeAll { it["id"].toString() == request.text("contact_id") } == true
                if (removed) mapOf("response" to 0, "message" to "Contact deleted") else mapOf("response" to 1, "message" to "Contact not found")
            }
            "caller/contacts/create" -> {
                val list = numberContacts.getOrPut(userId) { mutableListOf() }
                val contact = mapOf("id" to (list.maxOfOrNull { it["id"] as Int } ?: 0) + 1,
                    "name" to "${request.text("f_name")} ${request.text("l_name")}", "f_name" to request.text("f_name"),
                    "l_name" to request.text("l_name"), "number" to request.text("number"))
                    .let { it + contactPhoto(userId, it["id"], request) }
                list.add(contact)
                mapOf("response" to 0, "contact" to contact)
            }
            "caller/numbers/blocked" -> mapOf("response" to 0, "numbers" to blockedNumbers[userId].orEmpty())
            "caller/numbers/block" -> {
                val list = blockedNumbers.getOrPut(userId) { mutableListOf() }
                list.add(mapOf("id" to (list.maxOfOrNull { it["id"] as Int } ?: 0) + 1, "number" to request.text("number")))
                mapOf("response" to 0, "message" to "Number blocked")
            }
            "caller/numbers/delete-block" -> {
                blockedNumbers[userId]?.removeAll { it["id"].toString() == request.text("blocked_id") }
                mapOf("response" to 0)
            }
            "caller/numbers/available_numbers" -> mapOf("success" to true, "numbers" to availableNumbers.filter {
                it["country"] == request.text("country") && (it["number"] as String).removePrefix("+").startsWith(request.text("start"))
            })
            "caller/calls/restrictions" -> {
                restrictionRequests.add(request.text("number_id"))
                val number = myNumbers[userId].orEmpty().firstOrNull { it["id"].toString() == request.text("number_id") }
                val cost = minuteCosts[request.text("number_id")]
                if (number == null || cost == null) mapOf("response" to 1, "message" to "Number not found")
                else mapOf("response" to 0, "call_restrictions" to mapOf("one_minute_cost" to cost,
                    "max_duration" to (pointsBalance[userId] ?: 0).toDouble() / cost))
            }
            "caller/calls/my-calls" -> mapOf("response" to 0, "calls" to calls[userId].orEmpty()
                .filter { request.text("number_id").isEmpty() || it["number_id"].toString() == request.text("number_id") }
                .filter { request.text("number").isEmpty() || it["contact_number"].toString().trimStart('+') == request.text("number").trimStart('+') }
                .map { call ->
                    // A call with a number saved among the user's contacts carries that contact.
                    val contact = numberContacts[userId].orEmpty().firstOrNull { it["number"].toString().trimStart('+') == call["contact_number"].toString().trimStart('+') }
                    if (contact == null) call else call + mapOf("contact_id" to contact["id"], "contact_name" to contact["name"])
                })
            "caller/calls/delete" -> {
                val callId = request.text("call_id")
                calls[userId]?.removeAll {
                    if (callId.isEmpty()) it["number_id"].toString() == request.text("number_id") else it["id"].toString() == callId
                }
                mapOf("response" to 0)
            }
            "caller/numbers/generateJwtToken" -> {
                val jwt = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(24).also { SecureRandom().nextBytes(it) })
                issuedJwts[request.text("solvidorUserName")] = jwt
                mapOf("response" to 0, "jwt" to jwt)
            }
            "wallet/transactions" -> mapOf("response" to 0, "transactions" to transactions[userId].orEmpty())
            "wallet/transactions/delete" -> {
                val id = request.text("transaction_id")
                transactions[userId]?.removeAll { id.isEmpty() || it["id"].toString() == id }
                mapOf("response" to 0)
            }
            "rewards/points" -> mapOf("points" to (rewardPoints[userId] ?: 0), "platforms" to sharePlatforms.toList())
            "rewards/convert" -> {
                val points = rewardPoints[userId] ?: 0
                if (points <= 0) {
                    val bytes = gson.toJson(mapOf("message" to "No points to convert")).toByteArray()
                    exchange.sendResponseHeaders(422, bytes.size.toLong())
                    exchange.responseBody.write(bytes)
                    return
                }
                rewardPoints[userId] = 0
                mapOf("message" to "Points converted", "points" to points)
            }
            "notifications" -> mapOf("notifications" to notifications[userId].orEmpty(), "general_cards" to emptyList<Any>())
            "services" -> mapOf("services" to services, "video" to mapOf("iso_code" to request.text("country_code")))
            "services/subscribe" -> {
                val productId = request.text("product_id")
                subscribeRequests.add(request.text("purchase_token"))
                if (storePurchases[productId] == null || storePurchases[productId] != request.text("purchase_token")) {
                    val bytes = gson.toJson(mapOf("response" to 0, "message" to "Purchase could not be verified")).toByteArray()
                    exchange.sendResponseHeaders(422, bytes.size.toLong())
                    exchange.responseBody.write(bytes)
                    return
                }
                subscriptions[userId] = productId
                // The plan's title and what the store reports of the purchase (days and price paid).
                val plan = synchronized(this) { services.firstOrNull { it["product_id"] == productId } }
                mapOf("isSubscribed" to true, "isLoyalCustomer" to false, "message" to "Subscribed",
                    "subscription_name" to (plan?.get("offer_title") ?: productId), "subscription_name_ar" to (plan?.get("offer_title_ar") ?: productId)) +
                    storePurchaseTerms[request.text("purchase_token")].orEmpty()
            }
            "user/feedback" -> {
                reports.add(gson.fromJson(request, Map::class.java).mapKeys { it.key.toString() })
                mapOf("response" to 1, "message" to "Report received")
            }
            else -> business(path.split("/")) ?: numberContact(path.split("/"), userId) ?: run {
                exchange.sendResponseHeaders(404, -1)
                return
            }
        }
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun searchByNumber(request: JsonObject, userId: String): Map<String, Any?> {
        val many = request.text("search_data")
        if (many.isNotEmpty()) {
            val found = JsonParser.parseString(many).asJsonArray.mapNotNull { item ->
                find(item.asJsonObject.text("phone"), item.asJsonObject.text("country_code"))
            }
            return mapOf("primary_name" to "", "response" to 1, "contacts" to found.map(::contactRes))
        }
        val query = request.text("query")
        if (query.any { it.isLetter() }) {
            // A name: every entry one of whose names holds it, the first as the caller found
            val named = directory.filter { entry -> entry.names.any { it.contains(query.trim(), ignoreCase = true) } }
            val first = named.firstOrNull()
                ?: return mapOf("primary_name" to "", "network_operator" to "", "response" to 0, "contacts" to emptyList<Any>())
            searchLogs.getOrPut(userId) { mutableListOf() }.apply { remove(first); add(0, first) }
            return mapOf("primary_name" to first.names.first(), "network_operator" to first.operator, "response" to 1, "contacts" to named.map(::contactRes))
        }
        val entry = find(query, request.text("country_code"))
            ?: return mapOf("primary_name" to "", "network_operator" to "", "response" to 0, "contacts" to emptyList<Any>())
        searchLogs.getOrPut(userId) { mutableListOf() }.apply { remove(entry); add(0, entry) }
        return mapOf(
            "primary_name" to entry.names.first(),
            "network_operator" to entry.operator,
            "response" to 1,
            "contacts" to listOf(contactRes(entry))
        )
    }

    private fun search(request: JsonObject): Map<String, Any?> {
        val query = request.text("query").lowercase()
        val matches = directory.filter { entry ->
            entry.phone.contains(query) || entry.names.any { it.lowercase().contains(query) }
        }
        val offset = request.text("offset").toIntOrNull() ?: 0
        val limit = request.text("limit").toIntOrNull() ?: matches.size
        val page = matches.drop(offset).take(limit)
        return mapOf("response" to 1, "message" to "${matches.size} found", "result" to page.map(::contact))
    }

    private fun searchLog(request: JsonObject, userId: String): Map<String, Any?> {
        val limit = request.text("limit").toIntOrNull() ?: 10
        val page = request.text("page").toIntOrNull() ?: 0
        val log = searchLogs[userId].orEmpty().drop(page * limit).take(limit)
        return mapOf("contacts" to log.map(::contact))
    }

    /** Finds the number however it is written (national, with the calling code, E.164), as the backend keys numbers by their country and national number. */
    private fun find(phone: String, countryCode: String): Entry? =
        numberKey(phone, countryCode).let { key -> directory.firstOrNull { numberKey(it.phone, it.countryCode) == key } }

    /** The country calling code and national number of [phone] read in the country [countryCode] names (calling code or ISO code); the text itself when it can't be read. */
    private fun numberKey(phone: String, countryCode: String): String {
        val util = PhoneNumberUtil.getInstance()
        val region = countryCode.toIntOrNull()?.let { util.getRegionCodeForCountryCode(it) } ?: countryCode.uppercase()
        return try {
            util.parse(phone, region).let { "${it.countryCode} ${it.nationalNumber}" }
        } catch (e: NumberParseException) {
            "$phone $countryCode"
        }
    }

    private fun contactRes(entry: Entry) = mapOf(
        "primary_name" to entry.names.first(),
        "phone" to entry.phone,
        "country_code" to entry.countryCode,
        "network_operator" to entry.operator
    )

    private fun contact(entry: Entry) = mapOf(
        "names" to entry.names,
        "contact_id" to entry.phone,
        "phone" to entry.phone,
        "network_operator" to entry.operator,
        "country" to entry.countryCode,
        "primary_name" to entry.names.first(),
        "initials" to entry.names.first().split(" ").mapNotNull { it.firstOrNull()?.uppercase() }.joinToString(""),
        "namesCount" to entry.names.size
    )

    /** The parts of a multipart/form-data request by name, each as its bytes. */
    private fun formParts(exchange: HttpExchange): Map<String, ByteArray> {
        val boundary = "--" + exchange.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
        val body = exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1)
        return body.split(boundary).drop(1).dropLast(1).associate { part ->
            val (headers, content) = part.removePrefix("\r\n").split("\r\n\r\n", limit = 2)
            Regex("name=\"([^\"]*)\"").find(headers)!!.groupValues[1] to content.removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    /** Keeps the photo a contact's request carries and gives the contact's image address; nothing without one. */
    private fun contactPhoto(userId: String, contactId: Any?, request: JsonObject): Map<String, Any?> {
        val photo = request.text("image").takeIf { it.isNotEmpty() } ?: return emptyMap()
        contactPhotos["$userId/$contactId"] = Base64.getDecoder().decode(photo)
        return mapOf("image" to "${baseUrl}caller/contacts/photo/$userId/$contactId")
    }

    private fun decrypt(body: String): JsonObject {
        val encrypted = JsonParser.parseString(body).asJsonObject.text("d")
        val bytes = Base64.getDecoder().decode(encrypted)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(bytes, 0, 16))
        return JsonParser.parseString(String(cipher.doFinal(bytes, 16, bytes.size - 16))).asJsonObject
    }

    private fun JsonObject.text(name: String): String =
        get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""
}
