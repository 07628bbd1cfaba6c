package com.example.iTaiChiAndroid.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.activity.NewTabThreeActivity;
import com.example.iTaiChiAndroid.entity.ListBean;

import java.util.ArrayList;

/**
 * The hidden tutorial list of a home card: one row per tutorial; a tap opens its course.
 */
public class SpeedHideTilView extends LinearLayout {

    public SpeedHideTilView(Context context) {
        super(context);
    }

    public SpeedHideTilView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the tutorials of list. label is the card's section; the course page gets it as its
     * type, with the whole list so it can step to the neighbours of the tapped one.
     */
    public void initData(final ArrayList<ListBean> list, final String label) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < list.size(); i++) {
            final ListBean bean = list.get(i);
            final int position = i;
            View row = inflater.inflate(R.layout.speed_hide_til_row, this, false);

            ((TextView) row.findViewById(R.id.speed_row_name)).setText(bean.getName());
            ((TextView) row.findViewById(R.id.speed_row_count)).setText(getContext().getString(R.string.speed_row_count, bean.getCount()));
            // A status below 1 means not joined, as on the course page.
            TextView status = (TextView) row.findViewById(R.id.speed_row_status);
            status.setText(bean.getStatus() < 1 ? R.string.speed_row_not_joined : R.string.speed_row_joined);
            status.setBackgroundColor(getResources().getColor(bean.getStatus() < 1 ? R.color.new_main_item_normal : R.color.new_detail_buttom_stand));
            Glide.with(getContext())
                    .load(bean.getImageUrl())
                    .asBitmap()
                    .into((ImageView) row.findViewById(R.id.speed_row_image));

            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NewTabThreeActivity.onCreate reads these four extras.
                    Intent intent = new Intent(getContext(), NewTabThreeActivity.class);
                    intent.putExtra("listbean", bean);
                    intent.putExtra("position", position);
                    intent.putExtra("type", label);
                    Bundle bundleObject = new Bundle();
                    bundleObject.putSerializable("list", list);
                    intent.putExtra("bundleObject", bundleObject);
                    getContext().startActivity(intent);
                }
            });
            addView(row);
        }
    }
}
