/*
 * Wraps one JGrowthRecord.DataBean and is Parcelable, so a whole posted record can be written to a
 * Parcel and rebuilt in one step.
 */
package com.obtario.school.jbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * POJO - 新增成长记录评论返回数据映射
 */

public class JGrowthRecordPostResult implements Parcelable {

    public JGrowthRecord.DataBean data;

    protected JGrowthRecordPostResult(Parcel in) {
        // The single read matches the single write; readParcelable uses the DataBean class loader
        // and returns null when data was null.
        data = in.readParcelable(JGrowthRecord.DataBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates to DataBean.writeToParcel, so every nested field's order is set by DataBean
        // and its parts, not here.
        dest.writeParcelable(data, flags);
    }

    /**
     * Parcel requires this public static final CREATOR to rebuild the wrapper.
     */
    public static final Parcelable.Creator<JGrowthRecordPostResult> CREATOR = new Parcelable.Creator<JGrowthRecordPostResult>() {
        @Override
        public JGrowthRecordPostResult createFromParcel(Parcel source) {
            return new JGrowthRecordPostResult(source);
        }

        @Override
        public JGrowthRecordPostResult[] newArray(int size) {
            return new JGrowthRecordPostResult[size];
        }
    };

    public JGrowthRecordPostResult() {
    }
}
