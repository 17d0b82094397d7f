// Stand-in for the lending server: e-sign, e-NACH, GST, video KYC.
package stub.server

object LendingSignArea : Area {
    override fun register(server: StubServer) {}
}
