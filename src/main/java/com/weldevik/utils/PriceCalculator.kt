/*
 * Computes the price of each shopping line and adds these prices into totals. get uses free-text
 * pricing for free-text and generic products. For all other products it prices whole bundles and
 * leftover groups, then rounds the result to two decimals. The summing methods call get once per
 * product and add the Double results. They either format the sum with the configured currency or
 * split it into open and completed amounts.
 */
package com.weldevik.utils

import com.weldevik.Configuration
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.variable.ProductType
import java.math.BigDecimal
import java.math.RoundingMode

object PriceCalculator {

    fun get(product : ProductModel) : Double {
        var total = 0.0
        val itemCount = product.quantity
        val qtyPerBundle = product.priceInfoQuantity
        val unitPerGroup = product.minQuantity

        val bundleQtyPrice = product.quantityPrice

        val unitQtyPrice = product.minQuantityPrice

        // Free-text and generic items ignore the bundle fields. A missing free-text item or price
        // leaves the price at 0.0, so the total is 0.0.
        if (GetProductType.get(product) == ProductType.FREE_TEXT || GetProductType.get(product) == ProductType.GENERIC) {
            try {
                //check if item free texted
                product.freeTextItem.let {
                    var price = 0.0
                    if (it != null) {
                        it.freeTextPrice.let { mPrice ->
                            if (mPrice != null) {
                                price = mPrice
                            }
                        }
                    }

                    total = (price * product.quantity)
                    // HALF_EVEN rounding turns a price of 0.125 with quantity 1 into 0.12.
                    total = BigDecimal.valueOf(total).setScale(2, RoundingMode.HALF_EVEN).toDouble()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }  else {
            //bundle item
            if (validPrice(qtyPerBundle) && validPrice(unitPerGroup)) {
                // Example: quantity 7 with bundle size 3 gives 2 bundles and 1 left over. With
                // group size 2, the leftover 1 / 2 is 0, so only whole groups are charged.
                val bundleQty = itemCount / qtyPerBundle
                val remQty = itemCount % qtyPerBundle

                val bundlePrice = BigDecimal
                    .valueOf(bundleQty.toLong())
                    .multiply(bundleQtyPrice)

                val unitPrice = BigDecimal
                    .valueOf(remQty / unitPerGroup.toLong())
                    .multiply(unitQtyPrice)

                total = bundlePrice.add(unitPrice).setScale(2, RoundingMode.HALF_EVEN).toDouble()
            }
        }

        return total
    }

    private fun validPrice(price: Int): Boolean {
        return if (price > 0) true else false
    }

    //total
    private fun getTotal(products: ArrayList<ProductModel>, preFix: String): String{

        //Loop to sum all items Price
        var itemsTotal = 0.0
        for (product in products) {
            // Products with titleOn set are left out of the sum.
            if(!product.titleOn) {
                itemsTotal += get(product)
            }
        }

        val currency = Configuration.getInstance()!!.currency
        // The amount is formatted with the default locale, so the decimal separator follows that
        // locale.
        val total = "%.2f".format(itemsTotal)
        return "$preFix $currency$total"

    }



    //completed total
    private fun getCompletedTotal(products: ArrayList<ProductModel>, preFix: String): String{
        var itemsTotal = 0.0
        for (product in products){
                // A null customer id counts as 0, so only a positive id marks a product as
                // completed.
                if (((product.checkedByCustomerId ?: 0L) > 0)){
                    //Completed
                    itemsTotal += get(product)
                }
        }

        val currency = Configuration.getInstance()!!.currency
        val total = "%.2f".format(itemsTotal)

        return "$preFix $currency$total"
    }

    fun getTotals(products: List<ShoppingItem>) : Pair<Double, Double>{
        var total = 0.0
        var completed = 0.0

        for (product in products){
            if (((product.checkedByCustomerId ?: 0L) > 0)){
                //Completed
                completed += get(product)
            }
            total += get(product)
        }

        // The first value is the sum of items not completed and the second is the completed sum.
        // For example, items of 4.00 (completed) and 6.00 give (6.00, 4.00).
        return Pair((total - completed),completed)
    }
}
