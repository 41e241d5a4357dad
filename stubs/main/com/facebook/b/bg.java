// Stand-in for the Facebook SDK's dialog completion listener.
package com.facebook.b;

import android.os.Bundle;

public interface bg {
    void a(Bundle result, com.facebook.FacebookException error);
}
