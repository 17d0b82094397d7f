// Stand-in for the lender's servers: dues, payments, top-up; the payment gateway page.
package stub.server

object HfcPaymentsArea : Area {
    override fun register(server: StubServer) {}
}
