/*
 * Shows the user's three refund accounts (the alipay, tenpay and bank rows) and opens the screen
 * that binds each one. onCreate only wires views and listeners. onResume fetches the bound list
 * from the server on every resume. Each list entry fills its row's title, detail and button, and
 * is kept in a BankData field. onClick later reads those fields to pass the current account on to
 * the detail screen. List type 1 is alipay, 2 is tenpay and 3 is bank, the same codes onClick
 * sends as paytype.
 */
package com.valdavan.kdz.activity.home.bindinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.data.BankData;
import com.valdavan.kdz.data.BanklistResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Iterator;

import okhttp3.Call;

public class BindPayActivity extends BaseActivity {
    /**
     * Each row has a text button and an image button that open the same bind screen. Once a row is
     * bound, onResume disables the text button and hides the image button.
     */
    private Button mTenpayButton;
    private Button mAlipayButton;
    private Button mBankButton;

    private TextView mTitleTenpay;
    private TextView mDetailTenpay;
    private TextView mTitleAlipay;
    private TextView mDetailAlipay;
    private TextView mTitleBank;
    private TextView mDetailBank;

    private ImageButton mTenpayImgButton;
    private ImageButton mAlipayImgButton;
    private ImageButton mBankImgButton;

    /**
     * These hold the last entry of each type seen in a bank list response. Each stays null until a
     * response contains that type, and onClick reads them to pass the existing account on.
     */
    private BankData mAlipayData;
    private BankData mTenpayData;
    private BankData mBankData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_pay_new);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("提现返款账号管理");

        mTenpayButton = (Button) findViewById(R.id.btn_bind_tenpay);
        mTenpayButton.setOnClickListener(this);
        mAlipayButton = (Button) findViewById(R.id.btn_bind_alipay);
        mAlipayButton.setOnClickListener(this);
        mBankButton = (Button) findViewById(R.id.btn_bind_bank);
        mBankButton.setOnClickListener(this);

        mTitleTenpay = (TextView)findViewById(R.id.tv_title_tenpay);
        mDetailTenpay = (TextView)findViewById(R.id.tv_detail_tenpay);
        mTitleAlipay = (TextView)findViewById(R.id.tv_title_alipay);
        mDetailAlipay = (TextView)findViewById(R.id.tv_detail_alipay);
        mTitleBank = (TextView)findViewById(R.id.tv_title_bank);
        mDetailBank = (TextView)findViewById(R.id.tv_detail_bank);

        mTenpayImgButton = (ImageButton)findViewById(R.id.ib_tenpay);
        mTenpayImgButton.setOnClickListener(this);
        mAlipayImgButton = (ImageButton)findViewById(R.id.ib_alipay);
        mAlipayImgButton.setOnClickListener(this);
        mBankImgButton = (ImageButton)findViewById(R.id.ib_bank);
        mBankImgButton.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume rather than once in onCreate, so a bind made on a detail
        // screen shows here when the user comes back.
        OkHttpNetManager.getInstance().requestBanklist(new StringCallback() {
            @Override
            public void onResponse(String response) {
                BanklistResult result = (BanklistResult) JSON.parseObject(response, BanklistResult.class);
                if (result.isSuccess()) {
                    // All three rows are reset to the unbound label, blue text and arrow image
                    // before the list is applied, so a row whose type is absent from the response
                    // reads as unbound.
                    mTenpayButton.setText("未绑定");
                    mAlipayButton.setText("未绑定");
                    mBankButton.setText("未绑定");
                    mTenpayButton.setTextColor(getResources().getColor(R.color.textcolor_tv_bindpayblue));
                    mAlipayButton.setTextColor(getResources().getColor(R.color.textcolor_tv_bindpayblue));
                    mBankButton.setTextColor(getResources().getColor(R.color.textcolor_tv_bindpayblue));
                    mTenpayImgButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.zhxx_fankuan_bangding_more));
                    mAlipayButton.setTextColor(getResources().getColor(R.color.textcolor_tv_bindpayblue));
                    mAlipayImgButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.zhxx_fankuan_bangding_more));
                    mBankButton.setTextColor(getResources().getColor(R.color.textcolor_tv_bindpayblue));
                    mBankImgButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.zhxx_fankuan_bangding_more));
                    // Entries are applied in list order. If the server sends two entries of one
                    // type, the later one wins for both the labels and the stored BankData.
                    if (result.getList().size() > 0) {
                        Iterator<BankData> iter = result.getList().iterator();
                        while (iter.hasNext()) {
                            BankData data = iter.next();
                            // Entries with a type other than 1, 2 or 3 are skipped.
                            if (data.getType() == 1) {
                                mAlipayData = data;
                                mTitleAlipay.setText(String.format("支付宝 姓名:%s", data.getCname()));
                                mDetailAlipay.setText(data.getBindaccount());
                                mAlipayButton.setText("已绑定");
                                // Once bound, the text button stops taking clicks and the image
                                // button is hidden, so this row no longer opens the bind screen.
                                mAlipayButton.setClickable(false);
                                mAlipayButton.setTextColor(getResources().getColor(R.color.textcolor_tv_bindpayaccounts));
                                mAlipayImgButton.setVisibility(View.INVISIBLE);
                            } else if (data.getType() == 2) {
                                mTenpayData = data;
                                mTitleTenpay.setText(String.format("财付通 姓名:%s", data.getCname()));
                                mDetailTenpay.setText(data.getBindaccount());
                                mTenpayButton.setText("已绑定");
                                mTenpayButton.setClickable(false);
                                mTenpayButton.setTextColor(getResources().getColor(R.color.textcolor_tv_bindpayaccounts));
                                mTenpayImgButton.setVisibility(View.INVISIBLE);
                            } else if (data.getType() == 3) {
                                mBankData = data;
                                mTitleBank.setText(data.getBankname()+" 姓名:"+data.getCname());
                                // A null or empty account leaves the detail text as it was.
                                if (data.getBindaccount() != null && data.getBindaccount().length() > 0) {
                                    // Group the card number in blocks of four digits
                                    StringBuffer banknum = new StringBuffer();
                                    // iCout counts output characters and i counts input
                                    // characters. i only advances when a digit is copied, so
                                    // positions 4, 9, 14 and 19 emit a space without consuming
                                    // input. For 1234567890123456 the output is 1234 5678 9012
                                    // 3456. Only four spaces are ever inserted, so characters past
                                    // the 20th run on in the fifth group.
                                    int iCout = 0,i;
                                    for (i=0; i<data.getBindaccount().length();) {
                                        if (iCout==4 || iCout==9 || iCout==14|| iCout==19) {
                                            banknum.append(" ");
                                        }
                                        else {
                                            banknum.append(data.getBindaccount().substring(i, i + 1));
                                            i++;
                                        }
                                        iCout++;
                                    }
                                    mDetailBank.setText(banknum);
                                }
                                mBankButton.setText("已绑定");
                                mBankButton.setTextColor(getResources().getColor(R.color.textcolor_tv_bindpayaccounts));
                                mBankButton.setClickable(false);
                                mBankImgButton.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                } else {
                    // A response that parsed but reports failure goes to the base class handler
                    // and leaves the rows as they were before this request.
                    onHttpError(result);
                }
            }
            @Override
            public void onError(Call call, Exception e) {
                // Transport failures also leave the rows untouched.
                onHeepException(e);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The text button and the image button of a row start the same screen.
        if ((v.getId() == R.id.btn_bind_tenpay) || (v.getId() == R.id.ib_tenpay)) {
            Intent intent = new Intent(getApplicationContext(), BindPayDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // paytype uses the same codes as the list types (2 here, 1 for alipay). The detail
            // screen uses it to pick its wording and the fixed province and city it sends.
            intent.putExtra("paytype", 2);
            if (mTenpayData != null) {
                // oldpay is added only once a tenpay entry has been loaded. The detail screen
                // shows it as the previous account.
                intent.putExtra("oldpay", mTenpayData.getBindaccount());
            }
            startActivity(intent);
        }else if ((v.getId() == R.id.btn_bind_alipay) || (v.getId() == R.id.ib_alipay)) {
            Intent intent = new Intent(getApplicationContext(), BindPayDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("paytype", 1);
            if (mAlipayData != null) {
                intent.putExtra("oldpay", mAlipayData.getBindaccount());
            }
            startActivity(intent);
        }else if ((v.getId() == R.id.btn_bind_bank) || (v.getId() == R.id.ib_bank)) {
            // The bank row goes to a different screen and passes the whole stored entry as a JSON
            // string rather than just the account.
            Intent intent = new Intent(getApplicationContext(), BindBankDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (mBankData != null) {
                intent.putExtra("bankdata", JSON.toJSONString(mBankData));
            }
            startActivity(intent);
        }
    }
}
