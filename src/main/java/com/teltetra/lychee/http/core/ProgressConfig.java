/*
 * Holds the process-wide choice of calculator classes for download progress and speed, plus the
 * listener and calculator contracts. DefaultSpeedCalculator keeps the last percent, time and byte
 * count as mutable state, so each instance follows one transfer.
 */
package com.teltetra.lychee.http.core;

public final class ProgressConfig {
    public static final ProgressConfig INSTANCE = new ProgressConfig();

    /**
     * These are static and can be replaced. The instance getters on INSTANCE simply return
     * whatever these fields hold at the time of the call.
     */
    public static Class<? extends SpeedCalculator> speedCalculatorClass = DefaultSpeedCalculator.class;
    public static Class<? extends SpeedCalculator> progressCalculatorClass = DefaultSpeedCalculator.class;

    public final Class<? extends SpeedCalculator> getSpeedCalculatorClass() {

        return speedCalculatorClass;
    }

    public final Class<? extends SpeedCalculator> getProgressCalculatorClass() {
        return progressCalculatorClass;
    }

    public interface ProgressListener {
        void onProgress(String type, long current, long total, long speed, int progress);
    }

    public interface SpeedCalculator {
        /**
         * 下载速度中的进度更新，是否需要更新
         *
         * @param current 当前大小
         * @param total   总大小
         */
        boolean shouldUpdate(long current, long total);

        int getPercent(long current, long total);

        /**
         * @return b/s
         */
        long getSpeed(long current, long total);
    }


    public static final class DefaultSpeedCalculator implements SpeedCalculator {

        public int lastPercent;
        public long lastTime;
        public long lastBytes;
        public long speed;

        /****
         * 每下载200毫秒或进度更新就回调一次
         */
        @Override
        public boolean shouldUpdate(long current, long total) {
            long now = System.currentTimeMillis();
            int curPercent = getPercent(current, total);
            // Example: with lastPercent at 40 and a current percent of 41, it returns true.
            // lastTime changes only in getSpeed, so the 200 ms branch advances only when getSpeed
            // is called as well.
            if (curPercent - lastPercent > 0 || now - lastTime >= 200) {
                lastPercent = curPercent;
                return true;
            }
            return false;
        }

        @Override
        public int getPercent(long current, long total) {
            // A total of 0 or less gives 0 and avoids division by zero. The multiplication by 100
            // comes before the division so that integer division does not truncate to 0.
            return total > 0 ? (int) (current * 100 / total) : 0;
        }

        @Override
        public long getSpeed(long current, long total) {

            long now = System.currentTimeMillis();
            // Example: 500,000 bytes over 250 ms gives 500000*1000/250 = 2,000,000 b/s. Calls
            // within 200 ms return the previous speed.
            if (now - lastTime > 200) {
                //计算这次文件写的速度
                long cur = (current - lastBytes) * 1000 / (now - lastTime);
                lastTime = now;
                lastBytes = current;
                speed = cur;
                return cur;
            }
            return speed;

        }
    }
}
