/*
 * Stand-in for the member REST API server, which cannot be had here. It serves, over HTTPS on this
 * machine, every path that the app's request_path_* strings (src/main/res/values/api.xml) name under
 * /api/v1/, the S3-style log upload, the speed-check download and the outside web pages. Its state
 * (members, tokens, lessons, workouts, comments, notices, terms, ...) lives in memory, seeded from
 * stubs/member-api/seed.json; every answer is built from that state in the ApiResponse envelope.
 * Start: mvn -B -o -q compile exec:java -Dexec.mainClass=com.mibenex.memberapp.stubserver.MemberApiServer
 * Clients trust its certificate through the trust store stubs/member-api/truststore.p12 (surefire sets
 * javax.net.ssl.trustStore); Robolectric tests run with @ConscryptMode(OFF), so both ends use the JDK's TLS.
 */
package com.mibenex.memberapp.stubserver

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Random
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

typealias Obj = MutableMap<String, Any?>

@Suppress("UNCHECKED_CAST")
class MemberApiServer(val dir: File = File(System.getProperty("memberapp.stubDir", "stubs/member-api"))) {

    class Call(val args: List<String>, val query: Map<String, String>, val body: Obj, val member: Obj?) {
        val m: Obj get() = member!!
    }

    private class Route(val method: String, val pattern: Regex, val open: Boolean, val fn: (Call) -> Any?)

    private class Reply(val code: Int, val body: ByteArray, val type: String = "application/json", val location: String? = null)

    private val mapper = ObjectMapper()
    /** The whole server state; tests may read or change it (synchronize on it). */
    val state: Obj = mapper.readValue(File(dir, "seed.json"), LinkedHashMap::class.java) as Obj
    private val routes = mutableListOf<Route>()
    private var server: HttpsServer? = null
    val port: Int get() = server!!.address.port
    val host: String get() = "localhost:$port"
    /** Requests being answered now, and when the last one was answered (ms): tests end once the app's requests are done. */
    val answering = AtomicInteger()
    @Volatile var lastAnsweredAt = 0L
    /** The paths of the requests that have arrived, in order, before they wait for [state]'s lock. */
    val arrived = CopyOnWriteArrayList<String>()

    fun start(port: Int = 0): MemberApiServer {
        val pass = PASSWORD.toCharArray()
        val keys = KeyStore.getInstance("PKCS12").apply { File(dir, "server-keystore.p12").inputStream().use { load(it, pass) } }
        val kmf = KeyManagerFactory.getInstance("SunX509").apply { init(keys, pass) }
        val ssl = SSLContext.getInstance("TLS", "SunJSSE").apply { init(kmf.keyManagers, null, null) }
        server = HttpsServer.create(InetSocketAddress("localhost", port), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            createContext("/") { handle(it) }
            executor = Executors.newCachedThreadPool()
            start()
        }
        return this
    }

    /** Stops serving; the app's settings that useFromApp() set go back to their defaults. */
    fun stop() {
        server?.stop(0)
        server = null
        listOf("memberapp.apiHost", "memberapp.s3UploadURL", "memberapp.s3DownloadURL").forEach { System.clearProperty(it) }
    }

    /** Points the app's settings (AppEnvironments) and this JVM's TLS trust at this server. */
    fun useFromApp(): MemberApiServer {
        System.setProperty("memberapp.apiHost", host)
        System.setProperty("memberapp.s3UploadURL", "https://$host/s3/upload")
        System.setProperty("memberapp.s3DownloadURL", "https://$host/s3/files/speed_check.bin")
        if (System.getProperty("javax.net.ssl.trustStore") == null) {
            System.setProperty("javax.net.ssl.trustStore", File(dir, "truststore.p12").absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        }
        // Android's HttpURLConnection sends PATCH; the JDK's allows a fixed list, where PATCH takes TRACE's place
        // (surefire opens java.net for it).
        @Suppress("UNCHECKED_CAST")
        (java.net.HttpURLConnection::class.java.getDeclaredField("methods").apply { isAccessible = true }.get(null) as Array<String>)[6] = "PATCH"
        return this
    }

    /** Serves another stand-in (e.g. the video platform's /v1/projects/) on this same host. */
    fun mount(path: String, handler: HttpHandler) {
        server!!.createContext(path, handler)
    }

    fun member(customerCode: String): Obj? =
        members().firstOrNull { it.map("customer")["customer_code"] == customerCode }

    // ---- plumbing ----

    private fun handle(ex: HttpExchange) {
        answering.incrementAndGet()
        arrived += ex.requestURI.path
        try { answer(ex) } finally { lastAnsweredAt = System.currentTimeMillis(); answering.decrementAndGet() }
    }

    private fun answer(ex: HttpExchange) {
        val reply = try {
            synchronized(state) { dispatch(ex) }
        } catch (e: Throwable) {
            json(500, envelope(500, "SV500", e.toString(), null))
        }
        reply.location?.let { ex.responseHeaders.add("Location", it) }
        ex.responseHeaders.add("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        ex.responseBody.use { it.write(reply.body) }
    }

    private fun dispatch(ex: HttpExchange): Reply {
        val path = ex.requestURI.path
        val query = (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        return when {
            path == "/s3/upload" && ex.requestMethod == "POST" -> {
                val name = ex.requestHeaders.getFirst("x-curves-realtime-log")
                    ?: return json(400, mapOf("success" to false))
                state.map("uploaded_logs")[name] = text
                json(200, mapOf("success" to true))
            }
            path.startsWith("/s3/files/") ->
                Reply(200, ByteArray(state.int("speed_check_file_bytes")).also { Random(1).nextBytes(it) }, "application/octet-stream")
            path.startsWith("/pages/") ->
                Reply(200, "<html><body><h1>${path.substringAfterLast('/')}</h1></body></html>".toByteArray(), "text/html")
            path.startsWith(API) -> api(ex, path.removePrefix(API), query, text)
            else -> json(404, envelope(404, "SV404", "not found", null))
        }
    }

    private fun api(ex: HttpExchange, path: String, query: Map<String, String>, text: String): Reply {
        state["maintenance"]?.let { return json(503, envelope(503, "SV503", "maintenance", it)) }
        val version = Regex("/([0-9.]+)").find(ex.requestHeaders.getFirst("User-Agent") ?: "")?.groupValues?.get(1) ?: "0"
        if (older(version, state["min_app_version"].toString())) {
            return json(426, mapOf("status" to 426, "message" to "upgrade required", "rentalpad" to state["rentalpad"]))
        }
        (state["basic_auth"] as Obj?)?.let { auth ->
            val expected = "Basic " + java.util.Base64.getEncoder().encodeToString("${auth["id"]}:${auth["password"]}".toByteArray())
            if (ex.requestHeaders.getFirst("Authorization") != expected) return unauthorized()
        }
        (state.map("redirects")[path] as String?)?.let { return Reply(308, ByteArray(0), location = API + it) }
        val route = routes.firstOrNull { it.method == ex.requestMethod && it.pattern.matches(path) }
            ?: return json(404, envelope(404, "SV404", "no such path: $path", null))
        val token = ex.requestHeaders.getFirst("X-CUSTOMER-TOKEN")
        val member = token?.let { state.map("tokens")[it] }?.let { member(it.toString()) }
        if (!route.open && member == null) return unauthorized()
        if (member != null && member["suspended"] == true) {
            return json(401, envelope(401, state["suspended_account_error_code"], member.map("customer")["riyou_kubun"], null))
        }
        val body = (if (text.isBlank()) null else mapper.readValue(text, LinkedHashMap::class.java) as Obj?) ?: linkedMapOf()
        val args = route.pattern.matchEntire(path)!!.groupValues.drop(1)
        // A refused login is a 401; anything else that names no record is a 404.
        val data = route.fn(Call(args, query, body, member))
            ?: return if (route.open) unauthorized() else json(404, envelope(404, "SV404", "no such record", null))
        return json(200, envelope(200, null, null, data))
    }

    private fun unauthorized() = json(401, envelope(401, state["unauthorized_error_code"], "unauthorized", null))

    private fun envelope(status: Int, errorCode: Any?, message: Any?, data: Any?) =
        mapOf("status" to status, "error_code" to errorCode, "message" to message, "data" to data)

    private fun json(code: Int, value: Any?) = Reply(code, mapper.writeValueAsBytes(value))

    private fun older(version: String, minimum: String): Boolean {
        val a = version.split('.').map { it.toIntOrNull() ?: 0 }
        val b = minimum.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d < 0
        }
        return false
    }

    private fun on(method: String, template: String, open: Boolean = false, fn: (Call) -> Any?) {
        routes += Route(method, Regex(template.split('/').joinToString("/") { if (it == "*") "([^/]+)" else Regex.escape(it) }), open, fn)
    }

    // ---- state helpers ----

    private fun Obj.map(k: String) = getOrPut(k) { linkedMapOf<String, Any?>() } as Obj
    private fun Obj.list(k: String) = getOrPut(k) { mutableListOf<Obj>() } as MutableList<Obj>
    private fun Obj.int(k: String) = (this[k] as? Number)?.toInt() ?: this[k]?.toString()?.toIntOrNull() ?: 0
    private fun members() = state.list("members")
    private fun now(): ZonedDateTime = ZonedDateTime.now(ZoneId.of(state["zone"].toString())).withNano(0)
    private fun stamp() = now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    private fun nextId(): Int = (state.int("next_id").takeIf { it > 0 } ?: 10000).also { state["next_id"] = it + 1 }
    private fun day(at: Any?) = at?.toString()?.take(10) ?: ""
    private fun ym(at: Any?) = day(at).replace("-", "").take(6)
    private fun thisYm() = ym(stamp())
    private fun find(k: String, id: Any?) = state.list(k).firstOrNull { it["id"].toString() == id.toString() }
    private fun finished(m: Obj) = m.list("workouts").filter { it["finished_at"] != null }
    private fun workout(m: Obj, kind: String, id: String) =
        m.list("workouts").firstOrNull { it["kind"] == kind && (if (kind == "lessons") it["lesson_id"] else it["id"]).toString() == id }

    private fun customer(m: Obj): Obj = m.map("customer").also { c ->
        val done = finished(m)
        val kinds = done.groupBy { it["kind"] }
        c["lesson_play_count"] = kinds["lessons"]?.size ?: 0
        c["practice_play_count"] = kinds["practices"]?.size ?: 0
        c["exercise_play_count"] = kinds["exercises"]?.size ?: 0
        c["startup_exercise_play_count"] = done.count { it["exercise_type"]?.toString() == "2" }
        c["play_day_count"] = done.map { day(it["finished_at"]) }.distinct().size
        c["attendance_count"] = m.list("attendances").size
        c["customer_monthly_action"] = monthlyAction(m, thisYm())
        c["push_notifications_allowed"] = m["push_notifications_allowed"]
    }

    private fun monthlyAction(m: Obj, ym: String): Obj {
        val done = finished(m).filter { ym(it["finished_at"]) == ym }
        fun ex(type: Int) = done.filter { it["kind"] == "exercises" && it.int("exercise_type") == type }
        return linkedMapOf(
            "practice_minutes" to done.filter { it["kind"] == "practices" }.sumOf { it.int("minutes") },
            "startup_exercise_minutes" to ex(2).sumOf { it.int("minutes") },
            "short_exercise_minutes" to ex(1).sumOf { it.int("minutes") },
            "stretch_exercise_minutes" to ex(3).sumOf { it.int("minutes") },
            "play_day_count" to done.map { day(it["finished_at"]) }.distinct().size,
            "lesson_play_count" to done.count { it["kind"] == "lessons" },
            "practice_play_count" to done.count { it["kind"] == "practices" },
            "exercise_play_count" to done.count { it["kind"] == "exercises" },
            "startup_exercise_play_count" to ex(2).size,
            "short_exercise_play_count" to ex(1).size,
            "stretch_exercise_play_count" to ex(3).size,
            "attendance_count" to m.list("attendances").count { ym(it["attended_at"]) == ym })
    }

    /** CurvesCommentWorkoutRequirement: the comments of one screen and the member's counts. */
    private fun requirement(m: Obj, screenType: String?): Obj {
        val today = day(stamp())
        val all = finished(m)
        val visits = m.list("attendances")
        fun counts(done: List<Obj>, prefix: String): Map<String, Any?> {
            val month = done.filter { ym(it["finished_at"]) == thisYm() }
            return mapOf(
                "${prefix}daily_workout_times" to done.count { day(it["finished_at"]) == today },
                "${prefix}monthly_workout_minutes" to month.sumOf { it.int("minutes") },
                "${prefix}daily_store_workout_times" to visits.count { day(it["attended_at"]) == today },
                "${prefix}monthly_store_workout_times" to visits.count { ym(it["attended_at"]) == thisYm() },
                "${prefix}total_store_workout_times" to visits.size,
                "${prefix}monthly_store_workout_minutes" to 30 * visits.count { ym(it["attended_at"]) == thisYm() },
                "${prefix}total_store_workout_minutes" to 30 * visits.size)
        }
        val month = all.filter { ym(it["finished_at"]) == thisYm() }
        val c = m.map("customer")
        return (linkedMapOf<String, Any?>(
            "curves_comment_workouts" to state.list("curves_comment_workouts").filter { screenType == null || it["screen_type"] == screenType },
            "monthly_workout_days" to month.map { day(it["finished_at"]) }.distinct().size,
            "total_workout_days" to all.map { day(it["finished_at"]) }.distinct().size,
            "total_workout_minutes" to all.sumOf { it.int("minutes") },
            "total_workout_stretch_times" to all.count { it.int("exercise_type") == 3 },
            "total_workout_times" to all.size,
            "planning_workout_at" to c["planning_workout_at"],
            "monthly_goal_days" to c["this_monthly_goal_day_count"],
            "monthly_goal_play_count" to ((c["curves_comment_monthly_goal_action"] as Obj?)?.int("monthly_goal_play_count") ?: 0),
            "monthly_workout_count" to month.size,
            "monthly_ouchi_workout_times" to month.size,
            "today_workout_member_count" to members().count { o -> finished(o).any { day(it["finished_at"]) == today } }
        ) + counts(all, "") + counts(all.filter { day(it["finished_at"]) != today }, "before_")).toMutableMap()
    }

    private fun start(m: Obj, kind: String, record: Obj): Obj {
        record.putAll(mapOf("id" to nextId(), "kind" to kind, "status" to 1, "started_at" to stamp(), "finished_at" to null))
        m.list("workouts") += record
        return record
    }

    private fun finish(w: Obj?): Obj? = w?.apply {
        this["status"] = 2
        this["finished_at"] = stamp()
    }

    /** The answer of a workout in the shape its kind's response class has. */
    private fun shaped(m: Obj, w: Obj?): Obj? = w?.let {
        val body = LinkedHashMap(it).apply { this["customer"] = customer(m) }
        when (it["kind"]) {
            "lessons" -> linkedMapOf("lesson_customer" to body)
            "practices" -> linkedMapOf("customer_practice" to body)
            else -> linkedMapOf("customer_exercise" to body)
        }
    }

    private fun page(items: List<Obj>, page: Int, per: Int = 10): Obj {
        val total = (items.size + per - 1) / per
        return linkedMapOf("total_record" to items.size, "total_page" to total, "page" to page,
            "prev_page" to maxOf(page - 1, 0), "next_page" to if (page < total) page + 1 else 0,
            "limit" to per, "offset" to (page - 1) * per)
    }

    private fun notice(m: Obj, n: Obj): Obj = LinkedHashMap(n).apply {
        this["customer_notice_article"] = m.map("read_notices")[n["id"].toString()]
    }

    private fun boards(m: Obj, items: List<Obj>) = items.map { b -> LinkedHashMap(b).apply { this["liked"] = b["id"].toString() in m.map("likes") } }

    init {
        // authentication
        on("POST", "auth/customer/login", open = true) { c ->
            val m = member(c.body["customer_code"].toString())?.takeIf { it["password"] == c.body["password"] }
            m?.let {
                val token = UUID.randomUUID().toString()
                state.map("tokens")[token] = c.body["customer_code"]
                it.map("customer").let { cu -> if (cu["first_login_at"].toString().isEmpty()) cu["first_login_at"] = stamp() }
                linkedMapOf("access_token" to token)
            }
        }
        on("GET", "auth/customer/ping", open = true) { c -> linkedMapOf("access_token" to c.member?.let { m -> state.map("tokens").entries.firstOrNull { it.value == m.map("customer")["customer_code"] }?.key }) }
        on("POST", "customer/logout") { c ->
            state.map("tokens").values.removeAll { it == c.m.map("customer")["customer_code"] }
            linkedMapOf("access_token" to null)
        }
        on("PATCH", "customer/password") { c -> c.m["password"] = c.body["password"]; linkedMapOf<String, Any?>() }

        // customer
        on("GET", "customer") { c ->
            linkedMapOf("customer" to customer(c.m), "this_date_at" to stamp(),
                "stamped_first_yyyymm" to (finished(c.m).map { ym(it["finished_at"]) } + c.m.list("attendances").map { ym(it["attended_at"]) }).minOrNull())
        }
        on("PATCH", "customer/app_design") { c -> c.m.map("customer")["app_design_type"] = c.body["app_design_type"]; linkedMapOf("customer" to customer(c.m)) }
        on("PATCH", "customer/push_notifications_allowed") { c -> c.m["push_notifications_allowed"] = c.body["push_notifications_allowed"]; linkedMapOf<String, Any?>() }
        on("POST", "customer/firebase_token") { c -> c.m.list("push_tokens") += linkedMapOf("token" to c.body["token"], "created_at" to stamp()); linkedMapOf<String, Any?>() }
        on("POST", "customer/daily_event_logs") { c -> c.m.list("event_logs") += LinkedHashMap(c.body).apply { this["created_at"] = stamp() }; linkedMapOf<String, Any?>() }
        on("POST", "customer/network_status_logs") { c -> c.m.list("network_status_logs") += LinkedHashMap(c.body).apply { this["created_at"] = stamp() }; linkedMapOf<String, Any?>() }
        on("GET", "customer/can_workout") { c -> linkedMapOf("can_workout" to (c.m.map("customer").int("ouchi_status") != 1)) }
        on("GET", "customer/today_workout") { c ->
            val today = finished(c.m).filter { day(it["finished_at"]) == day(stamp()) }
            val reserved = state.list("lesson_reservations").any { r -> r["customer_id"] == c.m.map("customer")["id"] && (find("lessons", r["lesson_id"])?.get("start_at")?.toString() ?: "") > stamp() }
            linkedMapOf("did_workout" to today.isNotEmpty().toString(), "workout_at" to (today.lastOrNull()?.get("finished_at") ?: ""), "has_next_attendance" to reserved.toString())
        }
        on("GET", "customer/attendances/*") { c -> linkedMapOf("customer_attendances" to c.m.list("attendances").filter { ym(it["attended_at"]) == c.args[0] }) }

        // terms
        on("GET", "customer/terms/*") { c -> find("terms", c.args[0])?.let { linkedMapOf("term" to it) } }
        on("GET", "customer/agree_terms/*") { c ->
            val agreedAt = c.m.map("agreed_terms")[c.args[0]]?.toString()
            linkedMapOf("is_agree" to (agreedAt != null && agreedAt >= (find("terms", c.args[0])?.get("updated_at")?.toString() ?: "")))
        }
        on("POST", "customer/agree_terms") { c -> c.body.values.firstOrNull()?.let { c.m.map("agreed_terms")[it.toString().toDouble().toInt().toString()] = stamp() }; linkedMapOf<String, Any?>() }

        // lessons (live)
        on("GET", "customer/reserved_lessons") { c ->
            val mine = state.list("lesson_reservations").filter { it["customer_id"] == c.m.map("customer")["id"] }.mapNotNull { find("lessons", it["lesson_id"]) }
            linkedMapOf("lessons" to mine.filter { it["end_at"].toString() > stamp() }.sortedBy { it["start_at"].toString() }, "customer" to customer(c.m))
        }
        on("GET", "customer/lessons/*") { c -> find("lessons", c.args[0])?.let { linkedMapOf("lesson" to it) } }
        on("POST", "customer/lessons/*/join") { c ->
            val lesson = find("lessons", c.args[0]) ?: return@on linkedMapOf<String, Any?>()
            if (workout(c.m, "lessons", c.args[0]) == null) {
                start(c.m, "lessons", linkedMapOf("lesson_id" to lesson["id"], "minutes" to 30, "status" to 0,
                    "attendee_json" to mapper.writeValueAsString(mapOf("Attendee" to mapOf("AttendeeId" to "customer-${c.m.map("customer")["id"]}", "ExternalUserId" to c.m.map("customer")["customer_code"], "JoinToken" to UUID.randomUUID().toString())))))
                lesson["joined_customer_count"] = lesson.int("joined_customer_count") + 1
            }
            linkedMapOf<String, Any?>()
        }
        on("POST", "customer/lessons/*/start") { c ->
            workout(c.m, "lessons", c.args[0])?.let { it["status"] = 1; it["started_at"] = stamp() }
            find("lessons", c.args[0])?.let { linkedMapOf("lesson" to it) }
        }
        on("POST", "customer/lessons/*/rejoin") { c -> workout(c.m, "lessons", c.args[0])?.let { it["rejoined_at"] = stamp(); linkedMapOf<String, Any?>() } }
        on("GET", "customer/lessons/*/customer") { c -> shaped(c.m, workout(c.m, "lessons", c.args[0])) }
        on("PATCH", "customer/lessons/*/karte") { c -> shaped(c.m, workout(c.m, "lessons", c.args[0])?.apply { this["customer_karte"] = linkedMapOf<String, Any?>("id" to this["id"]) + c.body }) }
        on("POST", "customer/lessons/*/finish") { c -> finish(workout(c.m, "lessons", c.args[0]))?.let { linkedMapOf<String, Any?>() } }

        // recorded practices (30 minutes) and exercises (6/15 minutes, stretch, start-up)
        on("GET", "customer/practice_teaching_materials") { linkedMapOf("practice_teaching_materials" to state.list("practice_teaching_materials")) }
        on("GET", "customer/exercise_teaching_materials/*") { c ->
            linkedMapOf("exercise_teaching_materials" to state.list("exercise_teaching_materials").filter { it["exercise_type"].toString() == c.args[0] })
        }
        on("POST", "customer/practices") { c ->
            val material = find("practice_teaching_materials", c.body["practice_teaching_material_id"]) ?: return@on linkedMapOf<String, Any?>()
            shaped(c.m, start(c.m, "practices", linkedMapOf("practice_teaching_material" to material, "minutes" to material["workout_minutes"])))
        }
        on("POST", "customer/exercises") { c ->
            val material = find("exercise_teaching_materials", c.body["exercise_teaching_material_id"]) ?: return@on linkedMapOf<String, Any?>()
            shaped(c.m, start(c.m, "exercises", linkedMapOf("exercise_teaching_material" to material, "exercise_type" to c.body["exercise_type"], "minutes" to material["workout_minutes"])))
        }
        for (kind in listOf("practices", "exercises")) {
            on("GET", "customer/$kind/*") { c -> shaped(c.m, workout(c.m, kind, c.args[0])) }
            on("POST", "customer/$kind/*/resume") { c -> shaped(c.m, workout(c.m, kind, c.args[0])?.apply { this["status"] = 1; this["resumed_at"] = stamp() }) }
            on("PATCH", "customer/$kind/*/karte") { c -> shaped(c.m, workout(c.m, kind, c.args[0])?.apply { this["customer_karte"] = linkedMapOf<String, Any?>("id" to this["id"]) + c.body }) }
            on("POST", "customer/$kind/*/finish") { c -> finish(workout(c.m, kind, c.args[0]))?.let { linkedMapOf<String, Any?>() } }
        }
        for (kind in listOf("lessons", "practices", "exercises")) {
            on("POST", "customer/$kind/*/planing_day") { c ->
                workout(c.m, kind, c.args[0])?.let {
                    c.m.map("customer")["planning_workout_at"] = c.body["date"]?.toString()?.ifEmpty { null }
                        ?.let { java.time.LocalDate.parse(it).atStartOfDay(now().zone).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
                    linkedMapOf<String, Any?>()
                }
            }
        }
        on("POST", "customer/coach_mode/*/*/quit") { c -> workout(c.m, c.args[0], c.args[1])?.let { it["status"] = 9; it["quit_at"] = stamp(); linkedMapOf<String, Any?>() } }
        on("POST", "customer/high_touch/*/*") { c ->
            val w = workout(c.m, c.args[0], c.args[1]) ?: return@on null
            c.m.list("high_touches") += linkedMapOf("created_at" to stamp(), "play_counted_at" to w["finished_at"],
                "targetable_type" to listOf("lessons", "practices", "exercises").indexOf(c.args[0]) + 1)
            w["high_touched_at"] = stamp()
            shaped(c.m, w)
        }
        on("GET", "customer/high_touch_histories/*") { c ->
            val action = monthlyAction(c.m, c.args[0])
            val cu = c.m.map("customer")
            linkedMapOf("monthly_goal_days" to cu["this_monthly_goal_day_count"],
                "monthly_goal_play_count" to ((cu["curves_comment_monthly_goal_action"] as Obj?)?.int("monthly_goal_play_count") ?: 0),
                "monthly_total_minute" to finished(c.m).filter { ym(it["finished_at"]) == c.args[0] }.sumOf { it.int("minutes") },
                "monthly_attendance_count" to action["attendance_count"],
                "monthly_ouchi_count" to finished(c.m).count { ym(it["finished_at"]) == c.args[0] },
                "monthly_play_day_count" to action["play_day_count"],
                "customer_karte" to c.m.list("high_touches").filter { ym(it["created_at"]) == c.args[0] })
        }

        // schedules and calendars
        on("GET", "customer/lesson_schedules/*") { c ->
            linkedMapOf("monthly_lesson_schedule" to linkedMapOf("lesson_schedules" to state.list("lesson_schedules").filter { ym(it["start_at"]) == c.args[0] }))
        }
        on("GET", "customer/lesson_schedule/latest_planning_day") { c ->
            val after = c.m.map("customer")["planning_workout_at"]?.toString() ?: stamp()
            linkedMapOf("lesson_schedule" to state.list("lesson_schedules").filter { it["start_at"].toString() >= after }.minByOrNull { it["start_at"].toString() })
        }
        on("GET", "customer/lesson_schedule/reflect") { c ->
            val viewed = c.m["lesson_schedule_viewed_at"]?.toString() ?: ""
            linkedMapOf("has_reflected" to state.list("lesson_schedules").any { it["reflected_at"].toString() > viewed })
        }
        on("PATCH", "customer/lesson_schedule/viewed_at") { c -> c.m["lesson_schedule_viewed_at"] = stamp(); linkedMapOf<String, Any?>() }
        on("GET", "customer/keisoku_calendars/*") { c -> linkedMapOf("keisoku_calendar" to state.list("keisoku_calendars").firstOrNull { ym(it["start_at"]) <= c.args[0] && ym(it["end_at"]) >= c.args[0] }) }
        on("GET", "customer/monthly_body_records") { c -> c.m.map("measurement") }

        // campaigns and stamps
        on("GET", "customer/campaigns/*") { c ->
            linkedMapOf("campaign" to state.list("campaigns").firstOrNull { ym(it["started_at"]) <= c.args[0] && ym(it["ended_at"]) >= c.args[0] || it["id"].toString() == c.args[0] })
        }
        on("GET", "customer/campaigns/*/stamp_rally_union/*") { c ->
            val days = sortedMapOf<String, Obj>()
            fun entry(at: Any?) = days.getOrPut(day(at)) {
                linkedMapOf("customer_id" to c.m.map("customer")["id"], "stamped_at" to at, "yyyymmdd" to day(at).replace("-", ""), "created_at" to at, "updated_at" to at)
            }
            c.m.list("attendances").filter { ym(it["attended_at"]) == c.args[1] }.forEach { entry(it["attended_at"])["attendance_stamped_at"] = it["attended_at"] }
            finished(c.m).filter { ym(it["finished_at"]) == c.args[1] }.forEach { entry(it["finished_at"])["ouchi_stamped_at"] = it["finished_at"] }
            val seen = c.m.map("seen_stamps")
            // the differences are the club visits not yet shown: home's stamp card reads each one's attendance_stamped_at
            val fresh = days.values.filter { it["attendance_stamped_at"] != null && seen.put(it["yyyymmdd"].toString(), c.args[0]) == null }
            linkedMapOf("customer_campaign_stamp_rally_union_attendances" to days.values.toList(), "difference_attendance_stamp_rallies" to fresh,
                "customer_monthly_action" to monthlyAction(c.m, c.args[1]),
                "monthly_goal_play_count" to ((c.m.map("customer")["curves_comment_monthly_goal_action"] as Obj?)?.int("monthly_goal_play_count") ?: 0))
        }

        // coach comments and monthly goal
        on("GET", "customer/curves_comment_workouts/*/*") { c -> linkedMapOf("curves_comment_workout_requirement" to requirement(c.m, c.args[0])) }
        on("GET", "customer/top_comment") { c -> linkedMapOf("top_comment" to requirement(c.m, "1")) }
        on("GET", "customer/curves_comments/*") { c ->
            linkedMapOf("curves_comments" to state.list("curves_comment_workouts").filter { it["screen_type"] == c.args[0] && it["id"].toString() !in c.m.map("read_comments") })
        }
        for (path in listOf("customer/curves_comments/*/action", "customer/curves_comment_workouts/*/action")) {
            on("PATCH", path) { c -> c.m.map("read_comments")[c.args[0]] = stamp(); linkedMapOf<String, Any?>() }
        }
        on("GET", "customer/curves_basic_comments") { linkedMapOf("curves_basic_comments" to state.list("curves_basic_comments")) }
        on("GET", "customer/monthly_goal_comments/*/*") { c ->
            val comment = state.list("monthly_goal_comments").firstOrNull { it["screen_type"] == c.args[0] } ?: return@on linkedMapOf<String, Any?>()
            linkedMapOf("curves_comment_monthly_goal" to LinkedHashMap(comment).apply {
                this["first_time"] = comment["id"].toString() !in c.m.map("viewed_goal_comments")
                this["yyyymm"] = c.args[1].takeIf { it.matches(Regex("[0-9]{6}")) } ?: thisYm()
            })
        }
        on("PATCH", "customer/monthly_goals/*") { c ->
            val cu = c.m.map("customer")
            cu["curves_comment_monthly_goal_action"] = linkedMapOf("id" to nextId().toString(), "yyyymm" to (c.body["yyyymm"] ?: c.args[0]),
                "monthly_goal_play_count" to c.body["monthly_goal_play_count"], "viewed" to false, "updated_by_cvcs_at" to null)
            linkedMapOf<String, Any?>()
        }
        on("POST", "customer/monthly_goals/viewed") { c ->
            (c.m.map("customer")["curves_comment_monthly_goal_action"] as Obj?)?.set("viewed", true)
            (c.body["id"] ?: c.query["id"])?.let { c.m.map("viewed_goal_comments")[it.toString()] = stamp() }
            linkedMapOf<String, Any?>()
        }

        // notices
        on("GET", "customer/notices/*/*") { c ->
            val source = if (c.args[0] == "shop") 2 else 1
            val items = state.list("notices").filter { it.int("source") == source && it["delivery_start_at"].toString() <= stamp() }
                .sortedByDescending { it["delivery_start_at"].toString() }
            val p = c.args[1].toIntOrNull() ?: 1
            linkedMapOf("notices" to items.drop((p - 1) * 10).take(10).map { notice(c.m, it) }, "pager" to page(items, p))
        }
        on("GET", "customer/important_notices") { c ->
            linkedMapOf("notices" to state.list("notices").filter { it["is_important"] == "true" && it["id"].toString() !in c.m.map("read_notices") }.map { notice(c.m, it) })
        }
        on("POST", "customer/notices/*/already_read") { c ->
            find("notices", c.args[0])?.let {
                c.m.map("read_notices").getOrPut(c.args[0]) { linkedMapOf("id" to nextId().toString(), "customer_id" to c.m.map("customer")["id"].toString(),
                    "notice_article_id" to c.args[0], "created_at" to stamp(), "updated_at" to stamp()) }
                linkedMapOf<String, Any?>()
            }
        }

        // explanation videos
        on("GET", "customer/explainer_videos/*") { c -> linkedMapOf("explainer_videos" to state.list("explainer_videos").filter { it["workout_type"].toString() == c.args[0] }) }
        on("POST", "customer/explainer_videos/*/actions/increment") { c -> find("explainer_videos", c.args[0])?.let { it["play_count"] = it.int("play_count") + 1; linkedMapOf<String, Any?>() } }

        // surveys and questionnaires
        on("GET", "customer/surveys") { c -> linkedMapOf("surveys" to state.list("surveys").filter { s -> c.m.list("survey_answers").none { it.int("survey_id") == s.int("id") } }) }
        on("POST", "customer/surveys") { c -> c.m.list("survey_answers") += LinkedHashMap(c.body).apply { this["answered_at"] = stamp() }; linkedMapOf<String, Any?>() }
        on("GET", "customer/surveys/verify/*") { c -> linkedMapOf("survey" to (find("surveys", c.args[0]) ?: state.list("surveys").firstOrNull())) }
        on("GET", "customer/workout_questionnaire_type") { c ->
            val answered = c.m.list("workout_questionnaire_answers").any { ym(it["answered_at"]) == thisYm() }
            linkedMapOf("workout_questionnaire_type" to if (answered) 0 else state.int("workout_questionnaire_type"))
        }
        on("POST", "customer/questionnaires") { c ->
            val type = c.body["workout_questionnaire_type"]?.toString()?.toDoubleOrNull()?.toInt() ?: state.int("workout_questionnaire_type")
            c.m.list("workout_questionnaire_answers") += LinkedHashMap(c.body).apply {
                this["workout_questionnaire_type"] = type; this["created_at"] = stamp(); this["answered_at"] = stamp()
            }
            linkedMapOf("messages" to (state.map("questionnaire_messages")[type.toString()] ?: emptyList<String>()))
        }
        on("GET", "customer/workout_questionnaires") { c -> linkedMapOf("customer_questionnaire_answers" to c.m.list("workout_questionnaire_answers")) }

        // achievement board
        on("GET", "customer/result_boards") { c ->
            val q = c.query
            val items = state.list("result_boards").filter { b ->
                b.int("status") == 1 && listOf("result_type" to "result_type", "around_age_type" to "around_age", "period_of_use_type" to "period_of_use_type")
                    .all { (key, field) -> q[key] == null || (if (field == "around_age") (b.int(field) / 10 - 3).coerceIn(1, 4) else b[field]).toString() == q[key] }
            }.sortedByDescending { it["created_at"].toString() }
            val p = q["page"]?.toIntOrNull() ?: 1
            c.m["result_boards_viewed_at"] = stamp()
            linkedMapOf("customer_result_boards" to boards(c.m, items.drop((p - 1) * 10).take(10)), "pager" to page(items, p), "responsed_at" to stamp())
        }
        on("GET", "customer/result_boards/me") { c ->
            val items = state.list("result_boards").filter { it["customer_id"] == c.m.map("customer")["id"] }
            val p = c.query["page"]?.toIntOrNull() ?: 1
            linkedMapOf("customer_result_boards" to boards(c.m, items.drop((p - 1) * 10).take(10)), "pager" to page(items, p))
        }
        on("GET", "customer/result_boards/me/all") { c -> linkedMapOf("customer_result_boards" to boards(c.m, state.list("result_boards").filter { it["customer_id"] == c.m.map("customer")["id"] })) }
        on("GET", "customer/result_boards/update_count/*") { c ->
            val since = c.m["result_boards_viewed_at"]?.toString() ?: ""
            linkedMapOf("count" to state.list("result_boards").count { it.int("status") == 1 && it["created_at"].toString() > since })
        }
        on("POST", "customer/result_boards") { c ->
            val cu = c.m.map("customer")
            state.list("result_boards") += linkedMapOf<String, Any?>("id" to nextId(), "customer_id" to cu["id"], "around_age" to 0, "coach_like_count" to 0,
                "customer_like_count" to 0, "force_status" to 0, "created_at" to stamp(), "updated_at" to stamp(), "status" to 1,
                "experience_months" to (cu["registered_at"]?.let { java.time.Period.between(ZonedDateTime.parse(it.toString()).toLocalDate(), now().toLocalDate()).toTotalMonths().toInt() } ?: 0)).apply { putAll(c.body) }
            linkedMapOf<String, Any?>()
        }
        on("PATCH", "customer/result_boards/*") { c ->
            find("result_boards", c.args[0])?.takeIf { it["customer_id"] == c.m.map("customer")["id"] }?.let { it.putAll(c.body); it["updated_at"] = stamp(); linkedMapOf<String, Any?>() }
        }
        on("PATCH", "customer/result_boards/*/like") { c ->
            find("result_boards", c.args[0])?.let {
                val likes = c.m.map("likes")
                if (likes.remove(c.args[0]) == null) likes[c.args[0]] = stamp()
                it["customer_like_count"] = it.int("customer_like_count") + if (c.args[0] in likes) 1 else -1
                linkedMapOf<String, Any?>()
            }
        }

        // video platform token and greeting
        on("GET", "streaks/token") { c ->
            val token = UUID.randomUUID().toString()
            state.map("streaks_tokens")[token] = c.m.map("customer")["customer_code"]
            linkedMapOf("streaks_token" to linkedMapOf("token" to token))
        }
        on("GET", "streaks/greeting_material") { linkedMapOf("greeting_material" to state["greeting_material"]) }
    }

    companion object {
        const val API = "/api/v1/"
        const val PASSWORD = "memberapp"

        /** Starts the server (port from memberapp.apiPort, default 8443, the app's default host) until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = MemberApiServer().start(System.getProperty("memberapp.apiPort", "8443").toInt())
            println("member API stand-in on https://${server.host}/api/v1/ (trust store ${File(server.dir, "truststore.p12").absolutePath}, password $PASSWORD)")
        }
    }
}
