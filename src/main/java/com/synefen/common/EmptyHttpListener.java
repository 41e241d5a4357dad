/*
 * Implements libGDX's HTTP response listener with no-op callbacks, for requests whose outcome is
 * ignored.
 */
package com.synefen.common;

import com.badlogic.gdx.Net;

public class EmptyHttpListener implements Net.HttpResponseListener {
	@Override
	public void handleHttpResponse(Net.HttpResponse hr) {
	}

	@Override
	public void failed(Throwable thrwbl) {
	}

	@Override
	public void cancelled() {
	}
}
