// Stand-in for the personal finance server.
package stub.server

object PfmArea : Area {
    override fun register(server: StubServer) {}
}
