package com.weldevik.base;

import androidx.fragment.app.FragmentManager;

import com.weldevik.models.CustomerModel;

/**
 * What the app's screens can tell about the signed-in customer, the stores and the locale.
 */
public interface Info {
    CustomerModel getCustomer();

    long getCustomerId();

    long listId();

    String distance();

    String getBrowseStoreName();

    boolean isGuestUser();

    String getEmail();

    String getName();

    String getGender();

    String loyaltyNumber();

    long getBrowseStoreId();

    long getHomeStoreId();

    String getHomeStoreAppTitle1();

    String getHomeStoreAppTitle2();

    boolean homeStorePresent();

    String getLocale();

    String getLocale(String locale);

    Long loyalty();

    /** Whether the screen may open; a guest is shown the guest heads-up with the message and refused. */
    boolean accessAvailable(FragmentManager fragmentManager, String message);
}
