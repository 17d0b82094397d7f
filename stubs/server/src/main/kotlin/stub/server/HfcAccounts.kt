// Stand-in for the lender's servers: loans, statements, certificates, profile.
package stub.server

object HfcAccountsArea : Area {
    override fun register(server: StubServer) {}
}
