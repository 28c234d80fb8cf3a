/*
 * Integer ids for data-binding variables; _all, zero, stands for a change to every field at once.
 */
package com.belvalia.belvalia;

/**
 * Field ids of the data-binding variables, as the bindings' setVariable and onFieldChange read them
 * (viewHolder 1 and viewModel 2 are the values the binding code compares with).
 */
public class BR {
  public static final int _all = 0;

  public static final int viewHolder = 1;

  public static final int viewModel = 2;
}
