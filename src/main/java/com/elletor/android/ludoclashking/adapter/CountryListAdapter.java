/*
 * Supplies the country popup's list rows from a list of Country entries. The list is stored by
 * reference, not copied. Each row is inflated once and then recycled, with its flag and name
 * rebound on every call.
 */
package com.elletor.android.ludoclashking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elletor.android.ludoclashking.CustomContryPicker.Country;
import com.elletor.android.ludoclashking.R;

import java.util.ArrayList;

/**
 * Rows of the country popup: flag and name.
 */
public class CountryListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final ArrayList<Country> countries;

    public CountryListAdapter(Context context, ArrayList<Country> countries) {
        this.inflater = LayoutInflater.from(context);
        this.countries = countries;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Country getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when there is no recycled row to reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_country, parent, false);
        }
        // Both views are set on every call because a recycled row still shows the previous
        // country.
        Country country = countries.get(position);
        ((ImageView) convertView.findViewById(R.id.ivCountryFlag)).setImageResource(country.getFlag());
        ((TextView) convertView.findViewById(R.id.tvCountryName)).setText(country.getName());
        return convertView;
    }
}
