/*
 * Shows a two-column vertical staggered grid holding one cell. The cell is inflated from
 * R.layout.kiosk_ad, and DfpKioskHelper fills it with an ad when the cell is bound.
 */
package com.velrotor.reader.ui.kioskcontent;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velrotor.reader.BaseActivity;
import com.velrotor.reader.R;
import com.velrotor.reader.dfp.DfpKioskHelper;

public class KioskContentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView grid = new RecyclerView(this);
        // Two spans let a full-span cell stretch across both columns, which KioskAdTest checks on
        // tablets.
        grid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        grid.setAdapter(new RecyclerView.Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(getLayoutInflater().inflate(R.layout.kiosk_ad, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // A new helper is made on each bind, so rebinding the cell starts a new ad setup
                // with a new request.
                new DfpKioskHelper(KioskContentActivity.this, true).setupAd(holder);
            }

            @Override
            public int getItemCount() {
                // Fixed at one, so the grid only ever holds the ad cell.
                return 1;
            }
        });
        setContentView(grid);
    }
}
