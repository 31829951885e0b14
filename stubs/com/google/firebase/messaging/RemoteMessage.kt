// Stand-in for com.google.firebase.messaging.RemoteMessage: one push message, with its sender, its
// data map and an optional notification block.
package com.google.firebase.messaging

class RemoteMessage(
    val from: String?,
    val data: Map<String, String>,
    val notification: Notification? = null
) {
    class Notification(val title: String?, val body: String?)
}
