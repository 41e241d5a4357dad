// Stand-in for the AdMob SDK's banner sizes.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Only BANNER here; AdMob's AdSize also defines other sizes, such as SMART_BANNER.
     */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
