/*
 * Result of inserting a record: serial number, bill and vehicle numbers, supplier name, an
 * inserted flag and the in time.
 */
package mellero.monish.materialinwardregister.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Any field change then
 * makes older serialized copies unreadable.
 */
public class ResponseRecordInserted implements Serializable {

    public Integer getSrNo() {
        return SrNo;
    }

    public void setSrNo(Integer srNo) {
        SrNo = srNo;
    }

    private Integer SrNo;

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String billNo) {
        BillNo = billNo;
    }

    private String BillNo;

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    private String VehicleNo;

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    private String SupplierName;

    public Boolean getRecordInserted() {
        return RecordInserted;
    }

    public void setRecordInserted(Boolean recordInserted) {
        RecordInserted = recordInserted;
    }

    /**
     * Boxed Boolean, so it can be null; unboxing it in a condition throws NullPointerException
     * when it was never set.
     */
    private Boolean RecordInserted;

    public String getInTime() {
        return InTime;
    }

    public void setInTime(String inTime) {
        InTime = inTime;
    }

    private String InTime;
}
