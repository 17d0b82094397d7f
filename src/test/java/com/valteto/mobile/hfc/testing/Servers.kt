package com.valteto.mobile.hfc.testing

import stub.server.StubServer

/**
 * The stand-in servers for the tests: started before Robolectric creates the application
 * (call [start] from a @BeforeClass), with the app's server settings pointed at them.
 */
object Servers {
    private var current: StubServer? = null
    val server: StubServer get() = checkNotNull(current) { "Servers.start() not called" }

    /**
     * Started once for the JVM and reused by later test classes: the app's singletons (Retrofit
     * clients) keep the server address they read first.
     */
    @JvmStatic
    fun start(): StubServer = current ?: StubServer().start().applySettings().also { current = it }

    @JvmStatic
    fun stop() { current?.stop(); current = null }
}
