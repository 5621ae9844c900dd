package com.torrivio.fzuser.account;

import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the codes the stand-in prints to its console, as a tester at the console would. */
final class Codes {

    private static final StringBuilder CONSOLE = new StringBuilder();

    static {
        System.setOut(new PrintStream(System.out, true) {
            @Override
            public void println(String line) {
                synchronized (CONSOLE) {
                    CONSOLE.append(line).append('\n');
                }
                super.println(line);
            }
        });
    }

    private Codes() {
    }

    /** The last code printed on a line that contains the words, e.g. last("图形验证码") or last("13900000001 (1)"). */
    static String last(String words) {
        String console;
        synchronized (CONSOLE) {
            console = CONSOLE.toString();
        }
        String code = null;
        Matcher m = Pattern.compile("\\[stand-in\\] .*" + Pattern.quote(words) + ".*?(\\d+)\\s*$", Pattern.MULTILINE).matcher(console);
        while (m.find()) {
            code = m.group(1);
        }
        if (code == null) {
            throw new AssertionError("no code printed for " + words);
        }
        return code;
    }

    static void init() {
    }
}
