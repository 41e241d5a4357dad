// Stand-in for the Play Services SDK's API: its name and client key.
package com.google.android.gms.common.api;

public final class a {
    private final String name;
    private final i key;

    public a(String name, i key) {
        this.name = name;
        this.key = key;
    }

    public i d() {
        return key;
    }

    public String f() {
        return name;
    }
}
