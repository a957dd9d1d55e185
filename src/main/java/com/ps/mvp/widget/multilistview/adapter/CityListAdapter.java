/*
 * Binds one of two City lists to a list view, and listType chooses which one: 2 shows the full
 * cities list, 3 shows searchResults, and any other value shows nothing. getCount, getCity and
 * getView all pick the list by this same rule, so they always agree on which list is shown.
 * getView inflates a row only when no recycled view is passed in, and caches that row's TextView
 * in a ViewHolder stored as the view's tag.
 */
package com.ps.mvp.widget.multilistview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ps.mvp.R;
import com.ps.mvp.widget.multilistview.sortlist.vo.City;

import java.util.List;

public class CityListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<City> cities;
	private List<City> searchResults;
	private int listType = 2;
	private Context context;

	public CityListAdapter(Context context, List<City> cities,
			List<City> searchResults, int listType) {
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.cities = cities;
		this.searchResults = searchResults;
		this.listType = listType;
	}

	public City getCity(int index) {
		City city = null;
		// With any other listType, or when the chosen list is null, this returns null rather than
		// throwing.
		if (listType == 2 && cities != null) {
			city = cities.get(index);
		} else if (listType == 3 && searchResults != null) {
			city = searchResults.get(index);
		}
		return city;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (listType == 2 && cities != null) {
			count = cities.size();
		} else if (listType == 3 && searchResults != null) {
			count = searchResults.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return getCity(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is built on every call, but for a recycled view it is replaced by the one
		// stored in the tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(
                    R.layout.common_linkagelist_view_mylist_item,
					parent, false);
			holder.textView = convertView
					.findViewById(R.id.textView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// No null check here, because with a null list getCount returns 0 and the list view does
		// not ask for rows.
		if (listType == 2) {
			holder.textView.setText(cities.get(position).getName());
		} else if (listType == 3) {
			holder.textView.setText(searchResults.get(position).getName());
		}
		// The colour is reset on every bind, so a recycled row never keeps a colour set somewhere
		// else.
		holder.textView.setTextColor(Color.BLACK);
		return convertView;
	}

	public static class ViewHolder {
		public TextView textView;
	}
}
