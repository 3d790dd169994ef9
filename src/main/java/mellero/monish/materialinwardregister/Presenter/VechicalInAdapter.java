/*
 * Shows vehicle records in a RecyclerView and lets a search query narrow them. The adapter keeps a
 * full list and a filtered list, and every row and the item count come from the filtered one,
 * which starts as the same list object as the full one. The Filter builds a new list of matches
 * and swaps it in when results are published, then redraws all rows. Tapping a row's open view
 * hands that row's record to the listener given at construction. A static helper turns a timestamp
 * into relative "ago" text.
 */
package mellero.monish.materialinwardregister.Presenter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mellero.monish.materialinwardregister.Model.GetVehicleMasterList;
import mellero.monish.materialinwardregister.R;

public class VechicalInAdapter extends RecyclerView.Adapter<VechicalInAdapter.ViewHolder> implements Filterable {
    /**
     * These are the rows that are shown and counted. It is either the full list itself or the new
     * list of matches from the last filter run, and this class never edits it in place.
     */
    private ArrayList<GetVehicleMasterList> mFilteredList ;

    private Context context;
    /**
     * This is the full source list that every filter pass reads. The constructor stores the
     * caller's reference rather than a copy.
     */
    private ArrayList<GetVehicleMasterList> stList;
    OnItemClickedListner onItemClickedListner;
    /**
     * This is the callback for a row's open action. On a tap the adapter calls it with the bound
     * record and does nothing else.
     */
    public interface OnItemClickedListner {
        void DetailedViewClicked(GetVehicleMasterList vehicle);
    }
    String lStrNewDate = "";
    String MinTime = "";
    String ReceivedDate = "";
    public VechicalInAdapter(Context context, ArrayList<GetVehicleMasterList> stList, OnItemClickedListner onItemClickedListner) {
        this.context = context;
        this.stList = stList;
        this.onItemClickedListner = onItemClickedListner;
        // Because the filtered list starts as the same object as the full list, every item shows
        // before any search.
        this.mFilteredList = stList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The typefaces are loaded here and kept in fields, so binding relies on a holder having
        // been created first, which RecyclerView must do before it can bind one.
        Font = Typeface.createFromAsset(parent.getContext().getAssets(), "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(parent.getContext().getAssets(), "DroidSerif-Bold.ttf");

        View view = LayoutInflater.from(parent.getContext()).inflate( R.layout.vehicle_row,null);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }
    Typeface Font;
    Typeface FontBold;
    Typeface FontExtraBold;
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The position indexes mFilteredList, the same list that getItemCount sizes.
        holder.txt_VehicleNo.setText(mFilteredList.get(position).getVehicleNo());
        holder.txt_VehicleNo.setTypeface(FontBold);
        holder.txt_Transporter.setTypeface(Font);
        holder.txt_open.setTypeface(Font);
        holder.txt_LastInTime.setTypeface(Font);
        holder.txt_LastOutTime.setTypeface(Font);
        holder.txt_status.setTypeface(FontBold);

        holder.txt_Transporter.setText("Transporter :-"+mFilteredList.get(position).getTransporter());
        holder.txt_LastInTime.setText("Last In Time :- "+mFilteredList.get(position).getLastInTime());
        holder.txt_LastOutTime.setText("Last Out Time :- "+mFilteredList.get(position).getLastOutTime());
        holder.txt_status.setText("Current Status :- Vehicle  "+ mFilteredList.get(position).getStatus());
        // The record is captured on each bind, so a click reports the record shown at that moment.
        // A holder rebound to another row gets a new listener, which replaces this one.
        final GetVehicleMasterList checkList = mFilteredList.get(position);

        holder.txt_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemClickedListner.DetailedViewClicked(checkList);

            }
        });




    }

    /**
     * Looks up the card and the six vehicle TextViews once per inflated row view, so later binds
     * reuse them without searching again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public CardView cardView;
        public TextView txtPartNo,txtPartDesc,txt_MsgReadyBy,txt_MsgReadyTime,
                tvShort_Desc,txttxt_Status,txtMustBeSoldBefore,txtEntryBy,txtPurchaseAmt,txtPurchasePymtID,txtItemCode,txtOldItemCode;
public TextView txt_VehicleNo,txt_Transporter,txt_LastInTime,txt_LastOutTime,txt_status,txt_open;
        ImageView imagestatus;LinearLayout lyt_open;
        public ViewHolder(View view){

            super(view);

            cardView = (CardView) view.findViewById(R.id.cardView);
            txt_VehicleNo = (TextView) view.findViewById(R.id.title);
            txt_open = (TextView) view.findViewById(R.id.txt_open);
            txt_Transporter = (TextView) view.findViewById(R.id.artist);
            txt_LastInTime = (TextView) view.findViewById(R.id.txt_LastInTime);
            txt_LastOutTime = (TextView) view.findViewById(R.id.txt_LastOutTime);
            txt_status = (TextView) view.findViewById(R.id.txt_status);

        }


    }

    @Override
    public int getItemCount() {
        // The count comes from the filtered list, so after a search the RecyclerView sees only the
        // matches.
        return mFilteredList.size();
    }




    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Lower-casing the query and both compared fields makes the match
                // case-insensitive, so "ab12" matches vehicle number "AB12CD".
                String charString = charSequence.toString().toLowerCase();
                // This runs on a worker thread, so the shown list is only swapped in
                // publishResults.
                ArrayList<GetVehicleMasterList> result;

                if (charString.isEmpty()) {

                    // An empty query resets to the full list object itself, not to a copy.
                    result = stList;
                } else {

                    ArrayList<GetVehicleMasterList> filteredList = new ArrayList<>();

                    for (GetVehicleMasterList vehicle : stList) {

                        // A record matches when the query is a substring of its vehicle number or
                        // of its transporter. Each record is added at most once, and the order
                        // follows stList.
                        if (vehicle.getVehicleNo().toLowerCase().contains(charString) ||
                                vehicle.getTransporter().toLowerCase().contains(charString)) {



                            filteredList.add(vehicle);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list and redraws every row. Filter delivers this call on the
                // UI thread.
                mFilteredList = (ArrayList<GetVehicleMasterList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns the live filtered list, so changes made through it alter what the adapter shows.
     */
    public List<GetVehicleMasterList> getGetVehicleMasterListist() {
        return mFilteredList;
    }

    /**
     * Returns the same live list object as the getter above.
     */
    public ArrayList<GetVehicleMasterList> getSearchResult(){

        return mFilteredList;
    }

    /**
     * Turns a "dd/MM/yyyy HH:mm:ss" time into text relative to now, in whole years of 360 days
     * past 720 days. An empty input gives "". An unparseable input leaves dateMillis at 0 (the
     * epoch), so it reads as that many years ago.
     */
    public static String parseDate(String dateTime){
        // The empty check comes first, because parsing an empty string would throw and leave the
        // epoch time in place.
        if(dateTime.equalsIgnoreCase("")){
            return "";
        }
        long dateMillis = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            Date mDate = formatter.parse(dateTime);
            dateMillis = mDate.getTime();
            System.out.println("Date in milli :: " + dateMillis);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both times are formatted to whole seconds and then parsed back, so milliseconds drop out
        // and the difference is a whole number of seconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        String nowString = dateFormat.format(new Date());
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateMillis);
        String dateString = dateFormat.format(cal.getTime());
        try {
            Date d1 = dateFormat.parse(nowString);
            Date d2 = dateFormat.parse(dateString);

            // in milliseconds
            long diff = Math.abs(d1.getTime() - d2.getTime());

            // Math.abs makes a future time read the same as a past one. Each unit is the remainder
            // left after the next larger unit. For example, 5,400,000 ms gives 0 days, 1 hour, 30
            // minutes and 0 seconds, so the result is "1 Hr Ago".
            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            // Under one day, only the largest nonzero unit of hours or minutes is shown. When both
            // are zero, no branch here returns, and the method falls through to the final " now".
            if (diffDays == 0) {

                if (diffHours != 0) {

                    String hourString = String.valueOf(diffHours) + " Hr Ago";

                    return hourString;
                }
                else if (diffMinutes != 0) {

                    String minuteString = String.valueOf(diffMinutes) + " Mins ago";

                    return minuteString;
                }
                else if (diffSeconds < 0) {

                    String secondString = "0 s";

                    return secondString;
                } else if (diffDays > 0 && diffSeconds < 59) {

                    return " now";
                }


            } else if (diffDays <= 29) {

                // From 1 to 29 days the text counts days, so 5 days gives "5 Day Ago".
                String dayString = String.valueOf(diffDays) + " Day Ago";

                return dayString;
            } else if (diffDays > 29 && diffDays <= 58) {

                // Months are 29-day buckets. Days 30 to 58 count as one month, so 45 days lands
                // here.
                return "1 Month Ago";
            } else if (diffDays > 58 && diffDays <= 87) {

                return "2 Month Ago";
            } else if (diffDays > 87 && diffDays <= 116) {

                return "3 Month Ago";
            } else if (diffDays > 116 && diffDays <= 145) {

                return "4 Month Ago";
            } else if (diffDays > 145 && diffDays <= 174) {

                return "5 Month Ago";
            } else if (diffDays > 174 && diffDays <= 203) {

                return "6 Month Ago";
            } else if (diffDays > 203 && diffDays <= 232) {

                return "7 Month Ago";
            } else if (diffDays > 232 && diffDays <= 261) {

                return "8 Month Ago";
            } else if (diffDays > 261 && diffDays <= 290) {

                return "9 Month Ago";
            } else if (diffDays > 290 && diffDays <= 319) {

                return "10 Month Ago";
            } else if (diffDays > 319 && diffDays <= 348) {

                return "11 Month Ago";
            } else if (diffDays > 348 && diffDays <= 360) {

                // This bucket is only 12 days wide, 349 to 360, so the month steps stop at a
                // 360-day year.
                return "12 Month Ago";
            } else if (diffDays > 360 && diffDays <= 720) {

                return "1 Year Ago";

            } else if (diffDays > 720) {

                // Integer division floors the result, so 800 days gives 800 / 360 = 2 and "2 Year
                // Ago".
                return String.valueOf(diffDays / 360) + " Year Ago";
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This line is reached for times under a minute within the same day, and also when the
        // second parse fails.
        return " now";





    }
}
