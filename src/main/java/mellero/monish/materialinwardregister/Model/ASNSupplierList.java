/*
 * Holds one supplier's code and name behind plain getters and setters.
 * ApiService.GetASNSupplierList parses its reply into a list of these.
 */
package mellero.monish.materialinwardregister.Model;

public class ASNSupplierList {

    private  String SupplierCode;
    private String SupplierName;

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
}
