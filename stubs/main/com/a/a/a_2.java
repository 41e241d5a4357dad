// Stand-in for the shrunk Spine runtime's animation class: hands on to spine-libgdx's Animation.
package com.a.a;

import com.esotericsoftware.spine.Animation;

public class a_2 {
    final Animation animation;

    a_2(Animation animation) {
        this.animation = animation;
    }
}
