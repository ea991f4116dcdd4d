/*
 * Contract for ad sources: a fragment for an ad page id, the list of page ids, and release through
 * unload.
 */
package com.velrotor.reader.providers;

import androidx.fragment.app.Fragment;

import com.velrotor.reader.base.model.Spread;

public interface AdProvider {

    Fragment getAdFragment(int uniqueId, Spread spread);

    void unload();

    int[] getAdPages();
}
