/*
 * Shows an int in a single Label inside a transformable container. Subclasses pick the text
 * through formatValue and react to changes through onValueChanged.
 */
package com.synefen.bounce.scoring;

import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class CounterLabel extends Container
{

    private int value;

    public CounterLabel(Skin skin)
    {
        this(skin, "default");
    }

    public CounterLabel(Skin skin, String labelStyle)
    {
        super(new Label("", skin, labelStyle));
        // init runs from the constructor, so an overriding formatValue is called before the
        // subclass's own fields are assigned.
        init();
    }

    private void init()
    {
        // Transform is on so that scaling the container around its origin also scales the label.
        setTransform(true);
        this.value = 0;
        ((Label) getActor()).setText(formatValue(value));
        pack(); // recompute the size
    }

    protected String formatValue(int number)
    {
        return "" + number;
    }

    protected void onValueChanged()
    {

    }

    /**
     * The text is rebuilt and the hook fired only when the value really differs, so polling this
     * every frame is cheap.
     */
    public void setValue(int newValue)
    {
        if (this.value != newValue)
        {
            this.value = newValue;
            ((Label) getActor()).setText(formatValue(this.value));
            onValueChanged();
        }
    }
}
