/*
 * Shows life-index entries in a list-style adapter, one row per entry, and routes taps by entry
 * type. getView recycles row views through a tagged holder, chooses the icon source and click
 * listener from the entry's type string, and stores per-row data as view tags. The four shared
 * listeners read those tags back from the clicked view. Type 2 entries record an event and then
 * open a browser, types 3 and 4 only record an event, and any other type shows a detail dialog.
 */
package com.obmerel.weather.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerel.weather.R;
import com.obmerel.weather.activity.BaseActivity;
import com.obmerel.weather.activity.BrowserActivity;
import com.obmerel.weather.fragment.LivingAlterFragment;
import com.obmerel.weathers.bean.WeatherLiveIndexEntry.LineBean;

import java.util.List;

import weatherutil.WeatherUtil;

import util.AdEventTracker;

import imageloader.ImageLoader;

public class SevenDayLifeIndexAdapter extends BaseAdapter {

    /**
     * The context is used for inflation, resources, event tracking and starting screens, and the
     * dialog path also casts it to BaseActivity.
     */
    public Context context;
    public List<LineBean> items;

    public SevenDayLifeIndexAdapter(Context context, List<LineBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LineBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its holder kept as the view tag, while a recycled row reuses
        // the holder stored there and skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_life_index, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LineBean bean = getItem(position);
        // The colour and title are set again on every call because a recycled row still shows the
        // previous entry's values.
        viewHolder.name.setTextColor(context.getResources().getColor(R.color.hour_text_dark));
        viewHolder.name.setText(bean.getTitle());
        // Putting the literal first means a null type never throws and falls through to the
        // default branch.
        if ("2".equals(bean.getType())) {
            ImageLoader.with(context).load(bean.getImg()).into(viewHolder.icon);
            // The event id and the target address ride on the row's tags, so the single shared
            // browserListener can act for whichever row was tapped.
            viewHolder.item.setTag(R.id.ad_event_id, "2063");
            viewHolder.item.setTag(R.id.ad_url, bean.getUrl());
            viewHolder.item.setOnClickListener(browserListener);

        } else if ("3".equals(bean.getType())) {
            ImageLoader.with(context).load(bean.getImg()).into(viewHolder.icon);
            viewHolder.item.setOnClickListener(type3Listener);
        } else if ("4".equals(bean.getType())) {
            ImageLoader.with(context).load(bean.getImg()).into(viewHolder.icon);
            viewHolder.item.setOnClickListener(type4Listener);
        } else {
            // These entries take both the local icon and the event id from the title, and they
            // keep the tips text as a tag for the dialog.
            viewHolder.icon.setImageResource(WeatherUtil.getLivingIconRes(bean.getTitle()));
            viewHolder.item.setTag(R.id.tool_tips, bean.getTips());
            viewHolder.item.setTag(R.id.ad_event_id, WeatherUtil.getLivingEventId(bean.getTitle()));
            viewHolder.item.setOnClickListener(livingAlterListener);
        }
        return convertView;
    }

    /**
     * Each listener is created once per adapter and shared by every row that uses it, so all
     * per-row values have to come from the tapped view.
     */
    public View.OnClickListener livingAlterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLivingAlterClick(v);
        }
    };

    public View.OnClickListener browserListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBrowserClick(v);
        }
    };

    public View.OnClickListener type3Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onType3Click(v);
        }
    };

    public View.OnClickListener type4Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onType4Click(v);
        }
    };

    private void onType3Click(View v) {
        AdEventTracker.track(context, "2064");
    }

    private void onType4Click(View v) {
        AdEventTracker.track(context, "2065");
    }

    private void onBrowserClick(View v) {
        // Tracks the event first, then starts BrowserActivity with the address stored by getView's
        // type 2 branch.
        AdEventTracker.track(context, (String) v.getTag(R.id.ad_event_id));
        String url = (String) v.getTag(R.id.ad_url);
        Intent intent = BrowserActivity.createIntent(context, url, "");
        context.startActivity(intent);
    }

    private void onLivingAlterClick(View v) {
        // The dialog title comes from the row's displayed text rather than from the entry, and the
        // same text picks the dialog icon.
        TextView textView = v.findViewById(R.id.txt_name);
        String name = textView.getText().toString();

        AdEventTracker.track(context, (String) v.getTag(R.id.ad_event_id));
        // The cast throws ClassCastException unless the adapter was built with a BaseActivity
        // context.
        LivingAlterFragment.newInstance(name, (String) v.getTag(R.id.tool_tips), WeatherUtil.getLivingIconRes(name))
                .show(((BaseActivity) context).getSupportFragmentManager(), "livingAlter");
    }

    /**
     * Its package-private fields are assigned by the matching _ViewBinding class when
     * ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder {

        @BindView(R.id.item)
        LinearLayout item;

        @BindView(R.id.txt_name)
        TextView name;

        @BindView(R.id.ic_life)
        ImageView icon;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
