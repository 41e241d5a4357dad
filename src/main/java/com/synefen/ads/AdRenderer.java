/*
 * An actor that advances and draws a Spine skeleton supplied by AdBanner together with its
 * animation state and mesh flag. act steps the animation and updates world transforms. draw either
 * uses the stage's batch or, for mesh ads, pauses it and draws through its own PolygonSpriteBatch
 * with the same matrices. Nothing is updated or drawn until both the skeleton and the state are
 * set. Exceptions in act and draw are swallowed, so a failed frame simply draws nothing.
 */
package com.synefen.ads;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;

public class AdRenderer extends Actor {

	private PolygonSpriteBatch polygonBatch;
	private Skeleton skeleton;
	private AnimationState animationState;
	private SkeletonRenderer meshRenderer;
	/**
	 * activeRenderer points at one of the two renderers, chosen by setUseMesh.
	 */
	private SkeletonRenderer normalRenderer, activeRenderer;
	private boolean useMesh;

	public AdRenderer() {
		meshRenderer = new SkeletonRenderer();
		normalRenderer = new SkeletonRenderer();
		polygonBatch = new PolygonSpriteBatch();
	}

	public void setSkeleton(Skeleton skeleton) {
		this.skeleton = skeleton;
	}

	public void setAnimationState(AnimationState animationState) {
		this.animationState = animationState;
	}

	public void setUseMesh(boolean value) {
		useMesh = value;
		// activeRenderer stays null until the first call.
		activeRenderer = useMesh ? meshRenderer : normalRenderer;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		try {
			// Animation advances only while visible and after AdBanner has supplied both objects.
			if (isVisible() && animationState != null && skeleton != null) {
				animationState.update(delta);
				animationState.apply(skeleton);
				skeleton.updateWorldTransform();
			}
		} catch (Exception ignored) {
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		try {
			if (animationState != null && skeleton != null) {
				if (!useMesh) {
					Color skeletonColor = skeleton.getColor();
					// parentAlpha is multiplied in only for this draw and then restored, e.g.
					// alpha 1 with parentAlpha 0.5 draws at 0.5 and goes back to 1, so fades don't
					// compound across frames.
					float originalAlpha = skeletonColor.a;
					skeleton.getColor().a *= parentAlpha;

					// AdBanner places this actor at the holder's centre, so the skeleton's origin
					// sits in the middle of the ad.
					skeleton.setPosition(getX(), getY());
					activeRenderer.draw(batch, skeleton);
					skeletonColor.a = originalAlpha;
				} else {
					// Mesh ads are drawn with a separate polygon batch.
					batch.end();

					// Copying both matrices keeps mesh output in the same place and at the same
					// scale as the stage batch.
					polygonBatch.setProjectionMatrix(batch.getProjectionMatrix());
					polygonBatch.setTransformMatrix(batch.getTransformMatrix());
					polygonBatch.begin();

					Color skeletonColor = skeleton.getColor();
					float originalAlpha = skeletonColor.a;
					skeleton.getColor().a *= parentAlpha;

					skeleton.setPosition(getX(), getY());
					activeRenderer.draw(polygonBatch, skeleton);
					skeletonColor.a = originalAlpha;

					polygonBatch.end();
					// Restarting the stage batch lets the actors drawn after this one keep
					// drawing.
					batch.begin();
				}
			}
		} catch (Exception ignored) {
		}
	}

}
