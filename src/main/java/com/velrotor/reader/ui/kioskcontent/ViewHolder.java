/*
 * Keeps the item view of a kiosk grid cell as rootView, which is the same object as itemView.
 */
package com.velrotor.reader.ui.kioskcontent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;

    public ViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }
}
