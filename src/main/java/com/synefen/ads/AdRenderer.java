package com.synefen.ads;

import com.a.a.aq;
import com.a.a.bb;
import com.a.a.bc;
import com.a.a.s;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws one skeleton and advances its animation. Mesh ads are drawn with their own polygon batch.
 */
public class AdRenderer extends Actor {

	private PolygonSpriteBatch batchRenderer;
	private aq skeleton;
	private s animationState;
	private bb fboStyle;
	private bc normalStyle, activeStyle;
	private boolean useFbo;

	public AdRenderer() {
		fboStyle = new bb();
		normalStyle = new bc();
		batchRenderer = new PolygonSpriteBatch();
	}

	public void setSkeleton(aq skeleton) {
		this.skeleton = skeleton;
	}

	public void setAnimationState(s animationState) {
		this.animationState = animationState;
	}

	public void setUseFbo(boolean value) {
		useFbo = value;
		// activeStyle stays null until the first call.
		activeStyle = useFbo ? fboStyle : normalStyle;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		try {
			// The animation only advances while the renderer is visible.
			if (isVisible() && animationState != null && skeleton != null) {
				animationState.a(delta);
				animationState.a(skeleton);
				skeleton.b();
			}
		} catch (Exception ignored) {
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		try {
			if (animationState != null && skeleton != null) {
				if (!useFbo) {
					Color skeletonColor = skeleton.e();
					// Alpha is scaled only for this draw, then restored so fades do not compound.
					// For example, 1 × 0.5 draws at 0.5, then goes back to 1.
					float originalAlpha = skeletonColor.a;
					skeleton.e().a *= parentAlpha;

					skeleton.a(getX(), getY());
					activeStyle.a(batch, skeleton);
					skeletonColor.a = originalAlpha;
				} else {
					// Mesh ads are drawn with a separate polygon batch.
					batch.end();

					// Copying both matrices puts this batch in the same space as the stage's
					// batch.
					batchRenderer.setProjectionMatrix(batch.getProjectionMatrix());
					batchRenderer.setTransformMatrix(batch.getTransformMatrix());
					batchRenderer.begin();

					Color skeletonColor = skeleton.e();
					float originalAlpha = skeletonColor.a;
					skeleton.e().a *= parentAlpha;

					skeleton.a(getX(), getY());
					activeStyle.a(batchRenderer, skeleton);
					skeletonColor.a = originalAlpha;

					batchRenderer.end();
					// Restart the outer batch, which the caller expects to still be drawing.
					batch.begin();
				}
			}
		} catch (Exception ignored) {
		}
	}

}
