package com.weldevik.modules.dashboard

/**
 * Kinds of dashboard card, picked from the card's type name by DashboardRowGenerator; EMPTY for a
 * name it does not know.
 */
enum class ViewType {
    STORE,
    BILLBOARD,
    BANNER,
    LOYALTY,
    COUPON,
    SPECIALS,
    MENU,
    POPULARTIME,
    RECENTACTIVITY,
    STOREMAP,
    POINTBALANCE,
    EMPTY
}
