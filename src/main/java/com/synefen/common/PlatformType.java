/*
 * Maps libGDX application types onto this project's platform enum, each constant carrying a fixed
 * integer value.
 */
package com.synefen.common;

import com.badlogic.gdx.Application;

public enum PlatformType {
	Android(0),
	Ios(1),
	WindowPhone(2),
	Desktop(3),
	Gwt(4);

	public final int value;

	private PlatformType(int value) {
		this.value = value;
	}

	public static PlatformType fromApplicationType(Application.ApplicationType applicationType) {
		// Desktop is the default, so Applet, HeadlessDesktop and any unlisted type map to Desktop;
		// WindowPhone is never produced here.
		PlatformType platformType = PlatformType.Desktop;
		switch (applicationType) {
			case Android:
				platformType = Android;
				break;
			case Applet:
				platformType = Desktop;
				break;
			case Desktop:
				platformType = Desktop;
				break;
			case HeadlessDesktop:
				platformType = Desktop;
				break;
			case WebGL:
				platformType = Gwt;
				break;
			case iOS:
				platformType = Ios;
				break;
		}
		return platformType;
	}
}
