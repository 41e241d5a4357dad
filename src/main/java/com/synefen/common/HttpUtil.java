/*
 * Static helpers for URL encoding, fire-and-forget libGDX HTTP requests and MD5 file hashes, with
 * md5Hex built on md5Digest.
 */
package com.synefen.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HttpUtil {
	/**
	 * URL-encodes as UTF-8; if encoding throws, only & and = are escaped, e.g. a&b=c becomes
	 * a%26b%3Dc.
	 */
	public static String urlEncode(String s) {
		try {
			return URLEncoder.encode(s, "utf-8");
		} catch (Exception e) {
			return s.replace("&", "%26").replace("=", "%3D");
		}
	}

	public static void sendHttpRequest(String url, String method, String params, Net.HttpResponseListener listener) {
		// Does nothing when libGDX's network module isn't set up, so the listener then gets no
		// callback at all.
		if (Gdx.net != null) {
			Net.HttpRequest httpRequest = new Net.HttpRequest();
			httpRequest.setMethod(method);
			httpRequest.setUrl(url);
			if (params != null) {
				httpRequest.setContent(params);
			}
			Gdx.net.sendHttpRequest(httpRequest, listener);
		}
	}

	public static byte[] md5Digest(FileHandle file)
			throws IOException, NoSuchAlgorithmException {

		InputStream fis = file.read();

		byte[] buffer = new byte[1024];
		MessageDigest complete = MessageDigest.getInstance("MD5");

		int numRead = 0;
		do {
			numRead = fis.read(buffer);
			// read returns -1 at end of stream and may return 0, so only positive counts feed the
			// digest.
			if (numRead > 0) {
				complete.update(buffer, 0, numRead);
			}
		} while (numRead != -1);

		fis.close();
		return complete.digest();
	}

	public static String md5Hex(FileHandle file) {
		String result = "";
		try {
			byte[] b = md5Digest(file);
			for (int i = 0; i < b.length; i++) {
				// Adding 0x100 forces three hex digits and the first is dropped, keeping leading
				// zeros: byte 0x0a gives 10a, then 0a.
				result +=
						Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
			}
		} catch (Exception ex) {
			// Only md5Digest can throw here, before any hex is appended, so a failure returns an
			// empty string.
			ex.printStackTrace();
		}
		return result;
	}
}
