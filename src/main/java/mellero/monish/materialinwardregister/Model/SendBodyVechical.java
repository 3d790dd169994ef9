/*
 * Body for a vehicle entry: vehicle number, driver name, supplier code, security sign, a consignee
 * flag and a list of BillNos. The fields are public, so callers can set them directly or through
 * the accessors.
 */
package mellero.monish.materialinwardregister.Model;

import java.util.List;

import mellero.monish.materialinwardregister.Presenter.BillNos;

public class SendBodyVechical {
    public boolean isConsignee() {
        return IsConsignee;
    }

    public void setConsignee(boolean consignee) {
        IsConsignee = consignee;
    }

    /**
     * Defaults to false; the accessors follow the isConsignee and setConsignee pattern for a
     * boolean.
     */
    public boolean IsConsignee;

    public List<BillNos> getBillNos() {
        return BillNos;
    }

    public void setBillNos(List<BillNos> billNos) {
        BillNos = billNos;
    }

    /**
     * Null until set. The field shares its name with its element type, which Java allows because
     * types and variables live in separate namespaces.
     */
    public List<BillNos> BillNos = null;

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getSecuritySign() {
        return SecuritySign;
    }

    public void setSecuritySign(String securitySign) {
        SecuritySign = securitySign;
    }

    public String SecuritySign;
    public String SupplierCode;
    public String DriverName;
    public String VehicleNo;
}
