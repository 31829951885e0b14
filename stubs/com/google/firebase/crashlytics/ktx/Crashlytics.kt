// Stand-in for the Crashlytics Kotlin extensions (com.google.firebase.crashlytics.ktx):
// Firebase.crashlytics and FirebaseCrashlytics.setCustomKeys { key(...) }.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

/** Sets every key given in [init] on this instance. */
fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)
}
