/*
 * Declares the source atlas as the only dependency, so AssetManager loads it first. loadAsync has
 * nothing to do, and loadSync builds the tiles on the rendering thread from the loaded source. The
 * new atlas owns no texture of its own.
 */
package com.synefen.bounce;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * Makes an atlas of square tiles, as high as the region, cut from left to right out of a region of
 * another atlas. Each tile keeps the region's name with its index.
 */
public class TileAtlasLoader extends AsynchronousAssetLoader<TextureAtlas, AtlasLoadParameter> {
    public TileAtlasLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AtlasLoadParameter parameter) {
        Array<AssetDescriptor> deps = new Array<>();
        deps.add(new AssetDescriptor<>(parameter.sourceAtlas, TextureAtlas.class));
        return deps;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, AtlasLoadParameter parameter) {
    }

    @Override
    public TextureAtlas loadSync(AssetManager manager, String fileName, FileHandle file, AtlasLoadParameter parameter) {
        // regionName must name a region in the source atlas.
        TextureAtlas.AtlasRegion source = manager.get(parameter.sourceAtlas, TextureAtlas.class).findRegion(parameter.regionName);
        TextureAtlas tiles = new TextureAtlas();
        // The region's height sets the tile size; a region of height 0 makes the division below
        // throw ArithmeticException.
        int size = source.getRegionHeight();
        // Integer division drops any remainder. A 70×16 region gives 4 tiles at x offsets 0, 16,
        // 32 and 48, and its last 6 pixels go unused.
        for (int i = 0; i < source.getRegionWidth() / size; i++) {
            // Added to the regions only, so that this atlas never disposes the source's texture.
            TextureAtlas.AtlasRegion tile = new TextureAtlas.AtlasRegion(source.getTexture(),
                    source.getRegionX() + i * size, source.getRegionY(), size, size);
            tile.name = parameter.regionName;
            // The index keeps the tiles in order for findRegions, and Controls maps its tile
            // characters onto that order.
            tile.index = i;
            tiles.getRegions().add(tile);
        }
        return tiles;
    }
}
