// Stand-in for the shrunk Spine runtime's skeleton loader parameter: the scale and the atlas path.
package com.a.a;

import com.badlogic.gdx.assets.AssetLoaderParameters;

public class ax extends AssetLoaderParameters<av> {
    final float scale;
    final String atlasPath;

    public ax(float scale, String atlasPath) {
        this.scale = scale;
        this.atlasPath = atlasPath;
    }
}
