// Stand-in for the personal finance server: sign-in token, categories, account configuration,
// accounts, spends, budgets, reports, upload URLs and notification records. Bodies travel as the
// app's encrypted payload ({padding_length, ciphertext, iv}, AES/CBC with the shared key), plain
// JSON only for errors. Data is kept per user in memory, seeded from seed/pfm.json.
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object PfmArea : Area {
    /** the key of the encrypted bodies (the app reads it from pfm.secret off the device) */
    const val SECRET = "pfm-stand-in-k16"

    /** what one server instance keeps */
    class State {
        val tokens = ConcurrentHashMap<String, String>()            // token -> user
        val users = ConcurrentHashMap<String, User>()
        val feedback = CopyOnWriteArrayList<JsonObject>()          // report/feedback
        val missing = CopyOnWriteArrayList<JsonObject>()           // report/missing_transactions
        val faulty = CopyOnWriteArrayList<JsonObject>()            // report/faulty-transactions
        val uploads = ConcurrentHashMap<String, ByteArray>()       // presigned key -> bytes put
        val crashKeys = ConcurrentHashMap<String, String>()        // upload id -> crash key
        val notifications = CopyOnWriteArrayList<JsonObject>()     // notifications/record
        val appOpens = CopyOnWriteArrayList<JsonObject>()
        val fcmTokens = ConcurrentHashMap<String, String>()
        private val outage = ArrayDeque<Int>()

        /** the server answers the next [times] crash-upload requests with [status] */
        @Synchronized fun outage(status: Int, times: Int) = repeat(times) { outage.addLast(status) }
        @Synchronized internal fun nextOutage(): Int? = outage.removeFirstOrNull()
    }

    class User(val spends: MutableList<JsonObject>, val accounts: MutableList<JsonObject>,
               val budgets: MutableMap<String, JsonObject>)

    private val states = ConcurrentHashMap<StubServer, State>()

    /** the data of [server] (tests read what was stored) */
    fun state(server: StubServer): State = states.getValue(server)

    override fun settings(base: String) = mapOf("pfm.base.url" to "$base/pfm/v3/", "pfm.secret" to SECRET)

    override fun register(server: StubServer) {
        val st = State()
        states[server] = st
        val seed = StubServer.seed("pfm.json").asJsonObject
        val p = "/pfm/v3"

        fun user(req: Request, body: JsonObject?): User {
            val id = body?.get("user_hash")?.takeUnless { it.isJsonNull }?.asString
                ?: req.header("user_hash") ?: "anonymous"
            return st.users.computeIfAbsent(id) { newUser(seed) }
        }

        // every call but the sign-in carries the token the sign-in gave
        fun authed(handler: (Request, MatchResult) -> Response): (Request, MatchResult) -> Response = { req, m ->
            val token = req.header("authorization")?.removePrefix("Bearer ")
            if (token == null || !st.tokens.containsKey(token)) Response.error(401, "Unauthorised")
            else handler(req, m)
        }

        server.route("POST", "$p/auth/login") { req, _ ->
            val body = decrypt(req)
            val salt = body.str("salt")
            if (salt == null || requestTime(salt) == null) return@route Response.error(400, "bad salt")
            val token = UUID.randomUUID().toString()
            st.tokens[token] = body.str("user_hash") ?: "anonymous"
            ok(obj("status" to "OK", "token" to token))
        }
        server.route("POST", "$p/notifications/update_fcm", authed { req, _ ->
            val body = decrypt(req)
            val fcm = body.str("fcm_token") ?: return@authed Response.error(400, "no fcm_token")
            st.fcmTokens[body.str("user_hash") ?: "anonymous"] = fcm
            ok(obj("status" to "OK"))
        })
        server.route("GET", "$p/conf/categories", authed { _, _ ->
            ok(obj("categories" to seed["categories"], "client_logo" to null))
        })
        server.route("GET", "$p/conf/accounts", authed { _, _ -> ok(seed["abcn"]) })

        server.route("POST", "$p/data/transactions", authed { req, _ ->
            val u = user(req, decrypt(req))
            val start = req.query["start_time"]?.toLongOrNull() ?: 0L
            val end = req.query["end_time"]?.toLongOrNull() ?: Long.MAX_VALUE
            val all = synchronized(u) { u.spends.filter { it["timeinmilis"].asLong in start..end }.sortedByDescending { it["timeinmilis"].asLong } }
            page(all, req)
        })
        server.route("POST", "$p/data/accounts", authed { req, _ ->
            val u = user(req, decrypt(req))
            page(synchronized(u) { u.accounts.map { account(u, it) } }, req)
        })
        server.route("POST", "$p/transactions/create", authed { req, _ ->
            val body = decrypt(req)
            val u = user(req, body)
            val added = body.getAsJsonArray("data")?.map { it.asJsonObject } ?: emptyList()
            if (added.isEmpty()) return@authed ok(obj("status" to "FAILED", "message" to "no spends"))
            synchronized(u) {
                added.forEach { s ->
                    s.addProperty("is_manual", true)
                    if (!s.has("timeinmilis")) s.addProperty("timeinmilis", System.currentTimeMillis())
                    u.spends.removeAll { it.str("transaction_hash") == s.str("transaction_hash") }
                    u.spends += s
                }
            }
            ok(obj("status" to "OK"))
        })
        server.route("POST", "$p/transactions/update", authed { req, _ ->
            val body = decrypt(req)
            val u = user(req, body)
            var changed = 0
            synchronized(u) {
                body.getAsJsonArray("data")?.forEach { e ->
                    val s = e.asJsonObject
                    val hit = u.spends.firstOrNull { it.str("transaction_hash") == s.str("transaction_hash") } ?: return@forEach
                    if (s.has("deleted")) hit.addProperty("consider", !s["deleted"].asBoolean)
                    s.entrySet().filter { it.key != "deleted" && it.key != "transaction_hash" && !it.value.isJsonNull }
                        .forEach { hit.add(it.key, it.value) }
                    changed++
                }
            }
            if (changed == 0) ok(obj("status" to "FAILED", "message" to "no such spend")) else ok(obj("status" to "OK"))
        })
        server.route("POST", "$p/report/multiple_manual_categorization", authed { req, _ ->
            val body = decrypt(req)
            val u = user(req, body)
            val category = body.str("manual_category") ?: return@authed Response.error(400, "no category")
            val known = seed.getAsJsonArray("categories").any { it.asJsonObject.str("display_name") == category }
            if (!known) return@authed ok(obj("status" to "FAILED", "message" to "unknown category"))
            val ids = body.getAsJsonArray("transaction_hash_list")?.map { it.asString }?.toSet() ?: emptySet()
            val hits = synchronized(u) { u.spends.filter { it.str("transaction_hash") in ids }.onEach { it.addProperty("category", category) } }
            ok(obj("status" to if (hits.isEmpty()) "FAILED" else "OK"))
        })
        server.route("POST", "$p/budget/get", authed { req, _ ->
            val u = user(req, null)
            ok(JsonArray().apply { synchronized(u) { u.budgets.values.forEach { add(it) } } })
        })
        server.route("POST", "$p/budget/set", authed { req, _ ->
            val body = decrypt(req)
            val u = user(req, null)
            val month = body.str("month")
            val amount = body["amount"]?.takeUnless { it.isJsonNull }?.asLong
            if (month == null || amount == null || amount <= 0) return@authed ok(obj("status" to "FAILED", "message" to "no amount"))
            synchronized(u) { u.budgets[month] = body }
            ok(obj("status" to "OK"))
        })
        server.route("POST", "$p/events/app-open", authed { req, _ ->
            st.appOpens += decrypt(req); ok(obj("status" to "OK"))
        })
        server.route("POST", "$p/notifications/record", authed { req, _ ->
            val body = decrypt(req)
            if (body.str("notification_type") == null) return@authed ok(obj("status" to "FAILED", "message" to "no type"))
            st.notifications += body; ok(obj("status" to "OK"))
        })
        server.route("POST", "$p/report/feedback", authed { req, _ ->
            val body = decrypt(req)
            if (body.str("err_code") == null) return@authed Response.error(400, "no err_code")
            st.feedback += body; ok(obj("status" to "OK"))
        })
        server.route("POST", "$p/report/missing_transactions", authed { req, _ ->
            val body = decrypt(req)
            if ((body.getAsJsonArray("messages")?.size() ?: 0) == 0) return@authed Response.error(400, "no messages")
            st.missing += body; ok(obj("status" to "OK"))
        })
        server.route("POST", "$p/report/faulty-transactions", authed { req, _ ->
            val body = decrypt(req)
            val count = body["required_urls"]?.asInt ?: 0
            val id = body.str("request_id") ?: return@authed Response.error(400, "no request_id")
            st.faulty += body
            ok(obj("urls" to JsonArray().apply { repeat(count) { add("${server.base}/pfm/upload/$id-$it") } }))
        })
        server.route("POST", "$p/upload-crash/v1", authed { req, _ ->
            st.nextOutage()?.let { return@authed Response.error(it, "Server unavailable") }
            val key = decrypt(req).str("key") ?: return@authed Response.error(400, "no key")
            val id = UUID.randomUUID().toString()
            st.crashKeys[id] = key
            ok(obj("url" to "${server.base}/pfm/upload/$id"))
        })
        // a presigned URL: takes one PUT
        server.route("PUT", "/pfm/upload/([\\w-]+)") { req, m ->
            val key = m.groupValues[1]
            if (st.uploads.containsKey(key)) Response.error(403, "already used") else {
                st.uploads[key] = req.body; Response(200, ByteArray(0))
            }
        }
    }

    private fun newUser(seed: JsonObject): User {
        val now = System.currentTimeMillis()
        val spends = seed.getAsJsonArray("spends").map { e ->
            e.asJsonObject.deepCopy().apply {
                val at = now - TimeUnit.HOURS.toMillis(remove("hours_ago").asLong)
                addProperty("timeinmilis", at)
                addProperty("time_ist", TIME.get().format(Date(at)))
                addProperty("consider", true)
                addProperty("is_manual", false)
            }
        }
        val accounts = seed.getAsJsonArray("accounts").map { a ->
            a.asJsonObject.deepCopy().apply {
                if (has("latest_balance")) addProperty("latest_balance_date", TIME.get().format(Date(now - TimeUnit.HOURS.toMillis(1))))
            }
        }
        return User(spends.toMutableList(), accounts.toMutableList(), LinkedHashMap())
    }

    /** an account as the app lists it: last use, and this month's bill from its spends */
    private fun account(u: User, a: JsonObject): JsonObject {
        val own = u.spends.filter { it.str("account_hash") == a.str("account_hash") }
        return a.deepCopy().apply {
            own.maxByOrNull { it["timeinmilis"].asLong }?.let { addProperty("last_used_date", it.str("time_ist")) }
            if (a.str("type") == "credit-card") {
                val month = MONTH.get().format(Date())
                val bill = own.filter { it.str("type") == "debit" && it["consider"]?.asBoolean != false &&
                        MONTH.get().format(Date(it["timeinmilis"].asLong)) == month }
                addProperty("latest_bill", bill.sumOf { it["amount"].asDouble })
                bill.maxByOrNull { it["timeinmilis"].asLong }?.let { addProperty("latest_bill_date", it.str("time_ist")) }
            }
        }
    }

    private fun page(all: List<JsonObject>, req: Request): Response {
        val size = req.query["num_records"]?.toIntOrNull() ?: 200
        val number = req.query["page_number"]?.toIntOrNull() ?: 0
        val part = all.drop(number * size).take(size)
        return ok(obj("status" to if (part.isEmpty()) "no_data" else "complete", "request_id" to UUID.randomUUID().toString(),
            "data" to JsonArray().apply { part.forEach { add(it) } }))
    }

    /**
     * The request salt: the first half of the epoch seconds times 3, a letter, the hash, a letter,
     * the second half times 7 (leading zeros kept). Gives the seconds when fresh (10 minutes).
     */
    fun requestTime(salt: String): Long? {
        val m = Regex("^(\\d+)\\D.*\\D(0*)(\\d+)$").find(salt) ?: return null
        val first = m.groupValues[1].toLong()
        val second = m.groupValues[3].toLong()
        if (first % 3 != 0L || second % 7 != 0L) return null
        val seconds = ("${first / 3}${m.groupValues[2]}${second / 7}").toLongOrNull() ?: return null
        return seconds.takeIf { kotlin.math.abs(System.currentTimeMillis() / 1000 - it) < 600 }
    }

    // ---- the encrypted payload ----

    private fun key() = SecretKeySpec(SECRET.toByteArray(), "AES")

    /** a request body: PKCS5-padded AES/CBC, iv as sent */
    fun decrypt(req: Request): JsonObject {
        if (req.body.isEmpty()) return JsonObject()
        val payload = JsonParser.parseString(req.text).asJsonObject
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key(), IvParameterSpec(b64(payload.str("iv")!!)))
        val plain = String(cipher.doFinal(b64(payload.str("ciphertext")!!)), Charsets.UTF_8)
        return JsonParser.parseString(plain).asJsonObject
    }

    /** a response body: zero-byte padded AES/CBC, a fresh iv */
    fun encrypt(value: JsonElement?): ByteArray {
        val plain = Response.gson.toJson(value).toByteArray()
        val padded = plain.copyOf((plain.size + 15) / 16 * 16)
        val iv = ByteArray(16).also { java.security.SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key(), IvParameterSpec(iv))
        val enc = Base64.getEncoder()
        return Response.gson.toJson(obj("padding_length" to "0", "ciphertext" to enc.encodeToString(cipher.doFinal(padded)),
            "iv" to enc.encodeToString(iv))).toByteArray()
    }

    private fun ok(value: JsonElement?) = Response(200, encrypt(value))

    private fun b64(s: String) = Base64.getMimeDecoder().decode(s)

    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) ->
            when (v) {
                null -> add(k, null)
                is JsonElement -> add(k, v)
                is String -> addProperty(k, v)
                is Number -> addProperty(k, v)
                is Boolean -> addProperty(k, v)
                else -> add(k, Response.gson.toJsonTree(v))
            }
        }
    }

    private val TIME = ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US) }
    private val MONTH = ThreadLocal.withInitial { SimpleDateFormat("MMM yyyy", Locale.US) }
}
