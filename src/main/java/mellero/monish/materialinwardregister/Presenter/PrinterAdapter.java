/*
 * Feeds a list of printers to a spinner, showing each entry's text in a plain padded TextView.
 * Count, item and view lookups read the list passed in directly rather than the copy kept by
 * ArrayAdapter.
 */
package mellero.monish.materialinwardregister.Presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mellero.monish.materialinwardregister.Model.PrinterList;

public class PrinterAdapter extends ArrayAdapter<PrinterList> {
    private Context context;
    private List<PrinterList> objects;

    public PrinterAdapter(Context context, int textViewResourceId,
                          List<PrinterList> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.objects = objects;
    }

    // adds a new item to the spinner
    @Override
    public void add(PrinterList object) {
        // Appends straight to the shared list without notifying, so the new item appears only
        // after the adapter is refreshed.
        objects.add(object);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public PrinterList getItem(int position) {
        return objects.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on every call and convertView is not reused. The closed spinner
        // and its drop-down rows look the same.
        TextView label = new TextView(this.context);
        label.setText(objects.get(position).getText());
        label.setPadding(10, 10, 10, 10);
        label.setTextSize(15);
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(this.context);
        label.setText(objects.get(position).getText());
        label.setPadding(10, 10, 10, 10);
        label.setTextSize(15);
        return label;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }
}
