// Stand-in for the Zoho CRM API (tickets, leads, contacts).
package stub.server

object ZohoArea : Area {
    override fun register(server: StubServer) {}
}
