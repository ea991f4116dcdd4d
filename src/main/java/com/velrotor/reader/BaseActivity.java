/*
 * Common FragmentActivity base for the app's screens; it adds no behaviour.
 */
package com.velrotor.reader;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {
}
