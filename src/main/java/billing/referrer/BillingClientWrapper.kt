/*
 * Bundles four unrelated roles behind one class, chosen by constructor: a coroutine wrapper over
 * the billing client, an install referrer binder, a connectivity-driven network type observer and
 * a factory for caching sources. The four untyped fields are reused differently in each mode, so a
 * method only works on an instance built by the matching constructor, and it casts the fields to
 * that mode's types. In billing mode, each query first awaits connectBillingClient and then
 * suspends until the client's async callback resumes it with a Result. Purchase outcomes flow from
 * onPurchasesUpdated through handlePurchase into the purchaseUpdates channel.
 */
package billing.referrer

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import cache.CacheSink
import cache.CachingSource
import cache.SourceCache
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import connection.ReferrerServiceConnection
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.ReferrerLogger
import network.NetworkTypeListener
import purchase.PurchaseFailure
import purchase.PurchaseSuccess
import referrer.ReferrerStateListener
import source.SimpleSourceFactory
import source.Source
import source.SourceFactory
import upstream.UpstreamSourceFactory
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume

/**
 * Depending on the constructor used, this acts as the billing client wrapper, the install
 * referrer client, a network type observer or a caching source factory.
 */
class BillingClientWrapper : SourceFactory {
    /**
     * In billing mode this is a Lazy that builds the BillingClient on the first getClient call;
     * the no-argument constructor stores the SimpleSourceFactory that createSource uses here; in
     * network mode it is the list of weakly held listeners.
     */
    @JvmField
    var clientLazy: Any? = null

    /**
     * Holds the Application or application context in billing and referrer modes and the
     * main-looper Handler in network mode; createSource reads it as a SourceCache.
     */
    @JvmField
    var context: Any? = null

    /**
     * Holds the purchase result channel in billing mode and the monitor in network mode. It holds the
     * ReferrerServiceConnection once binding starts, and createSource reads it as an
     * UpstreamSourceFactory.
     */
    @JvmField
    var lock: Any? = null

    /**
     * Holds the referrer connection state read by startConnection and isReady, the last seen
     * network type in network mode, or the flags handed to CachingSource; billing mode starts it
     * at 1.
     */
    @JvmField
    var connectionState: Int = 0

    /** Mode 3 sets up the install referrer client; any other mode sets up billing. */
    constructor(application: Application, mode: Int) {
        when (mode) {
            3 -> {
                connectionState = 0
                // Only the application context is kept; startConnection uses it for the package
                // manager and for binding the service.
                context = application.applicationContext
            }
            else -> {
                context = application
                // The build is deferred until the first getClient call, and the client's listener
                // routes every purchase update to onPurchasesUpdated.
                clientLazy = lazy {
                    BillingClient.newBuilder(context as Context)
                        .setListener { billingResult, purchases ->
                            onPurchasesUpdated(billingResult, purchases)
                        }
                        .enablePendingPurchases()
                        .build()
                }
                // A channel, as purchaseUpdates' consumers read it: each result reaches one waiting
                // collector, and a result sent while none waits is lost.
                lock = Channel<Any>()
                connectionState = 1
            }
        }
    }

    /**
     * As built here, lock and context stay null, so createSource finds no upstream and builds no
     * cache sink.
     */
    constructor() {
        clientLazy = SimpleSourceFactory()
    }

    /**
     * Network mode: the plain object in lock only guards connectionState, which starts at 0, and
     * the receiver registered for connectivity broadcasts is given this instance.
     */
    constructor(context: Context) {
        this.context = Handler(Looper.getMainLooper())
        clientLazy = CopyOnWriteArrayList<WeakReference<NetworkTypeListener>>()
        lock = Any()
        connectionState = 0
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        context.registerReceiver(ConnectivityReceiver(0, this), filter)
    }

    /** Returns the current [BillingClient] instance, creating it lazily if needed. */
    @Suppress("UNCHECKED_CAST")
    fun getClient(): BillingClient = (clientLazy as Lazy<BillingClient>).value

    /** The purchase results (billing mode). */
    @Suppress("UNCHECKED_CAST")
    val purchaseUpdates: Channel<Any> get() = lock as Channel<Any>

    /** Returns the current connection state. */
    fun getConnectionState(): Int = synchronized(lock ?: this) { connectionState }

    /**
     * Returns the connection failure unchanged; otherwise it requests every id as a subscription
     * product and suspends until the callback resumes it with the details list, or with the debug
     * message wrapped in an exception.
     */
    suspend fun queryProductDetails(productIds: List<String>): Result<List<ProductDetails>> {
        val connection = connectBillingClient()
        if (connection.isFailure) {
            return Result.failure(connection.exceptionOrNull()!!)
        }
        return suspendCancellableCoroutine { cont ->
            val productList = productIds.map { id ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }

            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

            getClient().queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    cont.resume(Result.success(productDetailsList))
                } else {
                    cont.resume(Result.failure(Exception(billingResult.debugMessage)))
                }
            }
            cont.invokeOnCancellation { }
        }
    }

    /** Finds the store details of the products to buy; the billing flow itself opens from an activity. */
    suspend fun launchPurchase(products: List<Any>): Result<List<ProductDetails>> =
        queryProductDetails(products.map { it.toString() })

    /**
     * Uses the same connect-then-suspend shape as queryProductDetails. The query returns all
     * subscription purchases, and only those naming at least one requested id are kept: a purchase
     * with products [a, b] survives for ids [b], and an empty id list yields an empty list.
     */
    suspend fun queryPurchases(productIds: List<String>): Result<List<Purchase>> {
        val connection = connectBillingClient()
        if (connection.isFailure) {
            return Result.failure(connection.exceptionOrNull()!!)
        }
        return suspendCancellableCoroutine { cont ->
            val client = getClient()
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            client.queryPurchasesAsync(params) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    cont.resume(Result.success(purchases.filter { purchase ->
                        purchase.products.any { it in productIds }
                    }))
                } else {
                    cont.resume(Result.failure(Exception(billingResult.debugMessage)))
                }
            }
            cont.invokeOnCancellation { }
        }
    }

    /**
     * Sends one outcome per purchase to purchaseUpdates. Purchased but unacknowledged items are
     * acknowledged first, and their outcome is sent later from the acknowledgement callback.
     * Already acknowledged ones succeed at once, and any other state, such as pending, is sent as
     * a failure.
     */
    fun handlePurchase(purchase: Purchase) {
        val flow = purchaseUpdates
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val ackParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                getClient().acknowledgePurchase(ackParams) { billingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        flow.trySend(PurchaseSuccess(purchase))
                    } else {
                        flow.trySend(PurchaseFailure(billingResult.debugMessage))
                    }
                }
            } else {
                flow.trySend(PurchaseSuccess(purchase))
            }
        } else {
            flow.trySend(PurchaseFailure("Purchase is not completed."))
        }
    }

    companion object {
        /**
         * Shared network-mode instance, created once by getInstance.
         */
        @JvmField
        var instance: BillingClientWrapper? = null

        /** Stores the new network type and notifies live listeners, dropping cleared ones. */
        @JvmStatic
        fun updateNetworkType(observer: BillingClientWrapper, networkType: Int) {
            // The compare and the write happen under one lock, so concurrent updates cannot both
            // see the old value. A repeated value returns early, so listeners hear only changes:
            // the sequence 0, 1, 1 notifies once, with 1.
            synchronized(observer.lock!!) {
                if (observer.connectionState == networkType) {
                    return
                }
                observer.connectionState = networkType
            }
            @Suppress("UNCHECKED_CAST")
            val listeners = observer.clientLazy as CopyOnWriteArrayList<WeakReference<NetworkTypeListener>>
            // Listeners are called outside the lock. Iterating a CopyOnWriteArrayList walks a
            // snapshot, so removing cleared references during the loop does not disturb it.
            for (reference in listeners) {
                val listener = reference.get()
                if (listener != null) {
                    listener.onNetworkTypeChanged(networkType)
                    continue
                }
                listeners.remove(reference)
            }
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): BillingClientWrapper {
            // The method is synchronized, so concurrent callers share one network-mode instance;
            // only the first caller's context registers the receiver, and later contexts are
            // ignored.
            if (instance == null) {
                instance = BillingClientWrapper(context)
            }
            return instance!!
        }
    }

    /**
     * Starts a new connection on every call and resumes once setup finishes. The isActive check
     * skips resuming a continuation that was already cancelled, and a disconnect after setup is
     * not reported to the caller.
     */
    suspend fun connectBillingClient(): Result<Unit> =
        suspendCancellableCoroutine { cont ->
            getClient().startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (!cont.isActive) {
                        return
                    }
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        cont.resume(Result.success(Unit))
                    } else {
                        cont.resume(Result.failure(Exception(billingResult.debugMessage)))
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
            cont.invokeOnCancellation { }
        }

    /**
     * Ready needs state 2 with both clientLazy and lock set; in referrer mode, lock becomes
     * non-null once binding starts.
     */
    fun isReady(): Boolean =
        connectionState == 2 && clientLazy != null && lock != null

    override fun createSource(): Source {
        // The upstream exists only when lock holds an UpstreamSourceFactory. A CacheSink is made
        // only alongside an upstream, while the cache and the SimpleSourceFactory source are
        // always passed.
        val upstreamFactory = lock as UpstreamSourceFactory?
        val upstream = upstreamFactory?.createSource()
        val flags = connectionState
        val cache = context as SourceCache
        val sink = if (upstream != null) CacheSink(cache) else null
        return CachingSource(cache, upstream, (clientLazy as SimpleSourceFactory).createSource(), sink, flags)
    }

    /**
     * Code 0 with a list hands each purchase to handlePurchase. Code 0 with a null list falls
     * through to the generic failure message, and code 1 is reported as a cancel by the user.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        if (responseCode == 0 && purchases != null) {
            purchases.forEach { handlePurchase(it) }
        } else {
            val flow = purchaseUpdates
            if (responseCode == 1) {
                flow.trySend(PurchaseFailure("Purchase canceled by user."))
            } else {
                flow.trySend(PurchaseFailure("Purchase failed: ${billingResult.debugMessage}"))
            }
        }
    }

    /**
     * Runs its checks in order: ready, then connecting (state 1), then closed (state 3). The first
     * match answers the listener at once with 0, 3 or 3 respectively, and nothing is bound.
     */
    fun startConnection(listener: ReferrerStateListener) {
        if (this.isReady()) {
            ReferrerLogger.verbose("Service connection is valid. No need to re-initialize.")
            listener.onSetupFinished(0)
            return
        }

        if (this.connectionState == 1) {
            ReferrerLogger.warn("Client is already in the process of connecting to the service.")
            listener.onSetupFinished(3)
            return
        }

        if (this.connectionState == 3) {
            ReferrerLogger.warn("Client was already closed and can't be reused. Please create another instance.")
            listener.onSetupFinished(3)
            return
        }

        ReferrerLogger.verbose("Starting install referrer service setup.")

        // The intent names one fixed component, so only that package's service can resolve it.
        val referrerService = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
        referrerService.setComponent(
            ComponentName(
                "com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
            )
        )

        val apps = this.context as Context
        val resolveInfo = apps.packageManager.queryIntentServices(referrerService, 0)
        // Only the first resolved service is examined, and it must belong to the expected store
        // package and have a class name; otherwise the code falls through to the code 2 answer
        // below.
        if (resolveInfo != null && !resolveInfo.isEmpty()) {
            val serviceInfo = resolveInfo[0].serviceInfo
            if (serviceInfo != null) {
                val packageName = serviceInfo.packageName
                val name = serviceInfo.name
                if ("com.android.vending" == packageName && name != null) {
                    val packageManager = apps.packageManager

                    val versionCode: Int
                    // A missing package is answered like an incompatible one, with code 2. Like
                    // every failure path here, it resets the state to 0 so that a later
                    // startConnection call can try again.
                    try {
                        versionCode =
                            packageManager.getPackageInfo("com.android.vending", 128).versionCode
                    } catch (e: PackageManager.NameNotFoundException) {
                        ReferrerLogger.warn("Play Store missing or incompatible. Version 8.3.73 or later required.")
                        this.connectionState = 0
                        listener.onSetupFinished(2)
                        return
                    }

                    // Binding is attempted only at or above this version code; a lower version
                    // falls through to the code 2 path below.
                    if (versionCode >= 80837300) {
                        val intent = Intent(referrerService)
                        val connection = ReferrerServiceConnection(this, 0, listener)
                        // The connection is stored before binding, so isReady sees a non-null
                        // lock. On a successful bind this method returns without calling the
                        // listener.
                        this.lock = connection

                        val bindResult: Boolean
                        try {
                            bindResult = apps.bindService(intent, connection, 1)
                        } catch (e: SecurityException) {
                            ReferrerLogger.warn("No permission to connect to service.")
                            this.connectionState = 0
                            listener.onSetupFinished(4)
                            return
                        }
                        if (bindResult) {
                            ReferrerLogger.verbose("Service was bonded successfully.")
                            return
                        }
                        ReferrerLogger.warn("Connection to service is blocked.")
                        this.connectionState = 0
                        listener.onSetupFinished(1)
                        return
                    }
                }
                ReferrerLogger.warn("Play Store missing or incompatible. Version 8.3.73 or later required.")
                this.connectionState = 0
                listener.onSetupFinished(2)
                return
            }
        }

        // Reached when no service resolves or the first match has no serviceInfo.
        this.connectionState = 0
        ReferrerLogger.verbose("Install Referrer service unavailable on device.")
        listener.onSetupFinished(2)
    }
}
