/*
 * Observable view model for a bound buyer account's detail page. It holds a BuyerData and a
 * platform code and derives the receiver name, address, sex, credit text, platform icon and
 * change-address visibility from them. setData notifies every derived property so the views
 * refresh together, while setPlat refreshes only the icon. With null data the getters fall back to
 * empty text, "未选择", a null icon, or VISIBLE for the change-address control.
 */
package com.valdavan.kdz.viewmodel.bindaccount;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.data.BuyerData;
import com.valdavan.kdz.utils.TaskDataUtil;

public class BindAccountDetailViewModel extends BaseObservable {
    private BuyerData data;
    private int plat;

    public BindAccountDetailViewModel(BuyerData data) {
        setData(data);
        notifyPropertyChanged(BR.changeAddressVisibility);
    }

    public BuyerData getData() {
        return data;
    }

    public void setData(BuyerData data) {
        this.data = data;
        notifyPropertyChanged(BR.changeAddressVisibility);
        notifyPropertyChanged(BR.accountTypeIcon);
        notifyPropertyChanged(BR.tvPersonString);
        notifyPropertyChanged(BR.addressString);
        notifyPropertyChanged(BR.sexString);
        notifyPropertyChanged(BR.creditString);
    }

    public int getPlat() {
        return plat;
    }

    public void setPlat(int plat) {
        this.plat = plat;
        notifyPropertyChanged(BR.accountTypeIcon);
    }

    @Bindable
    public int getChangeAddressVisibility() {
        // Hidden only when data exists and recaddr_status is 0; a missing buyer or any non-zero
        // status shows the control.
        return (data == null || data.getRecaddr_status() != 0) ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public Drawable getAccountTypeIcon() {
        // The icon depends on plat, but it stays null while data is absent, even if plat was
        // already set.
        return (data == null) ? null : TaskDataUtil.getPlatDrawableBindBuyer(plat);
    }

    /**
     * 返回收货人的数据
     * */
    @Bindable
    public String getTvPersonString() {
        // Prefers receivename and falls back to cname when the receive name is null or empty.
        return (data == null)
                ? ""
                : (TextUtils.isEmpty(data.getReceivename()))
                ? data.getCname() : data.getReceivename();
    }

    /**
     * 返回收货地址
     * */
    @Bindable
    public String getAddressString() {
        // Province, city, county and address are joined with no separator. String.format prints a
        // null part as "null".
        return (data == null)
                ? ""
                : String.format("%s%s%s%s",
                data.getProvince(), data.getCity(), data.getCounty(), data.getAddress());
    }

    /**
     * 收货人性别
     * */
    @Bindable
    public String getSexString() {
        // Sex value 1 gives "男", and any other value gives "女".
        return (data == null) ? "未选择" : ((data.getSex() == 1) ? "男" : "女");
    }

    /**
     * 返回买手信誉星级
     */
    @Bindable
    public String getCreditString() {
        String creditString = "";

        if (data == null) {
            creditString = "";
        } else {
            // tblevel is treated as 1-based: level 1 picks the first array entry. A level of 0, or
            // one above the array length, throws ArrayIndexOutOfBoundsException.
            String[] credits = XwcApplicationLike.getInstance().getResources().getStringArray(R.array.buyer_credit);
            creditString = credits[data.getTblevel() - 1];
        }

        return creditString;
    }
}
