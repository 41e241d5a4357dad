// Stand-in for the Play Services SDK's proxy state of a client: keeps the calls handed to it.
package com.google.android.gms.b;

import java.util.ArrayList;
import java.util.List;

public class adi {
    public final List<aaq> calls = new ArrayList<>();

    public void a(aaq call) {
        calls.add(call);
    }
}
