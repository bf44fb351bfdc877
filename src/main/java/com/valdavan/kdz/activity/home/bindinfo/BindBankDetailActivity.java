/*
 * Collects the details for binding a bank card: bank, province and city, holder name, account
 * number and branch. It then submits them to the server as a new binding or as a change to an
 * existing one. onCreate wires the views and, when the "isfromnew" extra is false, fills them from
 * a serialized BankData. The bank arrives back through onActivityResult from a list screen, while
 * province and city arrive by broadcast in onReceive. onClick on save checks the fields in order,
 * builds a BankData and passes it to requestBankNewBind or requestBankChange. On success either
 * request broadcasts "event_binding_change" and leaves the screen.
 */
package com.valdavan.kdz.activity.home.bindinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.ChooseItemActivity;
import com.valdavan.kdz.activity.user.bindaccount.SelectPlaceActivity;
import com.valdavan.kdz.data.BankData;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BindBankDetailActivity extends BaseActivity {
    private TextView mtvinfo;
    private Button mSaveButton;
    private RelativeLayout mLayoutBank;
    private EditText mBankText;
    private RelativeLayout mLayoutCity;
    private EditText mCityText;
    private EditText mPersonText;
    private EditText mAccountText;
    private EditText mBankchText;
    /**
     * Picks the save path and button label; it defaults to true when the intent carries no
     * "isfromnew" extra.
     */
    private boolean isFromNew;
    /**
     * The picked province, city and bank are kept here rather than read back from the text boxes.
     * Save sends these values and rejects a null or empty bankname or province; city is not
     * checked.
     */
    private String province = null;
    private String city = null;
    private String bankname = null;

    private String relName;
    /**
     * Sent as the id of every request. It stays "0" for a new binding and is replaced by the
     * existing record's id in edit mode.
     */
    private String oldID="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_detail_new);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("绑定银行卡");

        mLayoutBank = (RelativeLayout) findViewById(R.id.layout_select_bank);
        mLayoutBank.setOnClickListener(this);
        mBankText = (EditText) findViewById(R.id.et_bank);
        // TYPE_NULL keeps the keyboard away, so this box only acts as a trigger for the bank
        // picker and its text changes only through setText.
        mBankText.setInputType(InputType.TYPE_NULL);
        mBankText.setOnClickListener(this);

        mBankchText=(EditText)findViewById(R.id.et_branchbank) ;

        mLayoutCity = (RelativeLayout) findViewById(R.id.layout_select_city);
        mLayoutCity.setOnClickListener(this);
        mCityText = (EditText) findViewById(R.id.et_city);
        mCityText.setInputType(InputType.TYPE_NULL);
        mCityText.setOnClickListener(this);
        // Opens the place picker when the box gains focus without a click as well, since a
        // TYPE_NULL box can still take focus.
        mCityText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectCity();
                }
            }
        });

        mPersonText = (EditText) findViewById(R.id.et_person);

        mAccountText = (EditText) findViewById(R.id.et_account);
        // Groups the account digits in fours as the user types; save strips those spaces again
        // before checking the length.
        addSpaceEach4Chars(mAccountText);

        mSaveButton = (Button) findViewById(R.id.btn_save);
        mSaveButton.setOnClickListener(this);
        mtvinfo=(TextView)findViewById(R.id.tv_noteinfo) ;

        relName=getIntent().getStringExtra("relName");
        mPersonText.setText(relName);

        isFromNew = getIntent().getBooleanExtra("isfromnew", true);
        if (!isFromNew) {
            BankData data = (BankData) getIntent().getSerializableExtra("bankdata");
            if (data != null) {
                mPersonText.setText(data.getCname());
                city = data.getCity();
                province = data.getProvince();
                mCityText.setText(province + city);
                mAccountText.setText(data.getBindaccount());
                bankname = data.getBankname();
                mBankText.setText(bankname);
                if (data.getBranchname()!=null)
                  mBankchText.setText(data.getBranchname());
                oldID=data.getId();
            }
            mSaveButton.setText("修改");
        } else {
            mSaveButton.setText("提交");
        }
    }
    /**
     * The watcher's three callbacks share state. beforeTextChanged records the old length and how
     * many spaces the old text had. onTextChanged copies the new text into buffer and arms
     * isChanged. afterTextChanged rebuilds the grouped text, moves the cursor and writes the text
     * back.
     */
    private void addSpaceEach4Chars(EditText  mEditText) {
        mEditText.addTextChangedListener(new TextWatcher() {
            private char[] tempChar;
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;
            private StringBuffer buffer = new StringBuffer();
            int konggeNumberB=0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB=0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ')
                        konggeNumberB++;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // Arms only when the length changed, the text is over three characters and the
                // watcher is not already armed. The setText in afterTextChanged re-enters these
                // callbacks while isChanged is still true, so this branch resets it and the nested
                // pass does nothing.
                if (onTextLength != beforeTextLength && onTextLength>3 && !isChanged)
                    isChanged = true;
                else isChanged=false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = mEditText.getSelectionEnd();
                    int index = 0;
                    // Removes every space so the grouping is rebuilt from bare digits however the
                    // user edited.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ')
                            buffer.deleteCharAt(index);
                        else
                            index++;
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        // Index 4 falls after the first four digits, and each later group adds one
                        // space, giving 9, 14 and 19. For 16 digits the result is "1234 5678 9012
                        // 3456". A space goes in only when text reaches past that index. Digits
                        // beyond the fourth space get no further grouping.
                        if (index ==4 || index == 9 || index == 14 || index ==19) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        // After an insert this steps past the new space, so the next digit is not
                        // pushed along twice.
                        index++;
                    }

                    // The cursor moves right by the number of added spaces. For example, typing a
                    // fifth digit after "1234" gives "1234 5": spaces go from 0 to 1 and the
                    // cursor from 5 to 6. When spaces are removed it is not moved left.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // The clamp keeps setSelection within the rebuilt text, which can be shorter
                    // than the old cursor position.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    mEditText.setText(str);
                    Editable etable = mEditText.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The place picker reports back with this broadcast. Both fields are assigned even when
        // null, but the box is only updated when both are present.
        if (intent.getAction().equals("com.valdavan.kdz.place_received")) {
            province = intent.getStringExtra("province");
            city = intent.getStringExtra("city");

            if (province != null && city != null) {
                mCityText.setText(String.format("%s%s", province, city));
            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then see the newest intent. onCreate does not run again, so its
        // fields are not refreshed from it.
        setIntent(intent);
    }

    private void selectBankNew() {
        String[] items = {"中国工商银行", "中国农业银行", "中国建设银行", "中国银行", "交通银行", "招商银行", "平安银行", "中信银行", "兴业银行", "中国民生银行",
                "中国光大银行"
        };

        Intent myintent = new Intent(getApplicationContext(), ChooseItemActivity.class);
        myintent.putExtra("list", items);
        myintent.putExtra("title", "选择银行");
        // onActivityResult does not check this request code 14. Any RESULT_OK reply carrying
        // "itemString" sets the bank.
        startActivityForResult(myintent, 14);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or other result leaves the current bank unchanged.
        switch (resultCode) {
            case RESULT_OK:
                bankname = data.getStringExtra("itemString");
                mBankText.setText(bankname);
                break;
        }
    }


    private void selectCity() {

        Intent intent = new Intent(getApplicationContext(), SelectPlaceActivity.class);
        // Started with startActivity rather than for a result, so the choice comes back only
        // through the broadcast handled in onReceive. Android requires NEW_TASK when starting an
        // activity from the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 0);
        intent.putExtra("endtype", 1);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.layout_select_city || v.getId() == R.id.et_city)
            selectCity();
        else if (v.getId() == R.id.layout_select_bank || v.getId() == R.id.et_bank)
            selectBankNew();
        else if (v.getId() == R.id.btn_save) {
            // Save checks, in this order: bank, province, holder name, name pattern, account
            // length, branch. It stops at the first failure with a toast.
            String cname = mPersonText.getText().toString().trim();
            String account = mAccountText.getText().toString().trim();
            String bankchname=mBankchText.getText().toString().trim();
            if (account!=null) {
                // Removes the grouping spaces added by the account watcher, so only digits are
                // counted and sent.
                account = account.replaceAll(" ", "");
            }
            if (bankname == null || bankname.length() == 0) {
                Util.toastShortShow(getBaseContext(), "请选择银行");
                return;
            }
            if (province == null || province.length() == 0) {
                Util.toastShortShow(getBaseContext(), "请选择开户行所在城市");
                return;
            }
            if (cname == null || cname.length() == 0) {
                Util.toastShortShow(getApplicationContext(), "开户名不能为空");
                return;
            }

            // The class is the union of digits and lowercase letters. A name made only of these,
            // such as "abc123", is refused, while one with an uppercase letter or CJK characters
            // passes.
            if (cname.matches("^[[0-9][a-z]]+$")) {
                Util.toastShortShow(getApplicationContext(), "请填写真实开户名");
                return;
            }

            if (account == null || account.length() == 0) {
                Util.toastShortShow(getBaseContext(), "银行账号不能为空");
                return;
            } else if (account.length() < 16 || account.length() > 20) {
                Util.toastShortShow(getBaseContext(), "请输入合法的银行账号");
                return;
            }
            if (Util.isEmptyOrNull(bankchname))
            {
                Util.toastShortShow(getBaseContext(),"请输入正确的开户支行信息");
                return;
            }

            BankData mBankData = new BankData();
            mBankData.setBankname(bankname);
            mBankData.setProvince(province);
            mBankData.setCity(city);
            mBankData.setCname(cname);
            mBankData.setBindaccount(account);
            mBankData.setType(3);
            mBankData.setBranchname(bankchname);
            mBankData.setId(oldID);
            // The dialog is shown before the request. Both callbacks of either request dismiss it,
            // on success or failure alike.
            showDialog("操作中", "请耐心等候...");
            if (isFromNew) {
                requestBankNewBind(mBankData);
            } else {
                requestBankChange(mBankData);
            }

        }

    }
    /**
     * Logs the data as JSON, then sends it as a new binding. It parses the reply as BaseResult,
     * and on success toasts, broadcasts "event_binding_change" so listeners refresh, and goes
     * back.
     */
    public void requestBankNewBind(BankData bankData) {
        Log.e("bankData",JSONObject.toJSONString(bankData));
        OkHttpNetManager.getInstance().requestBankbind(bankData , new StringCallback() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                Log.e("respons","s"+s);
                final BaseResult result = JSON.parseObject(s, BaseResult.class);
                if (result.isSuccess()) {
                    Util.toastShortShow(getApplicationContext(), "绑定成功");
                    sendBroadcast(new Intent("event_binding_change"));
                    onBackPressed();
                } else onHttpError(result);

            }

            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                // Network or transport failure; the dialog is already gone before onHeepException
                // handles it.
                onHeepException(e);

            }

        });
    }

    /**
     * Same flow as requestBankNewBind but through requestBankChange, carrying the existing
     * record's id in oldID. Only the success toast text differs.
     */
    public void requestBankChange(BankData bankData) {
        Log.e("bankData",JSONObject.toJSONString(bankData));
        OkHttpNetManager.getInstance().requestBankChange(bankData, new StringCallback() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                final BaseResult result = JSON.parseObject(s, BaseResult.class);
                if (result.isSuccess()) {
                    Util.toastShortShow(getApplicationContext(), "修改成功");
                    sendBroadcast(new Intent("event_binding_change"));
                    onBackPressed();
                } else onHttpError(result);

            }

            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);

            }

        });
    }


    }
