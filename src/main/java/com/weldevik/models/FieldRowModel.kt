/*
 * Holds a form field's display, requirement and length settings. Every setter is private, so other
 * classes can only read these values.
 */
package com.weldevik.models

class FieldRowModel {
    var position: Int = 0
        private set
    var visible: Boolean = false
        private set
    /**
     * Forces the Java getter name to getIsRequired instead of Kotlin's default isRequired().
     */
    @get:JvmName("getIsRequired")
    var isRequired: Boolean = false
        private set
    var name: String? = null
        private set
    var hint: String? = null
        private set
    var minLength: Int = 0
        private set
    var maxLength: Int =0
        private set
    var clickable: Boolean = false
        private set
}
