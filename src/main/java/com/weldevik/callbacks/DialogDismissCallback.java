package com.weldevik.callbacks;

import com.weldevik.models.StoreModel;
import com.weldevik.variable.StoreType;

public interface DialogDismissCallback {
    /**
     * Without an override a dismissal is reported through dismissDialog, for openers that take no
     * return data.
     */
    default void dismissed(Object returnData) {
        dismissDialog();
    }
    /**
     * Default is empty so implementers that only need dismissed can skip it.
     */
    default void dismissedReturnToHome(StoreModel store, StoreType storeType, boolean isUpdated) {}

    default void dismissDialog() {}
}
