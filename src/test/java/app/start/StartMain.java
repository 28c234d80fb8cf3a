/*
 * Runs StartScreen through JUnitCore from a plain main method, handing it the link and the PNG
 * path as system properties because a Robolectric test takes no arguments. It prints each
 * failure's trace and exits with status 0 on success and 1 otherwise.
 */
package app.start;

import app.data.TestStub;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the program: the stand-in server on a loopback port, then MainActivity inside Robolectric
 * (StartScreen) with its launcher intent, or with the belvalia:// link given as the first argument.
 * The text of every window is printed and a PNG of the top one saved (second argument, default
 * start.png).
 */
public final class StartMain {
    private StartMain() {}

    public static void main(String[] args) {
        // The server and its URL come first: the app reads the URL when BuildConfig loads.
        System.out.println("stand-in server: " + TestStub.url());
        // A missing first argument becomes the empty string, which StartScreen takes as the
        // launcher case.
        System.setProperty(StartScreen.LINK, args.length > 0 ? args[0] : "");
        System.setProperty(StartScreen.PNG, args.length > 1 ? args[1] : "start.png");
        Result result = new JUnitCore().run(StartScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status mirrors the run's result, so a calling script can test it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
