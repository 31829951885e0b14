/*
 * Lets a dialog report its dismissal and ask its opener to open a product's details or a coupon
 * list; openers need not implement coupon details.
 */
package com.weldevik.callbacks;

import com.weldevik.models.CouponModel;
import com.weldevik.models.ProductModel;
import com.weldevik.variable.ProductType;
import java.util.ArrayList;

public interface DialogDismissListener extends DialogDismissCallback {
    void openDetails(ProductModel product, ProductType productType);
    void openCoupons(ArrayList<ProductModel> couponsList);
    default void openCouponsDetail(ArrayList<CouponModel> couponList) {}
}
