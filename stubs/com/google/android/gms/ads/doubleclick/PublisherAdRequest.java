// Stand-in for the Google Mobile Ads SDK: see README.md.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Builder gathers custom-targeting strings and per-adapter extras bundles, and the built request
 * keeps that builder, so later builder calls still show through its getters.
 */
public class PublisherAdRequest {

    private final Builder builder;

    private PublisherAdRequest(Builder builder) {
        this.builder = builder;
    }

    public Bundle getCustomTargeting() {
        return builder.customTargeting;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return builder.networkExtras.get(adapterClass);
    }

    public static class Builder {
        private final Bundle customTargeting = new Bundle();
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
