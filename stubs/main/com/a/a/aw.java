// Stand-in for the shrunk Spine runtime's AssetManager loader of skeleton data: loads the atlas
// named by the parameter first, then reads the Spine JSON with spine-libgdx at the given scale.
package com.a.a;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.SkeletonJson;

public class aw extends AsynchronousAssetLoader<av, ax> {
    public aw(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, ax parameter) {
        Array<AssetDescriptor> deps = new Array<>();
        deps.add(new AssetDescriptor<>(parameter.atlasPath, TextureAtlas.class));
        return deps;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, ax parameter) {
    }

    @Override
    public av loadSync(AssetManager manager, String fileName, FileHandle file, ax parameter) {
        SkeletonJson json = new SkeletonJson(manager.get(parameter.atlasPath, TextureAtlas.class));
        json.setScale(parameter.scale);
        return new av(json.readSkeletonData(file));
    }
}
