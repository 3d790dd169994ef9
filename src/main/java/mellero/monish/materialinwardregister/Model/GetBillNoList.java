/*
 * Carries one bill or ASN record as a Parcelable so Android can pass it between components. The
 * record holds its numbers, vehicle, transport mode, party, document type, a selection flag and
 * the item lines under it. A Parcel keeps no field names and reads back purely by position.
 * writeToParcel, the Parcel constructor and readFromParcel must therefore handle the fields in
 * exactly the same order. The nested item list travels through ItemDetail's own CREATOR, so the
 * two classes' layouts must stay in step.
 */
package mellero.monish.materialinwardregister.Model;

import android.os.Parcelable;

import java.util.List;

public class GetBillNoList implements Parcelable {

    private String ASNNo;
    private String VehicleNo;
    private String TrnModeDesc;
    private String PartyCode;
    private String PartyName;
    private String BillNo;
    private String DocType;
    /**
     * Plain flag toggled through setSelected; it starts false and crosses a parcel as a single
     * byte.
     */
    private boolean isSelected;

    public String getASNNo() {
        return ASNNo;
    }

    public void setASNNo(String ASNNo) {
        this.ASNNo = ASNNo;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String getTrnModeDesc() {
        return TrnModeDesc;
    }

    public void setTrnModeDesc(String trnModeDesc) {
        TrnModeDesc = trnModeDesc;
    }

    public String getPartyCode() {
        return PartyCode;
    }

    public void setPartyCode(String partyCode) {
        PartyCode = partyCode;
    }

    public String getPartyName() {
        return PartyName;
    }

    public void setPartyName(String partyName) {
        PartyName = partyName;
    }

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String billNo) {
        BillNo = billNo;
    }

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String docType) {
        DocType = docType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Null until set. A null list is written as a marker by writeTypedList and read back as null
     * by createTypedArrayList, so receivers must handle both null and empty.
     */
    private List<ItemDetail> ItemDetails;

    public List<ItemDetail> getItemDetails() {
        return ItemDetails;
    }

    public void setItemDetails(List<ItemDetail> itemDetails) {
        ItemDetails = itemDetails;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.ASNNo);
        dest.writeString(this.VehicleNo);
        dest.writeString(this.TrnModeDesc);
        dest.writeString(this.PartyCode);
        dest.writeString(this.PartyName);
        dest.writeString(this.BillNo);
        dest.writeString(this.DocType);
        // The flag is written as a byte, so true becomes 1 and false 0; the readers treat any
        // non-zero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.ItemDetails);
    }

    /**
     * Refills an existing instance in the same order the constructor uses. Any field added to
     * writeToParcel must be added to both readers at the same position.
     */
    public void readFromParcel(android.os.Parcel source) {
        this.ASNNo = source.readString();
        this.VehicleNo = source.readString();
        this.TrnModeDesc = source.readString();
        this.PartyCode = source.readString();
        this.PartyName = source.readString();
        this.BillNo = source.readString();
        this.DocType = source.readString();
        this.isSelected = source.readByte() != 0;
        this.ItemDetails = source.createTypedArrayList(ItemDetail.CREATOR);
    }

    public GetBillNoList() {
    }

    protected GetBillNoList(android.os.Parcel in) {
        this.ASNNo = in.readString();
        this.VehicleNo = in.readString();
        this.TrnModeDesc = in.readString();
        this.PartyCode = in.readString();
        this.PartyName = in.readString();
        this.BillNo = in.readString();
        this.DocType = in.readString();
        this.isSelected = in.readByte() != 0;
        this.ItemDetails = in.createTypedArrayList(ItemDetail.CREATOR);
    }

    /**
     * Returns 0 because nothing here holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates the
     * array and leaves every slot null.
     */
    public static final Creator<GetBillNoList> CREATOR = new Creator<GetBillNoList>() {
        @Override
        public GetBillNoList createFromParcel(android.os.Parcel source) {
            return new GetBillNoList(source);
        }

        @Override
        public GetBillNoList[] newArray(int size) {
            return new GetBillNoList[size];
        }
    };
}
