/*
 * Formats a numeric string as a money amount with comma grouping and exactly two decimals.
 */
package com.ixrenex.shopping.Helper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class UnitHelper {

    /**
     * Commas are removed, the number is parsed and cut to two decimals, then it is printed with
     * '.' and ','. For example, "1234.5" gives "1,234.50" and "1,000" gives "1,000.00". Text that
     * is not a number gives "0.00". Only NumberFormatException is caught, so balance must not be
     * null.
     */
    public static String getCurrentcy(String balance) {

        String cleanString = "0.00";
        try {
            double data = Double.parseDouble(String.format(Locale.US, "%.2f", (Double.parseDouble(balance.replace(",", "")))));
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale("th", "TH"));
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator(',');

            decimalFormat.setDecimalFormatSymbols(symbols);

            cleanString = decimalFormat.format(data);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The pattern requires an integer digit, so zero already formats as "0.00".
        if (cleanString.equals(".00")) {
            cleanString = "0.00";
        }

        return cleanString;
    }

}
