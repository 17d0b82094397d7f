package com.valteto.mobile.hfc.testing

import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): builds the app, starts the stand-in servers on 127.0.0.1 with the
 * app's server settings pointed at them, does what a phone does before the first screen (the
 * manifest's content providers, storage, a PDF viewer, location on), launches the manifest's
 * launcher activity (or the activity a `launch` step names) and runs the user's steps:
 *
 *   mvn -q test -Prun -Dscript='wait 4000; dump; click "Agree"; dump; shot consent'
 *   mvn -q test -Prun -Dscript.file=steps.txt      (one step a line, # comments)
 *
 * Steps: launch [activity class] | type <view> <text> ({otp}: the code of the last SMS)
 *        | click <view> [n] | choose <view> <text> | slide <view> <value> | pick <file>
 *        | contact <name> <number> (answers the contact picker) | back | wait [ms] | dump | shot <name>
 *        | sms (prints the SMS the servers sent) | sms <from> <text> (delivers an SMS to the phone)
 * A view is an id, a "text" (or hint, or a field's label), or a kind (AppCompatSpinner), as dump
 * shows it; `view[n]` is its n-th match. A text in quotes is taken without them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [`in`.pelravex.bankconnect.ShadowPdfRenderer::class])
class AppRunner {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Phone.retrofitOnAndroid(); Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()

        /** a path from the repository root too: the tests run in app/ */
        private fun file(path: String) = File(path).takeIf { it.exists() } ?: File("..", path)
    }

    /** the code of the last SMS the servers sent */
    private fun otp(): String = Regex("\\b\\d{4,8}\\b").find(Servers.server.outbox.last().text)!!.value

    @Test
    fun run() {
        val script = System.getProperty("script.file")?.let { file(it).readText() } ?: System.getProperty("script") ?: "wait 4000; dump"
        val lines = script.lines().map { it.trim() }.filter { !it.startsWith("#") }
            .flatMap { it.split(';') }.map { it.trim() }.filter { it.isNotEmpty() }
        Phone.start()
        val device = Device(phone = true)
        if (lines.firstOrNull()?.startsWith("launch") != true) device.launch()
        for (line in lines) {
            println("> $line")
            val cmd = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "").trim()
            // a view: an id, a kind or a "text", with its [n], then the number of the match or the text
            val ref = Regex("^(\"[^\"]*\"(\\[\\d+])?|\\S+)").find(rest)?.value.orEmpty()
            val arg = rest.removePrefix(ref).trim()
            val text = arg.removeSurrounding("\"")
            when (cmd) {
                "launch" -> if (rest.isEmpty()) device.launch() else device.launch(rest)
                "type" -> device.type(ref, if ("{otp}" in text) text.replace("{otp}", otp()) else text)
                "click" -> device.click(ref, arg.toIntOrNull() ?: 1)
                "choose" -> device.choose(ref, text)
                "slide" -> device.slide(ref, arg.toFloat())
                "pick" -> device.pick(file(rest))
                "contact" -> Regex("(.+?)\\s+([+\\d].*)").matchEntire(rest)!!.destructured.let { (name, number) -> device.pickContact(name.removeSurrounding("\""), number) }
                "wait" -> device.settle(rest.toLongOrNull() ?: 300)
                "back" -> device.back()
                "dump" -> print(device.dump())
                "shot" -> println("  wrote " + device.shot(rest.ifEmpty { "screen" }).absolutePath)
                "sms" -> if (rest.isEmpty()) Servers.server.outbox.forEach { println("  SMS to ${it.to}: ${it.text}") } else device.sms(ref.removeSurrounding("\""), text)
                else -> error("unknown step: $line")
            }
        }
    }
}
