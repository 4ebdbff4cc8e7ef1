package com.teltetra.lychee.http.task;

import app.util.g_2;

import z5.a_2;

/**
 * 速度任务，通过继承这个任务类，以及正常的关联之后，就可收到任务的速度变化
 */
public class SpeedTask extends Task {

    private long speed;

    private a_2<g_2> updateUI;

    /**
     * A non-null callback is invoked immediately on being set.
     */
    public void setUpdateUI(a_2<g_2> update) {
        this.updateUI = update;
        if (update != null) {
            update.invoke();
        }
    }

    public a_2<g_2> getUpdateUI() {
        return updateUI;
    }

    public final void setSpeed(long speed) {
        this.speed = speed;
    }
}
