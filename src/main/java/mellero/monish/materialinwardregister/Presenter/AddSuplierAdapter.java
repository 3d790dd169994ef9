package mellero.monish.materialinwardregister.Presenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import mellero.monish.materialinwardregister.R;

/**
 * Rows added on the entry screens. The lists are the screen's own parallel lists (index i is one
 * row): supplier name, invoice or challan number, vehicle, supplier code and doc type ("" invoice,
 * "RC" delivery challan). The supplier code and context are not shown.
 */
public class AddSuplierAdapter extends RecyclerView.Adapter<AddSuplierAdapter.ViewHolder> {
    private ArrayList<String> itemDesc, itemBillNo, itemVehicle, itemDocType;

    public AddSuplierAdapter(ArrayList<String> itemDesc, ArrayList<String> itemBillNo, ArrayList<String> itemVehicle,
                             ArrayList<String> itemCode, ArrayList<String> itemDocType, Context context) {
        this.itemDesc = itemDesc;
        this.itemBillNo = itemBillNo;
        this.itemVehicle = itemVehicle;
        this.itemDocType = itemDocType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_supplier_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txt_Supplier.setText(itemDesc.get(position));
        String lStrLabel = itemDocType.get(position).equalsIgnoreCase("RC") ? "Delivery Challan No :- " : "Invoice No :- ";
        holder.txt_BillNo.setText(lStrLabel + itemBillNo.get(position));
        holder.txt_Vehicle.setText("Vehicle No :- " + itemVehicle.get(position));
    }

    @Override
    public int getItemCount() {
        return itemBillNo.size();
    }

    /** The invoice or challan number of each row. */
    public ArrayList<String> getitemmsQty() {
        return itemBillNo;
    }

    /** One entry per row (the supplier name), the rows Submit walks through. */
    public ArrayList<String> getStepList() {
        return itemDesc;
    }

    public ArrayList<String> getDocType() {
        return itemDocType;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_Supplier, txt_BillNo, txt_Vehicle;

        public ViewHolder(View view) {
            super(view);
            txt_Supplier = (TextView) view.findViewById(R.id.txt_Supplier);
            txt_BillNo = (TextView) view.findViewById(R.id.txt_BillNo);
            txt_Vehicle = (TextView) view.findViewById(R.id.txt_Vehicle);
        }
    }
}
