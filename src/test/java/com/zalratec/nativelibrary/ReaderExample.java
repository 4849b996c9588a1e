package com.zalratec.nativelibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The RFID module's example: the bridge reads calls from the file named by -Dcalls, one a line
 * ("methodName {json options}"; # starts a comment), calls each @JSMethod and prints what each
 * callback got and each global event. The reader's tags come from -Dreader.tags, the barcode the
 * scan head reads from -Dscan.barcode, the PDA's model (ro.build.developer) from -Dro.build.developer.
 * A call that throws is printed with its cause, and the next call runs, as in the app's bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderExample {
    @Test
    public void run() throws Exception {
        if (System.getProperty("ro.build.developer") != null) {
            ShadowSystemProperties.override("ro.build.developer", System.getProperty("ro.build.developer"));
        }
        ReaderHost host = new ReaderHost();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] call = line.split("\\s+", 2);
            System.out.println("> " + line);
            try {
                String answer = host.call(call[0], call.length > 1 ? call[1] : null);
                if (answer != null) {
                    System.out.println("  callback: " + answer);
                }
            } catch (InvocationTargetException e) {
                System.out.println("  threw: " + e.getCause());
            }
            for (String event : host.events) {
                System.out.println("  event: " + event);
            }
            host.events.clear();
        }
    }
}
