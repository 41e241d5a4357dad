// Stand-in for the shrunk Spine runtime's normal skeleton renderer: a spine-libgdx SkeletonRenderer.
package com.a.a;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.SkeletonRenderer;

public class bc extends SkeletonRenderer {
    public void a(Batch batch, aq skeleton) {
        draw(batch, skeleton);
    }

    public void a(PolygonSpriteBatch batch, aq skeleton) {
        draw(batch, skeleton);
    }
}
