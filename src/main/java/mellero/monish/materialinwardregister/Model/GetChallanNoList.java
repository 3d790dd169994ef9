/*
 * Holds one challan row for a list: its type, numbers, document ids, vehicle, transport mode,
 * party and whether the user has selected it. Nothing is computed; every getter returns the field
 * as last set.
 */
package mellero.monish.materialinwardregister.Model;

public class GetChallanNoList {

    private static final long serialVersionUID = 1L;

    public String getChallanType() {
        return ChallanType;
    }

    public void setChallanType(String challanType) {
        ChallanType = challanType;
    }

    private String ChallanType;

    public int getBillId() {
        return BillId;
    }

    public void setBillId(int billId) {
        BillId = billId;
    }

    /**
     * Unboxed int, so an unset id reads as 0 rather than null, and callers cannot tell a missing
     * id from a real 0; SubDocId and PartyId behave the same way.
     */
    private int BillId;

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String docType) {
        DocType = docType;
    }

    private String DocType;

    public String getSubDocType() {
        return SubDocType;
    }

    public void setSubDocType(String subDocType) {
        SubDocType = subDocType;
    }

    private String SubDocType;

    public int getSubDocId() {
        return SubDocId;
    }

    public void setSubDocId(int subDocId) {
        SubDocId = subDocId;
    }

    private int SubDocId;

    public String getChallanNo() {
        return ChallanNo;
    }

    public void setChallanNo(String challanNo) {
        ChallanNo = challanNo;
    }

    private String ChallanNo;

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    private String VehicleNo;

    public String getTrnModeDesc() {
        return TrnModeDesc;
    }

    public void setTrnModeDesc(String trnModeDesc) {
        TrnModeDesc = trnModeDesc;
    }

    private String TrnModeDesc;

    public String getPartyName() {
        return PartyName;
    }

    public void setPartyName(String partyName) {
        PartyName = partyName;
    }

    private String PartyName;

    public int getPartyId() {
        return PartyId;
    }

    public void setPartyId(int partyId) {
        PartyId = partyId;
    }

    private int PartyId;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Starts false. setSelected changes it on the shared object, so any list holding this row sees
     * the new value without being rebuilt.
     */
    private boolean isSelected;

}
