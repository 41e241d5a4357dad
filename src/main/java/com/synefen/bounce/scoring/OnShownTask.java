package com.synefen.bounce.scoring;

/**
 * Runs when BaseDialog's slide-in finishes, clearing animating so the back key works again, then
 * calling the onShown hook.
 */
class OnShownTask implements Runnable {
    final BaseDialog dialog;

    OnShownTask(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.animating = false;
        dialog.onShown();
    }
}
