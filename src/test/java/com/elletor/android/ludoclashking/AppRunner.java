/*
 * Drives the app through a script read from the "steps" property, using Host for every action. The
 * launcher screen is shown as 00, and again as 01 after 2.5 s of running time. Each step is then
 * split into verb, key and value, dispatched to the matching Host call and followed by a numbered
 * screen dump. The run ends after the last step, or as soon as no activity is left.
 */
package com.elletor.android.ludoclashking;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app from its launcher and does the steps given in the system property "steps", separated
 * by ';': tap:ID, touch:X,Y, type:ID=TEXT, keys:TEXT, pick:ID=N, back, allow:PERMISSION, relaunch,
 * wait:MS, shot, set:PATH=JSON, get:PATH. Each step prints the screen and writes
 * target/screens/NN-Activity.png. Started by {@link Start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppRunner {
    @Test
    public void run() throws Exception {
        Host host = new Host();
        host.start();
        show(host, 0);
        host.waitMs(2500);
        show(host, 1);
        int n = 2;
        // With the property unset, the split yields one empty string, which is skipped, so only
        // screens 00 and 01 appear.
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            // For "type:edt=Zed" the verb is "type", arg "edt=Zed", key "edt" and value "Zed". For
            // "back" the verb is "back" and all three parts are empty. keys uses the whole arg, so
            // its text may contain '='.
            String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
            String arg = step.substring(verb.length()).replaceFirst("^:", "");
            String key = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
            String value = arg.substring(key.length()).replaceFirst("^=", "");
            switch (verb) {
                case "tap": host.tap(key); break;
                case "touch": host.touch(Float.parseFloat(key.split(",")[0]), Float.parseFloat(key.split(",")[1])); break;
                case "type": host.type(key, value); break;
                case "keys": host.keys(arg); break;
                case "pick": host.pick(key, Integer.parseInt(value)); break;
                case "back": host.back(); break;
                case "allow": host.allow(key); break;
                case "relaunch": host.relaunch(); break;
                case "wait": host.waitMs(Long.parseLong(key)); break;
                case "set": host.dbSet(key, value); break;
                case "get": System.out.println(key + " = " + host.dbGet(key)); break;
                case "shot": break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            show(host, n++);
            // A step that closes the last activity ends the run, and the remaining steps are
            // ignored.
            if (host.current() == null) return;
        }
    }

    private static void show(Host host, int n) throws Exception {
        if (host.current() == null) {
            System.out.println("== the app has closed");
            return;
        }
        System.out.print(host.describe());
        // With n = 3 on the menu this gives "03-MenuSceenAcitivity". Numbers above 99 simply grow
        // to three digits.
        String name = String.format("%02d-%s", n, host.current().getLocalClassName());
        System.out.println("   screenshot: " + host.screenshot(name));
    }
}
