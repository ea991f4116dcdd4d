/*
 * Value object holding a page count that can travel in a Bundle or Parcel; two spreads with the
 * same page count are equal.
 */
package com.velrotor.reader.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Spread implements Parcelable {

    private final int pages;

    public Spread(int pages) {
        this.pages = pages;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Spread && ((Spread) o).pages == pages;
    }

    @Override
    public int hashCode() {
        // Uses the page count itself, which keeps the hash consistent with equals.
        return pages;
    }

    @Override
    public String toString() {
        return "Spread{pages=" + pages + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the page count, and createFromParcel reads back that one int, so any added
        // field has to be written and read in both places in the same order.
        dest.writeInt(pages);
    }

    public static final Creator<Spread> CREATOR = new Creator<Spread>() {
        @Override
        public Spread createFromParcel(Parcel source) {
            return new Spread(source.readInt());
        }

        @Override
        public Spread[] newArray(int size) {
            return new Spread[size];
        }
    };
}
