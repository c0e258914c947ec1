/*
 * Builds a tab with an add row that opens QqbActivity and a list whose rows show remark, phone,
 * vtime and rnum from LeftMorlds entries. initView inflates jhw_fragment through mActivity, reads
 * user_id from the user_info preferences, finds the list and the add row, and then has initDatas
 * wire the add row's click. MyxAdapter binds a List<LeftMorlds>, using a holder to cache each
 * row's TextViews. A row tap opens JanHunideActivity with the entry's rid as "ur_id".
 */
package com.example.anshirui.wisdom.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.anshirui.wisdom.Molde.LeftMorlds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.activity.QqbActivity;
import com.example.anshirui.wisdom.activity.JanHunideActivity;

import java.util.List;

/**
 * Same pattern as the other tab but with framens_manb rows, QqbActivity for adding and
 * JanHunideActivity for details.
 */
public class JhWFragment extends BaseDiscoverFragment {
    private ListView listView_ed;
    private String result;
    private String user_id;
    private Handler handler;
    private LinearLayout lout_tianjia;
    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.jhw_fragment, null);
        // If the preferences hold no "user_id", the default is the field itself, which is null
        // here, so user_id stays null.
        user_id = getActivity().getSharedPreferences("user_info", getActivity().MODE_PRIVATE).getString("user_id", user_id);
        listView_ed=(ListView)view.findViewById(R.id.listView_ed);
        lout_tianjia=(LinearLayout)view.findViewById(R.id.lout_tianjia);
        // Must follow the findViewById for lout_tianjia, since initDatas sets its click listener.
        initDatas();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    private void initDatas() {
        // The intent carries no extras, so QqbActivity receives no user id from this tab.
        lout_tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), QqbActivity.class);
                startActivity(intent);
            }
        });
    }
    public class MyxAdapter extends BaseAdapter {
        /**
         * Stored by reference; getCount calls size on it, so the list must be non-null.
         */
        private final List<LeftMorlds> data;
        public MyxAdapter(List<LeftMorlds> data) {
            this.data = data;
        }
        @Override
        public int getCount() {
            return data.size();
        }
        @Override
        public Object getItem(int position) {
            // Returns the position boxed, not the data element, so position 0 yields the Integer
            // 0.
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyHolder holder = null;
            // Inflation and view lookup happen only for a new row; a recycled convertView brings
            // its MyHolder back through getTag.
            if (convertView == null) {
                holder = new MyHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.framens_manb, null);
                holder.names = (TextView) convertView.findViewById(R.id.names);
                holder.phones = (TextView) convertView.findViewById(R.id.phones);
                holder.laifang_time = (TextView) convertView.findViewById(R.id.laifang_time);
                holder.cun_itme = (TextView) convertView.findViewById(R.id.cun_itme);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            // The texts are rewritten on each bind, which clears values left over from the row's
            // previous position.
            holder.names.setText(data.get(position).remark);
            holder.phones.setText(data.get(position).phone);
            holder.laifang_time.setText(data.get(position).vtime);
            holder.cun_itme.setText(data.get(position).rnum);
            // The list keeps only one item click listener, so each bind replaces the previous one.
            // Each replacement reads data at the tapped position, so tapping row 1 puts
            // data.get(1).rid under "ur_id".
            listView_ed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getContext(), JanHunideActivity.class);
                    intent.putExtra("ur_id", data.get(position).rid);
                    startActivity(intent);
                }
            });
            return convertView;
        }
        /**
         * Caches the row's four TextViews so findViewById runs once per inflated row instead of on
         * every bind.
         */
        class MyHolder {
            TextView names;
            TextView phones;
            TextView laifang_time;
            TextView cun_itme;
        }
    }
}
