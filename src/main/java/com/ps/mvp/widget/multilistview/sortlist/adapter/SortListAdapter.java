/*
 * Shows a City list as rows built from the sort_item layout, with each row displaying the city's
 * name. Recycled rows reuse the TextViews cached in a ViewHolder tag, so findViewById runs only
 * when a row is first inflated.
 */
package com.ps.mvp.widget.multilistview.sortlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ps.mvp.R;
import com.ps.mvp.widget.multilistview.sortlist.vo.City;

import java.util.List;

public class SortListAdapter extends BaseAdapter {

    private List<City> cities = null;
    private Context context;

    public SortListAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;
    }

    public int getCount() {
        // cities must be non-null, because unlike CityListAdapter there is no guard here.
        return this.cities.size();
    }

    public Object getItem(int position) {
        return cities.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // The city is read before the view is prepared, so an out-of-range position throws before
        // any row is inflated.
        final City city = cities.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.sort_item, parent, false);
            viewHolder.title = view.findViewById(R.id.title);
            viewHolder.catalog = view.findViewById(R.id.catalog);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Only title is set, while catalog is looked up but left as the layout defines it.
        viewHolder.title.setText(city.getName());

        return view;
    }

    final static class ViewHolder {
        TextView catalog;
        TextView title;
    }
}
