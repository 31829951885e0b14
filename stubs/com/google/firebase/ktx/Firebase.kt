// Stand-in for com.google.firebase.ktx.Firebase, the receiver object of the Firebase Kotlin
// extensions (for example Firebase.crashlytics).
package com.google.firebase.ktx

object Firebase
