// Stand-in for com.sollemex.centersdk.R of the maker's centre SDK (not available): its colours point at the app's own.
package com.sollemex.centersdk;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int sv_black_trin = com.sollemex.lottothai.R.color.black_transparent;
    }
}
