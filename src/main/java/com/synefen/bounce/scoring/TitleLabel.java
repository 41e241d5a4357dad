/*
 * Title label whose preferred height is the minimum height of its style background when the style
 * has one, and otherwise the text's height, so a title banner keeps its drawn height.
 */
package com.synefen.bounce.scoring;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

class TitleLabel extends Label {
    final BaseDialog dialog;

    TitleLabel(BaseDialog dialog, CharSequence text, Skin skin, String styleName) {
        super(text, skin, styleName);
        this.dialog = dialog;
    }

    @Override
    public float getPrefHeight() {
        return getStyle().background != null ? getStyle().background.getMinHeight() : super.getPrefHeight();
    }
}
