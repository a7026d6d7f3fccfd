// Stand-in for the ZBar scanner's me.dm7.barcodescanner.zbar.BarcodeFormat: the kind of code a
// scan result carries.
package me.dm7.barcodescanner.zbar;

public class BarcodeFormat {

    public static final BarcodeFormat EAN13 = new BarcodeFormat("EAN13");
    public static final BarcodeFormat QRCODE = new BarcodeFormat("QRCODE");

    private final String name;

    private BarcodeFormat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
