/*
 * A multi-role object whose four untyped slots are filled by whichever constructor or setter is
 * used and read back with casts by the methods of that role. As a call dispatcher it moves calls
 * from a ready deque to a running deque, limiting running calls to 64 in total and 5 per host, and
 * runs them on a thread pool it creates on first use. As a client builder it collects a base URL,
 * an HTTP client, converter factories and call adapter factories for build. Other roles cover a
 * memoized class lookup, metadata loading that fills a composite container once per file, cached
 * permission flags and parameter-annotation collection. Every method relies on its slots having
 * been filled by the matching constructor; on an instance built for another role the casts fail.
 */
package app.network

import android.content.Context
import android.util.Log
import android.util.SparseArray
import app.annotations.AnnotationLoader
import app.calls.PendingCall
import app.classdata.ClassIdCallback
import app.classdata.ClassRecord
import app.classdata.ClassRecordFinder
import app.collection.IndexedMap
import app.collection.SimpleMap
import app.descriptors.ClassEntry
import app.descriptors.ClassRequest
import app.descriptors.LookupFunction
import app.descriptors.ModuleInfo
import app.descriptors.SourceElements
import app.httpclient.HttpClient
import app.httpclient.ParsedUrl
import app.httpclient.UrlBuilder
import app.httputil.HttpUtil
import app.httputil.NamedThreadFactory
import app.metadataload.MetadataLoader
import app.metadataload.MetadataParser
import app.metadatasource.CompositeMetadataContainer
import app.metadatasource.KeyProvider
import app.metadatasource.MetadataContainer
import app.naming.ClassIdentifier
import app.phonemeta.RegionMetadata
import app.protos.ClassProto
import app.resolvers.NameTable
import app.rest.ApiClient
import app.rest.BuiltInConverters
import app.rest.Platforms
import app.signatures.MemberSignature
import app.sources.SourceRef
import app.storage.MemoStore
import app.storage.MemoizedFunction
import app.versions.FormatVersion
import app.visitors.ArgumentVisitor
import com.google.android.gms.internal.measurement.J1_2
import java.io.InterruptedIOException
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Holds four general-purpose slots whose contents depend on the constructor that was used:
 * call queues of a dispatcher, parts of a client builder, permission flags, lookup tables and so on.
 */
class CallDispatcher : ClassRecordFinder {

    /** Executor in the dispatcher role; other roles store other values here. */
    var executorService: Any? = null

    /** Running asynchronous calls in the dispatcher role. */
    var runningAsyncCalls: Any? = null

    /** Running synchronous calls in the dispatcher role. */
    var runningSyncCalls: Any? = null

    /** Ready async calls in the order they'll be run, in the dispatcher role. */
    var readyAsyncCalls: Any? = null

    /**
     * Stores the four values unchanged; loadMetadata expects a loader, a parser, a
     * CompositeMetadataContainer and a ConcurrentHashMap of loaded file names, in that order.
     */
    constructor(
        executorService: Any?,
        runningAsyncCalls: Any?,
        runningSyncCalls: Any?,
        readyAsyncCalls: Any?
    ) {
        this.executorService = executorService
        this.runningAsyncCalls = runningAsyncCalls
        this.runningSyncCalls = runningSyncCalls
        this.readyAsyncCalls = readyAsyncCalls
    }

    /**
     * Both lookup slots are memoized functions made by the store over LookupFunction with
     * selectors 1 and 0; lookupClass invokes the one in readyAsyncCalls.
     */
    constructor(storageManager: MemoStore, module: ModuleInfo) {
        executorService = storageManager
        runningAsyncCalls = module
        runningSyncCalls = storageManager.createMemoizedFunction(LookupFunction(this, 1))
        readyAsyncCalls = storageManager.createMemoizedFunction(LookupFunction(this, 0))
    }

    /**
     * Annotation-collector form: the registry sits in two slots, the member signature in
     * executorService, and a fresh list in runningAsyncCalls that visitEnd files under that
     * signature.
     */
    constructor(registry: J1_2, signature: MemberSignature) {
        readyAsyncCalls = registry
        runningSyncCalls = registry
        executorService = signature
        runningAsyncCalls = ArrayList<Any?>()
    }

    /**
     * Variant 3 yields the dispatcher's three deques, 7 the builder's converter and call adapter
     * lists, and 5 a set of maps. Any other value, including the 0 used by getInstance, leaves
     * only readyAsyncCalls set.
     */
    constructor(variant: Int) {
        when (variant) {
            3 -> {
                readyAsyncCalls = ArrayDeque<Any?>()
                runningAsyncCalls = ArrayDeque<Any?>()
                runningSyncCalls = ArrayDeque<Any?>()
            }
            5 -> {
                executorService = SimpleMap<Any?, Any?>(0)
                runningAsyncCalls = SparseArray<Any?>()
                runningSyncCalls = IndexedMap<Any?>(null)
                readyAsyncCalls = SimpleMap<Any?, Any?>(0)
            }
            7 -> {
                runningSyncCalls = ArrayList<Any?>()
                readyAsyncCalls = ArrayList<Any?>()
            }
            else -> {
                executorService = null
                runningAsyncCalls = null
                runningSyncCalls = null
                readyAsyncCalls = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * All slots stay null; the permission checks treat null as not yet checked.
     */
    constructor()

    /**
     * The last path segment must be empty, which means the URL ends in "/": ".../api/" is
     * accepted, while ".../api" throws. The parsed URL goes into runningAsyncCalls, which build
     * reads.
     */
    fun baseUrl(baseUrl: String) {
        Objects.requireNonNull(baseUrl, "baseUrl == null")
        val builder = UrlBuilder()
        builder.parse(null, baseUrl)
        val url = builder.build()
        val pathSegments = url.pathSegments
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $url")
        }
        runningAsyncCalls = url
    }

    /**
     * Returns null for classes that have no proto in the map. Otherwise it reports the id to the
     * callback before building the record with the stored name table and format version.
     */
    override fun findClassRecord(classId: ClassIdentifier): ClassRecord? {
        val classProto = (readyAsyncCalls as LinkedHashMap<ClassIdentifier, ClassProto>)[classId]
            ?: return null
        (runningSyncCalls as ClassIdCallback).invoke(classId)
        val source = SourceElements.NO_SOURCE
        val nameTable = executorService as NameTable
        val version = runningAsyncCalls as FormatVersion
        return ClassRecord(nameTable, classProto, version, source)
    }

    fun build(): ApiClient {
        // baseUrl must have been called first. A client that was never set is replaced by a new
        // default HttpClient.
        if ((runningAsyncCalls as ParsedUrl?) == null) {
            throw IllegalStateException("Base URL required.")
        }
        val configuredClient = executorService as HttpClient?
        val client = configuredClient ?: HttpClient()
        val callbackExecutor = Platforms.callbackExecutor
        val platform = Platforms.current
        // Call adapter factories added to the builder come first and the platform defaults follow.
        val callAdapterFactories = ArrayList<Any?>(readyAsyncCalls as ArrayList<*>)
        val defaultCallAdapterFactories = platform.defaultCallAdapterFactories(callbackExecutor)
        callAdapterFactories.addAll(defaultCallAdapterFactories)
        val defaultConverterFactories = platform.defaultConverterFactories()
        val size = defaultConverterFactories.size
        val converters = runningSyncCalls as ArrayList<*>
        // Converter order is the built-in converters, then those added to the builder, then the
        // platform defaults. For example, two added converters and one default give a capacity of
        // 4.
        val converterFactories = ArrayList<Any?>(converters.size + 1 + size)
        converterFactories.add(BuiltInConverters(0))
        converterFactories.addAll(converters)
        converterFactories.addAll(defaultConverterFactories)
        val url = runningAsyncCalls as ParsedUrl
        // Both lists are fresh copies wrapped read-only, so later edits to the builder's lists
        // never reach the built client.
        val unmodifiableConverterFactories = Collections.unmodifiableList(converterFactories)
        val unmodifiableCallAdapterFactories = Collections.unmodifiableList(callAdapterFactories)
        defaultCallAdapterFactories.size
        return ApiClient(client, url, unmodifiableConverterFactories, unmodifiableCallAdapterFactories)
    }

    fun <T> finished(calls: ArrayDeque<T>, call: T) {
        synchronized(this) {
            // The call must still be in the deque; a second finish or a call that never started
            // raises AssertionError. Promotion runs after the lock is released, so the freed slot
            // can go to a waiting call.
            if (!calls.remove(call)) throw AssertionError("Call wasn't in-flight!")
        }
        this.promoteAndExecute()
    }

    fun finished(call: PendingCall) {
        // Reverses the per-host increment made in promoteAndExecute before the call leaves the
        // running deque.
        call.hostCallCount.decrementAndGet()
        this.finished(runningAsyncCalls as ArrayDeque<PendingCall>, call)
    }

    fun lookupClass(classId: ClassIdentifier, typeParametersCount: List<Int>): ClassEntry {
        val request = ClassRequest(classId, typeParametersCount)
        return (readyAsyncCalls as MemoizedFunction<ClassRequest, ClassEntry>).invoke(request)
    }

    fun loadMetadata(fileName: String): MetadataContainer {
        // The concurrent map is checked without the lock first and again under it, so each file is
        // loaded and parsed once even with concurrent callers. The name is recorded only after
        // every record has been stored, so a failed load leaves it unrecorded and a later call
        // tries again.
        if (!(readyAsyncCalls as ConcurrentHashMap<String, String>).containsKey(fileName)) {
            synchronized(this) {
                val loadedFiles = readyAsyncCalls as ConcurrentHashMap<String, String>
                if (!loadedFiles.containsKey(fileName)) {
                    val collection = try {
                        val stream = (executorService as MetadataLoader).load(fileName)
                        (runningAsyncCalls as MetadataParser).parse(stream)
                    } catch (e: IllegalArgumentException) {
                        // Both kinds of parse failure are rethrown as IllegalStateException naming
                        // the file.
                        throw IllegalStateException("Failed to read file $fileName", e)
                    } catch (e: IllegalStateException) {
                        throw IllegalStateException("Failed to read file $fileName", e)
                    }
                    for (metadata in collection as Collection<RegionMetadata>) {
                        val container = runningSyncCalls as CompositeMetadataContainer
                        val regionStore = container.regionStore
                        // "001" marks metadata that belongs to no geographic region
                        if (((regionStore.keyProvider as KeyProvider).keyOf(metadata) as String) != "001") {
                            regionStore.accept(metadata)
                            continue
                        }
                        container.nonGeographicalStore.accept(metadata)
                    }
                    loadedFiles[fileName] = fileName
                }
            }
        }
        // Returns the same shared container whether this call loaded anything or not.
        return runningSyncCalls as CompositeMetadataContainer
    }

    fun hasAccessNetworkStatePermission(context: Context): Boolean {
        // The permission result is cached in the slot, so the check runs once; 0 is
        // PackageManager.PERMISSION_GRANTED. The debug message (level 3) is logged on every call
        // while the permission is missing.
        if ((runningSyncCalls as Boolean?) == null) {
            runningSyncCalls =
                context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        if (!(runningSyncCalls as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return runningSyncCalls as Boolean
    }

    fun hasWakeLockPermission(context: Context): Boolean {
        // Same caching as the network-state check, stored in runningAsyncCalls instead.
        if ((runningAsyncCalls as Boolean?) == null) {
            runningAsyncCalls =
                context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(runningAsyncCalls as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return runningAsyncCalls as Boolean
    }

    /**
     * Moves ready calls into the running queue while the limits allow it and submits them
     * to the executor, creating the executor on first use.
     */
    fun promoteAndExecute() {
        // Calls are chosen under the lock but submitted after it is released, so executor work and
        // failure callbacks never run while the dispatcher is locked.
        val executableCalls: MutableList<PendingCall> = ArrayList()

        synchronized(this) {
            val i: MutableIterator<PendingCall> = (readyAsyncCalls as ArrayDeque<PendingCall>).iterator()
            while (i.hasNext()) {
                val asyncCall: PendingCall = i.next()

                // Reaching the total limit ends the scan. A call whose host already has 5 running
                // calls is skipped and keeps its place, so a later call to another host can still
                // be promoted.
                if ((runningAsyncCalls as ArrayDeque<PendingCall>).size >= 64) break // Max capacity.
                if (asyncCall.hostCallCount.get() >= 5) continue // Host max capacity.

                i.remove()
                asyncCall.hostCallCount.incrementAndGet()
                executableCalls.add(asyncCall)
                (runningAsyncCalls as ArrayDeque<PendingCall>).add(asyncCall)
            }
            synchronized(this) {
                (runningAsyncCalls as ArrayDeque<*>).size
                (runningSyncCalls as ArrayDeque<*>).size
            }
        }

        for (i in executableCalls.indices) {
            val asyncCall: PendingCall = executableCalls[i]
            val executor = synchronized(this) {
                if ((executorService as ThreadPoolExecutor?) == null) {
                    // Zero core threads, no upper bound and a SynchronousQueue hand each call
                    // straight to a new or idle thread; idle threads end after 60 seconds.
                    executorService = ThreadPoolExecutor(
                        0,
                        Int.MAX_VALUE,
                        60L,
                        TimeUnit.SECONDS,
                        SynchronousQueue<Runnable>(),
                        NamedThreadFactory(HttpUtil.clientName + " Dispatcher", false)
                    )
                }
                executorService as ThreadPoolExecutor
            }
            val call = asyncCall.call
            var success = false
            try {
                executor.execute(asyncCall)
                success = true
            } catch (e: RejectedExecutionException) {
                val ioException = InterruptedIOException("executor rejected")
                ioException.initCause(e)
                call.signalFailure(ioException)
                asyncCall.callback.onFailure(call, ioException)
            } finally {
                if (!success) {
                    call.client.dispatcher.finished(asyncCall)
                }
            }
        }
    }

    fun visitEnd() {
        val result = runningAsyncCalls as ArrayList<*>
        // Annotations are stored under the member signature only when at least one was collected.
        if (!result.isEmpty()) {
            ((runningSyncCalls as J1_2).w as HashMap<MemberSignature, Any?>)[executorService as MemberSignature] =
                result
        }
    }

    fun visitParameterAnnotation(index: Int, classId: ClassIdentifier, source: SourceRef): ArgumentVisitor {
        val signature = executorService as MemberSignature
        // The parameter key adds "@" and the index to the member signature; for example, value
        // "m()V" with index 1 becomes "m()V@1".
        val parameterSignature = MemberSignature(signature.value + "@" + index)
        val registry = readyAsyncCalls as J1_2
        var result = (registry.w as HashMap<MemberSignature, MutableList<Any?>>)[parameterSignature]
        // The list is created for the first annotation on that parameter and reused for later
        // ones.
        if (result == null) {
            result = ArrayList()
            (registry.w as HashMap<MemberSignature, MutableList<Any?>>)[parameterSignature] = result
        }
        return (registry.v as AnnotationLoader).loadAnnotation(classId, source, result)
    }

    companion object {
        @JvmField
        var instance: CallDispatcher? = null

        /**
         * Synchronized so concurrent first callers share one instance, which is built with variant
         * 0; the public instance field can still be replaced directly.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): CallDispatcher {
            if (instance == null) {
                instance = CallDispatcher(0)
            }
            return instance!!
        }
    }
}
