/*
 * One ad entry from the config. read fills every field, defaulting any missing key, then derives
 * local paths under ad/<id> for the zip, the unpacked folder, the atlas and the skeleton JSON.
 * inFolder keeps a file name only if it resolves inside that folder; otherwise it substitutes the
 * default name. The path getters return values set only by read.
 */
package com.synefen.ads;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.io.File;

public class AdData implements Json.Serializable {
    public int adId;
    public String adUrl, marketUrl, impressionUrl, clickUrl, md5;
    public boolean mesh;
    public String jsonFile, atlasFile;
    public float scale;
    public String location = "default";
    public int width, height;
    /**
     * A runtime animation counter advanced by AdBanner; it is not serialized, so it starts at 0
     * after every read.
     */
    public int frame = 0;

    /**
     * Derived in read and not written back out.
     */
    private String zipPath;
    private String jsonPath;
    private String atlasPath;
    private String folder;

    public String getZipPath() {
        return zipPath;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getAtlasPath() {
        return atlasPath;
    }

    public String getFolder() {
        return folder;
    }

    @Override
    public void write(Json json) {
        // The keys match those read below, so "id", "json" and "atlas" map back to adId, jsonFile
        // and atlasFile; frame and the derived paths are not written.
        json.writeValue("id", adId);
        json.writeValue("adUrl", adUrl);
        json.writeValue("marketUrl", marketUrl);
        json.writeValue("impressionUrl", impressionUrl);
        json.writeValue("clickUrl", clickUrl);
        json.writeValue("md5", md5);
        json.writeValue("mesh", mesh);
        json.writeValue("json", jsonFile);
        json.writeValue("atlas", atlasFile);
        json.writeValue("scale", scale);
        json.writeValue("location", location);
        json.writeValue("width", width);
        json.writeValue("height", height);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        adId = json.readValue("id", Integer.class, 0, jsonData);
        adUrl = json.readValue("adUrl", String.class, "", jsonData);
        marketUrl = json.readValue("marketUrl", String.class, "", jsonData);
        impressionUrl = json.readValue("impressionUrl", String.class, "", jsonData);
        clickUrl = json.readValue("clickUrl", String.class, "", jsonData);
        md5 = json.readValue("md5", String.class, "", jsonData);
        mesh = json.readValue("mesh", boolean.class, false, jsonData);
        jsonFile = json.readValue("json", String.class, "ad.json", jsonData);
        atlasFile = json.readValue("atlas", String.class, "ad.atlas", jsonData);
        scale = json.readValue("scale", float.class, 1f, jsonData);
        location = json.readValue("location", String.class, "default", jsonData);
        width = json.readValue("width", int.class, 100, jsonData);
        height = json.readValue("height", int.class, 100, jsonData);
        // For adId 42: zipPath ad/42.zip, folder ad/42, and with default names atlasPath
        // ad/42/ad.atlas and jsonPath ad/42/ad.json.
        zipPath = "ad/" + adId + ".zip";
        folder = "ad/" + adId;
        // The names are checked before the paths are built, so a name such as ../x.json is
        // replaced by the default.
        atlasFile = inFolder(folder, atlasFile, "ad.atlas");
        jsonFile = inFolder(folder, jsonFile, "ad.json");
        atlasPath = folder + "/" + atlasFile;
        jsonPath = folder + "/" + jsonFile;
    }

    private static String inFolder(String folder, String name, String fallback) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(folder, name).getCanonicalPath();
            // Adding the separator requires target to lie strictly below base: a name resolving to
            // base itself, or to a sibling such as ad/42x next to ad/42, fails and falls back.
            if (target.startsWith(base + File.separator))
                return name;
        } catch (Exception ignored) {
        }
        return fallback;
    }
}
