/*
 * Feedback screen: the user types up to 200 characters into etContent, a counter shows the current
 * length, and submit posts the text as a form field to "/tq_api/feedback", then shows a toast for
 * success or failure. ButterKnife.bind in onCreate fills the @BindView fields and must follow
 * setContentView so the ids resolve. Submit disables the button before sending, and neither result
 * handler enables it again.
 */
package com.obmerel.weather.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmerel.weather.R;
import com.obmerel.weather.net.bean.RspFeedBack;

import rxhttp.wrapper.param.RxHttp;

import lifecycle.RxLifecycleUtils;

import util.AdEventTracker;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @OnClick
    public void onClickSubmit() {
        String content = etContent.getText().toString();
        // Whitespace-only input such as "   " passes the first check but fails the trimmed one, so
        // it gets the empty-input toast instead of a request.
        if(!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
            AdEventTracker.trackEvent(this, "1060");
            btnSubmit.setEnabled(false);
            // The untrimmed text is sent; the response is parsed into RspFeedBack and the
            // subscription is tied to this activity through RxLifecycleUtils.
            RxHttp.PostWeatherApiForm("/tq_api/feedback")
                    .add("content",content)
                    .asClass(RspFeedBack.class)
                    .as(RxLifecycleUtils.autoDispose(this))
                    .subscribe(this::onSubmitSuccess, this::onSubmitError);
        } else {
            Toast.makeText(this,"还没有输入意见呢",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only confirms success; the fields of the response are not read.
     */
    private void onSubmitSuccess(RspFeedBack rspFeedBack) throws Exception{
        Toast.makeText(this,"提交成功",Toast.LENGTH_SHORT).show();
    }

    private void onSubmitError(Throwable throwable) throws Exception {
        Toast.makeText(this,"提交失败",Toast.LENGTH_SHORT).show();
    }

    @OnClick
    public void onClickReturn(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);

        // The title view is looked up directly rather than through a bound field.
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("意见反馈");


        // LengthFilter stops input past 200 characters, so the counter never exceeds "200/200".
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the whole edited text, e.g. 57 characters shows "57/200".
                tvCount.setText(s.length()+"/200");
            }
        });
    }
}
