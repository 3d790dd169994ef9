/*
 * Feeds a RecyclerView with one row per ItemDetail, showing a serial number, the item code, the
 * description and the quantity. onCreateViewHolder inflates new_row_list, the ViewHolder looks up
 * its text views once, and onBindViewHolder fills them from the list entry at the bound position.
 * The list passed in is kept by reference and handed back by getallrecords, so the adapter and its
 * caller share one list.
 */
package mellero.monish.materialinwardregister.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mellero.monish.materialinwardregister.Model.ItemDetail;
import mellero.monish.materialinwardregister.R;

public class DetailItemAdapter extends RecyclerView.Adapter<DetailItemAdapter.ViewHolder> {
    private Context context;
    String LstrPicture = "";
    String lStrRemark = "";
    String lStrSignature = "";
    String lStrEmployeeImage = "";
    String lStrSSS = "";
    String lStrEdtQty = "";

    //we are storing all the products in a list
    private List<ItemDetail> items;

    /**
     * Stores the caller's list itself, so later edits to it show only after the adapter is
     * notified.
     */
    public DetailItemAdapter(Context context, List<ItemDetail> items) {
        this.context = context;
        this.items = items;
    }

    Typeface Font, FontExtraBold, FontBold;
    ItemDetail itemDetail;
    ArrayList<String> ItemQty;

    @Override
    public DetailItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_row_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //getting the product of the specified position
        itemDetail = items.get(position);
        // A new empty list is made on every bind, so getItemQty sees only the one from the latest
        // bind.
        ItemQty = new ArrayList<>();


        // The serial number is one-based: position 0 shows "1". Concatenating with "" passes a
        // String, so setText does not read the int as a resource id.
        holder.lblSRNo.setText("" + (position + 1));
        holder.lblTxtPartNo.setText(itemDetail.getItemCode());
        holder.lblTxtItemCode.setText(itemDetail.getItemDesc());
        holder.lblTxtQuantity.setText("" + itemDetail.getQty());
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so an item's id shifts when rows are inserted or removed above
        // it.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position has its own view type, so a holder is only recycled into the position it
        // was created for.
        return i;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        private ImageView img_signature;
        private ImageView minus;
        LinearLayout relativeLayout1;
        private ImageView ivVoucherImage;
        private TextView  lblSRNo, lblTxtPartNo,lblTxtQuantity,lblTxtItemCode;
        EditText Edt_Quantity;
        private TextView txt_PartNo;

        public ViewHolder(View itemView) {
            super(itemView);

            // Only these four text views are looked up; the other holder fields stay unset.
            lblSRNo = (TextView) itemView.findViewById(R.id.lblSRNo);
            lblTxtPartNo=(TextView) itemView.findViewById(R.id.lblTxtPartNo);
            lblTxtItemCode=(TextView) itemView.findViewById(R.id.lblTxtItemCode);
            lblTxtQuantity=(TextView) itemView.findViewById(R.id.lblTxtQuantity);

        }


    }


    /**
     * Null before the first bind; after that, the list from the latest bind, which nothing here
     * adds to.
     */
    public ArrayList<String> getItemQty() {
        return ItemQty;
    }

    public List<ItemDetail> getallrecords() {
        return items;
    }

}
