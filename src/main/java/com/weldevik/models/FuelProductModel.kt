/*
 * A ProductModel subclass that adds nothing beyond a constructor calling the superclass
 * no-argument constructor.
 */
package com.weldevik.models

class FuelProductModel : ProductModel {
    constructor() : super()
}
