/*
 * Plays Xiangqi between a touch player and the computer on the array b. A touch is checked against
 * legalMoves and applied by play, which records it in hist and detects the end of the game; think
 * then runs computeMove on a board copy in a new thread. The worker applies its move under this
 * object's lock, and only if gen is unchanged, so newGame and loadFen void a search in flight.
 * Legal-move filtering, check tests and search all work by making a move and undoing it, so make
 * and unmake must stay paired.
 */
package com.qx.chinesechess.game;

import com.qx.chinesechess.book.BookLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import phone.qytew.xiangqi.R;

// Xiangqi rules and computer player. Square = rank * 9 + file (rank 0 = red's back rank, file 0 = 'a');
// move = from * 90 + to; piece > 0 red, < 0 black: 1 king, 2 advisor, 3 elephant, 4 horse, 5 chariot, 6 cannon, 7 pawn.
public class GameLogic {
    static final String START = "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR w";
    // files on red's back rank removed per open_board_types index
    private static final String[] HANDICAP = {"", "1", "7", "17", "0", "8"};
    /**
     * Steps as (file, rank) pairs: O orthogonal, D diagonal, H horse jumps. VAL and ORD give
     * material and capture-order weights by piece type; DEPTH and TIME give search depth and
     * milliseconds per level.
     */
    private static final int[] O = {1, 0, -1, 0, 0, 1, 0, -1}, D = {1, 1, 1, -1, -1, 1, -1, -1},
            H = {1, 2, -1, 2, 1, -2, -1, -2, 2, 1, 2, -1, -2, 1, -2, -1},
            VAL = {0, 0, 200, 200, 400, 900, 450, 100}, ORD = {0, 0, 2, 2, 4, 9, 5, 1},
            DEPTH = {1, 2, 3, 5, 8}, TIME = {200, 500, 1000, 2000, 3000};
    private static final int INF = 1 << 20, MATE = 100000;

    final int[] b = new int[90];
    /**
     * side is the colour to move (1 red, -1 black) and flips on every make and unmake; player is
     * the touch player's colour.
     */
    int side = 1, player = 1;
    private final Runnable redraw;
    private final List<Integer> hist = new ArrayList<>();
    private GameListener listener;
    /**
     * best is the current root move and also the first move tried at the next depth; nodes counts
     * search calls for the clock check.
     */
    private int level, sel = -1, last = -1, best, iter, nodes;
    private volatile int gen;
    private volatile boolean thinking;
    private boolean over, stop;
    private long deadline;

    public GameLogic(Runnable redraw) {
        this.redraw = redraw;
    }

    public void setListener(GameListener l) {
        listener = l;
    }

    public void setLevel(int l) {
        level = Math.max(0, Math.min(4, l));
    }

    public synchronized void newGame(boolean whoFirst, int handicap) {
        setFen(START);
        // Each digit is a rank-0 square to empty: "17" clears squares 1 and 7, the red horses of
        // START; a handicap index outside 0..5 throws.
        for (char c : HANDICAP[handicap].toCharArray()) b[c - '0'] = 0;
        begin(whoFirst);
    }

    public synchronized void loadFen(boolean whoFirst, String fen) {
        setFen(fen);
        begin(whoFirst);
    }

    private void setFen(String fen) {
        Arrays.fill(b, 0);
        String[] p = fen.trim().split("\\s+");
        int r = 9, f = 0;
        for (char c : p[0].toCharArray()) {
            if (c == '/') { r--; f = 0; } else if (c <= '9') f += c - '0';
            else {
                // Letters map through kabnrcpeh to type digits, so e and h also mean elephant and
                // horse; 'N' gives 4 and is red because it sorts below 'a'. An unknown letter
                // throws.
                int t = "123456734".charAt("kabnrcpeh".indexOf(Character.toLowerCase(c))) - '0';
                b[r * 9 + f++] = c < 'a' ? t : -t;
            }
        }
        side = p.length > 1 && p[1].equals("b") ? -1 : 1;
    }

    /**
     * Writes from rank 9 down with KABNRCP letters, so e/h come back as b/n; the "board side"
     * result is the format of the BookLoader key.
     */
    public String getFen() {
        StringBuilder s = new StringBuilder();
        for (int r = 9; r >= 0; r--) {
            int e = 0;
            for (int f = 0; f < 9; f++) {
                int q = b[r * 9 + f];
                if (q == 0) { e++; continue; }
                if (e > 0) s.append(e);
                e = 0;
                char c = "KABNRCP".charAt(Math.abs(q) - 1);
                s.append(q > 0 ? c : Character.toLowerCase(c));
            }
            if (e > 0) s.append(e);
            if (r > 0) s.append('/');
        }
        return s.append(side > 0 ? " w" : " b").toString();
    }

    // whoFirst: the computer moves first and plays red; the player is black
    private void begin(boolean whoFirst) {
        player = whoFirst ? -1 : 1;
        hist.clear();
        sel = last = -1;
        // Voids any running worker; thinking is cleared here because that worker will never clear
        // it. With no legal move the game starts over; otherwise the computer starts searching if
        // it is to move.
        gen++;
        if (thinking) { thinking = false; if (listener != null) listener.onThinkEnd(); }
        over = legalMoves().isEmpty();
        redraw();
        if (!over && side != player) think();
    }

    public void retract() {
        // With the player to move, two plies are undone (the computer's reply and the player's
        // move), otherwise one; nothing happens while thinking or when the history is too short.
        int n = side == player ? 2 : 1;
        if (thinking || hist.size() < n) return;
        while (n-- > 0) {
            // Entries pack move << 4 with the captured piece + 8; captures span -7..7, so 1..15
            // fits in four bits. Move 2272 taking a black horse (-4) is stored as 2272 << 4 | 4.
            int h = hist.remove(hist.size() - 1), m = h >> 4;
            unmake(m, (h & 15) - 8);
        }
        over = false;
        sel = -1;
        last = hist.isEmpty() ? -1 : hist.get(hist.size() - 1) >> 4;
        redraw();
    }

    public void onSquareTouched(int file, int rank) {
        if (thinking || over || side != player) return;
        int sq = rank * 9 + file;
        // Touching one's own piece selects it; touching another square with a selection tries the
        // move and keeps the selection if it is illegal; without a selection, only a redraw
        // happens.
        if (b[sq] * player > 0) {
            sel = sq;
            sound(SoundIds.SELECT);
        } else if (sel >= 0) {
            if (legalMoves().contains(sel * 90 + sq)) {
                play(sel * 90 + sq);
                if (!over) think();
            } else sound(SoundIds.ILLEGAL);
        }
        redraw();
    }

    private void play(int m) {
        // make flipped side, so the side left with no legal move is the mover's opponent; it loses
        // whether mated or stalemated, so won is true when that side is the computer.
        int cap = make(m);
        hist.add(m << 4 | (cap + 8));
        last = m;
        sel = -1;
        if (legalMoves().isEmpty()) {
            over = true;
            boolean won = side != player;
            sound(won ? SoundIds.WIN : SoundIds.LOSS);
            if (listener != null) listener.onMessage(won ? R.string.you_win : R.string.you_lose);
        } else sound(inCheck(side) ? SoundIds.CHECK : cap != 0 ? SoundIds.CAPTURE : SoundIds.MOVE);
    }

    private void think() {
        thinking = true;
        if (listener != null) listener.onThinkStart();
        final int g = gen;
        // The worker searches a copy with no redraw or listener, so its make and unmake never
        // touch b, which drawing keeps reading.
        final GameLogic c = new GameLogic(null);
        System.arraycopy(b, 0, c.b, 0, 90);
        c.side = side;
        c.level = level;
        new Thread(() -> {
            int m = c.computeMove();
            // this is the outer GameLogic, whose lock newGame and loadFen also hold, so gen cannot
            // change between the check and play; callbacks here run on the worker thread.
            synchronized (this) {
                if (g != gen) return;
                play(m);
                thinking = false;
            }
            if (listener != null) listener.onThinkEnd();
            redraw();
        }).start();
    }

    // book move when the position is in the book, else an alpha-beta search; synchronous
    public int computeMove() {
        // Book moves that are not legal here are dropped, and one of the rest is chosen at random.
        String[] bk = BookLoader.BOOK.get(getFen());
        List<Integer> legal = legalMoves(), c = new ArrayList<>();
        if (bk != null) for (String s : bk) if (legal.contains(move(s))) c.add(move(s));
        if (!c.isEmpty()) return c.get(new Random().nextInt(c.size()));
        // Iterative deepening; level 2, for example, searches depths 1 to 3 within about 1000 ms.
        deadline = System.currentTimeMillis() + TIME[level];
        best = -1;
        stop = false;
        for (iter = 1; iter <= DEPTH[level]; iter++) {
            int pb = best;
            search(iter, -INF, INF, 0);
            // A cut iteration may be partial, so the previous depth's move is kept. Depth 1 is
            // never cut, since the clock check needs iter > 1, so best is set whenever a legal
            // move exists; with none it stays -1.
            if (stop) { best = pb; break; }
        }
        return best;
    }

    /**
     * Negamax alpha-beta from the mover's view: moves are tried from the end of the sorted array,
     * any that leave the mover in check are skipped, and v >= beta cuts. No legal move scores
     * -MATE + ply, so a quicker mate scores higher for the winner.
     */
    private int search(int depth, int alpha, int beta, int ply) {
        if (depth <= 0) return quiesce(alpha, beta);
        // The clock is read every 1024 nodes; once stop is set, calls return 0 and computeMove
        // discards that iteration.
        if ((++nodes & 1023) == 0 && iter > 1 && System.currentTimeMillis() > deadline) stop = true;
        if (stop) return 0;
        int[] ms = new int[128];
        int n = sorted(ms, false, ply == 0 ? best : -1), legal = 0;
        for (int i = n - 1; i >= 0; i--) {
            int m = ms[i] & 16383, cap = make(m);
            if (inCheck(-side)) { unmake(m, cap); continue; }
            legal++;
            int v = -search(depth - 1, -beta, -alpha, ply + 1);
            unmake(m, cap);
            if (v > alpha) {
                alpha = v;
                if (ply == 0 && !stop) best = m;
                if (v >= beta) break;
            }
        }
        return legal == 0 ? -MATE + ply : alpha;
    }

    /**
     * Captures only, with eval * side (the mover's view) as a stand-pat bound; it stops once alpha
     * reaches beta and never scores mate.
     */
    private int quiesce(int alpha, int beta) {
        int v = eval() * side;
        if (v >= beta) return v;
        alpha = Math.max(alpha, v);
        int[] ms = new int[64];
        for (int i = sorted(ms, true, -1) - 1; i >= 0 && alpha < beta; i--) {
            int m = ms[i] & 16383, cap = make(m);
            if (!inCheck(-side)) alpha = Math.max(alpha, -quiesce(-beta, -alpha));
            unmake(m, cap);
        }
        return alpha;
    }

    // pseudo-legal moves, captures (most valuable victim) and the pv move last
    private int sorted(int[] ms, boolean caps, int pv) {
        int n = gen(ms, caps);
        for (int i = 0; i < n; i++) {
            int m = ms[i], v = Math.abs(b[m % 90]);
            // The key sits above bit 14 (moves are below 8100 < 16384): 999 for the pv move,
            // ORD[victim] * 8 + 8 - attacker type for a capture, else 0. A pawn taking a chariot
            // gets 73 and a horse 76; the ascending sort puts the top key last.
            ms[i] = (m == pv ? 999 : v > 0 ? ORD[v] * 8 + 8 - Math.abs(b[m / 90]) : 0) << 14 | m;
        }
        Arrays.sort(ms, 0, n);
        return n;
    }

    private int eval() {
        int e = 0;
        for (int sq = 0; sq < 90; sq++) {
            int p = b[sq];
            if (p == 0) continue;
            // a is the rank counted from the owner's back rank, and c the closeness to file 4 (0
            // to 4); a red pawn on file 4, rank 6 scores 100 + 50 + 40 + 30 = 220.
            int t = Math.abs(p), f = sq % 9, a = p > 0 ? sq / 9 : 9 - sq / 9, c = 4 - Math.abs(f - 4), v = VAL[t];
            if (t == 7 && a > 4) v += 50 + c * 10 + (a < 9 ? a * 5 : 0);
            if (t == 4) v += c * 6 + a * 4;
            if (t == 6 && f == 4) v += 20;
            if (t == 5) v += a * 2;
            e += p > 0 ? v : -v;
        }
        return e;
    }

    public List<Integer> legalMoves() {
        int[] ms = new int[128];
        List<Integer> l = new ArrayList<>();
        for (int i = 0, n = gen(ms, false); i < n; i++) {
            int cap = make(ms[i]);
            if (!inCheck(-side)) l.add(ms[i]);
            unmake(ms[i], cap);
        }
        return l;
    }

    private int make(int m) {
        int f = m / 90, t = m % 90, c = b[t];
        b[t] = b[f];
        b[f] = 0;
        side = -side;
        return c;
    }

    private void unmake(int m, int cap) {
        b[m / 90] = b[m % 90];
        b[m % 90] = cap;
        side = -side;
    }

    private static boolean in(int f, int r) {
        return f >= 0 && f < 9 && r >= 0 && r < 10;
    }

    private boolean palace(int f, int r) {
        return f >= 3 && f <= 5 && (side > 0 ? r <= 2 : r >= 7);
    }

    private int add(int[] o, int n, int from, int f, int r, boolean caps) {
        if (!in(f, r)) return n;
        int q = b[r * 9 + f];
        if (q * side > 0 || caps && q == 0) return n;
        o[n] = from * 90 + r * 9 + f;
        return n + 1;
    }

    /**
     * Writes the pseudo-legal moves of the side to move with no bounds check, so o must hold them
     * all; t is the piece type when the piece belongs to the mover.
     */
    private int gen(int[] o, boolean caps) {
        int n = 0;
        for (int sq = 0; sq < 90; sq++) {
            int t = b[sq] * side, f = sq % 9, r = sq / 9;
            if (t <= 0) continue;
            // Kings step orthogonally and advisors diagonally, both inside the palace; elephants
            // go two diagonal steps on their own half and need the midpoint empty.
            if (t < 4) for (int d = 0; d < 8; d += 2) {
                int k = t == 3 ? 2 : 1, df = (t == 1 ? O : D)[d], dr = (t == 1 ? O : D)[d + 1],
                        nf = f + df * k, nr = r + dr * k;
                if (t < 3 ? palace(nf, nr) : in(nf, nr) && (side > 0 ? nr < 5 : nr > 4) && b[(r + dr) * 9 + f + df] == 0)
                    n = add(o, n, sq, nf, nr, caps);
            }
            else if (t == 4) for (int i = 0; i < 16; i += 2) {
                int nf = f + H[i], nr = r + H[i + 1];
                // The leg is half the jump, truncated: for (1, 2) it is (0, 1), the square
                // straight ahead.
                if (in(nf, nr) && b[(r + H[i + 1] / 2) * 9 + f + H[i] / 2] == 0) n = add(o, n, sq, nf, nr, caps);
            }
            else if (t == 7) {
                n = add(o, n, sq, f, r + side, caps);
                if (side > 0 ? r > 4 : r < 5) {
                    n = add(o, n, sq, f - 1, r, caps);
                    n = add(o, n, sq, f + 1, r, caps);
                }
            } else for (int d = 0; d < 8; d += 2) {
                // Chariots take empty squares up to the first piece; cannons take empty squares
                // before the first piece (the screen) and then only the next piece beyond it.
                boolean screen = false;
                for (int nf = f + O[d], nr = r + O[d + 1]; in(nf, nr); nf += O[d], nr += O[d + 1]) {
                    if (b[nr * 9 + nf] == 0) {
                        if (!screen) n = add(o, n, sq, nf, nr, caps);
                    } else if (t == 5 || screen) {
                        n = add(o, n, sq, nf, nr, caps);
                        break;
                    } else screen = true;
                }
            }
        }
        return n;
    }

    // s's general attacked, or facing the other general on an open file
    boolean inCheck(int s) {
        int k = 0;
        while (b[k] != s) k++;
        int f = k % 9, r = k / 9;
        for (int d = 0; d < 8; d += 2) {
            int c = 0;
            for (int nf = f + O[d], nr = r + O[d + 1]; in(nf, nr); nf += O[d], nr += O[d + 1]) {
                // q > 0 marks the other side's pieces; the first piece on a line gives check if it
                // is a chariot or the king (facing generals), the second only if it is a cannon.
                int q = -b[nr * 9 + nf] * s;
                if (q == 0) continue;
                if (c++ > 0) { if (q == 6) return true; break; }
                if (q == 5 || q == 1) return true;
            }
        }
        for (int i = 0; i < 16; i += 2) {
            // Works back from the king, so the leg tested is the one beside the horse.
            int nf = f - H[i], nr = r - H[i + 1];
            if (in(nf, nr) && -b[nr * 9 + nf] * s == 4 && b[(nr + H[i + 1] / 2) * 9 + nf + H[i] / 2] == 0) return true;
        }
        return pawn(f, r + s, s) || pawn(f - 1, r, s) || pawn(f + 1, r, s);
    }

    private boolean pawn(int f, int r, int s) {
        return in(f, r) && b[r * 9 + f] == -7 * s;
    }

    public static int move(String iccs) {
        // h2e2 gives from 2 * 9 + 7 = 25 and to 22, so the move is 25 * 90 + 22 = 2272.
        return ((iccs.charAt(1) - '0') * 9 + iccs.charAt(0) - 'a') * 90 + (iccs.charAt(3) - '0') * 9 + iccs.charAt(2) - 'a';
    }

    private void sound(int i) {
        if (listener != null) listener.onPlaySound(i);
    }

    private void redraw() {
        if (redraw != null) redraw.run();
    }

    public int piece(int file, int rank) {
        return b[rank * 9 + file];
    }

    public boolean isPlayerRed() {
        return player > 0;
    }

    // selected square or -1
    public int getSelected() {
        return sel;
    }

    // last move (from * 90 + to) or -1
    public int getLastMove() {
        return last;
    }

    public boolean isThinking() {
        return thinking;
    }

    public boolean isOver() {
        return over;
    }
}
