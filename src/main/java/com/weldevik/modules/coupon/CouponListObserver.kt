package com.weldevik.modules.coupon

import androidx.lifecycle.Observer

/**
 * Forwards every LiveData change to the wrapped function, so the same lambda instance can be
 * removed again later.
 */
internal class CouponListObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two observers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        return other is CouponListObserver && function == other.function
    }

    /**
     * Must match equals, which compares only the wrapped function.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
