/*
 * Runs after the dialog's score count-up. It writes the new score into the best label, zero-padded
 * to six digits, only when it beats the old best.
 */
package com.synefen.bounce.scoring;

class BestScoreUpdater implements Runnable
{
    final LevelCompleteDialog owner;
    final int score;
    final int best;

    BestScoreUpdater(LevelCompleteDialog owner, int score, int best)
    {
        this.owner = owner;
        this.score = score;
        this.best = best;
    }

    @Override
    public void run()
    {
        if (score > best)
        {
            owner.bestLabel.setText(String.format("%06d", score));
        }
    }
}
