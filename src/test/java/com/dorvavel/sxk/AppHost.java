package com.dorvavel.sxk;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start: `mvn -q test -Dtest=AppHost [-Dsteps=FILE]`. Starts the backend stand-in, launches the
 * app as the launcher would and carries out the steps of FILE, one per line, printing the screen
 * after each: start, open ACTIVITY [key=value…], tap ID|"text" (a text or a bottom tab's title),
 * type ID TEXT, code ID PHONE (the code last sent to PHONE), choose TEXT (the open picker's row),
 * item LIST_ID N, refresh ID, more ID, dialog N, grant, back, wait MS, shot FILE.png. With no
 * steps it starts the app and prints the first screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        String file = System.getProperty("steps", "");
        List<String> steps = file.isEmpty() ? Collections.singletonList("start")
                : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        Host host = new Host();
        for (String line : steps) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                step(host, line);
                host.pass(300);
            } catch (Throwable e) {
                System.out.println("! " + e);
            }
            System.out.println(host.describe());
        }
    }

    private static void step(Host host, String line) throws Exception {
        List<String> w = words(line);
        String arg = w.size() > 1 ? w.get(1) : "";
        switch (w.get(0)) {
            case "start":
                host.start();
                break;
            case "open":
                Bundle extras = new Bundle();
                for (String kv : w.subList(2, w.size())) {
                    extras.putString(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
                }
                host.open(arg, extras);
                break;
            case "tap":
                if (line.substring(4).trim().startsWith("\"")) {
                    host.tap(arg);
                } else {
                    host.tap(Host.id(arg));
                }
                break;
            case "type":
                host.type(Host.id(arg), String.join(" ", w.subList(2, w.size())));
                break;
            case "code":
                host.type(Host.id(arg), host.backend.codeFor(w.get(2)));
                break;
            case "choose":
                host.choose(arg);
                break;
            case "item":
                host.item(Host.id(arg), Integer.parseInt(w.get(2)));
                break;
            case "refresh":
                host.refresh(Host.id(arg));
                break;
            case "more":
                host.more(Host.id(arg));
                break;
            case "dialog":
                host.dialogButton(Integer.parseInt(arg));
                break;
            case "grant":
                host.answerPermissions(true);
                break;
            case "back":
                host.back();
                break;
            case "wait":
                host.pass(Long.parseLong(arg));
                break;
            case "shot":
                host.shot(arg);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + w.get(0));
        }
    }

    /** Splits a step into words; "quoted text" is one word. */
    private static List<String> words(String line) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
        while (m.find()) {
            out.add(m.group(1) != null ? m.group(1) : m.group(2));
        }
        return out;
    }
}
