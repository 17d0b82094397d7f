// Stand-in for the auth/config server of in.pelravex.common, the logger server, the risk manager's server.
package stub.server

object PlatformArea : Area {
    override fun register(server: StubServer) {}
}
