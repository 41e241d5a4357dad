// Stand-in for the shrunk Spine runtime's skeleton: a spine-libgdx Skeleton.
package com.a.a;

import com.badlogic.gdx.graphics.Color;
import com.esotericsoftware.spine.Skeleton;

public class aq extends Skeleton {
    public aq(av data) {
        super(data.data);
    }

    public void b() {
        updateWorldTransform();
    }

    public Color e() {
        return getColor();
    }

    public void a(float x, float y) {
        setPosition(x, y);
    }
}
