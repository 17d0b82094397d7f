// Stand-in for the lending SDK's server and the lender's token endpoint: journey, onboarding, dashboard.
package stub.server

object LendingCoreArea : Area {
    override fun register(server: StubServer) {}
}
