/*
 * Returns the one-page default spread and the two-page alternate spread; each call makes a new
 * Spread, and spreads compare equal by page count.
 */
package com.velrotor.reader.utilities;

import com.velrotor.reader.base.model.Spread;

public final class SpreadHelper {

    public static Spread getDefaultSpread() {
        return new Spread(1);
    }

    public static Spread getAlternateSpread() {
        return new Spread(2);
    }
}
