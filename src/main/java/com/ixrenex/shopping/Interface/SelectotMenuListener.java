/*
 * Callback contract for two menu choices: a display-by selection and a sort-by selection.
 */
package com.ixrenex.shopping.Interface;

public interface SelectotMenuListener {
    void onSelectedDisplayBy(String type, String value);
    void onSelectedSortBy(String type, String method, String value);
}
