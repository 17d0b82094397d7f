// Stand-in for Firebase Messaging's RemoteMessage (not served): a received message's data payload.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
