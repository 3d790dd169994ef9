/*
 * Backs an adapter-based list widget with one row per string in listItemDesc, each shown under a
 * label in a serif font loaded from assets. getCount and getView both read the static
 * listItemDesc, and every constructor call replaces it, so all instances show the list passed
 * last.
 */
package mellero.monish.materialinwardregister.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import mellero.monish.materialinwardregister.R;

public class ItemDescAdapter extends BaseAdapter {
    public static ArrayList<String> listItemDesc;
    Typeface Font, FontBold;
    Context mContext;

    public ItemDescAdapter(Context context, ArrayList<String> itemDesc) {
        mContext=context;
        listItemDesc=itemDesc;
    }

    @Override
    public int getCount() {
        return listItemDesc.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; row text is read from listItemDesc only inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, with convertView ignored, and both typefaces are
        // read from assets again each time.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Font = Typeface.createFromAsset(mContext.getAssets(), "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(mContext.getAssets(), "DroidSerif-Bold.ttf");
        View gridView;

        gridView = inflater.inflate(R.layout.item_desc_row, parent, false);

        TextView lblPartDesc = (TextView) gridView.findViewById(R.id.txt_lbl_PartDesc);
        TextView txt_PartDesc = (TextView) gridView.findViewById(R.id.txt_header_PartDesc);

        lblPartDesc.setTypeface(Font);
        txt_PartDesc.setTypeface(Font);
        txt_PartDesc.setText(listItemDesc.get(position));

        return gridView;
    }
}
