/*
 * Mutable data class; the -1, null and false defaults apply when it is built without arguments.
 */
package com.weldevik.models

data class MemberCountModel(
    var ageGroupId: Int = -1,
    var memberCount: String? = null,
    var isSelected: Boolean = false,
    var parentPosition: Int = -1
)
