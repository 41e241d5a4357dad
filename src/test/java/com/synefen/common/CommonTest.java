/*
 * Tests ZipUtil.unzip, HttpUtil.md5Hex and the paths AdData builds, using real temporary files and
 * parsed JSON.
 */
package com.synefen.common;

import static org.junit.Assert.*;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.synefen.ads.AdData;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;

public class CommonTest {
    @Test
    public void unzipSkipsEscapingMacosxAndExistingEntries() throws Exception {
        File dir = Files.createTempDirectory("zip").toFile();
        File zip = new File(dir, "a.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Each entry holds its own name as content, so a file read back shows which entry it
            // came from.
            for (String name : new String[]{"ad.json", "sub/ad.atlas", "../evil.txt", "__MACOSX/x", "keep.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes(StandardCharsets.UTF_8));
            }
        }
        File target = new File(dir, "out");
        target.mkdirs();
        // keep.txt exists before unzipping, so its old content must survive.
        Files.writeString(new File(target, "keep.txt").toPath(), "old");

        ZipUtil.unzip(new FileHandle(zip), new FileHandle(target));

        assertEquals("ad.json", Files.readString(new File(target, "ad.json").toPath()));
        assertEquals("sub/ad.atlas", Files.readString(new File(target, "sub/ad.atlas").toPath()));
        assertEquals("old", Files.readString(new File(target, "keep.txt").toPath()));
        // The entry with a parent step must not be written beside target, and no __MACOSX folder
        // is created.
        assertFalse(new File(dir, "evil.txt").exists());
        assertFalse(new File(target, "__MACOSX").exists());
    }

    @Test
    public void md5HexIsZeroPaddedAndEmptyOnFailure() throws Exception {
        File file = File.createTempFile("md5", ".txt");
        Files.writeString(file.toPath(), "abc");
        // Each digest byte gives two hex digits, so the second byte, 0x01, appears as 01 and the
        // string is 32 characters long.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HttpUtil.md5Hex(new FileHandle(file)));
        // A file that does not exist gives an empty string instead of an exception.
        assertEquals("", HttpUtil.md5Hex(new FileHandle(new File(file.getPath() + ".missing"))));
    }

    @Test
    public void adDataReadsDefaultsAndKeepsFilesInItsFolder() {
        Json json = new Json();
        // With only an id, every path falls under ad/7 and the other fields take their defaults.
        AdData plain = json.fromJson(AdData.class, "{id:7}");
        assertEquals("ad/7.zip", plain.getZipPath());
        assertEquals("ad/7/ad.json", plain.getJsonPath());
        assertEquals("ad/7/ad.atlas", plain.getAtlasPath());
        assertEquals(1f, plain.scale, 0f);
        assertEquals(100, plain.width);
        assertEquals("default", plain.location);
        assertEquals("", plain.marketUrl);

        AdData escaping = json.fromJson(AdData.class, "{id:7,json:\"../70/x.json\",atlas:\"sub/a.atlas\"}");
        // A json path stepping out of the folder falls back to ad/7/ad.json, while a relative
        // atlas path stays under ad/7.
        assertEquals("ad/7/ad.json", escaping.getJsonPath());
        assertEquals("ad/7/sub/a.atlas", escaping.getAtlasPath());
    }
}
