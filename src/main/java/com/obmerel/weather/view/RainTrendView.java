/*
 * Draws one day icon per WeatherForecastEntry in a 40-column GridView, using a rain icon for days
 * whose weather text mentions rain and a no-rain icon for the rest. setData wraps the list in a
 * new WeatherAdapter, which builds each cell and picks its drawable. setOnItemClickListener passes
 * taps on a cell to the caller. onMeasure lets the grid grow to its full content height instead of
 * being cut to the height the parent offers.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obmerel.weather.R;
import com.obmerel.weathers.bean.WeatherForecastEntry;

import java.util.List;

import util.DensityUtil;

public class RainTrendView extends LinearLayout {
    public GridView gridView;

    public RainTrendView(Context context) {
        this(context, null);
    }

    public RainTrendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RainTrendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        gridView = new GridView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // A transparent selector hides the default highlight when a cell is pressed or selected.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setLayoutParams(params);

        // STRETCH_COLUMN_WIDTH widens columns to fill the width. With 40 fixed columns, entry 41
        // starts a second row.
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // The 3dp between rows matches the horizontal gap, since each icon has 1.5dp left and
        // right margins and neighbours therefore sit 3dp apart.
        gridView.setVerticalSpacing(DensityUtil.dp2px(context, 3f));
        gridView.setNumColumns(40);

        addView(gridView);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with a huge AT_MOST height makes the GridView lay out every row instead of
        // scrolling. The width spec passes through unchanged. The size is shifted right by two
        // because MeasureSpec keeps the mode in the top two bits. Integer.MAX_VALUE >> 2 is
        // 536870911, which fits in the size bits without spilling into the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /**
     * The class is inner rather than static so that getView can use the enclosing view's
     * getResources for the drawables. The list is kept as the same reference the caller passed in.
     */
    public class WeatherAdapter extends BaseAdapter {
        public List<WeatherForecastEntry> items;
        public Context context;

        public WeatherAdapter(Context context, List<WeatherForecastEntry> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public WeatherForecastEntry getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so an entry's id changes if the list is reordered.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder vh;

            // A fresh cell is a centred LinearLayout holding one ImageView. A recycled cell reuses
            // the ImageView stored in its tag, so only the drawable is reset below.
            if (view == null) {
                //创建视图对象
                LinearLayout linearLayout = new LinearLayout(context);
                view = linearLayout;
                linearLayout.setGravity(Gravity.CENTER);
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = DensityUtil.dp2px(context, 1.5f);
                params.rightMargin = DensityUtil.dp2px(context, 1.5f);
                linearLayout.addView(imageView, params);

                vh = new ViewHolder();
                vh.imageView = imageView;

                view.setTag(vh); //保存到tag中
            } else {
                vh = (ViewHolder) view.getTag(); //取出来并赋值
            }


            // Any weather text containing the character 雨 anywhere in the string counts as a rain
            // day.
            if (items.get(i).getWeaDay().contains("雨")) {
                vh.imageView.setImageDrawable(getResources().getDrawable(R.drawable.rain_day));
            } else {
                vh.imageView.setImageDrawable(getResources().getDrawable(R.drawable.no_rain_day));
            }

            return view;
        }


        public class ViewHolder {
            public ImageView imageView;
        }
    }

    /**
     * Each call replaces the adapter, so the grid rebuilds every cell from the new list. The list
     * must not be null because getCount reads its size.
     */
    public void setData(List<WeatherForecastEntry> entries) {
        gridView.setAdapter(new WeatherAdapter(getContext(), entries));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }
}
