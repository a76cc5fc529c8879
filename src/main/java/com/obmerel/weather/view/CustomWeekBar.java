/*
 * A white week header inflated from a layout; its day labels follow the chosen first weekday, and
 * its highlighted child moves with the selection.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.WeekBar;
import com.obmerel.weather.R;

import u686u31cu757u64fu7fau5a5u68e.u636u758u7f5u320u5dau784u620_2;

/**
 * 类描述：简单的WeekBar
 */
public class CustomWeekBar extends WeekBar {
    public int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.calendar_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * 1 starts at Sunday, 2 at Monday, anything else at Saturday; e.g. weekStart 2 with i = 6
     * wraps to 日.
     */
    private String getWeekLabel(int i,int weekStart){
        String[] labels = new String[]{"日","一","二","三","四","五","六"};
        if (weekStart == 1) {
            return labels[i]; //周日开始
        } else if(weekStart == 2){
            return labels[i==6?0:i+1]; //周一开始
        }else {
            return labels[i==0?6:i-1]; //周六开始
        }
    }

    @Override
    public void ڷڢܳޥ(int weekStart) {
        // Assumes every child is a TextView and there are at most seven, since i indexes the label
        // array.
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setText(getWeekLabel(i,weekStart));
        }
    }

    @Override
    public void ܝؗة̱̅ں݆̅ؼ(u636u758u7f5u320u5dau784u620_2 calendar, int weekStart, boolean isClick) {
        // Clears the last selection first; selectedIndex starts at 0, so the first call clears
        // child 0.
        getChildAt(selectedIndex).setSelected(false);
        int selectedPosition = ضݘߵ̠ךބؠ(calendar, weekStart); //用于展示选中的状态
        getChildAt(selectedPosition).setSelected(true);
        selectedIndex = selectedPosition;
    }
}
