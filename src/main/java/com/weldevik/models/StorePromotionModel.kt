/*
 * Promotion type that declares no members of its own beyond those of ProductModel.
 */
package com.weldevik.models

class StorePromotionModel :ProductModel() {
}
