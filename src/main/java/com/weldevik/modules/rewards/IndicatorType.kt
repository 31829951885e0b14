/*
 * Lists four indicator kinds; no values or behaviour are attached here.
 */
package com.weldevik.modules.rewards

enum class IndicatorType {
    GAUGE,
    COUNTER,
    SCHOOL,
    POINTS
}
