/*
 * Builds a tab with an add row that opens QqbActivity and a list whose rows show the remark,
 * phone, vtime and rnum of LeftMorlds entries. initView inflates jhn_fragment, reads user_id from
 * the user_info preferences, looks up the views and then calls initDatas to wire the add row's
 * click. MyAdapter binds a List<LeftMorlds> into framens_manb_nide rows. Tapping a row starts
 * JanHunideActivity with that entry's rid under the "ur_id" extra.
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

public class JhNFragment extends BaseDiscoverFragment {
    private ListView listView_han;
    private String result;
    private String user_id;
    private Handler handler;
    private LinearLayout lout_tianjia_wo;

    @Override
    public View initView() {
        View view = View.inflate(getContext(), R.layout.jhn_fragment, null);
        // getString falls back to the field's current value, which is still null on the first
        // call, so a missing "user_id" key leaves user_id null rather than an empty string.
        user_id = getActivity().getSharedPreferences("user_info", getActivity().MODE_PRIVATE).getString("user_id", user_id);

        lout_tianjia_wo=(LinearLayout)view.findViewById(R.id.lout_tianjia_wo);

        listView_han=(ListView)view.findViewById(R.id.listView_han);
        // initDatas uses lout_tianjia_wo, so it has to run after that view has been found above.
        initDatas();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    private void initDatas() {
        // Each tap starts QqbActivity with no extras; neither user_id nor any list entry is passed
        // along.
        lout_tianjia_wo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), QqbActivity.class);
                startActivity(intent);
            }
        });
    }

    public class MyAdapter extends BaseAdapter {
        /**
         * Kept by reference and must not be null, because getCount calls size on it directly.
         */
        private final List<LeftMorlds> data;

        public MyAdapter(List<LeftMorlds> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position rather than the LeftMorlds entry, so getItem(2) gives the
            // Integer 2.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyHolder holder = null;
            // A row is inflated and its four TextViews cached in a MyHolder tag only when no
            // recycled view is offered; otherwise the cached holder is reused without any
            // findViewById calls.
            if (convertView == null) {
                holder = new MyHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.framens_manb_nide, null);
                holder.names_ep = (TextView) convertView.findViewById(R.id.names_ep);
                holder.phones_ep = (TextView) convertView.findViewById(R.id.phones_ep);
                holder.laifang_time_ep = (TextView) convertView.findViewById(R.id.laifang_time_ep);
                holder.cun_itme_ep = (TextView) convertView.findViewById(R.id.cun_itme_ep);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            // All four texts are set on every bind so a recycled row never keeps the previous
            // entry's values.
            holder.names_ep.setText(data.get(position).remark);
            holder.phones_ep.setText(data.get(position).phone);
            holder.laifang_time_ep.setText(data.get(position).vtime);
            holder.cun_itme_ep.setText(data.get(position).rnum);
            // Every bind replaces the list's single item click listener. The listener looks up
            // data by the clicked position, so tapping position 3 sends data.get(3).rid as
            // "ur_id".
            listView_han.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getContext(), JanHunideActivity.class);
                    intent.putExtra("ur_id", data.get(position).rid);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class MyHolder {
            TextView names_ep;
            TextView phones_ep;
            TextView laifang_time_ep;
            TextView cun_itme_ep;
        }
    }
}
