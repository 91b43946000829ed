/*
 * Binds cursor rows to view_pod_records_item rows. newView inflates each row and tags it with a
 * ViewHolder that caches its six TextViews. bindView first lets SimpleCursorAdapter apply its
 * from/to mapping, then reads seven named columns and writes them through that holder. Building a
 * holder also reopens the adapter's single QuickSnapHelper.
 */
package app.arjun.Quicksnap.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import app.arjun.Quicksnap.database.QuickSnapHelper;
import app.efleet.quiksnap.R;

import java.sql.SQLException;

public class CustomPODAdapter extends SimpleCursorAdapter {

    /**
     * One helper per adapter, shared by all its holders; each new holder replaces it, so only the
     * latest opened instance is kept here.
     */
    private QuickSnapHelper quickSnapHelper;
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Stored only; newView always inflates view_pod_records_item rather than this layout.
     */
    int layout;

    public CustomPODAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {

        super(context, layout, c, from, to);
        this.context = context;
        this.layout = layout;
    }


    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent){
        mLayoutInflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView=mLayoutInflater.inflate(R.layout.view_pod_records_item, parent, false);
        // bindView casts this tag back to a ViewHolder, so it relies on every row it receives
        // having been made here.
        itemView.setTag(new ViewHolder(itemView));
        return itemView;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The from/to bindings run first, so where they touch the same TextViews as the holder,
        // the text set below replaces theirs.
        super.bindView(view, context, cursor);
        // The cursor must contain cn_no, weight, transaction_id, date, time, sync and POD; a
        // missing column yields index -1 and the read at that index fails.
        int index0 = cursor.getColumnIndex("cn_no");
        String cid0 = cursor.getString(index0);
        int index1 = cursor.getColumnIndex("weight");
        Double cid1 = cursor.getDouble(index1);
        int index2 = cursor.getColumnIndex("transaction_id");
        String cid2 = cursor.getString(index2);
        int index3 = cursor.getColumnIndex("date");
        String cid3 = cursor.getString(index3);
        int index4 = cursor.getColumnIndex("time");
        String cid4 = cursor.getString(index4);
        int index5 = cursor.getColumnIndex("sync");
        String cid5 = cursor.getString(index5);
        int index6 = cursor.getColumnIndex("POD");
        String cid6 = cursor.getString(index6);

        ViewHolder vh = (ViewHolder)view.getTag();
        vh.type.setText(cid6);
        vh.transId.setText(cid2);
        vh.cnNo.setText(cid0);
        // The weight is shown as a Double, so a stored 12 appears as "12.0" and 12.5 as "12.5".
        vh.weight.setText(String.valueOf(cid1));
        // Date and time are joined with a single space into one captured-on text.
        vh.capturedOn.setText(cid3+" "+cid4);
        vh.sync.setText(cid5);

    }

    private class ViewHolder {

        TextView cnNo;
        TextView weight;
        TextView capturedOn;
        TextView sync;
        TextView transId;
        TextView type;

        ViewHolder(View v)
        {
            type = (TextView)v.findViewById(R.id.PodType);
            transId = (TextView)v.findViewById(R.id.PodTransId);
            cnNo = (TextView)v.findViewById(R.id.PodCnNo);
            weight = (TextView)v.findViewById(R.id.PodWeight);
            capturedOn=(TextView)v.findViewById(R.id.PodCapturedOn);
            sync = (TextView)v.findViewById(R.id.PodSync);

            // Each holder created closes the adapter's quickSnapHelper and replaces it with a newly
            // opened one. A SQLException is only printed, and the row is still built.
            try {
                if (quickSnapHelper != null) quickSnapHelper.close();
                quickSnapHelper =new QuickSnapHelper(context);
                quickSnapHelper.open(context);
            }catch (SQLException e) {
                e.printStackTrace();
            }

        }
    }
}
