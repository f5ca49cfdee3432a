/*
 * Stand-in for the maker's licence check (com.raldator.security): it checks a package name against
 * a security key issued by the maker. No key is issued here, so it always refuses.
 */
package com.raldator.security;

public class SecurityVerify {
    public static boolean securityPackageName(String packageName, String security) {
        return false;
    }
}
