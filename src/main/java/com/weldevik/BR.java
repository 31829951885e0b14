/*
 * Integer ids for the data-binding variables: _all is 0 and the named variables follow
 * consecutively in alphabetical order.
 */
package com.weldevik;

/** Binding-variable ids, in the order com.weldevik.DataBinderMapperImpl's InnerBrLookup names them. */
public class BR {
  /**
   * Ids run without gaps from 0 to 9.
   */
  public static final int _all = 0;

  public static final int completedCount = 1;

  public static final int filterText = 2;

  public static final int loaderOn = 3;

  public static final int message = 4;

  public static final int onClick = 5;

  public static final int product = 6;

  public static final int progressText = 7;

  public static final int tag = 8;

  public static final int title = 9;
}
