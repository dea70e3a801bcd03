/*
 * Reads an opening book from a UTF-8 stream into the shared BOOK map, which GameLogic.computeMove
 * reads on its worker thread.
 */
package com.qx.chinesechess.book;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Opening book: "FEN-board side" -> moves in ICCS (e.g. h2e2).
public class BookLoader {
    public static final Map<String, String[]> BOOK = new ConcurrentHashMap<>();

    public static void load(InputStream in) throws IOException {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            for (String s; (s = r.readLine()) != null; ) {
                // Example: "board w h2e2 b0c2" gives key "board w" and moves [h2e2, b0c2]; lines
                // with fewer than three tokens are skipped, and a repeated key keeps the last
                // line.
                String[] p = s.trim().split("\\s+");
                if (p.length > 2 && !s.startsWith("#"))
                    BOOK.put(p[0] + " " + p[1], Arrays.copyOfRange(p, 2, p.length));
            }
        }
    }
}
