// Stand-in for Firebase Instance ID's InstanceIdResult (firebase-iid, not served).
package com.google.firebase.iid

interface InstanceIdResult {
    val id: String
    val token: String
}
