// Stand-in for the force-update server (issue: app start).
package stub.server

object ForceUpdateArea : Area {
    override fun register(server: StubServer) {}
}
