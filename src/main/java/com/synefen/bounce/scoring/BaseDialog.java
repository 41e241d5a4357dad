/*
 * Base for the game's sliding dialogs: show packs the dialog, slides it down from above the stage
 * into the centre and runs OnShownTask, while hide slides it off below the stage and runs
 * HideFinishedTask. The fields buttonResult, closing and animating are shared with BackKeyListener
 * and the two tasks. A clicked button's object is stored by result and delivered to onResult only
 * after the hide animation finishes. The built-in title is replaced by a TitleLabel placed over
 * the top edge.
 */
package com.synefen.bounce.scoring;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.synefen.bounce.BaseClickListener;
import com.synefen.motion.ease.Easing;

public class BaseDialog extends Dialog {
	/**
	 * Object of the clicked button, stored by result and passed to onResult when hiding finishes;
	 * BackKeyListener sets it to null.
	 */
	Object buttonResult;
	/**
	 * Cleared on each show and set by BackKeyListener, so the back key triggers at most one hide
	 * per showing.
	 */
	boolean closing = false;
	/**
	 * True from show until OnShownTask runs at the end of the slide-in; the back key is ignored in
	 * that time.
	 */
	boolean animating = false;
	private Label titleLabel;

	public BaseDialog(String title, Skin skin) {
		super(title, skin);
		// Clipping and keep-within-stage are turned off so the title label, which reaches above
		// the top edge, and the off-stage start and end positions of the slides are neither cut
		// nor pulled back.
		getTitleLabel().setVisible(false);

		titleLabel = new TitleLabel(this, title, skin, "title");
		titleLabel.setAlignment(Align.center);
		addActor(titleLabel);
		setClip(false);
		setKeepWithinStage(false);
		setMovable(false);

		addListener(new BackKeyListener(this));

		getContentTable().padLeft(50).padTop(50).padRight(50).padBottom(30);
		getButtonTable().defaults().space(20);

	}

	/**
	 * Hook for subclasses, called by HideFinishedTask with buttonResult after the dialog has slid
	 * away.
	 */
	protected void onResult(Object object) {
	}

	public void setTitle(String title) {
		if (titleLabel != null) {
			titleLabel.setText(title);
			titleLabel.pack();
		}
	}

	@Override
	public Dialog button(Button button, Object object) {
		button.addListener(new BaseClickListener());
		return super.button(button, object);
	}

	protected void onShown() {
	}

	@Override
	public float getPrefHeight() {
		// The dialog is never sized smaller than its title label, in either height or width.
		return Math.max(super.getPrefHeight(), titleLabel.getPrefHeight());
	}

	@Override
	public float getPrefWidth() {
		return Math.max(super.getPrefWidth(), titleLabel.getPrefWidth());
	}

	@Override
	public void hide() {
		// Moves the dialog to a y of minus its own height minus the title's height, so both the
		// body and the title overhanging the top edge leave the screen, before the listener is
		// removed and the dialog is taken down.
		hide(Actions.sequence(Actions.moveTo(getX(), -getHeight() - titleLabel.getHeight(), 0.6f, Easing.slideOut), Actions.removeListener(ignoreTouchDown, true), Actions.run(new HideFinishedTask(this))));
	}

	@Override
	protected void result(Object object) {
		super.result(object);
		// Stored after the superclass call; it is read later by HideFinishedTask rather than acted
		// on here.
		buttonResult = object;
	}

	@Override
	public Dialog show(Stage stage) {
		closing = false;
		// The dialog starts just above the stage and slides to the centre; for example, a stage
		// 720 high and a dialog 400 high give a final y of 160. Packing first gives the size the
		// dialog shows at.
		pack();
		float y = (stage.getHeight() - getHeight()) / 2;
		float x = (stage.getWidth() - getWidth()) / 2;
		setPosition(x, stage.getHeight());
		getColor().a = 1f;
		animating = true;
		return show(stage, Actions.sequence(Actions.moveTo(x, y, 0.6f, Easing.slideIn), Actions.run(new OnShownTask(this))));
	}

	@Override
	public Dialog show(Stage stage, Action action) {
		pack();
		// Centres the title horizontally with its middle 5 units below the top edge; for a dialog
		// 400 high and a title 60 high, y is 400 - 30 - 5 = 365, so the title reaches up to 425.
		titleLabel.setPosition((getWidth() - titleLabel.getWidth()) / 2, getHeight() - titleLabel.getHeight() / 2 - 5);
		return super.show(stage, action);
	}
}
