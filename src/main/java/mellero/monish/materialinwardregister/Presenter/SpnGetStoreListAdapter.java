/*
 * Feeds store descriptions to a spinner and styles each entry with a serif font from the assets.
 * Count and item lookups read the constructor's list directly. The closed view and the drop-down
 * rows are both built the same way from the simple_spinner_item layout.
 */
package mellero.monish.materialinwardregister.Presenter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mellero.monish.materialinwardregister.Model.GetStoreList;
import mellero.monish.materialinwardregister.R;

public class SpnGetStoreListAdapter extends ArrayAdapter<GetStoreList> {

    private Context context;
    private List<GetStoreList> objects;

    public SpnGetStoreListAdapter(Context context, int textViewResourceId,
                             List<GetStoreList> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.objects = objects;
    }

    // adds a new item to the spinner
    @Override
    public void add(GetStoreList object) {
        // Appends straight to the shared list without notifying, so the new store appears only
        // after the adapter is refreshed.
        objects.add(object);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public GetStoreList getItem(int position) {
        return objects.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The font is loaded from assets on every call, since nothing keeps it between rows.
        Typeface Font = Typeface.createFromAsset(context.getAssets(), "DroidSerif-Regular.ttf");
        Typeface FontBold = Typeface.createFromAsset(context.getAssets(), "DroidSerif-Bold.ttf");
        // A fresh row is inflated each time and convertView is ignored.
        View row = inflater.inflate(R.layout.simple_spinner_item, parent, false);

        TextView label = (TextView) row.findViewById(R.id.txt_spn);
        label.setTypeface(Font);
        label.setText( objects.get(position).getStoreDesc());

        // Only the txt_spn TextView is returned, not the inflated row that holds it, so the
        // spinner shows that label by itself.
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Repeats the getView steps, so drop-down entries get the same font and text as the closed
        // spinner.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Typeface Font = Typeface.createFromAsset(context.getAssets(), "DroidSerif-Regular.ttf");
        Typeface FontBold = Typeface.createFromAsset(context.getAssets(), "DroidSerif-Bold.ttf");
        View row = inflater.inflate(R.layout.simple_spinner_item, parent, false);

        TextView label = (TextView) row.findViewById(R.id.txt_spn);
        label.setTypeface(Font);
        label.setText( objects.get(position).getStoreDesc());

        return label;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }
}
