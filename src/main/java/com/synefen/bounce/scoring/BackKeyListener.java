/*
 * Handles the ESCAPE and BACK keys for a BaseDialog by marking it as closing with no button result
 * and hiding it, so the hide animation ends by reporting null to onResult.
 */
package com.synefen.bounce.scoring;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class BackKeyListener extends InputListener {
    final BaseDialog dialog;

    BackKeyListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean keyDown(InputEvent event, int keycode) {

        if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
            // The key is ignored while the dialog is already closing or still sliding in;
            // returning false leaves the event unhandled so other listeners may see it.
            if (!dialog.closing && !dialog.animating) {
                dialog.closing = true;
                dialog.buttonResult = null;
                dialog.hide();
                return true;
            } else {
                return false;
            }
        } else {
            return super.keyDown(event, keycode);
        }
    }
}
