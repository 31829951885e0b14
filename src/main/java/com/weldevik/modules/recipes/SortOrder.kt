/*
 * Names the five ways a recipe list can be ordered.
 */
package com.weldevik.modules.recipes

enum class SortOrder {
    LEAST_INGREDIENTS,
    MOST_INGREDIENTS,
    FASTEST_TO_COOK,
    FASTEST_TO_PREPARE,
    LEAST_CALORIES,
}
