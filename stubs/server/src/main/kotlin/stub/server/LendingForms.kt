// Stand-in for the lending server: pre-loan form, address, loan offer, KYC.
package stub.server

object LendingFormsArea : Area {
    override fun register(server: StubServer) {}
}
