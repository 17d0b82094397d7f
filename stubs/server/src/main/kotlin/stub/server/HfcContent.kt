// Stand-in for the lender's content, branch, CMS and other servers.
package stub.server

object HfcContentArea : Area {
    override fun register(server: StubServer) {}
}
