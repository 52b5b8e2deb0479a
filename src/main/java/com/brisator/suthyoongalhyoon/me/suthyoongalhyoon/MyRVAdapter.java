/*
 * Feeds a list-style widget one row per drawable id in the given array, each row inflated from
 * custom_listview with its image view set to that id.
 */
package com.brisator.suthyoongalhyoon.me.suthyoongalhyoon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class MyRVAdapter extends BaseAdapter {

    private Context context;
    /**
     * Drawable resource ids; the array length sets the row count, and position indexes it
     * directly.
     */
    private int[] imageid;

    //add constructor
    public MyRVAdapter(int[] imageid, Context context) {
        this.imageid = imageid;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageid.length;
    }

    @Override
    public Object getItem(int position) {
        // Rows expose no item object and no stable id: every position gets null here and 0 from
        // getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        //add view and inflate
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, with no parent attached, and it replaces the
        // passed-in view.
        view = layoutInflater.inflate(R.layout.custom_listview, null);

        ImageView imageView = view.findViewById(R.id.list_imgV);
        imageView.setImageResource(imageid[position]);

        return view;
    }
}
