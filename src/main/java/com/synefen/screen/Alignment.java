package com.synefen.screen;

/**
 * The anchor point chosen for each side in LayoutBuilder. None leaves that side unconstrained.
 */
public enum Alignment {
		/**
		 * Signifies no alignment.
		 */
		None,
		/**
		 * Signifies alignment to the left edge of the actor.
		 */
		Left,
		/**
		 * Signifies alignment to the top edge of the actor.
		 */
		Top,
		/**
		 * Signifies alignment to the right edge of the actor.
		 */
		Right,
		/**
		 * Signifies alignment to the bottom edge of the actor.
		 */
		Bottom,
		/**
		 * Signifies center alignment (e.g. attempts to center alignment to the center of the actor).
		 */
		Center
	}
