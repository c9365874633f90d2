/*
 * Carries the start-page ad between activities as a Parcelable. StartPageBean writes its four
 * strings to a Parcel, and CREATOR rebuilds the bean by reading them back in the same order.
 */
package com.tormevel.yrg;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The start-page ad; MainActivity gets its StartPageBean as the "key_ad" extra.
 */
public class ADPage {

    public static class DataBean {

        public static class StartPageBean implements Parcelable {
            private String type;
            private String param;
            private String imgs;
            private String name;

            /**
             * Reads the strings in the order writeToParcel writes them. If only one side were
             * reordered, values would swap; for example, param would come back in type.
             */
            protected StartPageBean(Parcel in) {
                type = in.readString();
                param = in.readString();
                imgs = in.readString();
                name = in.readString();
            }

            /**
             * Android uses CREATOR to rebuild the bean from the parcelled extra; newArray supplies
             * typed arrays when the beans travel as an array.
             */
            public static final Creator<StartPageBean> CREATOR = new Creator<StartPageBean>() {
                @Override
                public StartPageBean createFromParcel(Parcel in) {
                    return new StartPageBean(in);
                }

                @Override
                public StartPageBean[] newArray(int size) {
                    return new StartPageBean[size];
                }
            };

            public String getType() {
                return type;
            }

            public String getParam() {
                return param;
            }

            public String getImgs() {
                return imgs;
            }

            public String getName() {
                return name;
            }

            @Override
            public int describeContents() {
                // The bean holds only strings and no file descriptors, so it reports no special
                // contents.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(type);
                dest.writeString(param);
                dest.writeString(imgs);
                dest.writeString(name);
            }
        }
    }
}
