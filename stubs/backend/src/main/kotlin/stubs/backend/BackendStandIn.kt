// Stand-in for the app's backend server, which can't be had. It serves every endpoint the app calls on 127.0.0.1 with
// the JDK's HttpServer and kotlinx-serialization-json: bearer check, path dispatch, JSON replies and errors. State is
// kept in memory (and in <dataDir>/state.json when a data folder is given); see Library.kt, RoadNetwork.kt,
// Datasets.kt and Services.kt for the work behind each endpoint.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull

/** An HTTP error reply: status code plus a JSON body `{error, message}`. */
internal class ApiError(val status: Int, message: String) : RuntimeException(message)

internal class Req(
    val method: String,
    val path: List<String>,
    val query: Map<String, String>,
    val body: String,
    val user: String,
) {
    /** The body as a JSON object; a missing or malformed body is a 400. */
    val json: JsonObject by lazy {
        runCatching { Json.parseToJsonElement(body) as JsonObject }.getOrElse { throw ApiError(400, "Expected a JSON object body") }
    }

    fun int(name: String, default: Int): Int =
        query[name]?.let { it.toIntOrNull() ?: throw ApiError(400, "Bad $name") } ?: default

    fun double(name: String): Double? = query[name]?.let { it.toDoubleOrNull() ?: throw ApiError(400, "Bad $name") }
}

internal class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json; charset=utf-8")

internal fun ok(value: Any?, status: Int = 200) = Reply(status, value.toJson().toString().toByteArray())

private typealias Handler = (Req, List<String>) -> Reply

class BackendStandIn(private val dataDir: File? = null) {
    /** AI access answered by GET /api/ai/access. Only code (tests) may change it; no endpoint or setting does. */
    @Volatile
    var aiAccessGranted: Boolean = false

    private val network = RoadNetwork()
    private val datasets = Datasets(network)
    private val library = Library(network, datasets, dataDir?.let { File(it, "state.json") })
    private val services = Services(network, datasets)
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    val port: Int get() = server?.address?.port ?: error("Backend stand-in is not started")
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** Binds 127.0.0.1 on [port] (0 picks a free one) and returns the base URL. */
    fun start(port: Int = 0): String {
        check(server == null) { "Backend stand-in already started" }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { exchange -> try { respond(exchange) } finally { exchange.close() } }
        executor = Executors.newFixedThreadPool(4) { Thread(it, "backend-stand-in").apply { isDaemon = true } }.also { s.executor = it }
        s.start()
        server = s
        library.baseUrl = baseUrl
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private val routes: List<Triple<String, String, Handler>> = listOf(
        Triple("GET", "api/tracks/map") { r, _ -> library.trackMap(r) },
        Triple("POST", "api/tracks") { r, _ -> library.createTrack(r) },
        Triple("GET", "api/tracks/*") { r, p -> library.getTrack(r, p[0]) },
        Triple("DELETE", "api/tracks/*") { r, p -> library.deleteTrack(r, p[0]) },
        Triple("POST", "api/tracks/*/restore") { r, p -> library.restoreTrack(r, p[0]) },
        Triple("PATCH", "api/tracks/*/favorite") { r, p -> library.setFavorite(r, p[0]) },
        Triple("POST", "api/tracks/*/clone") { r, p -> library.cloneTrack(r, p[0]) },
        Triple("GET", "api/tracks/*/shares") { r, p -> library.activeShare(r, p[0]) },
        Triple("POST", "api/tracks/*/shares") { r, p -> library.createShare(r, p[0]) },
        Triple("POST", "api/tracks/*/shares/*/revoke") { r, p -> library.revokeShare(r, p[0], p[1]) },
        Triple("GET", "api/shared-projects/*") { r, p -> library.sharedProject(r, p[0]) },
        Triple("POST", "api/shared-projects/*/save") { r, p -> library.saveSharedProject(r, p[0]) },
        Triple("GET", "api/discover/routes") { r, _ -> library.discoverRoutes(r) },
        Triple("GET", "api/public-routes/*") { r, p -> library.publicRoute(p[0]) },
        Triple("POST", "api/public-routes/*/save") { r, p -> library.savePublicRoute(r, p[0]) },
        Triple("POST", "api/pois/route-batch") { r, _ -> library.routePoiBatch(r) },
        Triple("GET", "api/pois/route/*") { r, p -> library.routePois(r, p[0]) },
        Triple("GET", "api/pois") { r, _ -> library.globalPois(r) },
        Triple("POST", "api/pois") { r, _ -> library.createPoi(r) },
        Triple("PATCH", "api/pois/*") { r, p -> library.updatePoi(r, p[0]) },
        Triple("DELETE", "api/pois/*") { r, p -> library.deletePoi(r, p[0]) },
        Triple("GET", "api/map-content/osm-pois") { r, _ -> datasets.osmPois(r) },
        Triple("GET", "api/map-content/community-pois") { r, _ -> library.communityPois(r) },
        Triple("GET", "api/map-content/photos") { r, _ -> datasets.photos(r, baseUrl) },
        Triple("GET", "api/geocoding/search") { r, _ -> datasets.geocode(r) },
        Triple("POST", "routing/calculate") { r, _ -> services.calculateRoute(r) },
        Triple("POST", "routing/subpack") { r, _ -> services.subpack(r) },
        Triple("POST", "api/routing/subpack") { r, _ -> services.subpack(r) },
        Triple("POST", "weather/route-forecast") { r, _ -> services.routeForecast(r) },
        Triple("GET", "api/garage/bikes") { r, _ -> library.bikes(r) },
        Triple("POST", "api/garage/bikes") { r, _ -> library.createBike(r) },
        Triple("DELETE", "api/garage/bikes/*") { r, p -> library.deleteBike(r, p[0]) },
        Triple("GET", "api/components") { r, _ -> library.components(r) },
        Triple("POST", "api/components") { r, _ -> library.createComponent(r) },
        Triple("POST", "api/components/*/service") { r, p -> library.serviceComponent(r, p[0]) },
        Triple("POST", "api/components/*/archive") { r, p -> library.archiveComponent(r, p[0]) },
        Triple("POST", "api/garage/components/unmount") { r, _ -> library.unmountComponent(r) },
        Triple("POST", "api/garage/components/mount") { r, _ -> library.mountComponent(r) },
        Triple("POST", "api/garage/wear/apply") { r, _ -> library.applyWear(r) },
        Triple("POST", "api/account/delete-request") { r, _ -> library.deleteRequest(r) },
        Triple("POST", "api/account/delete-confirm") { r, _ -> library.deleteConfirm(r) },
        Triple("GET", "api/ai/access") { _, _ -> ok(mapOf("hasAccess" to aiAccessGranted)) },
        Triple("POST", "api/ai/route-plan") { r, _ -> requireAi(); services.aiRoutePlan(r) },
        Triple("POST", "api/ai/plan-geometry") { r, _ -> requireAi(); services.aiPlanGeometry(r) },
        Triple("POST", "api/ai/route-edit") { r, _ -> requireAi(); services.aiRouteEdit(r) },
        Triple("POST", "api/ai/pois") { r, _ -> requireAi(); services.aiPois(r) },
    )

    private fun requireAi() {
        if (!aiAccessGranted) throw ApiError(403, "AI planner access is not enabled for this account")
    }

    private fun respond(exchange: HttpExchange) {
        val reply = try {
            val token = exchange.requestHeaders.getFirst("Authorization")
                ?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
            if (token.isNullOrEmpty()) throw ApiError(401, "Missing or empty bearer token")
            val path = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val parts = it.split('=', limit = 2)
                URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
            }
            val req = Req(exchange.requestMethod.uppercase(), path, query, exchange.requestBody.readBytes().decodeToString(), token)
            dispatch(req)
        } catch (e: ApiError) {
            ok(mapOf("error" to errorName(e.status), "message" to e.message), e.status)
        } catch (e: Exception) {
            val status = if (e is IllegalArgumentException || e is NumberFormatException) 400 else 500
            ok(mapOf("error" to errorName(status), "message" to (e.message ?: e.toString())), status)
        }
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        val length = if (reply.body.isEmpty()) -1L else reply.body.size.toLong()
        exchange.sendResponseHeaders(reply.status, length)
        if (reply.body.isNotEmpty()) exchange.responseBody.use { it.write(reply.body) }
    }

    private fun dispatch(req: Req): Reply {
        var methodMismatch = false
        for ((method, pattern, handler) in routes) {
            val params = match(pattern, req.path) ?: continue
            if (method != req.method) {
                methodMismatch = true
                continue
            }
            // Reads of the road network and data sets need no lock; the library's state does.
            return synchronized(library) {
                handler(req, params).also { if (req.method != "GET") library.save() }
            }
        }
        throw ApiError(if (methodMismatch) 405 else 404, "No endpoint ${req.method} /${req.path.joinToString("/")}")
    }

    private fun match(pattern: String, path: List<String>): List<String>? {
        val parts = pattern.split('/')
        if (parts.size != path.size) return null
        val params = mutableListOf<String>()
        for (i in parts.indices) {
            if (parts[i] == "*") params += path[i] else if (parts[i] != path[i]) return null
        }
        return params
    }

    private fun errorName(status: Int) = when (status) {
        400 -> "bad_request"
        401 -> "unauthorized"
        403 -> "forbidden"
        404 -> "not_found"
        405 -> "method_not_allowed"
        409 -> "conflict"
        else -> "server_error"
    }
}

/** Starts the stand-in: port from the first argument or -Dbackend.port (default 8787), data folder from the second
 *  argument or -Dbackend.dataDir (optional). */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: System.getProperty("backend.port")?.toInt() ?: 8787
    val dataDir = (args.getOrNull(1) ?: System.getProperty("backend.dataDir"))?.let { File(it).apply { mkdirs() } }
    val backend = BackendStandIn(dataDir)
    val url = backend.start(port)
    Runtime.getRuntime().addShutdownHook(Thread { backend.stop() })
    println("Backend stand-in listening on $url")
    Thread.currentThread().join()
}

// ---- JSON helpers -------------------------------------------------------------------------------------------------

/** Converts plain Kotlin values (maps, lists, strings, numbers, booleans, JSON elements) to JSON; null map values are
 *  left out, so optional DTO fields are simply absent. */
internal fun Any?.toJson(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Map<*, *> -> JsonObject(entries.filter { it.value != null }.associate { it.key.toString() to it.value.toJson() })
    is Iterable<*> -> JsonArray(map { it.toJson() })
    else -> throw IllegalStateException("Cannot encode ${this::class}")
}

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = mapOf(*pairs).toJson() as JsonObject

/** A copy with the given keys replaced; a null value removes the key. */
internal fun JsonObject.with(vararg pairs: Pair<String, Any?>): JsonObject {
    val map = LinkedHashMap<String, JsonElement>(this)
    for ((k, v) in pairs) if (v == null) map.remove(k) else map[k] = v.toJson()
    return JsonObject(map)
}

internal fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
internal fun JsonObject.dbl(key: String): Double? = (this[key] as? JsonPrimitive)?.doubleOrNull
internal fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull
internal fun JsonObject.bool(key: String): Boolean? = (this[key] as? JsonPrimitive)?.booleanOrNull
internal fun JsonObject.objOrNull(key: String): JsonObject? = this[key] as? JsonObject
internal fun JsonObject.list(key: String): List<JsonElement> = (this[key] as? JsonArray).orEmpty()
internal fun JsonObject.need(key: String): String = str(key)?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "Missing $key")
internal fun JsonObject.needDouble(key: String): Double = dbl(key) ?: throw ApiError(400, "Missing $key")

/** Numbers of a JSON array such as [lng, lat, ele]. */
internal fun JsonElement.numbers(): List<Double> = (this as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.doubleOrNull }.orEmpty()

/** A coordinate sent as {lng, lat}, {lon, lat} or [lng, lat]; returns (lng, lat). */
internal fun JsonElement?.lngLat(): Pair<Double, Double>? = when (this) {
    is JsonObject -> {
        val lng = dbl("lng") ?: dbl("lon")
        val lat = dbl("lat")
        if (lng != null && lat != null) lng to lat else null
    }
    is JsonArray -> numbers().takeIf { it.size >= 2 }?.let { it[0] to it[1] }
    else -> null
}

internal fun Double.round(decimals: Int): Double {
    val f = Math.pow(10.0, decimals.toDouble())
    return Math.round(this * f) / f
}
