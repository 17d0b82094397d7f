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
     * Started once (for each Robolectric sandbox) and reused by later test classes: the app's
     * singletons (Retrofit clients) keep the server address they read first. The settings are
     * pointed at it again each time, as another sandbox's server may have taken them.
     */
    @JvmStatic
    fun start(): StubServer = (current ?: StubServer().start().also { current = it }).applySettings()

    /** Kept running for the later test classes (see [start]); the JVM's end stops it. */
    @JvmStatic
    fun stop() {}
}
