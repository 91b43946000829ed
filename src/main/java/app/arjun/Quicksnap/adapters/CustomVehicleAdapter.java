/*
 * Binds cursor rows to view_vehicle_item rows. newView inflates each row and tags it with a
 * ViewHolder caching six TextViews. bindView first applies SimpleCursorAdapter's from/to mapping,
 * then reads seven named columns and writes them through that holder. Creating a holder also swaps
 * out the adapter's single QuickSnapHelper.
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

public class CustomVehicleAdapter extends SimpleCursorAdapter {

    /**
     * One helper per adapter, replaced by every new holder, so only the latest opened instance is
     * kept here.
     */
    private QuickSnapHelper quickSnapHelper;
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Kept but not used for inflation; newView always uses view_vehicle_item.
     */
    int layout;

    public CustomVehicleAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {

        super(context, layout, c, from, to);
        this.context = context;
        this.layout = layout;
    }


    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent){
        // The inflater is looked up again for each new row and overwrites this field each time.
        mLayoutInflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView=mLayoutInflater.inflate(R.layout.view_vehicle_item, parent, false);
        // bindView casts this tag back, so it relies on every row passed to it coming from this
        // newView.
        itemView.setTag(new ViewHolder(itemView));
        return itemView;

    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // super.bindView fills the from/to views first; where those share a TextView with the
        // holder, the holder's text below replaces it.
        super.bindView(view, context, cursor);
        // getColumnIndex returns -1 for a missing column. The cursor must include vh_type,
        // vehicle_no, vehicle_type, vehicle_category, date, time and sync.
        int index0 = cursor.getColumnIndex("vh_type");
        String cid0 = cursor.getString(index0);
        int index1 = cursor.getColumnIndex("vehicle_no");
        String cid1 = cursor.getString(index1);
        int index2 = cursor.getColumnIndex("vehicle_type");
        String cid2 = cursor.getString(index2);
        int index3 = cursor.getColumnIndex("vehicle_category");
        String cid3 = cursor.getString(index3);
        int index4 = cursor.getColumnIndex("date");
        String cid4 = cursor.getString(index4);
        int index5 = cursor.getColumnIndex("time");
        String cid5 = cursor.getString(index5);
        int index6 = cursor.getColumnIndex("sync");
        String cid6 = cursor.getString(index6);

        ViewHolder vh = (ViewHolder)view.getTag();
        // vh_type and vehicle_type are separate columns, shown in the Type and VehicleType views
        // respectively.
        vh.type.setText(cid0);
        vh.vehNo.setText(cid1);
        vh.vehType.setText(cid2);
        vh.vehCateg.setText(cid3);
        // Joins date and time with a space, so date "d" and time "t" give "d t".
        vh.capturedOn.setText(cid4+" "+cid5);
        vh.sync.setText(cid6);

    }

    private class ViewHolder {

        TextView type;
        TextView vehNo;
        TextView vehType;
        TextView vehCateg;
        TextView capturedOn;
        TextView sync;

        ViewHolder(View v)
        {
            type = (TextView)v.findViewById(R.id.Type);
            vehNo = (TextView)v.findViewById(R.id.VehicleNo);
            vehType = (TextView)v.findViewById(R.id.VehicleType);
            vehCateg = (TextView)v.findViewById(R.id.VehicleCateg);
            capturedOn=(TextView)v.findViewById(R.id.CapturedOn);
            sync = (TextView)v.findViewById(R.id.Sync);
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
