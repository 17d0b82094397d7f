// Stand-in for the lending server: bank connect step, penny drop, repayment, credit line; the Cashfree page.
package stub.server

object LendingBankArea : Area {
    override fun register(server: StubServer) {}
}
