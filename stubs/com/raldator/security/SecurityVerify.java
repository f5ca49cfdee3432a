package com.raldator.security;

public class SecurityVerify {
    public static boolean securityPackageName(String packageName, String security) { return false; }
}
