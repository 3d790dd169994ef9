/*
 * Shows past inward records as cards in a RecyclerView, with a text filter and a print action on
 * each row. The constructor takes the full list and a listener. onCreateViewHolder loads two fonts
 * into shared fields and inflates a row, and onBindViewHolder fills each row from mFilteredList,
 * the list currently shown. getFilter narrows mFilteredList from mArrayList and then refreshes the
 * view, so item counts, binding and getitemmsQty all read the filtered list. Tapping a row's print
 * label hands that row's record to OnItemClickedListner.PrintClicked.
 */
package mellero.monish.materialinwardregister.Presenter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.StringTokenizer;

import mellero.monish.materialinwardregister.Model.ViewRecords;
import mellero.monish.materialinwardregister.R;

public class PreviousAdapter extends RecyclerView.Adapter<PreviousAdapter.ViewHolder> implements Filterable {

    /**
     * Set in onCreateViewHolder and read in onBindViewHolder. RecyclerView creates a holder before
     * binding it, so both fonts are set by the time any row is bound.
     */
    Typeface Font ;
    Typeface FontBold ;

    /**
     * Full, unfiltered list from the constructor; every filter run searches this list.
     */
    private ArrayList<ViewRecords> mArrayList;
    /**
     * Rows currently shown. It starts as the same list object as mArrayList and is replaced by
     * each filter result.
     */
    private ArrayList<ViewRecords> mFilteredList;
    /**
     * Receives the record of any row whose print label is tapped.
     */
    OnItemClickedListner onItemClickedListner;

    public PreviousAdapter(ArrayList<ViewRecords> arrayList,OnItemClickedListner onItemClickedListner) {
        mArrayList = arrayList;
        mFilteredList = arrayList;
        this.onItemClickedListner=onItemClickedListner;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Both fonts are read from the app's assets each time a holder is made, and the shared
        // fields are overwritten with the new objects.
        Font = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "DroidSerif-Bold.ttf");

        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_previous_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        // Captured as final so the click listener set below refers to this record; rebinding the
        // holder installs a new listener with the new record.
        final ViewRecords record = mFilteredList.get(position);
        viewHolder.txt_header_Challan.setText("Bill No :-" + mFilteredList.get(position).getBillNo());
        viewHolder.txt_header_VehicleNo.setText(mFilteredList.get(position).getVehicleNo());
        viewHolder.txt_header_PartyName.setText(mFilteredList.get(position).getPartyName());
        // The transaction-mode field shows the serial number, turned into text by joining it to an
        // empty string.
        viewHolder.txt_header_TrnModeDesc.setText("" + mFilteredList.get(position).getSrNo());
        viewHolder.txt_header_SubDoc.setText(mFilteredList.get(position).getDate());
        viewHolder.txt_header_DriverName.setText(mFilteredList.get(position).getDriverName());
        viewHolder.txt_header_SupervisorName.setText(mFilteredList.get(position).getSupervisorName());

        viewHolder.txt_lbl_ChallanNo.setText("Sr No :-" + mFilteredList.get(position).getSrNo());

        // The in-time must contain at least one colon, because two tokens are read. For example,
        // "09:45:30" yields "09" and "45" and becomes "09:45".
        String pTxt = mFilteredList.get(position).getInTime();

        // keep only hours and minutes of the in-time
        StringTokenizer pT = new StringTokenizer(pTxt, ":");
        String pHr, pMin;
        pHr = pT.nextToken();
        pMin = pT.nextToken();

        pTxt = pHr + ":" + pMin;

        // Status "C" marks a deleted record: its label is disabled, turned red and reads
        // "Deleted", so it offers no reprint. Every other status gets an enabled grey "Re-Print"
        // label. Both branches set all three properties because holders are reused and may still
        // carry the other state.
        if(mFilteredList.get(position).getStatus().equalsIgnoreCase("C")){
             viewHolder.txt_entrytime.setEnabled(false);
             viewHolder.txt_entrytime.setBackgroundColor(Color.parseColor("#ff2300"));
             viewHolder.txt_entrytime.setText("Deleted");
        }else{
             viewHolder.txt_entrytime.setEnabled(true);
             viewHolder.txt_entrytime.setBackgroundColor(Color.parseColor("#625d6b"));
             viewHolder.txt_entrytime.setText("Re-Print");
        }

        // The trimmed in-time goes into the out-time field.
        viewHolder.txt_header_OutTime.setText(pTxt);

        viewHolder.txt_header_Challan.setTypeface(FontBold);
        viewHolder.txt_header_VehicleNo.setTypeface(Font);
        viewHolder.txt_header_PartyName.setTypeface(Font);
        viewHolder.txt_header_TrnModeDesc.setTypeface(Font);
        viewHolder.txt_header_SubDoc.setTypeface(Font);

        viewHolder.txt_lbl_VehicleNo.setTypeface(Font);
        viewHolder.txt_lbl_TrnModeDesc.setTypeface(Font);
        viewHolder.txt_lbl_PartyName.setTypeface(Font);
        viewHolder.txt_lbl_SubDoc.setTypeface(Font);
        viewHolder.txt_lbl_OutTime.setTypeface(Font);
        viewHolder.txt_header_OutTime.setTypeface(Font);
        viewHolder.txt_lbl_DriverName.setTypeface(Font);
        viewHolder.txt_header_DriverName.setTypeface(Font);
        viewHolder.txt_header_SupervisorName.setTypeface(Font);
        viewHolder.txt_lbl_SupervisorName.setTypeface(Font);
        viewHolder.txt_lbl_ChallanNo.setTypeface(FontBold);
        viewHolder.txt_entrytime.setTypeface(FontBold);

        // A listener is attached on every bind and replaces the one left from the holder's
        // previous record. A disabled label does not deliver clicks, so only rows whose status is
        // not "C" reach PrintClicked.
        viewHolder.txt_entrytime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onItemClickedListner.PrintClicked(record);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the count shrinks as the filter narrows it.
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {


        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // Matching ignores case, because both the query and each field are lowercased.
                String charString = constraint.toString().toLowerCase();
                // This runs on a worker thread, so the shown list is only swapped in
                // publishResults.
                ArrayList<ViewRecords> result;

                // An empty query restores the whole list by reusing mArrayList itself rather than
                // a copy.
                if (charString.isEmpty()) {

                    result = mArrayList;
                } else {

                    ArrayList<ViewRecords> filteredList = new ArrayList<>();

                    for (ViewRecords records : mArrayList) {
                        String number = String.valueOf(records.getSrNo());
                        // A record is kept when the query appears anywhere in its bill number,
                        // vehicle number, party name or serial number. For example, "12" matches
                        // serial 112 and also a bill number "B-12".
                        if (records.getBillNo().toLowerCase().contains(charString) || records.getVehicleNo().toLowerCase().contains(charString) || records.getPartyName().toLowerCase().contains(charString) || number.toLowerCase().contains(charString)  ) {

                            filteredList.add(records);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. Swapping the reference before notifying makes every row
                // redraw from the new list.
                mFilteredList = (ArrayList<ViewRecords>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Finds each row's views once, when the holder is made, so binding only sets text, fonts and
     * the listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView  txt_header_Challan,
                txt_header_VehicleNo,
                txt_header_PartyName,
                txt_header_TrnModeDesc,
                txt_header_SubDoc,
                txt_lbl_VehicleNo,
                txt_lbl_TrnModeDesc,
                txt_lbl_PartyName,
                txt_lbl_SubDoc,
                txt_lbl_OutTime,
                txt_header_OutTime,
                txt_lbl_DriverName,
                txt_header_DriverName,
                txt_header_SupervisorName,
                txt_lbl_SupervisorName,
                txt_lbl_ChallanNo;
        private CardView crd_main;
        private TextView txt_entrytime;

        public ViewHolder(View view) {
            super(view);

            txt_header_Challan = (TextView) view.findViewById(R.id.txt_header_ChallanNo);
            txt_header_VehicleNo = (TextView) view.findViewById(R.id.txt_header_VehicleNo);
            txt_header_PartyName = (TextView) view.findViewById(R.id.txt_header_PartyName);
            txt_header_TrnModeDesc = (TextView) view.findViewById(R.id.txt_header_TrnModeDesc);
            txt_header_SubDoc = (TextView) view.findViewById(R.id.txt_header_SubDoc);
            txt_lbl_VehicleNo = (TextView) view.findViewById(R.id.txt_lbl_VehicleNo);
            txt_lbl_TrnModeDesc = (TextView) view.findViewById(R.id.txt_lbl_TrnModeDesc);
            txt_lbl_PartyName = (TextView) view.findViewById(R.id.txt_lbl_PartyName);
            txt_lbl_SubDoc = (TextView) view.findViewById(R.id.txt_lbl_SubDoc);
            txt_lbl_OutTime = (TextView) view.findViewById(R.id.txt_lbl_OutTime);
            txt_header_OutTime = (TextView) view.findViewById(R.id.txt_header_OutTime);
            txt_lbl_DriverName = (TextView) view.findViewById(R.id.txt_lbl_DriverName);
            txt_header_DriverName = (TextView) view.findViewById(R.id.txt_header_DriverName);
            txt_header_SupervisorName = (TextView) view.findViewById(R.id.txt_header_SupervisorName);
            txt_lbl_SupervisorName = (TextView) view .findViewById(R.id.txt_lbl_SupervisorName);
            txt_lbl_ChallanNo = (TextView) view.findViewById(R.id.txt_lbl_ChallanNo);
            crd_main=(CardView)view.findViewById(R.id.crd_main);
            // itemView is the same view that was passed to super, so this lookup searches the same
            // row as the others.
            txt_entrytime=(TextView) itemView.findViewById(R.id.txt_entrytime);

        }
    }

    /**
     * Returns the list as currently filtered, not the full list.
     */
    public ArrayList<ViewRecords> getitemmsQty() {
        return mFilteredList;
    }


    /**
     * Callback through which the adapter reports the record whose Re-Print label was tapped.
     */
    public interface OnItemClickedListner{
        void PrintClicked(ViewRecords records);
    }


}
