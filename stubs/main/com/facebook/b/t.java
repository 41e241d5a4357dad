// Stand-in for the Facebook SDK's dialog that receives its result through v.
package com.facebook.b;

import android.os.Bundle;

public class t {
    Bundle result;
    final bg listener = new v(this);

    void onResult(Bundle result) {
        this.result = result;
    }
}
