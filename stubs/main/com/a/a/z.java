// Stand-in for the shrunk Spine runtime's animation state data: a spine-libgdx AnimationStateData.
package com.a.a;

import com.esotericsoftware.spine.AnimationStateData;

public class z extends AnimationStateData {
    public z(av data) {
        super(data.data);
    }
}
