/*
 * One shared instance, reached through Companion.getInstance(), that answers whether consent has
 * been stored for a given purpose.
 */
package com.velrotor.reader.base.preferences;

import android.preference.PreferenceManager;

import com.velrotor.reader.Application;

public final class ConsentPreferences {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final ConsentPreferences instance = new ConsentPreferences();

        public ConsentPreferences getInstance() {
            return instance;
        }
    }

    public boolean hasConsent(String purpose) {
        // The key is "consent_" plus the purpose, so "targeting" reads "consent_targeting"; an
        // unset key means no consent.
        return PreferenceManager.getDefaultSharedPreferences(Application.getAppContext()).getBoolean("consent_" + purpose, false);
    }
}
