// Stand-in for the bank-connect portal.
package stub.server

object BankConnectArea : Area {
    override fun register(server: StubServer) {}
}
