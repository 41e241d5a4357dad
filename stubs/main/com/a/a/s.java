// Stand-in for the shrunk Spine runtime's animation state: a spine-libgdx AnimationState.
package com.a.a;

import com.esotericsoftware.spine.AnimationState;

public class s extends AnimationState {
    public s(z data) {
        super(data);
    }

    public void a(int track, a_2 animation, boolean loop) {
        setAnimation(track, animation.animation, loop);
    }

    public void a(float delta) {
        update(delta);
    }

    public void a(aq skeleton) {
        apply(skeleton);
    }
}
