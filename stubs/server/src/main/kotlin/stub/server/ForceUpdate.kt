// Stand-in for the force-update server: a table of app versions, each with its enable state
// (1 = current, 2 = an update is required) and the deadline by which the user must update,
// seeded from seed/forceupdate.json. POST /api/force-update.php {osname, appname, appversion}
// with Basic auth answers {status, enable, pending_days, message}; pending_days is counted from
// today to the deadline (0 or less: the update is forced).
package stub.server

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

object ForceUpdateArea : Area {
    class AppVersion(val os: String, val version: String, var enable: Int, var deadline: LocalDate?)

    /** (os, version) -> its row; tests change rows through [put] */
    val versions = ConcurrentHashMap<Pair<String, String>, AppVersion>()
    private var credentials = ""

    private fun load() {
        val seed = StubServer.seed("forceupdate.json").asJsonObject
        credentials = seed["credentials"].asString
        versions.clear()
        seed["versions"].asJsonArray.map { it.asJsonObject }.forEach {
            val deadline = it["deadline"].takeIf { d -> !d.isJsonNull }?.asString?.let(LocalDate::parse)
            put(it["os"].asString, it["version"].asString, it["enable"].asInt, deadline)
        }
    }

    fun put(os: String, version: String, enable: Int, deadline: LocalDate?) {
        versions[os to version] = AppVersion(os, version, enable, deadline)
    }

    override fun register(server: StubServer) {
        load()
        server.route("POST", "/api/force-update.php") { req, _ -> check(req) }
    }

    private fun check(req: Request): Response {
        val auth = req.header("Authorization").orEmpty()
        val given = auth.removePrefix("Basic ").let { runCatching { String(Base64.getDecoder().decode(it)) }.getOrDefault("") }
        if (!auth.startsWith("Basic ") || given != credentials) return Response.error(401, "unauthorized")
        val body = req.json
        val os = body["osname"]?.asString ?: return Response.json(mapOf("status" to 1, "message" to "osname missing"))
        val version = body["appversion"]?.asString ?: return Response.json(mapOf("status" to 1, "message" to "appversion missing"))
        val row = versions[os to version]
            ?: return Response.json(mapOf("status" to 1, "message" to "unknown version $version for $os"))
        val pending = row.deadline?.let { ChronoUnit.DAYS.between(LocalDate.now(), it).toInt() } ?: 0
        val message = when {
            row.enable != 2 -> "version $version is current"
            pending <= 0 -> "version $version is no longer supported: update now"
            else -> "update version $version within $pending day(s)"
        }
        return Response.json(mapOf("status" to 0, "enable" to row.enable, "pending_days" to pending, "message" to message))
    }

    override fun settings(base: String) = mapOf(
        "forceupdate.url" to "$base/api/force-update.php",
        "forceupdate.beta.url" to "$base/api/force-update.php",
        "hfc.url.forceupdate" to "$base/api/",
    )
}
