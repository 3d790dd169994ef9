/*
 * One item line of a bill, holding a serial number, code, description and quantity. It is
 * Parcelable so GetBillNoList can carry a list of these through its typed list calls using this
 * CREATOR.
 */
package mellero.monish.materialinwardregister.Model;

import android.os.Parcelable;

public class ItemDetail implements Parcelable {

    /**
     * Boxed Integer and Float are used so a missing number stays null instead of becoming 0.
     */
    private Integer ItemSrNo;
    private String ItemCode;
    private String ItemDesc;
    private Float Qty;

    public Integer getItemSrNo() {
        return ItemSrNo;
    }

    public void setItemSrNo(Integer itemSrNo) {
        ItemSrNo = itemSrNo;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getItemDesc() {
        return ItemDesc;
    }

    public void setItemDesc(String itemDesc) {
        ItemDesc = itemDesc;
    }

    public Float getQty() {
        return Qty;
    }

    public void setQty(Float qty) {
        Qty = qty;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeValue records a type tag with each value, which lets a null Integer or Float
        // survive the round trip; writeInt or writeFloat could not carry null.
        dest.writeValue(this.ItemSrNo);
        dest.writeString(this.ItemCode);
        dest.writeString(this.ItemDesc);
        dest.writeValue(this.Qty);
    }

    public void readFromParcel(android.os.Parcel source) {
        // readValue returns Object, hence the casts. The order must match writeToParcel: serial
        // number, code, description, quantity.
        this.ItemSrNo = (Integer) source.readValue(Integer.class.getClassLoader());
        this.ItemCode = source.readString();
        this.ItemDesc = source.readString();
        this.Qty = (Float) source.readValue(Float.class.getClassLoader());
    }

    public ItemDetail() {
    }

    /**
     * Same sequence as readFromParcel; the two readers must be changed together.
     */
    protected ItemDetail(android.os.Parcel in) {
        this.ItemSrNo = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ItemCode = in.readString();
        this.ItemDesc = in.readString();
        this.Qty = (Float) in.readValue(Float.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * GetBillNoList uses this creator to rebuild each element of its item list.
     */
    public static final Parcelable.Creator<ItemDetail> CREATOR = new Parcelable.Creator<ItemDetail>() {
        @Override
        public ItemDetail createFromParcel(android.os.Parcel source) {
            return new ItemDetail(source);
        }

        @Override
        public ItemDetail[] newArray(int size) {
            return new ItemDetail[size];
        }
    };
}
