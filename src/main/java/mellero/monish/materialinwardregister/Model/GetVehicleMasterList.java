/*
 * Row of vehicle master data: vehicle number, transporter, last in and out times and a status, all
 * held as strings with plain accessors.
 */
package mellero.monish.materialinwardregister.Model;

public class GetVehicleMasterList {

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    private String VehicleNo;

    public String getTransporter() {
        return Transporter;
    }

    public void setTransporter(String transporter) {
        Transporter = transporter;
    }

    private String Transporter;

    public String getLastInTime() {
        return LastInTime;
    }

    public void setLastInTime(String lastInTime) {
        LastInTime = lastInTime;
    }

    /**
     * Times are kept as raw strings with no parsing or format check, so ordering or comparing them
     * needs a parse first.
     */
    private String LastInTime;

    public String getLastOutTime() {
        return LastOutTime;
    }

    public void setLastOutTime(String lastOutTime) {
        LastOutTime = lastOutTime;
    }

    private String LastOutTime;


    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Status is free text here; no set of allowed values is enforced.
     */
    private String Status;

}
