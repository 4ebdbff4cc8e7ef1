/*
 * Task variant that stores a transfer speed and an optional UI callback.
 */
package com.teltetra.lychee.http.task;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * 速度任务，通过继承这个任务类，以及正常的关联之后，就可收到任务的速度变化
 */
public class SpeedTask extends Task {

    private long speed;

    private Function0<Unit> updateUI;

    /**
     * The callback runs at once when it is set. Passing null clears it without a call.
     */
    public void setUpdateUI(Function0<Unit> update) {
        this.updateUI = update;
        if (update != null) {
            update.invoke();
        }
    }

    public Function0<Unit> getUpdateUI() {
        return updateUI;
    }

    /**
     * Only stores the speed. It does not run updateUI.
     */
    public final void setSpeed(long speed) {
        this.speed = speed;
    }
}
