// Stand-in for the lending SDK's server and the lender's token endpoint: journey, onboarding, dashboard.
package stub.server

object LendingCoreArea : Area {
    override fun register(server: StubServer) {}

    override fun settings(base: String) = mapOf(
        "lending.prod.url" to base,
        "lending.dev.url" to base,
        "lending.uat.url" to base,
    )
}
