/*
 * Orders dashboard card models by ascending position, casting both arguments to
 * DashboardModel.CardModel, so any other type throws ClassCastException.
 */
package com.weldevik.modules.dashboard

import com.weldevik.models.DashboardModel

internal class CardPositionComparator : Comparator<Any?> {
    override fun compare(cardModel1: Any?, cardModel2: Any?): Int {
        return compareValues((cardModel1 as DashboardModel.CardModel).position, (cardModel2 as DashboardModel.CardModel).position)
    }
}
