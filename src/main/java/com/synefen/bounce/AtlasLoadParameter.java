/*
 * Both fields must be set before loading: sourceAtlas becomes the load's only dependency, and
 * regionName also names every tile made.
 */
package com.synefen.bounce;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Names the atlas and the region that TileAtlasLoader cuts into tiles.
 */
public class AtlasLoadParameter extends AssetLoaderParameters<TextureAtlas> {
    public String sourceAtlas;
    public String regionName;
}
