// Stands for the older app's (com.zendador.menoma3ay) own backend, whose host can't be had: an
// in-process HTTP server on this machine. Requests carry the caller's credentials as the Base64
// JSON "data" form field; only a user added here (user id and api key) is answered. It serves the
// business directory of application/network/ApiService: a country's main categories, a category's sub-categories, a category's
// businesses and one business's details; and the public celebrity directory: a sub-category's
// celebrities and a search by name, page by page; and the public list of countries one can search
// in, by region; and the app's languages (suggested ones first). Sign-in needs no credentials:
// auth/register and auth/login make (or find) the user of a device; auth/login/phone makes (or finds)
// the user of the phone number named in the ID token the Firebase Auth stand-in hands out after the
// SMS code was confirmed; user/profile answers the signed-in user's account (with the name, email and gender kept for it;
// sign-in answers carry these and the birthdate too: a new user's gender is "M", birthdate NEW_USER_BIRTHDATE). Anonymous messages: truth/messages/send
// leaves one for the user of a phone number (calling code and national number), truth/messages lists
// the caller's inbox, newest first, and truth/messages/delete removes one of them. feedback keeps what users send, offers/view the users who saw the offer; pages/terms and
// pages/privacy answer the HTML text kept for them (setPage). points answers a user's points and share link; points/redeem with type "0" tells what redeeming gives, with "1" spends
// REDEEM_POINTS of them. search/logs lists a user's searches page by page, newest first (with notificationPrompt when set);
// search/logs/delete and search/logs/clear remove one or all of them.
// user/settings/notifications keeps whether a user gets notifications (notificationsOn).
// user/profile/update keeps a user's name, email, birthdate and gender; user/profile/image (multipart:
// the "image" file and the "data" part) keeps or, with "delete", drops the profile image, served at users/<id>/image. celebrities/home answers the celebrity tab: the top celebrities (addCelebrity with top) and the
// celebrity categories (addCelebrityCategory); celebrities/add keeps a submitted celebrity (multipart) for
// review. billing/verify checks a store purchase: with no store to ask, only a purchase token kept as
// verified (verifyPurchase) verifies (and gives its subscription); any other is refused,
// and so do billing/status and billing/restore. A purchase confirmed by billing/verify or billing/status starts the
// user's subscription of SUBSCRIPTION_DAYS days, whose end user/profile and the sign-in answers carry as expiryDate. services/offers lists the services set with
// addService (with their web paymentId and members-only flag), and tells a user with a purchase verified
// through billing/verify that they are subscribed.
// contacts/search looks a number (query, country_code: a region or its calling code) up in the directory of addContact
// (contacts keep their region), answering
// up to limit matches (status 0, "No results" when none) and logging the search for the user; past
// searchLimit it answers status 4 (as search does), and to a user id and api key that don't match,
// status 900 (the session has ended). user/profile answers status 2 (update the app) to a request
// whose "v" is below minimumVersion.
// search/phone pages through the directory by number (in country_code), and search by number or by name (limit,
// offset), by number when the query is one. Past searchLimit searches a user gets status 4
// (the limit, and the first service on offer) instead. A search by number logs its first match; search/open logs an opened result
// (its request carries no api_key) unless that number heads the user's log already, as the search that found it put it there.
// contacts/translate answers a contact's names in the target
// language as kept by addTranslation (a name without one stays as it is). Other paths answer 404. The app reaches it at
// baseUrl, which the splash screen takes from remote config. Beside the API it serves the country flags the app
// loads from flags/v2/<code>.png: a plain placeholder image of one colour per country code (hues spread by the code),
// and the web payment page pay?u=<user>&s=<paymentId>: with no payment provider nothing is paid, and the page links
// to the app's failure address, payment/failure.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64

class MenoM3ayBackend {
    companion object {
        const val CELEBRITY_PAGE = 21
        const val REDEEM_POINTS = 10
        const val LOG_PAGE = 20
        const val NEW_USER_BIRTHDATE = "2000-1-1"
        const val SUBSCRIPTION_DAYS = 30L
    }

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    class Category(val id: String, val country: String, val parentId: String?, val name: String, val imageUrl: String)
    class Business(val id: String, val categoryId: String, val name: String, val images: List<String>, val rating: Float,
                   val description: Map<String, String>)

    class Celebrity(val name: String, val details: String, val imageUrl: String, val subCategoryId: Int, val top: Boolean = false)

    class Contact(val id: String, val number: String, val countryCode: String, val name: String,
                  val names: List<String> = listOf(name), val nameCounts: List<Int> = listOf(1), val network: String = "",
                  val imageUrl: String = "")

    class SearchCountry(val isoCode: String, val phoneCode: String, val englishName: String, val arabicName: String)

    private val celebrities = mutableListOf<Celebrity>()
    private val celebrityCategories = mutableListOf<Map<String, Any>>()
    val submittedCelebrities = mutableListOf<Map<String, String>>()
    private val countryGroups = mutableListOf<Map<String, Any>>()
    private val suggestedLanguages = mutableListOf<Map<String, String>>()
    private val allLanguages = mutableListOf<Map<String, String>>()
    private val apiKeys = mutableMapOf<String, String>()
    private val deviceUsers = mutableMapOf<String, String>()
    private val phoneUsers = mutableMapOf<String, String>()
    private val phones = mutableMapOf<String, String>()
    private val inboxes = mutableMapOf<String, MutableList<Map<String, Any>>>()
    private var lastMessageId = 0L
    private val pages = mutableMapOf<String, String>()
    private val points = mutableMapOf<String, Int>()
    private val searchLogs = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    var searchLimit = Int.MAX_VALUE
    /** The prompt to turn notifications on (prompt, denied_prompt_msg, ...) that search/logs sends along; none unless set. */
    var notificationPrompt: Map<String, String>? = null
    /** The oldest app version ("v" of a request) user/profile accepts; older ones are told to update. */
    var minimumVersion = 0
    private val searchCounts = mutableMapOf<String, Int>()
    private var lastLogId = 0L
    val notificationsOn: MutableMap<String, Boolean> = java.util.concurrent.ConcurrentHashMap()
    private val profiles = mutableMapOf<String, Map<String, String>>()
    private val contactNames = mutableMapOf<String, List<String>>()
    private val contacts = mutableListOf<Contact>()
    private val verifiedPurchases = mutableMapOf<String, String>()
    /** When the subscription of each user with a purchase confirmed (billing/verify, billing/status) ends, in milliseconds. */
    private val subscriptionEnds = mutableMapOf<String, Long>()
    private val services = mutableListOf<Map<String, Any>>()
    private val translations = mutableMapOf<Pair<String, String>, String>()
    val profileImages = mutableMapOf<String, ByteArray>()
    val feedback = mutableListOf<JsonObject>()
    val offerViews = mutableListOf<String>()
    private val categories = mutableListOf<Category>()
    private val businesses = mutableListOf<Business>()

    /** Whether [contact] is of [country], given as a region or its calling code (any country when empty). */
    private fun inCountry(contact: Contact, country: String) = country.isEmpty() || contact.countryCode.equals(country, ignoreCase = true) ||
        PhoneNumberUtil.getInstance().getCountryCodeForRegion(contact.countryCode.uppercase()).toString() == country

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/"

    init {
        server.createContext("/api/") { exchange -> exchange.use { handle(it) } }
        server.createContext("/flags/v2/") { exchange -> exchange.use { servePlaceholderFlag(it) } }
        server.createContext("/pay") { exchange -> exchange.use { servePayment(it) } }
    }

    /** pay?u=<user>&s=<paymentId>: the web payment page; with no payment provider here nothing is paid, and it leads back to the app's failure address. */
    private fun servePayment(exchange: HttpExchange) {
        if (exchange.requestURI.path != "/pay") {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val html = ("<html><body><p>This payment could not be made.</p>" +
            "<a href=\"/payment/failure\">Back to the app</a></body></html>").toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(200, html.size.toLong())
        exchange.responseBody.write(html)
    }

    fun start(): MenoM3ayBackend = apply { server.start() }

    fun stop() = server.stop(0)

    @Synchronized
    fun addUser(userId: String, apiKey: String) {
        apiKeys[userId] = apiKey
    }

    @Synchronized
    fun addPhoneUser(phone: String, userId: String, apiKey: String) {
        addUser(userId, apiKey)
        phoneUsers[phone] = userId
        phones[userId] = phone
    }

    @Synchronized
    fun addCategory(category: Category) {
        categories.add(category)
    }

    @Synchronized
    fun addBusiness(business: Business) {
        businesses.add(business)
    }

    @Synchronized
    fun addCelebrity(celebrity: Celebrity) {
        celebrities.add(celebrity)
    }

    @Synchronized
    fun addCountryGroup(englishName: String, arabicName: String, countries: List<SearchCountry>) {
        countryGroups.add(mapOf("englishName" to englishName, "arabicName" to arabicName, "countries" to countries))
    }

    @Synchronized
    fun addLanguage(code: String, name: String, nativeName: String, suggested: Boolean) {
        val language = mapOf("code" to code, "name" to name, "nativeName" to nativeName, "flagCode" to code)
        if (suggested) suggestedLanguages.add(language)
        allLanguages.add(language)
    }

    @Synchronized
    fun addService(id: String, serviceId: String, timeEn: String, timeAr: String, price: String, paymentId: String = "", subscription: Boolean = false) {
        services.add(mapOf("id" to id, "serviceId" to serviceId, "timeEn" to timeEn, "timeAr" to timeAr, "price" to price,
            "paymentId" to paymentId, "subscription" to subscription))
    }

    @Synchronized
    fun addCelebrityCategory(id: Int, name: String) {
        celebrityCategories.add(mapOf("id" to id, "name" to name))
    }

    @Synchronized
    fun setPage(name: String, html: String) {
        pages[name] = html
    }

    @Synchronized
    fun addTranslation(name: String, target: String, translated: String) {
        translations[name to target] = translated
    }

    @Synchronized
    fun verifyPurchase(purchaseToken: String, subscription: String) {
        verifiedPurchases[purchaseToken] = subscription
    }

    @Synchronized
    fun setName(userId: String, name: String) {
        profiles[userId] = profile(userId) + ("primary_name" to name)
    }

    @Synchronized
    fun setProfile(userId: String, email: String, birthdate: String, gender: String) {
        profiles[userId] = profile(userId) + mapOf("primary_email" to email, "birthdate" to birthdate, "gender" to gender)
    }

    /** A user's account as kept; one never edited has no name or email, is "M" and was born on NEW_USER_BIRTHDATE. */
    private fun profile(userId: String): Map<String, String> = mapOf("primary_name" to "", "primary_email" to "",
        "birthdate" to NEW_USER_BIRTHDATE, "gender" to "M") + profiles[userId].orEmpty()

    fun setPoints(userId: String, count: Int) {
        points[userId] = count
    }

    /** The names in a user's search log, newest first. */
    fun searchLog(userId: String): List<Any?> = searchLogs[userId].orEmpty().map { it["name"] }

    /** Puts [contact] at the head of [userId]'s search log, as a search that found it does. */
    fun addSearchLog(userId: String, contact: Contact) {
        searchLogs.getOrPut(userId) { mutableListOf() }.add(0, mapOf("id" to "${++lastLogId}", "name" to contact.name,
            "number" to contact.number, "countryCode" to contact.countryCode, "names" to contact.names,
            "nameCounts" to contact.nameCounts, "network" to contact.network, "imageUrl" to contact.imageUrl))
    }

    fun addContact(contact: Contact) {
        contacts.add(contact)
        contactNames[contact.id] = contact.names
    }

    private fun page(found: List<Celebrity>, pageSize: Int, page: Int) = mapOf(
        "celebrities" to found.drop((page - 1) * pageSize).take(pageSize)
            .map { mapOf("name" to it.name, "details" to it.details, "imageUrl" to it.imageUrl) })

    @Synchronized
    private fun publicAnswer(path: List<String>, query: Map<String, String>): Any? {
        val page = query["page"]?.toIntOrNull() ?: 1
        return when {
            path.size == 3 && path[0] == "celebrities" && path[1] == "categories" ->
                page(celebrities.filter { it.subCategoryId.toString() == path[2] }, CELEBRITY_PAGE, page)
            path == listOf("countries") -> mapOf("countries" to countryGroups)
            path == listOf("celebrities", "home") -> mapOf(
                "celebrities" to celebrities.filter { it.top }.map { mapOf("name" to it.name, "details" to it.details, "imageUrl" to it.imageUrl) },
                "categories" to celebrityCategories)
            path == listOf("languages") -> mapOf("suggestedLanguages" to suggestedLanguages, "allLanguages" to allLanguages)
            path == listOf("celebrities", "search") -> page(
                celebrities.filter { it.name.contains(query["q"].orEmpty(), ignoreCase = true) },
                query["limit"]?.toIntOrNull() ?: CELEBRITY_PAGE, page)
            else -> null
        }
    }

    @Synchronized
    private fun answer(path: List<String>, request: JsonObject): Any? = when {
        path == listOf("truth", "messages", "send") -> {
            val phone = "+" + request.get("country_code").asString + request.get("phone").asString.trimStart('0')
            val recipient = phoneUsers[phone]
            if (recipient == null) mapOf("message" to "This number has no MenoM3ay account yet")
            else {
                inboxes.getOrPut(recipient) { mutableListOf() }.add(0, mapOf("id" to ++lastMessageId,
                    "message" to request.get("message").asString, "date" to java.text.SimpleDateFormat("yyyy-MM-dd H:mm:ss").format(java.util.Date())))
                mapOf("message" to "Your message was sent")
            }
        }
        path == listOf("truth", "messages") ->
            mapOf("messages" to inboxes[request.get("user_id").asString].orEmpty())
        path == listOf("truth", "messages", "delete") -> {
            val messageId = request.get("message_id").asLong
            inboxes[request.get("user_id").asString]?.removeIf { it["id"] == messageId }
            mapOf("message" to "Deleted")
        }
        path == listOf("points") -> request.get("user_id").asString.let { userId ->
            mapOf("points" to (points[userId] ?: 0), "shareLink" to "https://menoma3ay.example/invite/$userId")
        }
        path == listOf("points", "redeem") -> {
            val userId = request.get("user_id").asString
            val have = points[userId] ?: 0
            when {
                request.get("type")?.asString != "1" ->
                    mapOf("points" to have, "message" to "Redeem $REDEEM_POINTS points?")
                have < REDEEM_POINTS -> mapOf("points" to have, "message" to "You need $REDEEM_POINTS points to redeem")
                else -> {
                    points[userId] = have - REDEEM_POINTS
                    mapOf("points" to have - REDEEM_POINTS, "message" to "Points redeemed")
                }
            }
        }
        path == listOf("search", "logs") -> {
            val page = request.get("page").asString.toIntOrNull() ?: 1
            mapOf("logs" to searchLogs[request.get("user_id").asString].orEmpty().drop((page - 1) * LOG_PAGE).take(LOG_PAGE),
                "notificationMsg" to notificationPrompt)
        }
        path == listOf("search", "logs", "delete") -> {
            val logId = request.get("log_id")?.asString
            searchLogs[request.get("user_id").asString]?.removeIf { it["id"] == logId }
            mapOf("message" to "Deleted")
        }
        path == listOf("search", "logs", "clear") -> {
            searchLogs.remove(request.get("user_id").asString)
            mapOf("message" to "Search log cleared")
        }
        path == listOf("user", "settings", "notifications") -> {
            notificationsOn[request.get("user_id").asString] = request.get("gets_notifications").asBoolean
            mapOf("message" to "Saved")
        }
        path == listOf("user", "profile", "update") -> request.get("user_id").asString.let { userId ->
            profiles[userId] = listOf("primary_name", "primary_email", "birthdate", "gender")
                .associateWith { request.get(it)?.asString.orEmpty() }
            mapOf("message" to "Saved", "apiKey" to apiKeys[userId], "name" to profiles[userId]!!["primary_name"],
                "email" to profiles[userId]!!["primary_email"], "birthdate" to profiles[userId]!!["birthdate"],
                "gender" to profiles[userId]!!["gender"])
        }
        path == listOf("user", "profile", "image") -> request.get("user_id").asString.let { userId ->
            if (request.get("delete").asBoolean) profileImages.remove(userId)
            mapOf("imageUrl" to if (userId in profileImages) "${baseUrl}users/$userId/image" else "", "apiKey" to apiKeys[userId])
        }
        path == listOf("billing", "verify") -> verifiedPurchases[request.get("purchase_token")?.asString].let { subscription ->
            if (subscription == null) mapOf("successful" to false, "message" to "The store could not confirm this purchase")
            else mapOf("successful" to true, "message" to "Subscribed", "subscription" to subscription)
                .also { subscribe(request.get("user_id").asString) }
        }
        path == listOf("search", "open") -> {
            val opened = request.get("contact_id").asString.removeSurrounding("[\"", "\"]").substringBefore(',')
            val userId = request.get("user_id").asString
            contacts.firstOrNull { it.id == opened }?.takeIf { searchLogs[userId]?.firstOrNull()?.get("number") != it.number }
                ?.let { addSearchLog(userId, it) }
            mapOf("message" to "Logged")
        }
        (path == listOf("search") || path == listOf("search", "phone")) &&
            searchCounts.merge(request.get("user_id").asString, 1, Int::plus)!! > searchLimit ->
            mapOf("status" to 4, "searchLimit" to searchLimit, "message" to "You used your $searchLimit searches",
                "product" to services.firstOrNull())
        path == listOf("search") || path == listOf("search", "phone") -> {
            val query = request.get("query").asString.trim()
            val byName = path.size == 1 && !query.matches(Regex("\\+?[0-9 ]+"))
            val digits = query.filter { it.isDigit() }.trimStart('0')
            val country = request.get("country_code")?.asString.orEmpty()
            val matches = contacts.filter {
                if (byName) query.isNotEmpty() && it.names.any { name -> name.contains(query, ignoreCase = true) }
                else digits.isNotEmpty() && (it.number.endsWith(digits) || digits.endsWith(it.number)) && inCountry(it, country)
            }
            val offset = request.get("offset")?.asInt ?: 0
            val limit = request.get("limit")?.asInt ?: 10
            val page = matches.drop(offset).take(limit).map {
                mapOf("id" to it.id, "name" to it.name, "number" to it.number, "countryCode" to it.countryCode, "names" to it.names,
                    "nameCounts" to it.nameCounts, "network" to it.network, "imageUrl" to it.imageUrl)
            }
            if (!byName) page.firstOrNull()?.let {
                searchLogs.getOrPut(request.get("user_id").asString) { mutableListOf() }.add(0, it + ("id" to "${++lastLogId}"))
            }
            mapOf("status" to 0, "contacts" to page, "more" to (offset + limit < matches.size))
        }
        path == listOf("services", "offers") -> mapOf("subscribed" to (request.get("user_id").asString in subscriptionEnds), "products" to services, "purchases" to emptyList<String>())
        path == listOf("billing", "status") -> verifiedPurchases[request.get("purchase_token")?.asString].let { subscription ->
            if (subscription == null) mapOf("code" to 2, "message" to "The store could not confirm this purchase")
            else mapOf("code" to 0, "message" to "Subscribed").also { subscribe(request.get("user_id").asString) }
        }
        path == listOf("billing", "restore") -> {
            val tokens = request.get("purchase_tokens")?.asJsonArray?.map { it.asString }.orEmpty()
            if (tokens.any { it in verifiedPurchases }) mapOf("code" to 0, "message" to "Subscription restored")
            else mapOf("code" to 2, "message" to "No purchase to restore")
        }
        path == listOf("contacts", "search") && searchCounts.merge(request.get("user_id").asString, 1, Int::plus)!! > searchLimit ->
            mapOf("status" to 4, "searchLimit" to searchLimit, "message" to "You used your $searchLimit searches",
                "product" to services.firstOrNull())
        path == listOf("contacts", "search") -> {
            val query = request.get("query").asString.filter { it.isDigit() }.trimStart('0')
            val country = request.get("country_code")?.asString.orEmpty()
            val found = contacts.filter {
                query.isNotEmpty() && (it.number.endsWith(query) || query.endsWith(it.number)) &&
                    (query.length > it.number.length || inCountry(it, country))
            }.take(request.get("limit")?.asInt ?: 10).map {
                mapOf("id" to it.id, "name" to it.name, "number" to it.number, "countryCode" to it.countryCode, "names" to it.names,
                    "nameCounts" to it.nameCounts, "network" to it.network, "imageUrl" to it.imageUrl)
            }
            val userId = request.get("user_id").asString
            found.firstOrNull()?.let { searchLogs.getOrPut(userId) { mutableListOf() }.add(0, it + ("id" to "${++lastLogId}")) }
            if (found.isEmpty()) mapOf("status" to 0, "message" to "No results", "results" to found)
            else mapOf("status" to 0, "results" to found)
        }
        path == listOf("contacts", "translate") -> {
            val target = request.get("target").asString
            mapOf("names" to contactNames[request.get("contact_id").asString].orEmpty().map { translations[it to target] ?: it })
        }
        path == listOf("feedback") -> {
            feedback.add(request)
            mapOf("message" to "Thank you, your message reached us")
        }
        path == listOf("user", "profile") && (request.get("v")?.asInt ?: 0) < minimumVersion ->
            mapOf("status" to 2, "message" to "A new version is out: update the app to go on")
        path == listOf("user", "profile") -> request.get("user_id").asString.let { userId ->
            mapOf("status" to 1, "userId" to userId, "apiKey" to apiKeys[userId], "token" to apiKeys[userId],
                "deviceId" to request.get("device_id")?.asString, "phoneNumber" to phones[userId].orEmpty(),
                "loggedIn" to (userId in phones), "newUser" to false, "userName" to profile(userId)["primary_name"],
                "email" to profile(userId)["primary_email"], "gender" to profile(userId)["gender"],
                "expiryDate" to (subscriptionEnds[userId] ?: 0L))
        }
        path.size == 3 && path[0] == "business" && path[2] == "categories" -> mapOf(
            "categories" to categories.filter { it.country == path[1] && it.parentId == null }
                .map { mapOf("id" to it.id, "name" to it.name, "imageUrl" to it.imageUrl) })
        path.size == 4 && path[0] == "business" && path[2] == "categories" -> mapOf(
            "categories" to categories.filter { it.country == path[1] && it.parentId == path[3] }
                .map { mapOf("id" to it.id, "name" to it.name, "imageUrl" to it.imageUrl) })
        path.size == 5 && path[0] == "business" && path[2] == "categories" && path[4] == "entities" -> mapOf(
            "entities" to businesses.filter { business ->
                business.categoryId == path[3] && categories.any { it.id == path[3] && it.country == path[1] }
            }.map { mapOf("id" to it.id, "name" to it.name, "images" to it.images, "rating" to it.rating) })
        path.size == 3 && path[0] == "business" && path[1] == "entities" ->
            businesses.firstOrNull { it.id == path[2] }?.let { mapOf("entity" to mapOf("description" to it.description)) }
        else -> null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/").trim('/').split('/')
        if (exchange.requestMethod == "GET" && path.size == 3 && path[0] == "users" && path[2] == "image") {
            val image = synchronized(this) { profileImages[path[1]] }
            if (image == null) exchange.sendResponseHeaders(404, -1)
            else {
                exchange.responseHeaders.add("Content-Type", "image/jpeg")
                exchange.sendResponseHeaders(200, image.size.toLong())
                exchange.responseBody.write(image)
            }
            return
        }
        if (exchange.requestMethod == "GET" && path.size == 2 && path[0] == "pages") {
            val html = synchronized(this) { pages[path[1]] }
            if (html == null) exchange.sendResponseHeaders(404, -1)
            else html.toByteArray().let {
                exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
                exchange.sendResponseHeaders(200, it.size.toLong())
                exchange.responseBody.write(it)
            }
            return
        }
        if (exchange.requestMethod == "GET") {
            respond(exchange, publicAnswer(path, params(exchange.requestURI.rawQuery.orEmpty())))
            return
        }
        val body = exchange.requestBody.readBytes()
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val parts = if (contentType.startsWith("multipart/form-data")) multipart(body, contentType.substringAfter("boundary=")) else emptyMap()
        val form = if (parts.isEmpty()) params(String(body)) else parts["data"]?.let { mapOf("data" to String(it)) }.orEmpty()
        val request = form["data"]?.let {
            JsonParser.parseString(String(Base64.getDecoder().decode(it))).asJsonObject
        }
        if (path == listOf("celebrities", "add")) {
            synchronized(this) { submittedCelebrities.add(parts.mapValues { String(it.value, Charsets.UTF_8) }) }
            respond(exchange, mapOf("message" to "Thank you, the celebrity will be reviewed"))
            return
        }
        if (request != null && path == listOf("offers", "view")) {
            synchronized(this) { offerViews.add(request.get("user_id").asString) }
            respond(exchange, mapOf("message" to ""))
            return
        }
        if (request != null && path[0] == "auth") {
            respond(exchange, signIn(path, request))
            return
        }
        if (request != null && path == listOf("contacts", "search") && !synchronized(this) { authorized(request) }) {
            respond(exchange, mapOf("status" to 900, "message" to "Your session has ended"))
            return
        }
        if (request == null || (!authorized(request) && path != listOf("search", "open"))) {
            exchange.sendResponseHeaders(401, -1)
            return
        }
        if (path == listOf("user", "profile", "image") && !request.get("delete").asBoolean) {
            synchronized(this) { profileImages[request.get("user_id").asString] = parts["image"] ?: ByteArray(0) }
        }
        request.addProperty("page", params(exchange.requestURI.rawQuery.orEmpty())["page"] ?: "1")
        respond(exchange, answer(path, request))
    }

    @Synchronized
    private fun signIn(path: List<String>, request: JsonObject): Any? {
        val deviceId = request.get("device_id")?.asString ?: return null
        val userId = when (path.drop(1)) {
            listOf("register"), listOf("login") -> deviceUsers.getOrPut(deviceId) { newUser() }
            listOf("login", "phone") -> {
                val token = request.get("id_token")?.asString ?: return null
                val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(token))).asJsonObject
                val phone = claims.get("phone_number")?.asString ?: return null
                phoneUsers.getOrPut(phone) { newUser().also { phones[it] = phone } }
            }
            else -> return null
        }
        return mapOf("userId" to userId, "apiKey" to apiKeys[userId], "token" to "token-$userId",
            "deviceId" to deviceId, "phone" to phones[userId].orEmpty(), "verified" to (userId in phones),
            "active" to true, "messages" to emptyList<String>(), "imagePath" to "", "name" to profile(userId)["primary_name"],
            "email" to profile(userId)["primary_email"], "birthdate" to profile(userId)["birthdate"], "gender" to profile(userId)["gender"],
            "expiryDate" to (subscriptionEnds[userId] ?: 0L))
    }

    /** Starts (or renews) [userId]'s subscription for SUBSCRIPTION_DAYS days from now. */
    private fun subscribe(userId: String) {
        subscriptionEnds[userId] = System.currentTimeMillis() + java.util.concurrent.TimeUnit.DAYS.toMillis(SUBSCRIPTION_DAYS)
    }

    private fun newUser(): String {
        val userId = (apiKeys.size + 1).toString()
        apiKeys[userId] = java.util.UUID.randomUUID().toString()
        return userId
    }

    private fun multipart(body: ByteArray, boundary: String): Map<String, ByteArray> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n")
            val name = Regex("name=\"([^\"]+)\"").find(part)?.groupValues?.get(1)
            if (headerEnd < 0 || name == null) null
            else name to part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }.toMap()
    }

    private fun params(encoded: String): Map<String, String> = encoded.split('&').filter { it.contains('=') }.associate {
        val (name, value) = it.split('=', limit = 2)
        URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    private fun respond(exchange: HttpExchange, body: Any?) {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    @Synchronized
    private fun authorized(request: JsonObject): Boolean {
        val userId = request.get("user_id")?.asString ?: return false
        return apiKeys[userId] != null && apiKeys[userId] == request.get("api_key")?.asString
    }
}

/**
 * flags/v2/<code>.png, served by both backend stand-ins: a plain placeholder flag for any country code, one solid
 * colour per code, its hue spread by the code and every other one darker. Answers the code.
 */
internal fun servePlaceholderFlag(exchange: HttpExchange): String {
    val code = exchange.requestURI.path.removePrefix("/flags/v2/").removeSuffix(".png").lowercase()
    val image = java.awt.image.BufferedImage(16, 12, java.awt.image.BufferedImage.TYPE_INT_RGB)
    val hue = ((code.hashCode() * -0x61c88647) ushr 8) / 16777216f
    val colour = java.awt.Color.HSBtoRGB(hue, 0.85f, if ((code.hashCode() shr 1) and 1 == 0) 0.9f else 0.55f) and 0xFFFFFF
    for (x in 0 until 16) for (y in 0 until 12) image.setRGB(x, y, colour)
    val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    exchange.responseHeaders.add("Content-Type", "image/png")
    exchange.sendResponseHeaders(200, png.size.toLong())
    exchange.responseBody.write(png)
    return code
}
