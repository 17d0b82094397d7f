package com.valteto.mobile.hfc.testing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The app as a user sees it under Robolectric: activities that the app starts are created and
 * shown, finished ones are closed and their results handed back, the clock moves on with `wait`,
 * and the screen (activity plus open dialogs) can be read, typed into and clicked.
 * Shared by the tests and by AppRunner, the start command.
 */
class Device {
    private val stack = ArrayDeque<Pair<ActivityController<out Activity>, Intent>>()
    private val requests = HashMap<Activity, MutableList<Pair<Intent, Int>>>()
    private val answered = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Any, Boolean>())
    private val launched = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Intent, Boolean>())
    private var toastsSeen = 0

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
        while (stack.isNotEmpty() && stack.last().first.get().isFinishing) {
            val (controller, intent) = stack.removeLast()
            val done = controller.get()
            val sd = shadowOf(done)
            controller.pause().stop().destroy()
            println("  [device] closed ${done.javaClass.simpleName}")
            stack.lastOrNull()?.first?.get()?.let { below ->
                // Robolectric keeps one list of starts for all activities: a request may have been
                // noted under another activity than the one it returns to
                requests.values.firstOrNull { l -> l.any { it.first.filterEquals(intent) } }?.let { list ->
                    val req = list.first { it.first.filterEquals(intent) }
                    list.remove(req)
                    shadowOf(below).receiveResult(req.first, sd.resultCode, sd.resultIntent)
                }
                stack.last().first.restart().start().resume()
            }
            changed = true
        }
        // finished activities below the top (finish() after startActivity) are dropped too
        stack.filter { it !== stack.lastOrNull() && it.first.get().isFinishing }.forEach {
            stack.remove(it); it.first.destroy(); changed = true
        }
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
        val component = intent.component
        if (component == null || runCatching { Class.forName(component.className) }.isFailure) {
            println("  [device] outside intent: ${intent.action ?: ""} ${intent.dataString ?: ""}")
            outsideIntents += intent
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
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.first.get().finish() }
        show(intent)
    }

    /** every start the app asked for, in order (shown or handed to another app) */
    val started = mutableListOf<Intent>()

    /** intents for other apps (browser, dialler, viewer) */
    val outsideIntents = mutableListOf<Intent>()

    /** moves the clock on by [ms], running what falls due, waiting for background work */
    fun settle(ms: Long = 300): Device {
        val main = shadowOf(Looper.getMainLooper())
        var left = ms
        do {
            main.idle()
            Thread.sleep(15)
            main.idle()
            while (follow()) main.idle()
            val step = minOf(left, 100)
            if (step > 0) main.idleFor(Duration.ofMillis(step))
            left -= step
        } while (left > 0)
        repeat(10) { main.idle(); Thread.sleep(10); while (follow()) main.idle() }
        return this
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

    /** the open dialogs' windows, newest last, then the activity */
    private fun roots(): List<View> {
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { (it as Dialog).window?.decorView }
        return dialogs.reversed() + (stack.lastOrNull()?.let { listOf(it.first.get().window.decorView) } ?: emptyList())
    }

    fun view(ref: String): View {
        if (ref.startsWith("\"")) return findText(ref.trim('"')) ?: error("no view with text $ref on screen:\n${dump()}")
        val ctx = RuntimeEnvironment.getApplication()
        val id = ctx.resources.getIdentifier(ref, "id", ctx.packageName)
        require(id != 0) { "no id named $ref" }
        return roots().firstNotNullOfOrNull { r -> r.findViewById<View>(id)?.takeIf { it.isShown } }
            ?: error("id $ref is not on screen:\n${dump()}")
    }

    inline fun <reified T : View> find(ref: String): T = view(ref) as T

    fun findText(text: String): View? = roots().firstNotNullOfOrNull { byText(it, text) }

    private fun byText(v: View, text: String): View? {
        if (!v.isShown) return null
        if (v is TextView && v.text.toString().trim().equals(text, ignoreCase = true)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) byText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    fun type(ref: String, text: String): Device {
        val v = view(ref) as EditText
        v.requestFocus()
        val before = v.text.length
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())?.forEach { v.dispatchKeyEvent(it) }
        if (v.text.length != before + text.length) v.setText(v.text.substring(0, before) + text)
        return settle(50)
    }

    fun click(ref: String): Device {
        val v = view(ref)
        // a text inside a clickable row or card: click what takes it
        var target: View? = v
        while (target != null && !target.isClickable) target = target.parent as? View
        check((target ?: v).performClick()) { "$ref did not take the click" }
        return settle(300)
    }

    /** the user leaves the app (home button) and comes back to it */
    fun leaveAndReturn(): Device {
        val (controller, _) = checkNotNull(stack.lastOrNull()) { "no activity on screen" }
        controller.pause().stop()
        settle(100)
        controller.restart().start().resume()
        return settle(300)
    }

    fun back(): Device {
        val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        if (dialog != null) dialog.onBackPressed() else activity.onBackPressed()
        return settle(100)
    }

    /** every visible text with its view id, dialogs first, then the toasts shown since last time */
    fun dump(): String = buildString {
        fun walk(v: View, depth: Int) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) {
                val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?") else "-"
                val shown = v.text?.toString().orEmpty()
                val hint = if (shown.isEmpty() && v.hint != null) " (hint: ${v.hint})" else ""
                if (shown.isNotEmpty() || hint.isNotEmpty())
                    append("  ".repeat(depth)).append(v.javaClass.simpleName).append(" #").append(id).append(": ").append(shown).append(hint).append('\n')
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
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.window?.decorView?.draw(canvas) }
        val file = File("target/screens/$name.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
