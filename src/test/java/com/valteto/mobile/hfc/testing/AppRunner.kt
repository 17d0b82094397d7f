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
 * app's server settings pointed at them, launches the manifest's launcher activity (or the
 * activity a `launch` step names) and runs the user's steps:
 *
 *   mvn -q test -Prun -Dscript='wait 4000; dump; click "Agree"; dump; shot consent'
 *   mvn -q test -Prun -Dscript.file=steps.txt      (one step a line, # comments)
 *
 * Steps: launch [activity class] | type <id> <text> | click <id>|"<text>" | back | wait [ms]
 *        | dump | shot <name> | sms (prints the SMS the servers sent)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppRunner {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()
    }

    @Test
    fun run() {
        val script = System.getProperty("script.file")?.let { path -> // tests run in app/: a path from the repository root too
            (File(path).takeIf { it.exists() } ?: File("..", path)).readText() }
            ?: System.getProperty("script") ?: "wait 4000; dump"
        val lines = script.split('\n', ';').map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        val device = Device()
        if (lines.firstOrNull()?.startsWith("launch") != true) device.launch()
        for (line in lines) {
            println("> $line")
            val cmd = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "").trim()
            when (cmd) {
                "launch" -> if (rest.isEmpty()) device.launch() else device.launch(rest)
                "type" -> device.type(rest.substringBefore(' '), rest.substringAfter(' ', ""))
                "click" -> device.click(rest)
                "wait" -> device.settle(rest.toLongOrNull() ?: 300)
                "back" -> device.back()
                "dump" -> print(device.dump())
                "shot" -> println("  wrote " + device.shot(rest.ifEmpty { "screen" }).absolutePath)
                "sms" -> Servers.server.outbox.forEach { println("  SMS to ${it.to}: ${it.text}") }
                else -> error("unknown step: $line")
            }
        }
    }
}
