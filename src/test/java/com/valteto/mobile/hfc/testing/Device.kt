package com.valteto.mobile.hfc.testing

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Picture
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.BaseColumns
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Telephony
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyCharacterMap
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsSpinner
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.DatePicker
import android.widget.EditText
import android.widget.SeekBar
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.google.android.material.slider.Slider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The app as a user sees it under Robolectric: activities that the app starts are created and
 * shown, finished ones are closed and their results handed back, the clock moves on with `wait`,
 * and the screen (activity plus open dialogs) can be read, typed into and clicked.
 * Shared by the tests and by AppRunner, the start command. As the start command's phone
 * ([phone] true) it also runs the services that the app starts, draws a frame at each tick
 * (the drawer's slide and other animations move on in draw), gives a location fix each second,
 * lets the clock run in real time, keeps a copy of the PDFs that the viewer is handed, and its web
 * views and browser load their pages ([Web]).
 */
class Device(private val phone: Boolean = false) {
    private val services = HashMap<String, ServiceController<out Service>>()
    private var serviceStarts = 0
    private val stack = ArrayDeque<Pair<ActivityController<out Activity>, Intent>>()
    private val requests = HashMap<Activity, MutableList<Pair<Intent, Int>>>()
    private val answered = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Any, Boolean>())
    private val launched = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Intent, Boolean>())
    /** a start that forwards its starter's result: the request the starter was started with */
    private val forwards = java.util.IdentityHashMap<Intent, Intent>()
    private var toastsSeen = 0
    private val web = Web()

    init {
        // starts that an earlier Device of the same test left in the application's list are its own
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
    }

    val activity: Activity get() = checkNotNull(stack.lastOrNull()) { "no activity on screen" }.first.get()
    val activities: List<Activity> get() = stack.map { it.first.get() }

    /** starts [intent], or the manifest's launcher activity */
    fun launch(intent: Intent? = null): Device {
        val ctx = RuntimeEnvironment.getApplication()
        val start = intent ?: checkNotNull(ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)) { "no launcher activity" }
        show(start)
        settle(100)
        return this
    }

    fun launch(className: String): Device = launch(Intent().setClassName(RuntimeEnvironment.getApplication(), className))

    private fun show(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        stack.lastOrNull()?.first?.pause()?.stop()
        val controller = Robolectric.buildActivity(cls, intent)
        stack.addLast(controller to intent)
        controller.setup()
        println("  [device] shows ${cls.simpleName}")
    }

    /** starts what the app asked for, closes what it finished */
    private fun follow(): Boolean {
        var changed = false
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for ((controller, _) in stack.toList()) {
            val a = controller.get()
            val sa = shadowOf(a)
            while (true) {
                val forResult = sa.nextStartedActivityForResult ?: break
                requests.getOrPut(a) { mutableListOf() } += forResult.intent to forResult.requestCode
                launchIntent(forResult.intent); changed = true
            }
            while (true) { val i = sa.nextStartedActivity ?: break; launchIntent(i); changed = true }
            // a permission request is answered as a user who allows it
            sa.lastRequestedPermission?.takeIf { answered.add(it) }?.let { req ->
                app.grantPermissions(*req.requestedPermissions)
                a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
                    IntArray(req.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
                changed = true
            }
        }
        while (true) { val i = app.nextStartedActivity ?: break; launchIntent(i); changed = true }
        if (phone) changed = runServices() || changed
        while (stack.isNotEmpty() && stack.last().first.get().isFinishing) {
            val (controller, intent) = stack.removeLast()
            val done = controller.get()
            val sd = shadowOf(done)
            controller.pause().stop().destroy()
            println("  [device] closed ${done.javaClass.simpleName}")
            stack.lastOrNull()?.first?.get()?.let { below ->
                // Robolectric keeps one list of starts for all activities: a request may have been
                // noted under another activity than the one it returns to
                val asked = forwards[intent] ?: intent
                requests.values.firstOrNull { l -> l.any { it.first.filterEquals(asked) } }?.let { list ->
                    val req = list.first { it.first.filterEquals(asked) }
                    list.remove(req)
                    shadowOf(below).receiveResult(req.first, sd.resultCode, sd.resultIntent)
                }
                stack.last().first.restart().start().resume()
            } ?: println("  [device] no activity left: the app is closed")
            changed = true
        }
        // finished activities below the top (finish() after startActivity) are dropped too
        stack.filter { it !== stack.lastOrNull() && it.first.get().isFinishing }.forEach {
            stack.remove(it); it.first.destroy(); changed = true
        }
        return changed
    }

    /** runs the services the app started, and ends those that were stopped */
    private fun runServices(): Boolean {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var changed = false
        while (true) {
            val intent = app.nextStartedService ?: break
            val name = intent.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            val cls = runCatching { Class.forName(name) as Class<out Service> }.getOrNull() ?: continue
            val service = services.getOrPut(name) { println("  [device] runs ${cls.simpleName}"); Robolectric.buildService(cls, intent).create() }
            service.withIntent(intent).startCommand(0, ++serviceStarts)
            changed = true
        }
        while (true) { val intent = app.nextStoppedService ?: break; services.remove(intent.component?.className)?.destroy() }
        services.entries.filter { shadowOf(it.value.get()).isStoppedBySelf }.forEach { services.remove(it.key); it.value.destroy() }
        return changed
    }

    private fun launchIntent(intent: Intent) {
        // a start for a result made while another start was shown (in its onCreate) is noted first
        stack.lastOrNull()?.first?.get()?.let { top ->
            while (true) {
                val forResult = shadowOf(top).nextStartedActivityForResult ?: break
                requests.getOrPut(top) { mutableListOf() } += forResult.intent to forResult.requestCode
            }
        }
        // Robolectric records a start in the activity's and the application's lists, and a start for
        // a result in both of the activity's: each start is followed once
        if (!launched.add(intent)) return
        started += intent
        if (intent.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0) stack.lastOrNull()?.second?.let { forwards[intent] = forwards[it] ?: it }
        val component = intent.component
        if (component == null || runCatching { Class.forName(component.className) }.isFailure) {
            val asked = intent.asked()
            println("  [device] outside intent: ${asked.action ?: ""} ${asked.type ?: ""} ${asked.dataString ?: ""}")
            outsideIntents += intent
            if (phone) Web.browser(asked)?.let { show(it) }
            if (phone && asked.action == Intent.ACTION_VIEW && asked.type == "application/pdf") keep(asked.data!!)
            return
        }
        // launch modes: a single-top activity already on top gets the intent, a cleared task closes
        val app = RuntimeEnvironment.getApplication()
        val top = stack.lastOrNull()?.first
        val singleTop = intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 ||
            runCatching { app.packageManager.getActivityInfo(component, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP }.getOrDefault(false)
        if (singleTop && top != null && top.get().javaClass.name == component.className && !top.get().isFinishing) {
            top.newIntent(intent)
            println("  [device] new intent for ${top.get().javaClass.simpleName}")
            return
        }
        // a cleared top: the activities above the existing one close; it gets the intent (single top) or is made anew
        val existing = stack.lastOrNull { it.first.get().javaClass.name == component.className && !it.first.get().isFinishing }
            ?.takeIf { intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 }
        if (existing != null) {
            val above = stack.drop(stack.indexOf(existing) + 1)
            if (singleTop) {
                above.reversed().forEach { (controller, _) ->
                    if (controller === top) controller.pause().stop()
                    controller.get().finish(); controller.destroy(); stack.removeIf { it.first === controller }
                    println("  [device] closed ${controller.get().javaClass.simpleName}")
                }
                existing.first.restart().start().newIntent(intent).resume()
                println("  [device] new intent for ${existing.first.get().javaClass.simpleName}")
                return
            }
            (above + existing).forEach { it.first.get().finish() }
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.first.get().finish() }
        show(intent)
    }

    /** the PDF viewer keeps a copy of the document it is handed in target/downloads, for the user to open after the run */
    private fun keep(uri: Uri) {
        val file = File("target/downloads", uri.lastPathSegment ?: "document.pdf").apply { parentFile?.mkdirs() }
        runCatching { RuntimeEnvironment.getApplication().contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } } }
            .onSuccess { println("  [device] the PDF viewer keeps a copy: ${file.absolutePath}") }
            .onFailure { println("  [device] the PDF viewer cannot read $uri: $it") }
    }

    /** every start the app asked for, in order (shown or handed to another app) */
    val started = mutableListOf<Intent>()

    /** intents for other apps (browser, dialler, viewer) */
    val outsideIntents = mutableListOf<Intent>()

    /**
     * moves the clock on by [ms], running what falls due, waiting for background work; as the phone,
     * in real time too, so the wall clock that the app reads (System.currentTimeMillis) moves with it
     */
    fun settle(ms: Long = 300): Device {
        val main = shadowOf(Looper.getMainLooper())
        val start = System.currentTimeMillis()
        var left = ms
        do {
            main.idle()
            Thread.sleep(15)
            main.idle()
            while (follow()) main.idle()
            val step = minOf(left, 100)
            if (step > 0) main.idleFor(Duration.ofMillis(step))
            left -= step
            if (phone) {
                frame()
                web.tick(roots())
                Phone.locate()
                (ms - left - (System.currentTimeMillis() - start)).takeIf { it > 0 }?.let { Thread.sleep(it) }
            }
        } while (left > 0)
        repeat(10) { main.idle(); Thread.sleep(10); while (follow()) main.idle() }
        return this
    }

    /** draws the screen once, as a phone does each frame */
    private fun frame() = roots().forEach { r ->
        val picture = Picture()
        r.draw(picture.beginRecording(maxOf(r.width, 1), maxOf(r.height, 1)))
        picture.endRecording()
    }

    /** waits (real time, clock still) until [cond] holds, e.g. for a server answer */
    fun until(timeoutMs: Long = 10000, cond: () -> Boolean): Device {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "not reached in $timeoutMs ms; screen:\n${dump()}" }
            shadowOf(Looper.getMainLooper()).idle(); while (follow()) Unit
            Thread.sleep(20)
        }
        return settle(0)
    }

    fun untilText(text: String, timeoutMs: Long = 10000) = until(timeoutMs) { findText(text) != null }

    /** the open dialogs of the activity on screen (those of the activities below it are hidden with them), newest last */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { d ->
        var owner = d.context
        while (owner is ContextWrapper && owner !is Activity) owner = owner.baseContext
        d.isShowing && (owner !is Activity || owner === stack.lastOrNull()?.first?.get())
    }

    /** the open dialogs' windows, newest last, then the activity */
    private fun roots(): List<View> {
        val dialogs = dialogs().mapNotNull { it.window?.decorView }
        return dialogs.reversed() + (stack.lastOrNull()?.let { listOf(it.first.get().window.decorView) } ?: emptyList())
    }

    /**
     * the [nth] view on screen that [ref] names (an id, a `"text"`, hint or description, or a kind
     * such as `AppCompatSpinner`; `ref[n]` is its n-th) of the kind that a step works on: a text
     * names the view of that kind after it, the field it labels
     */
    fun view(ref: String, nth: Int = 1, kind: (View) -> Boolean = { true }): View {
        val (name, n) = split(ref, nth)
        return targets(name, kind).getOrNull(n - 1)
            ?: error("$name (match $n) is not ${if (roots().size > 1) "in the open dialog, the window a finger reaches" else "on screen"}:\n${dump()}")
    }

    /** [ref] without its `[n]`, and that n (or [nth]) */
    private fun split(ref: String, nth: Int): Pair<String, Int> =
        Regex("(.+)\\[(\\d+)]").matchEntire(ref)?.let { it.groupValues[1] to it.groupValues[2].toInt() } ?: (ref to nth)

    private fun targets(ref: String, kind: (View) -> Boolean): List<View> = matches(ref).mapNotNull { v ->
        if (kind(v)) v else (v.parent as? ViewGroup)?.let { p -> shown(p).dropWhile { it !== v }.firstOrNull(kind) }
    }.distinct()

    /** the views of the window a finger reaches (the newest dialog, else the activity), in order */
    private fun reachable(): List<View> = roots().firstOrNull { it.isShown }?.let { shown(it) } ?: emptyList()

    /** the views that [ref] names in the window a finger reaches */
    private fun matches(ref: String): List<View> {
        val shown = reachable()
        if (ref.startsWith("\"")) {
            val text = ref.trim('"')
            fun same(t: CharSequence?) = t?.toString()?.trim().equals(text, ignoreCase = true)
            return shown.filter { it is TextView && same(it.text) } + shown.filter { it is TextView && !same(it.text) && same(it.hint) } +
                shown.filter { it !is TextView && same(it.contentDescription) }
        }
        val ctx = RuntimeEnvironment.getApplication()
        val id = listOf(ctx.packageName, "android").map { ctx.resources.getIdentifier(ref, "id", it) }.firstOrNull { it != 0 } ?: 0
        return if (id != 0) shown.filter { it.id == id } else shown.filter { it.javaClass.simpleName == ref }
    }

    /** the ref that steps take for [v] of [kind]: its id, else its hint or label (the text before it), else its kind; `[n]` past the first */
    private fun refOf(v: View, kind: (View) -> Boolean): String {
        if (v.id != View.NO_ID) return runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?")
        val parent = v.parent as? ViewGroup
        val label = parent?.let { p -> (0 until p.indexOfChild(v)).map { p.getChildAt(it) } }
            ?.lastOrNull { it is TextView && it !is EditText && it.isShown && it.text.isNotBlank() }?.let { (it as TextView).text }
        for (name in listOfNotNull((v as? TextView)?.hint?.takeIf { it.isNotBlank() }, label).map { "\"${it.toString().trim()}\"" } + v.javaClass.simpleName) {
            val i = targets(name, kind).indexOf(v)
            if (i >= 0) return if (i == 0) name else "$name[${i + 1}]"
        }
        return "-"
    }

    /** the texts that [v] and the views in it show, attached or not (a drop-down's rows) */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString().trim()).filter { it.isNotEmpty() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(v: View): List<View> =
        if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    inline fun <reified T : View> find(ref: String): T = view(ref) as T

    fun findText(text: String): View? = roots().firstNotNullOfOrNull { r -> shown(r).firstOrNull { it is TextView && it.text.toString().trim().equals(text, ignoreCase = true) } }

    /** types [text] into the field [ref] (the phone's: or a page's field) in place of what it holds; the keys go where the focus goes (an OTP a box a digit) */
    fun type(ref: String, text: String): Device {
        if (phone && web.type(roots(), ref, text)) return settle(50)
        val v = view(ref) { it is EditText } as EditText
        v.requestFocus()
        v.setText("")
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())?.forEach { (v.rootView.findFocus() ?: v).dispatchKeyEvent(it) }
        if (v.isFocused && v.text.toString() != text) v.setText(text)
        return settle(50)
    }

    /** taps the [nth] view that [ref] names; a `"text"` that no view shows may be a menu item, a link in a text or (the phone's) a page's link or button */
    fun click(ref: String, nth: Int = 1): Device {
        val (name, n) = split(ref, nth)
        val text = name.trim('"').takeIf { name.startsWith("\"") }
        if (matches(name).size < n && text != null && (menuItem(text) || link(text) || phone && web.click(roots(), text, n))) return settle(300)
        // a text inside a clickable row or card: click what takes it; a list or grid cell: its item
        val named = view(name, n)
        var target: View = named
        while (!target.isClickable) {
            val parent = target.parent as? View ?: break
            if (parent is AdapterView<*> && parent !is AbsSpinner) {
                val position = parent.getPositionForView(target)
                check(parent.performItemClick(target, position, parent.getItemIdAtPosition(position))) { "$ref did not take the click" }
                return settle(300)
            }
            target = parent
        }
        if (!target.isEnabled) {
            println("  [device] $ref is disabled: the tap does nothing")
            return settle(100)
        }
        val checked = (target as? Checkable)?.isChecked
        // a text that is a link and takes no plain click: a finger on it follows the link
        check(target.performClick() || checked != null && checked != (target as Checkable).isChecked || text != null && link(text, listOf(named))) { "$ref did not take the click" }
        return settle(300)
    }

    /** an item of a toolbar's menu (its overflow too) titled [title] */
    private fun menuItem(title: String): Boolean {
        val menus = reachable().mapNotNull { (it as? androidx.appcompat.widget.Toolbar)?.menu ?: (it as? android.widget.Toolbar)?.menu }
        for (menu in menus) for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.isVisible && item.title?.toString()?.trim().equals(title, ignoreCase = true)) return menu.performIdentifierAction(item.itemId, 0)
        }
        return false
    }

    /** a link (clickable span) reading [text] inside a text on screen (or in [views]) */
    private fun link(text: String, views: List<View> = reachable()): Boolean {
        for (v in views.filterIsInstance<TextView>()) {
            val spanned = v.text as? Spanned ?: continue
            val span = spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
                .firstOrNull { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString().trim().equals(text, ignoreCase = true) }
            if (span != null) { span.onClick(v); return true }
        }
        return false
    }

    /** chooses the entry of the drop-down [ref] whose row reads [text] (the whole row or one of its texts), or the day [text] (yyyy-mm-dd) of a date picker */
    fun choose(ref: String, text: String): Device {
        val spinner = view(ref) { it is AdapterView<*> || it is DatePicker }
        if (spinner is DatePicker) {
            val day = java.time.LocalDate.parse(text)
            spinner.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            return settle(300)
        }
        spinner as AdapterView<*>
        val adapter = spinner.adapter as SpinnerAdapter
        fun label(i: Int): List<String> = texts(adapter.getDropDownView(i, null, spinner)).ifEmpty { listOf(adapter.getItem(i).toString().trim()) }
        val position = (0 until adapter.count).firstOrNull { i -> label(i).let { it.joinToString(" ").equals(text, true) || it.any { t -> t.equals(text, true) } } }
            ?: error("$ref has no entry $text: ${(0 until adapter.count).map { label(it).joinToString(" ") }}")
        spinner.setSelection(position)
        return settle(300)
    }

    /** moves the slider or seek bar [ref] to [value], as a finger's tap on the track there */
    fun slide(ref: String, value: Float): Device {
        val v = view(ref) { it is SeekBar || it is Slider }
        val x = when (v) {
            is SeekBar -> v.paddingLeft + (value - v.min) / (v.max - v.min) * (v.width - v.paddingLeft - v.paddingRight)
            is Slider -> v.trackSidePadding + (value - v.valueFrom) / (v.valueTo - v.valueFrom) * (v.width - 2 * v.trackSidePadding)
            else -> error("$ref is no slider")
        }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            v.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, v.height / 2f, 0))
        }
        return settle(300)
    }

    /** answers the camera or file picker that the app opened last, as a user who takes or picks [file] */
    fun pick(file: File): Device {
        require(file.isFile) { "no file $file" }
        val pickers = setOf(MediaStore.ACTION_IMAGE_CAPTURE, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT)
        return answerPicker({ it.action in pickers }, "camera or file picker") { asked ->
            when {
                asked.action != MediaStore.ACTION_IMAGE_CAPTURE -> {
                    Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
                    Intent().setData(Uri.Builder().scheme("content").authority(PickedFiles.AUTHORITY).path(file.absolutePath).build())
                }
                asked.hasExtra(MediaStore.EXTRA_OUTPUT) -> Intent().also {
                    RuntimeEnvironment.getApplication().contentResolver.openOutputStream(asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
                }
                else -> Intent().putExtra("data", BitmapFactory.decodeFile(file.path))
            }
        }
    }

    /** answers the last open picker that [accepts] (an app outside) with the [result] for what it was asked, as a user who picks */
    private fun answerPicker(accepts: (Intent) -> Boolean, what: String, result: (Intent) -> Intent): Device {
        val request = outsideIntents.lastOrNull { accepts(it.asked()) && it !in answered } ?: error("no $what is open")
        answered += request
        val answer = result(request.asked())
        // the app on screen asked: the answer comes back to it
        requests.values.forEach { list -> list.removeIf { it.first === request } }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer)
        return settle(300)
    }

    /** answers the contact picker that the app opened last with the contact [name], [number] (a pick of contacts: the contact, else its phone number row), which the phone's contacts then hold */
    fun pickContact(name: String, number: String): Device = answerPicker({ it.action == Intent.ACTION_PICK }, "contact picker") { asked ->
        Contacts.people += name to number
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val table = if (asked.data == ContactsContract.Contacts.CONTENT_URI) ContactsContract.Contacts.CONTENT_URI else ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        Intent().setData(ContentUris.withAppendedId(table, Contacts.people.size.toLong()))
    }

    /**
     * the phone's contacts: for each contact that [pickContact] picked, a contact (id, name, has a
     * number) and its phone number row (contact id, name and number), by id or by `contact_id` in
     * the selection (`contact_id = ?` or the id written in), in the columns asked
     */
    class Contacts : ContentProvider() {
        companion object { val people = mutableListOf<Pair<String, String>>() }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            fun row(id: Long, name: String, number: String): Map<String, Any> = if (isContact(uri))
                mapOf(BaseColumns._ID to id, ContactsContract.Contacts.DISPLAY_NAME to name, ContactsContract.Contacts.HAS_PHONE_NUMBER to 1)
            else mapOf(BaseColumns._ID to id, ContactsContract.CommonDataKinds.Phone.CONTACT_ID to id, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME to name,
                ContactsContract.CommonDataKinds.Phone.NUMBER to number, ContactsContract.CommonDataKinds.Phone.TYPE to ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
            val contact = selection?.let { Regex("contact_id\\s*=\\s*'?(\\?|\\d+)").find(it)?.groupValues?.get(1) }?.let { if (it == "?") args?.firstOrNull() else it }?.toLongOrNull()
            val cursor = MatrixCursor(projection ?: row(0, "", "").keys.toTypedArray())
            people.forEachIndexed { i, (name, number) ->
                val r = row(i + 1L, name, number)
                if (uri.lastPathSegment?.toLongOrNull() in listOf(null, i + 1L) && contact in listOf(null, r[ContactsContract.CommonDataKinds.Phone.CONTACT_ID]))
                    cursor.addRow(cursor.columnNames.map { r[it] })
            }
            return cursor
        }
        private fun isContact(uri: Uri) = uri.pathSegments.firstOrNull() == "contacts"
        override fun getType(uri: Uri) = if (isContact(uri)) ContactsContract.Contacts.CONTENT_ITEM_TYPE else ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** an SMS from [from] (a number or a sender id such as AD-AXISBK) reaching the phone as the network delivers it */
    fun sms(from: String, text: String): Device {
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
            .putExtra("pdus", arrayOf<Any>(smsPdu(from, text))).putExtra("format", "3gpp"))
        return settle(300)
    }

    /** an SMS-DELIVER PDU: from [from], [text] in GSM 7-bit (plain ASCII, one part), stamped now (UTC) */
    private fun smsPdu(from: String, text: String): ByteArray {
        require(text.length <= 160 && text.all { it.code < 128 }) { "an SMS is up to 160 plain characters" }
        fun pack(t: String) = ByteArray((t.length * 7 + 7) / 8).also { out ->
            t.forEachIndexed { i, c ->
                val bit = i * 7
                out[bit / 8] = (out[bit / 8].toInt() or (c.code shl (bit % 8)) and 0xff).toByte()
                if (bit % 8 > 1) out[bit / 8 + 1] = (out[bit / 8 + 1].toInt() or (c.code shr (8 - bit % 8))).toByte()
            }
        }
        fun swapped(digits: String) = digits.padEnd((digits.length + 1) / 2 * 2, 'F').chunked(2).map { (it[1].digitToInt(16) shl 4 or it[0].digitToInt(16)).toByte() }.toByteArray()
        val number = from.removePrefix("+")
        val address = if (number.isNotEmpty() && number.all { it.isDigit() }) byteArrayOf(number.length.toByte(), if (from.startsWith("+")) 0x91.toByte() else 0x81.toByte()) + swapped(number)
            else byteArrayOf(((from.length * 7 + 3) / 4).toByte(), 0xD0.toByte()) + pack(from)
        val now = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)
        val stamp = swapped(listOf(now.year % 100, now.monthValue, now.dayOfMonth, now.hour, now.minute, now.second, 0).joinToString("") { "%02d".format(it) })
        return byteArrayOf(0x00, 0x04) + address + byteArrayOf(0x00, 0x00) + stamp + byteArrayOf(text.length.toByte()) + pack(text)
    }

    /** the phone's documents: serves the files that [pick] hands to the app (name, size, type, bytes) */
    class PickedFiles : ContentProvider() {
        companion object { const val AUTHORITY = "com.android.externalstorage.documents" }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            File(uri.path!!).let { MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(it.name, it.length())) } }
        override fun getType(uri: Uri): String? = java.net.URLConnection.guessContentTypeFromName(uri.path)
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun Intent.asked(): Intent = if (action == Intent.ACTION_CHOOSER) getParcelableExtra(Intent.EXTRA_INTENT) ?: this else this

    /** the user leaves the app (home button) and comes back to it */
    fun leaveAndReturn(): Device {
        val (controller, _) = checkNotNull(stack.lastOrNull()) { "no activity on screen" }
        controller.pause().stop()
        settle(100)
        controller.restart().start().resume()
        return settle(300)
    }

    fun back(): Device {
        val dialog = dialogs().lastOrNull()
        if (dialog != null) dialog.onBackPressed() else activity.onBackPressed()
        return settle(100)
    }

    /**
     * every visible text with its view id (a field, drop-down or slider without one: the ref that steps
     * take), field errors, dialogs first, then the toasts shown since last time
     */
    fun dump(): String = buildString {
        fun idOf(v: View) = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?") else "-"
        fun walk(v: View, depth: Int) {
            if (v.visibility != View.VISIBLE) return
            fun line(ref: String, text: String) = append("  ".repeat(depth)).append(v.javaClass.simpleName).append(" #").append(ref).append(": ").append(text).append('\n')
            if (v is TextView) {
                val shown = v.text?.toString().orEmpty()
                val hint = if (shown.isEmpty() && v.hint != null) " (hint: ${v.hint})" else ""
                val error = v.error?.let { " (error: $it)" } ?: ""
                if (shown.isNotEmpty() || hint.isNotEmpty() || error.isNotEmpty() || v is EditText)
                    line(if (v is EditText) refOf(v) { it is EditText } else if (hint.isNotEmpty()) refOf(v) { true } else idOf(v), shown + hint + error)
            } else if (v is SeekBar || v is Slider) {
                val range = if (v is SeekBar) "${v.progress} (${v.min} to ${v.max})" else (v as Slider).let { "${it.value} (${it.valueFrom} to ${it.valueTo})" }
                line(refOf(v) { it is SeekBar || it is Slider }, range)
            } else if (v is WebView && phone) {
                append("  ".repeat(depth)).append("WebView #").append(idOf(v)).append(": ").append(web.dump(v, "  ".repeat(depth + 1)))
            } else if (v is AbsSpinner) {
                line(refOf(v) { it is AdapterView<*> }, texts(v).joinToString(" "))
                return
            } else if (v is DatePicker) {
                line(refOf(v) { it is DatePicker }, "%d-%02d-%02d".format(v.year, v.month + 1, v.dayOfMonth))
                return
            } else if (v.isClickable && !v.contentDescription.isNullOrEmpty()) {
                append("  ".repeat(depth)).append(v.javaClass.simpleName).append(": [").append(v.contentDescription).append("]\n")
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
        }
        stack.lastOrNull()?.let { append("[").append(it.first.get().javaClass.simpleName).append("]\n") }
        roots().forEach { walk(it, 0) }
        val toasts = ShadowToast.shownToastCount()
        if (toasts > toastsSeen) { append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n'); toastsSeen = toasts }
    }

    /** the latest toast's text, or null */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** draws the screen into target/screens/NAME.png (needs @GraphicsMode(NATIVE)) */
    fun shot(name: String): File {
        val root = activity.window.decorView
        val w = if (root.width > 0) root.width else 1080
        val h = if (root.height > 0) root.height else 1920
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        dialogs().forEach { it.window?.decorView?.draw(canvas) }
        val file = File("target/screens/$name.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
