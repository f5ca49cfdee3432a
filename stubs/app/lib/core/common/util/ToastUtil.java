/*
 * Stand-in for the maker's common SDK membership check (billing): answers unpaid; only a test's
 * own call to setVip changes that.
 */
package app.lib.core.common.util;

public class ToastUtil {

    private static boolean vip = false;

    public static boolean isVip() {
        return vip;
    }

    public static void setVip(boolean isVip) {
        vip = isVip;
    }
}
