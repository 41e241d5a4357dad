// Stand-in for the shrunk Spine runtime's skeleton data: hands on to spine-libgdx's SkeletonData.
package com.a.a;

import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.SkeletonData;

public class av {
    final SkeletonData data;
    private final Array<a_2> animations = new Array<>();

    av(SkeletonData data) {
        this.data = data;
        for (Animation animation : data.getAnimations()) animations.add(new a_2(animation));
    }

    /** The skeleton's animations. */
    public Array<a_2> b() {
        return animations;
    }
}
