// Stand-in for Firebase Instance ID (firebase-iid, not served): one random id per app, kept in memory.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseInstanceId private constructor(private val id: String) {
    val instanceId: Task<InstanceIdResult>
        get() = Tasks.forResult(object : InstanceIdResult {
            override val id = this@FirebaseInstanceId.id
            override val token = this@FirebaseInstanceId.id
        })

    companion object {
        private val instances = HashMap<String, FirebaseInstanceId>()

        @JvmStatic
        @Synchronized
        fun getInstance(app: FirebaseApp): FirebaseInstanceId =
            instances.getOrPut(app.name) { FirebaseInstanceId(UUID.randomUUID().toString()) }
    }
}
