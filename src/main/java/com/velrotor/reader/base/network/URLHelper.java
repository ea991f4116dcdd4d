/*
 * Trims a URL and percent-encodes its inner spaces, e.g. " a b " becomes "a%20b"; a null url
 * throws.
 */
package com.velrotor.reader.base.network;

public final class URLHelper {

    public static String prepareUrl(String url) {
        return url.trim().replace(" ", "%20");
    }
}
