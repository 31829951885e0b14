/*
 * Three coupon tab kinds; ordinals follow order: All 0, Tag 1, SortKey 2.
 */
package com.weldevik.variable

enum class CouponsTabType {
    All,
    Tag,
    SortKey
}
