package com.weldevik.modules.shopping

/**
 * The choices of the bottom-sheet list's ellipsis menu.
 */
enum class EllipsisMenuOption {
    SAVE_LIST,
    CLEAR_COMPLETED
}
