/*
 * Same index-paired text-and-icon list, except getView builds each row from dailog_item_new, while
 * the dialog_item layout passed to ArrayAdapter is used only by inherited paths such as the
 * drop-down view.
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

public class NewCustomArrayAdapter extends ArrayAdapter {

    Context context;
    /**
     * Read at images[position] for each row, so it needs at least as many entries as Options.
     */
    int[] images;
    String[] Options;

    public NewCustomArrayAdapter(Context c, String[] Options, int[] imgs) {
        super(c, R.layout.dialog_item, R.id.textRow, Options);
        this.context = c;
        this.Options = Options;
        this.images = imgs;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.dailog_item_new, parent, false);
        TextView textView = (TextView) row.findViewById(R.id.textRow);
        ImageView img = (ImageView) row.findViewById(R.id.imageSync);
        img.setImageResource(images[position]);
        textView.setText(Options[position]);
        return row;
    }
}
