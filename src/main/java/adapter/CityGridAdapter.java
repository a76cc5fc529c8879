/*
 * Feeds a grid of strings; each cell is a TextView from the search-result item layout, either
 * inflated or recycled, and its text is set to the string at its position.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmerel.weather.R;

import java.util.List;

/**
 * Place names in a grid; it shows the caller's list as it is when the grid asks.
 */
public class CityGridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Not copied, so the grid sees whatever the caller's list holds when it next queries the
     * adapter.
     */
    private final List<String> items;

    public CityGridAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when the grid offers one; inflating with attachToRoot false
        // lets the grid add the view itself.
        TextView view = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.searchresultitem, parent, false);
        view.setText(getItem(position));
        return view;
    }
}
