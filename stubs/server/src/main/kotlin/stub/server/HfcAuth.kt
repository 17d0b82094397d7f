// Stand-in for the lender's servers: registration OTP, mPIN and login sessions.
package stub.server

object HfcAuthArea : Area {
    override fun register(server: StubServer) {}
}
