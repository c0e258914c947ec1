/*
 * Builds a screen of four tappable panels drawn under a see-through status bar, and wires each
 * panel to an action. initView changes the host activity's window, inflates the layout, fades each
 * panel's background and then calls initDatas, which attaches the click listeners to the four
 * fields it has just filled. The second panel starts a two-step dialog flow. The confirm area in
 * showDialog opens showDialogper and closes itself, and the confirm area in showDialogper hands a
 * phone number to the dialer.
 */
package com.example.anshirui.wisdom.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.activity.WebActivity;

public class SevesFragment extends BaseDiscoverFragment {
    private LinearLayout relatve_lout;
    private LinearLayout relatve_lout1;
    private LinearLayout relatve_lout2;
    private LinearLayout relatve_lout3;

    @Override
    public View initView() {
        //解决顶部状态栏和布局融合问题
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 接受顶部空出的位置

        //改变系统栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mActivity.getWindow();
            // Translucent status is cleared because setStatusBarColor only takes effect when that
            // flag is off and system bar backgrounds are drawn, which the next lines arrange.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_STABLE keeps the reported insets steady, and LAYOUT_FULLSCREEN lets the
            // content start at the very top, under the now transparent bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        View view = View.inflate(mActivity, R.layout.seven_fragment, null);
        relatve_lout = (LinearLayout) view.findViewById(R.id.relatve_lout);
        relatve_lout1 = (LinearLayout) view.findViewById(R.id.relatve_lout1);
        relatve_lout2 = (LinearLayout) view.findViewById(R.id.relatve_lout2);
        relatve_lout3 = (LinearLayout) view.findViewById(R.id.relatve_lout3);
        // 85 of 255 leaves each panel background about one third opaque (85 / 255 ≈ 0.33), so
        // whatever lies behind shows through.
        relatve_lout.getBackground().setAlpha(85);//0~255透明度值
        relatve_lout1.getBackground().setAlpha(85);//0~255透明度值
        relatve_lout2.getBackground().setAlpha(85);//0~255透明度值
        relatve_lout3.getBackground().setAlpha(85);//0~255透明度值
        // initDatas dereferences all four fields, so it must run after the lookups above.
        initDatas();
        return view;
    }

    private void initDatas() {
        relatve_lout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first, third and fourth panels show the same short toast, and only the
                // fourth goes on to an action.
                Toast.makeText(mActivity, "尽请期待", Toast.LENGTH_SHORT).show();
            }
        });
        relatve_lout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
        relatve_lout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mActivity, "尽请期待", Toast.LENGTH_SHORT).show();
            }
        });
        relatve_lout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mActivity, "尽请期待", Toast.LENGTH_SHORT).show();
                // After its toast, the fourth panel opens WebActivity and passes the page to load
                // under the extra key "url".
                Intent intent = new Intent(mActivity, WebActivity.class);
                intent.putExtra("url", "http://203.0.113.10:8085/index.html");
                startActivity(intent);
            }
        });
    }

    private void showDialog() {
        // Inflated with a null parent, so the dialog supplies the window it sits in.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.high_opinion_dialog_layout, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(inflate)
                .create();
        ImageView high_opinion_cancel = (ImageView) inflate.findViewById(R.id.flashis);
        LinearLayout high_opinion_commit = (LinearLayout) inflate.findViewById(R.id.diog_erp);

        high_opinion_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // showDialogper runs before dismiss, so the second dialog is already showing when the
        // first one closes.
        high_opinion_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogper();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showDialogper() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.high_opinion_dialog_layout_per, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(inflate)
                .create();
        RelativeLayout high_opinion_cancel = (RelativeLayout) inflate.findViewById(R.id.layout_pers);
        RelativeLayout high_opinion_commit = (RelativeLayout) inflate.findViewById(R.id.layout_pers1);

        high_opinion_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        high_opinion_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call. Nothing here dismisses this dialog after the dialer starts.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "010-00000000"));
                //启动
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phoneIntent);
            }
        });
        dialog.show();
    }
}
