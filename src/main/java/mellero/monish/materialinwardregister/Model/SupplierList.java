/*
 * One supplier: code, name and two address strings, with plain accessors.
 */
package mellero.monish.materialinwardregister.Model;

public class SupplierList {

    public String getHOAddress() {
        return HOAddress;
    }

    public void setHOAddress(String HOAddress) {
        this.HOAddress = HOAddress;
    }

    public String getWKAddress() {
        return WKAddress;
    }

    public void setWKAddress(String WKAddress) {
        this.WKAddress = WKAddress;
    }

    /**
     * The two addresses are separate strings, and nothing here fills one from the other, so either
     * may be null.
     */
    private String HOAddress;
    private String WKAddress;

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    private String SupplierCode;

    private String SupplierName;
}
