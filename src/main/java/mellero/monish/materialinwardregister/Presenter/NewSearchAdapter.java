/*
 * Binds GetBillNoList items to asn_bill_row views for a RecyclerView. Selection state lives in
 * each item's isSelected flag rather than in the views: onBindViewHolder copies it into the check
 * box and writes changes back. A caller reading the list afterwards therefore sees every tick,
 * even for rows scrolled off screen.
 */
package mellero.monish.materialinwardregister.Presenter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mellero.monish.materialinwardregister.Model.GetBillNoList;
import mellero.monish.materialinwardregister.R;

/**
 * Lists the pending bills, one asn_bill_row each. The tick sets the bill's isSelected flag in the
 * given list, which getGetBillNoListist hands back; tapping the bill's text reports it to the
 * listener.
 */
public class NewSearchAdapter extends RecyclerView.Adapter<NewSearchAdapter.ViewHolder> {
    /**
     * The caller's list itself is kept, not a copy, so ticks change the caller's objects.
     */
    private ArrayList<GetBillNoList> stList;
    OnItemClickedListner onItemClickedListner;

    public interface OnItemClickedListner {
        void DetailedViewClicked(GetBillNoList getBillNoList);
    }

    public NewSearchAdapter(ArrayList<GetBillNoList> stList, OnItemClickedListner onItemClickedListner) {
        this.stList = stList;
        this.onItemClickedListner = onItemClickedListner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.asn_bill_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetBillNoList bill = stList.get(position);
        // For example, bill "B12" with ASN 7 reads "Bill No :- B12   ASN No :- 7".
        holder.txt_BillNo.setText("Bill No :- " + bill.getBillNo() + "   ASN No :- " + bill.getASNNo());
        holder.txt_PartyName.setText(bill.getPartyName());
        holder.txt_VehicleNo.setText("Vehicle No :- " + bill.getVehicleNo());
        // The listener is dropped before setChecked, so a recycled row does not tick its old bill.
        holder.chkSelected.setOnCheckedChangeListener(null);
        holder.chkSelected.setChecked(bill.isSelected());
        holder.chkSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // bill is the item bound at this moment. Each rebind on recycle replaces this
                // listener, so a tick always lands on the bill now shown.
                bill.setSelected(isChecked);
            }
        });
        holder.lytBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener given to the constructor is called without a null check, so it must
                // be supplied.
                onItemClickedListner.DetailedViewClicked(bill);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per bill in the list; the owner must call a notify method for list changes to
        // show.
        return stList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox chkSelected;
        View lytBill;
        TextView txt_BillNo, txt_PartyName, txt_VehicleNo;

        public ViewHolder(View view) {
            super(view);
            chkSelected = (CheckBox) view.findViewById(R.id.chkSelected);
            lytBill = view.findViewById(R.id.lytBill);
            txt_BillNo = (TextView) view.findViewById(R.id.txt_BillNo);
            txt_PartyName = (TextView) view.findViewById(R.id.txt_PartyName);
            txt_VehicleNo = (TextView) view.findViewById(R.id.txt_VehicleNo);
        }
    }

    public List<GetBillNoList> getGetBillNoListist() {
        return stList;
    }
}
