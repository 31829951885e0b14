package com.weldevik.callbacks;

import android.view.View;

import java.util.ArrayList;

/**
 * Click callback of the list adapters. Declared in Java so implementers may take the list of
 * searchItemListener as nullable or not.
 */
public interface ListItemClickListener {

    void onItemClicked(Object obj, View view, int position);

    /**
     * Receives the adapter's current list after it was filtered.
     */
    <T> void searchItemListener(ArrayList<T> searchList);
}
