/*
 * Enum of three plain constants; declaration order fixes each ordinal.
 */
package com.weldevik.variable

enum class StoreType {
    HOME,
    BROWSE,
    DEFAULT
}
