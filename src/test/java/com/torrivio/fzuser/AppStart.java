package com.torrivio.fzuser;

import com.torrivio.fzuser.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/**
 * The app's start (README): launches MainActivity against the backend stand-in, then replays the steps of the file
 * named by -Dsteps, one a line: "tap ID", "text TEXT" (tap what shows TEXT), "type ID TEXT", "back". After each
 * step it waits until nothing has happened for 1.5 s (pictures load in the background), prints the texts on
 * screen and a toast shown since the last step, and saves a PNG under target/screens/. Not named *Test: only run on request.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Phone phone = new Phone().launch(MainActivity.class);
        phone.settle(1500);
        show(phone, 0, "start");
        String file = System.getProperty("steps");
        List<String> steps = file == null || file.isEmpty() ? Collections.<String>emptyList()
                : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        int n = 0;
        for (String line : steps) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\\s+", 3);
            switch (parts[0]) {
                case "tap":
                    phone.tap(parts[1]);
                    break;
                case "text":
                    phone.tapText(line.substring(4).trim());
                    break;
                case "type":
                    phone.type(parts[1], parts.length > 2 ? parts[2] : "");
                    break;
                case "back":
                    phone.back();
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + line);
            }
            phone.settle(1500);
            show(phone, ++n, line);
        }
    }

    private static android.widget.Toast lastToast;

    private static void show(Phone phone, int n, String step) throws Exception {
        File png = phone.screenshot(new File(String.format("target/screens/%02d.png", n)));
        System.out.println("== " + n + ": " + step + " -> " + phone.top().getClass().getSimpleName());
        System.out.println(String.join(" | ", phone.texts()));
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        System.out.println("   screen: " + png.getPath());
    }
}
