/*
 * Binds several parallel string lists, read at the same index, into list_records_row views for a
 * ListView. getCount follows the bill-number list, so each of the other stored lists needs at
 * least that many entries.
 */
package mellero.monish.materialinwardregister.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import mellero.monish.materialinwardregister.R;

/**
 * Rows of SrNoListActivity: one submitted bill each with its Sr No, supplier (SubDocType), vehicle,
 * in-time and whether the server stored it now or had it already. Party name and doc type are
 * taken but not shown.
 */
public class ListRecordsAdapter extends BaseAdapter {
    private Context context;
    /**
     * listOutTime is the column shown under "In Time".
     */
    private ArrayList<String> listChallanNo, listSrNo, listVehicleNo, listRecordInserted, listSubDocType, listOutTime;

    public ListRecordsAdapter(Context context, ArrayList<String> listChallanNo, ArrayList<String> listSrNo,
                              ArrayList<String> listPartyName, ArrayList<String> listVehicleNo, ArrayList<String> listDocType,
                              ArrayList<String> listRecordInserted, ArrayList<String> listSubDocType, ArrayList<String> listOutTime) {
        this.context = context;
        this.listChallanNo = listChallanNo;
        this.listSrNo = listSrNo;
        this.listVehicleNo = listVehicleNo;
        this.listRecordInserted = listRecordInserted;
        this.listSubDocType = listSubDocType;
        this.listOutTime = listOutTime;
    }

    @Override
    public int getCount() {
        return listChallanNo.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the bill number string, not a row object.
        return listChallanNo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they stay stable only while the lists are unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A view is inflated only when there is none to recycle. All six texts are set on
            // every call, so a reused view shows no stale values. The status counts as inserted
            // only when the value reads "true" in any case; any other value, "" included, shows
            // "Already Entered".
            convertView = LayoutInflater.from(context).inflate(R.layout.list_records_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txt_SrNo)).setText("Sr No :- " + listSrNo.get(position));
        ((TextView) convertView.findViewById(R.id.txt_BillNo)).setText("Bill No :- " + listChallanNo.get(position));
        ((TextView) convertView.findViewById(R.id.txt_Supplier)).setText(listSubDocType.get(position));
        ((TextView) convertView.findViewById(R.id.txt_Vehicle)).setText("Vehicle No :- " + listVehicleNo.get(position));
        ((TextView) convertView.findViewById(R.id.txt_InTime)).setText("In Time :- " + listOutTime.get(position));
        ((TextView) convertView.findViewById(R.id.txt_Status)).setText(
                listRecordInserted.get(position).equalsIgnoreCase("true") ? "Record Inserted" : "Already Entered");
        return convertView;
    }
}
