package com.weldevik.modules.shopping

import kotlin.jvm.internal.Ref

// Action: Check data version and load coupons; sync option is set when no coupons are stored
internal class SyncCouponsAction(
    private val couponCount: Ref.IntRef,
    private val shoppingList: BottomSheetShoppingList
) {
    fun run() {
        // A count of zero or below marks a full sync; any stored coupons mark an incremental one.
        if (couponCount.element <= 0) {
            shoppingList.syncCallOption = true

            // Without network no load is attempted, though the option is still set.
            if (shoppingList.networkOn()) {
                shoppingList.checkDataVersionAndLoadCoupons(shoppingList.syncCallOption)
            }
        } else {
            shoppingList.syncCallOption = false

            if (shoppingList.networkOn()) {
                shoppingList.checkDataVersionAndLoadCoupons(shoppingList.syncCallOption)
            }
        }
    }
}
