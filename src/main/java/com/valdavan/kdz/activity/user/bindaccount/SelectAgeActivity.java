/*
 * Picks a birth date with a year-month-day popup and returns it together with the age it gives.
 * The starting date is the "birth" extra in yyyy-MM-dd form, or 1990-01-01 when the extra is
 * absent or cannot be parsed. Each picker change goes through onTimeChange, which rewrites the
 * birth text and the age text. Confirming a date returns those two texts as "birth" and "age" with
 * RESULT_OK, and cancelling goes back.
 */
package com.valdavan.kdz.activity.user.bindaccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePopupWindow;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.utils.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SelectAgeActivity extends BaseActivity implements TimePopupWindow.OnTimeSelectListener, TimePopupWindow.OnCancelListener, TimePopupWindow.OnTimeChangeListener {

    TextView mBirthTextView;
    TextView mAgeTextView;
    TimePopupWindow mTimePicker;

    Date date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_age);

        // mBackButton, mChatButton and mTitleButton are inherited fields, and this activity
        // registers itself as the back and chat click listener.
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("选择年龄");

        mBirthTextView = (TextView) findViewById(R.id.tv_birth);
        mAgeTextView = (TextView) findViewById(R.id.tv_now_age);

        String birth = getIntent().getStringExtra("birth");

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Default date, which stays in place if the extra is empty or fails to parse.
            date = df.parse("1990-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(birth)) {
            try {
                // A parse failure is caught before assignment, so date keeps the default.
                date = df.parse(birth);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mTimePicker = getTimePickerInstance();
        mTimePicker.setTime(date);
        // Fills both texts straight away, before the user moves the picker.
        onTimeChange(date);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The popup is shown from here rather than in onCreate, since a window anchored to a view
        // needs the activity window to be attached first. The show call runs on every focus
        // change, whether focus is gained or lost.
        mTimePicker.showAtLocation(mAgeTextView, Gravity.BOTTOM, 0, 0, date);
    }

    private TimePopupWindow getTimePickerInstance() {
        mTimePicker = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);

        mTimePicker.setOnCancelListener(this);
        mTimePicker.setOnTimeSelectListener(this);
        mTimePicker.setOnTimeChangeListener(this);

        // Limits the selectable years to 1961 through 1998.
        mTimePicker.setRange(1961, 1998);

        return mTimePicker;
    }

    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onCancel() {
        onBackPressed();
    }

    @Override
    public void onTimeSelect(Date date) {
        // The returned values are read from the two text views, which onTimeChange keeps in step
        // with the picker, not from the date argument.
        mTimePicker.dismiss();

        String birth = mBirthTextView.getText().toString();
        String age = mAgeTextView.getText().toString();

        Intent data = new Intent();
        data.putExtra("birth", birth);
        data.putExtra("age", age);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onTimeChange(Date date) {
        mBirthTextView.setText(getTime(date));
        // Shows the age from Util.getAge for this date, followed by a unit suffix.
        mAgeTextView.setText(Util.getAge(date) + "周岁");
    }

}
