// Stand-in for the Spine runtime's AssetManager loader of skeleton data, which spine-libgdx 3.6
// lacks: loads the atlas named by the parameter first, then reads the Spine JSON with spine-libgdx
// at the given scale.
package com.esotericsoftware.spine;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class SkeletonDataLoader extends AsynchronousAssetLoader<SkeletonData, SkeletonDataLoader.SkeletonDataParameter> {
    public SkeletonDataLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, SkeletonDataParameter parameter) {
        Array<AssetDescriptor> deps = new Array<>();
        // A null parameter throws here, unlike the Spine loader, which then uses the .atlas file
        // beside the skeleton file.
        deps.add(new AssetDescriptor<>(parameter.atlasPath, TextureAtlas.class));
        return deps;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, SkeletonDataParameter parameter) {
    }

    @Override
    public SkeletonData loadSync(AssetManager manager, String fileName, FileHandle file, SkeletonDataParameter parameter) {
        SkeletonJson json = new SkeletonJson(manager.get(parameter.atlasPath, TextureAtlas.class));
        json.setScale(parameter.scale);
        return json.readSkeletonData(file);
    }

    /** The scale and the atlas path. */
    public static class SkeletonDataParameter extends AssetLoaderParameters<SkeletonData> {
        final float scale;
        final String atlasPath;

        public SkeletonDataParameter(float scale, String atlasPath) {
            this.scale = scale;
            this.atlasPath = atlasPath;
        }
    }
}
