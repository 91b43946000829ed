/*
 * Lists text options, each with an icon: ArrayAdapter holds the strings and so sets the item
 * count, and getView puts the string and image resource at the same index into a freshly inflated
 * dialog_item row.
 */
package app.arjun.Quicksnap.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.efleet.quiksnap.R;

public class CustomArrayAdapter extends ArrayAdapter {
    Context context;
    /**
     * Must have at least Options.length entries, or getView fails with
     * ArrayIndexOutOfBoundsException at images[position].
     */
    int[] images;
    String[] Options;
    public CustomArrayAdapter(Context c, String[] Options, int[] imgs){
        super(c, R.layout.dialog_item, R.id.textRow, Options);
        this.context = c;
        this.Options = Options;
        this.images = imgs;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row=inflater.inflate(R.layout.dialog_item, parent, false);
        TextView textView = (TextView)row.findViewById(R.id.textRow);
        ImageView img = (ImageView) row.findViewById(R.id.imageSync);
        img.setImageResource(images[position]);
        textView.setText(Options[position]);
        return row;
    }
}
