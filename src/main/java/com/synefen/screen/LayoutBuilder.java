/*
 * Pooled fluent builder that records up to four edge constraints for one actor, then positions it
 * and possibly stretches it. Each edge slot holds an anchor actor (null means the stage), which
 * edge or centre of that anchor to use, and an offset. A later call on the same slot overwrites
 * the earlier one. apply hands the slots to applyAlignment, which turns each into a stage
 * coordinate and then sets the actor's x, y, width and height in its parent's coordinates.
 * Instances come from forActor and return to the pool through free, which resets every field.
 */
package com.synefen.screen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

public class LayoutBuilder implements Pool.Poolable
{
    private Stage stage;
    private Actor target;

    /**
     * One anchor per target edge; null means the edge is measured from the stage itself.
     */
    private Actor leftAnchor;
    private Actor topAnchor;
    private Actor rightAnchor;
    private Actor bottomAnchor;

    /**
     * Added to the anchor point in stage units; a positive value moves right or up for every edge.
     */
    private float leftOffset;
    private float topOffset;
    private float rightOffset;
    private float bottomOffset;

    /**
     * Says which point of the anchor each edge uses; None leaves that edge unconstrained.
     */
    private Alignment hAlignLeft;
    private Alignment vAlignTop;
    private Alignment hAlignRight;
    private Alignment vAlignBottom;

    /**
     * Starts in the same empty state that free restores.
     */
    private LayoutBuilder()
    {
        reset();
    }

    /**
     * Pooled instances were reset when freed, and new ones in the constructor, so every builder
     * starts with no constraints.
     */
    public static LayoutBuilder forActor(Actor actor, Stage stage)
    {
        return Pools.obtain(LayoutBuilder.class).setTarget(actor).setStage(stage);
    }

    @Override
    public void reset()
    {
        // Clearing everything keeps leftover constraints from leaking to the next user of this
        // pooled instance.
        target = null;
        stage = null;

        leftAnchor = null;
        topAnchor = null;
        rightAnchor = null;
        bottomAnchor = null;

        leftOffset = 0;
        topOffset = 0;
        rightOffset = 0;
        bottomOffset = 0;

        hAlignLeft = Alignment.None;
        vAlignTop = Alignment.None;
        hAlignRight = Alignment.None;
        vAlignBottom = Alignment.None;
    }

    public LayoutBuilder setTarget(Actor actor)
    {
        this.target = actor;
        return this;
    }

    public LayoutBuilder setStage(Stage stage)
    {
        this.stage = stage;
        return this;
    }

    /**
     * The size setters change the target at once, not at apply. Call them before centerXOf or
     * centerYOf, which read the size when called.
     */
    public LayoutBuilder setSquare(float value)
    {
        target.setSize(value, value);
        return this;
    }

    public LayoutBuilder setWidth(float value)
    {
        target.setWidth(value);
        return this;
    }

    public LayoutBuilder setHeight(float value)
    {
        target.setHeight(value);
        return this;
    }

    public LayoutBuilder setSize(float width, float height)
    {
        target.setSize(width, height);
        return this;
    }

    /**
     * Puts the target's left edge at the anchor's right edge plus offset; an anchor spanning stage
     * x 0 to 100 with offset 10 gives a left edge of 110.
     */
    public LayoutBuilder rightOf(Actor actor, float offset)
    {
        leftAnchor = actor;
        hAlignLeft = Alignment.Right;
        leftOffset = offset;
        return this;
    }

    /**
     * Lines the target's left edge up with the anchor's left edge plus offset.
     */
    public LayoutBuilder alignLeft(Actor actor, float offset)
    {
        leftAnchor = actor;
        hAlignLeft = Alignment.Left;
        leftOffset = offset;
        return this;
    }

    /**
     * Uses the same offset on both axes.
     */
    public LayoutBuilder centerOn(Actor actor, float offset)
    {
        return centerOf(actor, offset, offset);
    }

    public LayoutBuilder centerOf(Actor actor, float offsetX, float offsetY)
    {
        return centerXOf(actor, offsetX).centerYOf(actor, offsetY);
    }

    /**
     * Centering is stored as a left-edge constraint: the anchor's centre plus offset minus half
     * the target's current width. Width 100 on a 400-wide anchor at x 0 gives leftOffset -50 and a
     * left edge of 150. Adding a right-edge constraint too would stretch the target from that left
     * edge instead.
     */
    public LayoutBuilder centerXOf(Actor actor, float offset)
    {
        leftAnchor = actor;
        hAlignLeft = Alignment.Center;
        leftOffset = offset - target.getWidth() / 2;
        return this;
    }

    /**
     * Vertical counterpart of centerXOf, stored as a bottom-edge constraint using the height at
     * call time.
     */
    public LayoutBuilder centerYOf(Actor actor, float offset)
    {
        bottomAnchor = actor;
        vAlignBottom = Alignment.Center;
        bottomOffset = offset - target.getHeight() / 2;
        return this;
    }

    /**
     * Puts the target's right edge at the anchor's left edge plus offset, so a gap needs a
     * negative offset. An anchor at x 200, offset -10 and width 50 give x 140.
     */
    public LayoutBuilder leftOf(Actor actor, float offset)
    {
        rightAnchor = actor;
        hAlignRight = Alignment.Left;
        rightOffset = offset;
        return this;
    }

    public LayoutBuilder alignRight(Actor actor, float offset)
    {
        rightAnchor = actor;
        hAlignRight = Alignment.Right;
        rightOffset = offset;
        return this;
    }

    public LayoutBuilder alignBottom(Actor actor, float offset)
    {
        bottomAnchor = actor;
        vAlignBottom = Alignment.Bottom;
        bottomOffset = offset;
        return this;
    }

    public LayoutBuilder alignTop(Actor actor, float offset)
    {
        topAnchor = actor;
        vAlignTop = Alignment.Top;
        topOffset = offset;
        return this;
    }

    /**
     * Puts the target's top edge at the anchor's bottom plus offset, so a gap below needs a
     * negative offset.
     */
    public LayoutBuilder below(Actor actor, float offset)
    {
        topAnchor = actor;
        vAlignTop = Alignment.Bottom;
        topOffset = offset;
        return this;
    }

    /**
     * Puts the target's bottom edge at the anchor's top plus offset; an anchor at y 100 with
     * height 50 and offset 10 gives y 160.
     */
    public LayoutBuilder above(Actor actor, float offset)
    {
        bottomAnchor = actor;
        vAlignBottom = Alignment.Top;
        bottomOffset = offset;
        return this;
    }

    //Left Align
    public LayoutBuilder leftOffsetOf(float offset)
    {
        // Keeps the current left anchor but switches the slot to left-edge alignment, dropping any
        // Right or Center setting.
        return alignLeft(leftAnchor, offset);
    }

    public LayoutBuilder alignLeftEdge()
    {
        return alignLeft(leftAnchor, 0);
    }

    public LayoutBuilder centerX(Actor actor)
    {
        return centerXOf(actor, 0);
    }

    public LayoutBuilder centerOnStageX()
    {
        // A null anchor centres on the stage width; half the target width is still subtracted.
        return centerXOf(null, 0);
    }

    //Top Align
    public LayoutBuilder topOffsetOf(float offset)
    {
        // Same as leftOffsetOf, for the top slot.
        return alignTop(topAnchor, offset);
    }

    public LayoutBuilder alignTopEdge()
    {
        return alignTop(topAnchor, 0);
    }

    public LayoutBuilder centerY(Actor actor)
    {
        return centerYOf(actor, 0);
    }

    public LayoutBuilder centerOnStageY()
    {
        return centerYOf(null, 0);
    }

    //Right Align
    public LayoutBuilder rightOffsetOf(float offset)
    {
        return alignRight(rightAnchor, offset);
    }

    public LayoutBuilder alignRightEdge()
    {
        return alignRight(rightAnchor, 0);
    }

    public LayoutBuilder centerOnStage()
    {
        return centerOn(null, 0);
    }

    public LayoutBuilder bottomOffsetOf(float offset)
    {
        return alignBottom(bottomAnchor, offset);
    }

    public LayoutBuilder alignBottomEdge()
    {
        return alignBottom(bottomAnchor, 0);
    }

    /**
     * Pool.free calls reset, so the target, stage and anchors are dropped and this object may be
     * handed to another caller; do not use it afterwards.
     */
    public void free()
    {
        Pools.free(this);
    }

    /**
     * With freeAfterUse false the builder keeps its constraints and can be applied again, for
     * example after the anchors move. With true, the returned reference is already pooled and
     * reset.
     */
    public LayoutBuilder apply(boolean freeAfterUse)
    {
        applyAlignment(target, stage,
                leftAnchor, topAnchor, rightAnchor, bottomAnchor,
                hAlignLeft, vAlignTop, hAlignRight, vAlignBottom,
                leftOffset, topOffset, rightOffset, bottomOffset
        );

        if (freeAfterUse) free();

        return this;
    }

    public LayoutBuilder applyAndFree()
    {
        return apply(true);
    }

    // Wrapped in builder
    public static void applyAlignment(Actor actor, Stage stage,
                                      Actor leftAnchor, Actor topAnchor, Actor rightAnchor, Actor bottomAnchor,
                                      Alignment hAlignLeft, Alignment vAlignTop, Alignment hAlignRight, Alignment vAlignBottom,
                                      float leftOffset, float topOffset, float rightOffset, float bottomOffset
    )
    {
        // Edge positions in stage coordinates; each flag records whether that edge slot was
        // active.
        float left = 0;
        float bottom = 0;
        float right = 0;
        float top = 0;

        boolean lefted = false;
        boolean underneath = false;
        boolean righted = false;
        boolean above = false;

        // One pooled vector serves every conversion and is returned at the end.
        Vector2 temp = Pools.obtain(Vector2.class);

        if (hAlignLeft == Alignment.Left)
        {
            lefted = true;
            if (leftAnchor != null)
            {
                temp.set(0, 0);
                // localToStageCoordinates folds in the anchor's and its ancestors' positions and
                // transforms, so the anchor may sit in any group.
                leftAnchor.localToStageCoordinates(temp);
            }
            else
            {
                temp.set(0, 0);
            }
            temp.add(leftOffset, 0);
            left = temp.x;
        }
        else if (hAlignLeft == Alignment.Right)
        {
            lefted = true;
            if (leftAnchor != null)
            {
                temp.set(leftAnchor.getWidth(), 0);
                leftAnchor.localToStageCoordinates(temp);
            }
            else
            {
                // A null anchor measures from the stage: its width for Right, half of it for
                // Center, and 0 for Left, where the stage is not touched.
                temp.set(stage.getWidth(), 0);
            }
            temp.add(leftOffset, 0);
            left = temp.x;
        }
        else if (hAlignLeft == Alignment.Center)
        {
            lefted = true;
            if (leftAnchor != null)
            {
                temp.set(leftAnchor.getWidth() / 2, 0);
                leftAnchor.localToStageCoordinates(temp);
            }
            else
            {
                temp.set(stage.getWidth() / 2, 0);
            }
            temp.add(leftOffset, 0);
            left = temp.x;
        }

        if (hAlignRight == Alignment.Left)
        {
            righted = true;
            if (rightAnchor != null)
            {
                temp.set(0, 0);
                rightAnchor.localToStageCoordinates(temp);
            }
            else
            {
                temp.set(0, 0);
            }
            temp.add(rightOffset, 0);
            right = temp.x;
        }
        else if (hAlignRight == Alignment.Right)
        {
            righted = true;
            if (rightAnchor != null)
            {
                temp.set(rightAnchor.getWidth(), 0);
                rightAnchor.localToStageCoordinates(temp);
            }
            else
            {
                temp.set(stage.getWidth(), 0);
            }
            temp.add(rightOffset, 0);
            right = temp.x;
        }
        else if (hAlignRight == Alignment.Center)
        {
            righted = true;
            if (rightAnchor != null)
            {
                temp.set(rightAnchor.getWidth() / 2, 0);
                rightAnchor.localToStageCoordinates(temp);
            }
            else
            {
                temp.set(stage.getWidth() / 2, 0);
            }
            temp.add(rightOffset, 0);
            right = temp.x;
        }

        // Vertical axis
        if (vAlignTop == Alignment.Top)
        {
            above = true;
            if (topAnchor != null)
            {
                // Top uses the anchor's local point (0, height), so an anchor 50 high at stage y
                // 100 gives 150 before the offset.
                temp.set(0, topAnchor.getHeight());
                topAnchor.localToStageCoordinates(temp);
            }
            else
            {
                temp.set(0, stage.getHeight());
            }
            temp.add(0, topOffset);
            top = temp.y;
        }
        else if (vAlignTop == Alignment.Bottom)
        {
            above = true;
            if (topAnchor != null)
            {
                temp.set(0, 0);
                topAnchor.localToStageCoordinates(temp);
            }
            else
            {
                temp.set(0, 0);
            }
            temp.add(0, topOffset);
            top = temp.y;
        }
        else if (vAlignTop == Alignment.Center)
        {
            above = true;
            if (topAnchor != null)
            {
                temp.set(0, topAnchor.getHeight() / 2);
                topAnchor.localToStageCoordinates(temp);
            }
            else
            {
                temp.set(0, stage.getHeight() / 2);
            }
            temp.add(0, topOffset);
            top = temp.y;
        }

        if (vAlignBottom == Alignment.Top)
        {
            underneath = true;
            if (bottomAnchor != null)
            {
                temp.set(0, bottomAnchor.getHeight());
                bottomAnchor.localToStageCoordinates(temp);
            }
            else
            {
                temp.set(0, stage.getHeight());
            }
            temp.add(0, bottomOffset);
            bottom = temp.y;
        }
        else if (vAlignBottom == Alignment.Bottom)
        {
            underneath = true;
            if (bottomAnchor != null)
            {
                temp.set(0, 0);
                bottomAnchor.localToStageCoordinates(temp);
            }
            else
            {
                temp.set(0, 0);
            }
            temp.add(0, bottomOffset);
            bottom = temp.y;
        }
        else if (vAlignBottom == Alignment.Center)
        {
            underneath = true;
            if (bottomAnchor != null)
            {
                temp.set(0, bottomAnchor.getHeight() / 2);
                bottomAnchor.localToStageCoordinates(temp);
            }
            else
            {
                temp.set(0, stage.getHeight() / 2);
            }
            temp.add(0, bottomOffset);
            bottom = temp.y;
        }

        // The edges are stage values, but x and y are set in the parent's space, so each goes
        // through the parent; an actor with no parent takes them as they are.
        Actor parent = actor.getParent();

        // With no active horizontal slot none of these branches runs, and x and width keep their
        // values.
        if (lefted && righted)
        {
            // Both horizontal edges stretch the target: width is right minus left with no
            // clamping, so left 100 and right 300 give width 200 and x 100.
            actor.setWidth(right - left);

            if (parent != null)
            {
                temp.set(left, 0);
                parent.stageToLocalCoordinates(temp);
                actor.setX(temp.x);
            }
            else
            {
                actor.setX(left);
            }
        }
        else if (lefted)
        {
            if (parent != null)
            {
                temp.set(left, 0);
                parent.stageToLocalCoordinates(temp);
                actor.setX(temp.x);
            }
            else
            {
                actor.setX(left);
            }
        }
        else if (righted)
        {
            if (parent != null)
            {
                // With only a right edge, x is that edge minus the current width, so the size must
                // be set first.
                temp.set(right - actor.getWidth(), 0);
                parent.stageToLocalCoordinates(temp);
                actor.setX(temp.x);
            }
            else
            {
                actor.setX(right - actor.getWidth());
            }
        }

        if (above && underneath)
        {
            // With both vertical edges, height is top minus bottom and y is the bottom edge.
            actor.setHeight(top - bottom);

            if (parent != null)
            {
                temp.set(0, bottom);
                parent.stageToLocalCoordinates(temp);
                actor.setY(temp.y);
            }
            else
            {
                actor.setY(bottom);
            }
        }
        else if (underneath)
        {
            if (parent != null)
            {
                temp.set(0, bottom);
                parent.stageToLocalCoordinates(temp);
                actor.setY(temp.y);
            }
            else
            {
                actor.setY(bottom);
            }
        }
        else if (above)
        {
            if (parent != null)
            {
                // With only a top edge, y is that edge minus the current height.
                temp.set(0, top - actor.getHeight());
                parent.stageToLocalCoordinates(temp);
                actor.setY(temp.y);
            }
            else
            {
                actor.setY(top - actor.getHeight());
            }
        }

        Pools.free(temp);
    }
}
