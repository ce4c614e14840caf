package com.nostra13.universalimageloader.core;

final class LoadAndDisplayImageTask {
    private LoadAndDisplayImageTask() {
    }

    /** 任务所在线程被中断 */
    static class TaskCancelledException extends Exception {
    }
}
