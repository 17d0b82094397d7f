// Stand-in for the auth/config server of in.pelravex.common (user create, token, config) and the
// logger's server (logsaver). Bodies travel AES-encrypted both ways with the keys of the
// native-library stand-in (stubs/android/pelravex-core-lib), gzipped on the way in.
package stub.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object PlatformArea : Area {
    // the client encrypts with the first key and decrypts with the second (pelravex_core_lib.c)
    private const val CLIENT_ENCRYPT_KEY = "standin-enc-key1"
    private const val CLIENT_DECRYPT_KEY = "standin-dec-key1"
    private const val CLIENT_SALT = "stand-in-salt"
    // the literal that in.pelravex.common.utils.CommonUtil.getHash mixes in
    private const val HASH_SALT = "SALT_PLACEHOLDER"

    class User(val username: String, val userHash: String, val customerId: String, val apiKey: String)

    private val seed = StubServer.seed("platform.json").asJsonObject
    private val apiKeys = seed.getAsJsonArray("apiKeys").map { it.asString }.toSet()
    private val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, User>()
    /** batches taken by logsaver, by batch id */
    val batches = ConcurrentHashMap<String, JsonObject>()
    /** every logsaver request, with the status it got */
    val logRequests = CopyOnWriteArrayList<Pair<String, Int>>()
    private val outage = ArrayDeque<Int>()

    /** the server answers the next [times] uploads with [status] (rate limit, failure, maintenance) */
    @Synchronized fun outage(status: Int, times: Int) = repeat(times) { outage.addLast(status) }
    @Synchronized private fun nextOutage(): Int? = outage.removeFirstOrNull()

    override fun settings(base: String) = mapOf(
        "pelravex.auth.base.url" to "$base/v3/",
        "pelravex.api.base.url" to "$base/v3/",
    )

    override fun register(server: StubServer) {
        server.route("POST", "/v3/user/create") { req, _ ->
            val key = req.header("x-api-key")
            if (key !in apiKeys) return@route Response.error(401, "Invalid API key")
            val body = decrypt(req).asJsonObject
            val customerId = body["customerId"]?.asString ?: return@route Response.error(400, "customerId is required")
            if (!saltValid(customerId, body["salt"]?.asString)) return@route Response.error(403, "Invalid salt")
            val user = users.values.firstOrNull { it.customerId == customerId && it.apiKey == key }
                ?: User("u-${users.size + 1}", sha256Hex("$key:$customerId"), customerId, key!!).also { users[it.username] = it }
            encrypted(mapOf("username" to user.username, "userHash" to user.userHash,
                "syncBehaviour" to seed.getAsJsonObject("config")["syncBehaviour"]))
        }

        server.route("POST", "/v3/user/token") { req, _ ->
            if (req.header("x-api-key") !in apiKeys) return@route Response.error(401, "Invalid API key")
            val body = decrypt(req).asJsonObject
            val user = users[body["username"]?.asString] ?: return@route Response.error(404, "Unknown user")
            if (!saltValid(user.customerId, body["salt"]?.asString)) return@route Response.error(403, "Invalid salt")
            val token = UUID.randomUUID().toString()
            tokens[token] = user
            encrypted(mapOf("accessToken" to token, "expiresIn" to 3600))
        }

        server.route("GET", "/v3/config") { req, _ ->
            authorised(req) ?: return@route Response.error(401, "Unauthorised")
            encrypted(seed.getAsJsonObject("config"))
        }

        server.route("POST", "/v3/logsaver") { req, _ -> batch(req).also { logRequests += "logsaver" to it.status } }
    }

    /** a data source's batch upload: decrypted, checked, kept once per batch id */
    fun batch(req: Request): Response {
        nextOutage()?.let { return Response.error(it, if (it == 429) "Too many requests" else "Server unavailable") }
        val user = authorised(req) ?: return Response.error(401, "Unauthorised")
        val batch = decrypt(req).asJsonObject
        val id = batch["id"]?.asString
        return when {
            id == null || id != req.header("x-batch-id") -> Response.error(400, "Batch id missing")
            batch["username"]?.asString != user.username -> encrypted(mapOf("status" to "FAILED", "message" to "Batch of another user"))
            (batch["batchArray"]?.asJsonArray?.size() ?: 0) == 0 -> encrypted(mapOf("status" to "FAILED", "message" to "Empty batch"))
            else -> {
                val rows = batch["batchArray"].asJsonArray.size()
                if (batches.putIfAbsent(id, batch) == null) println("[stub-server] ${req.path} took batch $id of ${user.username}, rows: $rows")
                encrypted(mapOf("status" to "OK", "message" to "$rows rows saved"))
            }
        }
    }

    /** the user of a valid Bearer token whose hash header matches, with a known api key */
    private fun authorised(req: Request): User? {
        if (req.header("x-api-key") !in apiKeys) return null
        val token = req.header("authorization")?.removePrefix("Bearer ") ?: return null
        val user = tokens[token] ?: return null
        val md5 = MessageDigest.getInstance("MD5").digest((token + HASH_SALT).toByteArray()).joinToString("") { "%02x".format(it) }
        val hash = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest((md5 + HASH_SALT).toByteArray()))
        return user.takeIf { req.header("hash") == hash }
    }

    /**
     * AuthClientUser.getSalt: first half of the time in seconds times 3, a letter, the Base64 SHA-256
     * of customer id + salt + time, a letter, the second half times 7 (its leading zeros kept).
     * Valid for five minutes.
     */
    private fun saltValid(customerId: String, token: String?): Boolean {
        val match = Regex("^(\\d+)\\D(.{44})\\D(\\d+)$").matchEntire(token ?: return false) ?: return false
        val (first, hash, second) = match.destructured
        val zeros = second.takeWhile { it == '0' }.length
        val firstValue = first.toLong()
        val secondValue = second.toLong()
        if (firstValue % 3 != 0L || secondValue % 7 != 0L) return false
        val time = "${firstValue / 3}${"0".repeat(zeros)}${secondValue / 7}"
        val now = System.currentTimeMillis() / 1000
        if (Math.abs(now - time.toLong()) > 300) return false
        val expected = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest((customerId + CLIENT_SALT + time).toByteArray()))
        return hash == expected
    }

    private fun sha256Hex(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** the JSON inside an encrypted (and maybe gzipped) request body */
    fun decrypt(req: Request): JsonElement {
        val raw = if (req.header("content-encoding") == "gzip" && req.body.isNotEmpty()) GZIPInputStream(req.body.inputStream()).readBytes() else req.body
        val payload = JsonParser.parseString(String(raw, Charsets.UTF_8)).asJsonObject
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(CLIENT_ENCRYPT_KEY.toByteArray(), "AES"),
            IvParameterSpec(Base64.getMimeDecoder().decode(payload["iv"].asString)))
        val plain = cipher.doFinal(Base64.getMimeDecoder().decode(payload["ciphertext"].asString))
        return JsonParser.parseString(String(plain, Charsets.UTF_8))
    }

    /** [value] as JSON, encrypted for the client */
    fun encrypted(value: Any?): Response {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(CLIENT_DECRYPT_KEY.toByteArray(), "AES"), IvParameterSpec(iv))
        val data = cipher.doFinal(Response.gson.toJson(value).toByteArray(Charsets.UTF_8))
        return Response.json(mapOf("padding_length" to "0", "ciphertext" to Base64.getEncoder().encodeToString(data),
            "iv" to Base64.getEncoder().encodeToString(iv)))
    }
}
