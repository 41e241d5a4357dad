package com.synefen.bounce.scoring;

/**
 * Runs at the end of BaseDialog's hide animation, handing the stored button result to onResult and
 * then removing the dialog.
 */
class HideFinishedTask implements Runnable {
    final BaseDialog dialog;

    HideFinishedTask(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.onResult(dialog.buttonResult);
        dialog.remove();
    }
}
