/*
 * Shows a list of five fixed rows inflated from home_manb with nothing bound into them, where
 * tapping any row opens XangQinActivity. initView inflates listsphea_fragment and attaches a
 * ListSpheaAdapter created for this fragment.
 */
package com.example.anshirui.wisdom.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.activity.XangQinActivity;

public class ListSpheaFragment extends BaseDiscoverFragment {
    private ListView listview_shpe;
    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.listsphea_fragment, null);
        listview_shpe = (ListView) view.findViewById(R.id.listview_shpe);
        // this.new ties the inner adapter to this fragment instance, which lets getView reach
        // mActivity and listview_shpe.
        listview_shpe.setAdapter(this.new ListSpheaAdapter());
        return view;
    }

    class ListSpheaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The row count is fixed at 5 no matter what data exists.
            return 5;
        }

        @Override
        public Object getItem(int position) {
            // No backing items exist, so every position returns null.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The holder caches no views and only marks inflated rows through their tag.
         */
        class MyListHolder {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyListHolder holder = null;
            if (convertView == null) {
                holder = new MyListHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.home_manb, null);
                convertView.setTag(holder);
            } else {
                holder = (MyListHolder) convertView.getTag();
            }
            // Each bind replaces the list's click listener. The intent carries no extras, so all
            // five rows open the same screen.
            listview_shpe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getContext(), XangQinActivity.class);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
