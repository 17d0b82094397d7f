package com.valteto.mobile.hfc.testing

import stub.server.StubServer

/**
 * The stand-in servers for a test class: started before Robolectric creates the application
 * (call [start] from a @BeforeClass), with the app's server settings pointed at them.
 */
object Servers {
    private var current: StubServer? = null
    val server: StubServer get() = checkNotNull(current) { "Servers.start() not called" }

    @JvmStatic
    fun start(): StubServer {
        current?.stop()
        return StubServer().start().applySettings().also { current = it }
    }

    @JvmStatic
    fun stop() { current?.stop(); current = null }
}
