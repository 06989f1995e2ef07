package com.elletor.android.ludoclashking;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command's main: runs {@link AppRunner} under Robolectric, then ends the JVM. */
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppRunner.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
