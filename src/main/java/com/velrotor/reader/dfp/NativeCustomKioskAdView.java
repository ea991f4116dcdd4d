/*
 * NativeCustomAdView subtype with only the XML constructor, so layouts can declare it.
 */
package com.velrotor.reader.dfp;

import android.content.Context;
import android.util.AttributeSet;

public class NativeCustomKioskAdView extends NativeCustomAdView {

    public NativeCustomKioskAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
