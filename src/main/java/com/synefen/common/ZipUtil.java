package com.synefen.common;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {
	/**
	 * Extracts into output. I/O errors are printed and not thrown, so callers get no failure
	 * signal.
	 */
	public static void unzip(FileHandle file, FileHandle output) {
		byte[] buffer = new byte[1024];
		//create output directory is not exists
		output.mkdirs();
		//get the zip file content, closed however the extraction ends
		try (ZipInputStream zis = new ZipInputStream(file.read())) {
			//get the zipped file list entry
			ZipEntry ze = zis.getNextEntry();

			while (ze != null) {
				String fileName = ze.getName();
				// Skips archive metadata entries under __MACOSX.
				if (fileName.contains("__MACOSX")) {
					ze = zis.getNextEntry();
					continue;
				}
				File newFile = new File(output.file(), fileName);
				//skip entries that would end up outside the output directory
				if (!newFile.getCanonicalPath().startsWith(output.file().getCanonicalPath() + File.separator)) {
					ze = zis.getNextEntry();
					continue;
				}
				if (ze.isDirectory()) {
					newFile.mkdirs();
					ze = zis.getNextEntry();
					continue;
				}

				// Existing files are never overwritten; the entry's data is skipped.
				if (newFile.exists()) {
					ze = zis.getNextEntry();
					continue;
				}

				//create all non exists folders
				//else you will hit FileNotFoundException for compressed folder
				new File(newFile.getParent()).mkdirs();

				try (FileOutputStream fos = new FileOutputStream(newFile)) {
					int len;
					// read returns only the current entry's bytes and stops at its end, giving one
					// file per entry.
					while ((len = zis.read(buffer)) > 0) {
						fos.write(buffer, 0, len);
					}
				}
				ze = zis.getNextEntry();
			}

			zis.closeEntry();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
