/*
 * Immutable data holder pairing an icon and category name with a selection flag.
 */
package com.weldevik.models

data class UserPrefModel(val icon: String, val categoryName: String, val isSelected: Boolean)
