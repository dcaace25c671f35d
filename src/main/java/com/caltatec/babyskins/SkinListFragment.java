/*
 * Builds the skin list screen as a plain ListView with one text row per skin, each with its
 * picture on the left, and opens a skin by swapping a detail fragment into R.id.frame. The row
 * position is the only link between the two screens, so the list and the detail fragment must read
 * the same arrays in the same order.
 */
package com.caltatec.babyskins;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SkinListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The skins' pictures and names live in SkinDetailFragment's arrays; an instance is read
        // here so the list shows the same skins at the same positions.
        final SkinDetailFragment skins = new SkinDetailFragment();

        ListView listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, skins.skinNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 is a single TextView, so the row the base adapter returns can
                // be cast and reused as it is.
                TextView row = (TextView) super.getView(position, convertView, parent);
                // Indexes imageIds with the same position as the name, so both arrays need the
                // same length; row 3 shows skinNames[3] next to imageIds[3].
                row.setCompoundDrawablesWithIntrinsicBounds(skins.imageIds[position], 0, 0, 0);
                return row;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SkinDetailFragment detail = new SkinDetailFragment();
                Bundle args = new Bundle();
                // Passes the row position as the index into those arrays, so tapping the fourth
                // row passes 3.
                args.putInt("imageIndex", position);
                detail.setArguments(args);
                // replace removes the list from the frame, and no back-stack entry is added.
                getFragmentManager().beginTransaction().replace(R.id.frame, detail).commit();
            }
        });
        return listView;
    }
}
