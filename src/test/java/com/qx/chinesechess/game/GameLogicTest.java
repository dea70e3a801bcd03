/*
 * Tests GameLogic directly, without a view: legality for each piece, check and facing generals,
 * mate outcomes, the starting position with handicaps, FEN round trips against the opening book,
 * and retracting a move. A listener records every message id and sound id in one list, so a test
 * can assert the exact order of feedback.
 */
package com.qx.chinesechess.game;

import static org.junit.Assert.*;

import com.qx.chinesechess.TestSupport;
import com.qx.chinesechess.book.BookLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

import phone.qytew.xiangqi.R;

@RunWith(RobolectricTestRunner.class)
public class GameLogicTest {
    private final List<Integer> log = new ArrayList<>();
    private final GameLogic g = new GameLogic(null);

    {
        g.setListener(new GameListener() {
            public void onThinkStart() { }
            public void onThinkEnd() { }
            public void onMessage(int id) { log.add(id); }
            public void onPlaySound(int i) { log.add(i); }
        });
    }

    // the player has the side to move; ok: legal moves, bad: illegal ones
    private void rules(String fen, String ok, String bad) {
        // The first argument is true when black is to move, which gives the computer red and the
        // player black.
        g.loadFen(fen.endsWith("b"), fen);
        // Moves are written from-to, a file letter then a rank digit, as in d0e0.
        for (String m : ok.split(" ")) assertTrue(m, g.legalMoves().contains(GameLogic.move(m)));
        for (String m : bad.split(" ")) assertFalse(m, g.legalMoves().contains(GameLogic.move(m)));
    }

    private static List<Integer> book(String fen) {
        List<Integer> l = new ArrayList<>();
        for (String s : BookLoader.BOOK.get(fen)) l.add(GameLogic.move(s));
        return l;
    }

    @Test
    public void pieceRules() {
        // palace, elephant river and eye, pawn before/after the river, horse leg, cannon screen
        rules("5k3/9/7p1/9/4P2P1/2B6/3P5/3A2pC1/1P7/1N1K5 w", "d0e0 d2e1 c4a2 d3d4 e5e6 e5d5 b0d1 h2h7 h2i2",
                "d0c0 d2c3 d2c1 c4e6 c4a6 c4e2 d3c3 d3e3 e5e4 b0a2 b0c2 h2h6 h2g2");
        rules("3k5/9/3a5/6p2/2b6/4p4/9/9/9/4K4 b", "c5a7 c5e7 e4e3 e4d4 g6g5 d7e8", "c5a3 c5e3 e4e5 g6f6 d7c6");
    }

    @Test
    public void checkAndFacingGenerals() {
        // squares a pawn, horse or cannon attacks
        rules("3k5/9/9/3p5/9/9/9/cp5n1/2p1K4/9 w", "e1e0", "e1d1 e1f1 e1e2");
        // check by a rook; facing generals
        rules("3k5/4r4/9/9/9/9/9/9/R8/4K4 w", "a1e1 e0f0", "a1a2 e0e1 e0d0");
        // Under the rook check only a1e1, which blocks, and e0f0, which steps aside, remain.
        assertEquals(2, g.legalMoves().size());
        // the horse between the generals is pinned, even for the computer
        rules("4k4/9/9/9/6r2/4N4/9/9/9/4K4 w", "e0d0 e0f0 e0e1", "e4g5 e4c5 e4g3");
        g.setLevel(0);
        // Even at level 0 the computer's move must respect the pin.
        assertTrue(g.legalMoves().contains(g.computeMove()));
    }

    @Test
    public void mateIsLoss() throws Exception {
        String fen = "3k5/7R1/9/9/9/9/9/9/R8/4K4 w";
        g.loadFen(false, fen);
        // Selects the rook on a1 (SELECT), tries the illegal b2 (ILLEGAL), then mates on a9 (WIN,
        // you_win).
        g.onSquareTouched(0, 1);
        g.onSquareTouched(1, 2);
        g.onSquareTouched(0, 9);
        assertTrue(g.isOver());
        // the computer has red and mates the player
        g.setLevel(1);
        g.loadFen(true, fen);
        TestSupport.waitUntil(() -> !g.isThinking());
        assertEquals(Arrays.asList(SoundIds.SELECT, SoundIds.ILLEGAL, SoundIds.WIN, R.string.you_win, SoundIds.LOSS,
                R.string.you_lose), log);
    }

    @Test
    public void newGameAndHandicap() {
        // Index i is the handicap: 0 none, 1 and 2 drop one horse, 3 both horses, 4 and 5 one
        // rook.
        String[] rank0 = {"RNBAKABNR", "R1BAKABNR", "RNBAKAB1R", "R1BAKAB1R", "1NBAKABNR", "RNBAKABN1"};
        for (int i = 5; i >= 0; i--) {
            g.newGame(false, i);
            assertEquals("rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/" + rank0[i] + " w", g.getFen());
        }
        // 44 is the number of legal opening moves with nothing removed.
        assertEquals(44, g.legalMoves().size());
    }

    @Test
    public void fenBookAndRetract() throws Exception {
        BookLoader.load(RuntimeEnvironment.getApplication().getAssets().open("book.dat"));
        // FEN round trip; book moves are legal
        for (String fen : BookLoader.BOOK.keySet()) {
            g.loadFen(fen.endsWith("b"), fen);
            assertEquals(fen, g.getFen());
            assertTrue(fen, g.legalMoves().containsAll(book(fen)));
        }
        g.setLevel(0);
        g.newGame(false, 0);
        String start = g.getFen();
        Set<Integer> seen = new HashSet<>();
        // A hundred calls must give more than one move, all from the book.
        for (int i = 0; i < 100; i++) seen.add(g.computeMove());
        // a random book move (a search would give one)
        assertTrue(seen.size() > 1 && book(start).containsAll(seen));
        g.onSquareTouched(7, 2);
        g.onSquareTouched(4, 2);
        TestSupport.waitUntil(() -> !g.isThinking());
        // One retract undoes both the player's move and the reply, so the start position returns.
        g.retract();
        assertEquals(start, g.getFen());
    }
}
