/*
 * One outward entry: supervisor and driver names plus the party id, sub-document id, challan
 * number and vehicle number. The last four mirror fields of GetChallanNoList, so an entry can be
 * filled from a selected challan row. SenV1Body sends a list of these.
 */
package mellero.monish.materialinwardregister.Model;

public class MaterialOutwardEntryV1 {

    public String getSupervisorName() {
        return SupervisorName;
    }

    public void setSupervisorName(String supervisorName) {
        SupervisorName = supervisorName;
    }

    private String SupervisorName;

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    private String DriverName;

    public int getPartyId() {
        return PartyId;
    }

    public void setPartyId(int partyId) {
        PartyId = partyId;
    }

    public int getSubDocId() {
        return SubDocId;
    }

    public void setSubDocId(int subDocId) {
        SubDocId = subDocId;
    }

    public String getChallanNo() {
        return ChallanNo;
    }

    public void setChallanNo(String challanNo) {
        ChallanNo = challanNo;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    /**
     * The int ids read as 0 when unset, with no way to tell them from a real 0.
     */
    private int PartyId;
    private int SubDocId;
    private String ChallanNo;
    private String VehicleNo;

}
