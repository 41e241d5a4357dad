/*
 * Reads and writes a server reply with a success flag and a message through libGDX Json; missing
 * fields read as false and an empty string.
 */
package com.synefen.common;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class ApiResponse implements Json.Serializable {
	public boolean success;
	public String message;

	@Override
	public void read(Json json, JsonValue jsonData) {
		success = json.readValue("success", Boolean.class, false, jsonData);
		message = json.readValue("message", String.class, "", jsonData);
	}

	@Override
	public void write(Json json) {
		json.writeValue("success", success);
		json.writeValue("message", message);
	}
}
