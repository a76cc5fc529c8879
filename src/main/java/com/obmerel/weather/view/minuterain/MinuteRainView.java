/*
 * Compound view for minute-level rain. It inflates its layout into itself, then binds a message
 * text, three time labels and a RainChartView through ButterKnife. Binding must come after
 * inflation, because the bound views are looked up among this view's children.
 */
package com.obmerel.weather.view.minuterain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obmerel.weather.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MinuteRainView extends LinearLayout {
    @BindView(R.id.tv_rain_msg)
    TextView tvRainMsg;
    @BindView(R.id.tv_rain_time1)
    TextView tvRainTime1;
    @BindView(R.id.tv_rain_time2)
    TextView tvRainTime2;
    @BindView(R.id.tv_rain_time3)
    TextView tvRainTime3;
    @BindView(R.id.rain_chart_view)
    RainChartView rainChartView;

    public MinuteRainView(Context context) {
        this(context, null);
    }

    public MinuteRainView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinuteRainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the inflated views as children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_minite_rain, this);
        ButterKnife.bind(this);
    }


}
