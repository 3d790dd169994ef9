package mellero.monish.materialinwardregister.Model;

/**
 * One earlier inward entry as MaterialInwardView returns it. Date is dd/MM/yy, InTime HH:mm:ss,
 * and Status "C" marks a deleted entry.
 */
public class ViewRecords {

    private String BillNo;
    private String VehicleNo;
    private String PartyName;
    private int SrNo;
    private String Date;
    private String DriverName;
    private String SupervisorName;
    private String InTime;
    private String Status;

    public String getBillNo() {
        return BillNo;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public String getPartyName() {
        return PartyName;
    }

    public int getSrNo() {
        return SrNo;
    }

    public String getDate() {
        return Date;
    }

    public String getDriverName() {
        return DriverName;
    }

    public String getSupervisorName() {
        return SupervisorName;
    }

    public String getInTime() {
        return InTime;
    }

    public String getStatus() {
        return Status;
    }
}
