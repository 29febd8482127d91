/*
 * Draws board state on top of ChessView, with each hook taking the graphics context and, where
 * present, a pixel offset (n, n2) added to every cell centre. Pieces, the selection frame and the
 * hint frame are drawn straight from the board. The single highlight cell and the capture list are
 * each shown for a limited number of calls, timed by their own countdown field; when that
 * countdown runs out the method clears the board data itself. Gomoku boards get outlined marks (an
 * X for player 1, a double ring for player 2), while other boards get filled discs.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class GridRenderer extends ChessView {
    /**
     * Countdown for the highlight blink in drawCaptures. It is reset to 30 only on a call that
     * finds no highlight, so a highlight already present when this renderer is built is cleared on
     * the first call, because the countdown starts at 0.
     */
    private int blinkTicks;
    
    /**
     * Countdown for the capture display in drawCoordinates, reset to 30 on any call that finds no
     * capture list.
     */
    private int hintTicks;
    
    static {
        // Passes "g" to CalraRel.classLoaded when the class is initialised.
        calrarel.CalraRel.classLoaded("g");
    }
    
    public GridRenderer(final int n, final int n2, final int n3, final int n4) {
        super(n, n2, n3, n4);
        this.blinkTicks = 0;
        this.hintTicks = 0;
    }
    
    /**
     * Walks every cell and draws only those whose first entry is 1 or 2. Each mark fills a
     * cellSize square centred on the cell; for example, with cellSize 20, centre (50,30) and
     * offset (5,10), the box's top-left corner is (45,30).
     */
    protected void drawPieces(final Graphics graphics, final int n, final int n2) {
        if (this.board == null) {
            return;
        }
        final int[][][] cells = this.board.cells;
        for (int i = 0; i < this.board.cells.length; ++i) {
            for (int j = 0; j < cells[i].length; ++j) {
                if (cells[i][j][0] == 1 || cells[i][j][0] == 2) {
                    final int[] cellCenter = this.board.cellCenter(i, j);
                    if (cells[i][j][0] == 1) {
                        graphics.setColor(this.board.firstColor);
                    }
                    else if (cells[i][j][0] == 2) {
                        graphics.setColor(this.board.secondColor);
                    }
                    if (this.board instanceof GomokuBoard) {
                        if (cells[i][j][0] == 2) {
                            // Two rings one pixel apart form a mark about two pixels thick.
                            graphics.drawArc(cellCenter[0] + n - this.board.cellSize / 2, cellCenter[1] + n2 - this.board.cellSize / 2, this.board.cellSize, this.board.cellSize, 0, 360);
                            graphics.drawArc(cellCenter[0] + n - this.board.cellSize / 2 + 1, cellCenter[1] + n2 - this.board.cellSize / 2 + 1, this.board.cellSize - 2, this.board.cellSize - 2, 0, 360);
                        }
                        else if (cells[i][j][0] == 1) {
                            // Each diagonal is drawn three times: once corner to corner and once
                            // shifted one pixel to each side, which thickens the X.
                            graphics.drawLine(cellCenter[0] + n - this.board.cellSize / 2, cellCenter[1] + n2 - this.board.cellSize / 2, cellCenter[0] + n - this.board.cellSize / 2 + this.board.cellSize, cellCenter[1] + n2 - this.board.cellSize / 2 + this.board.cellSize);
                            graphics.drawLine(cellCenter[0] + n - this.board.cellSize / 2, cellCenter[1] + n2 - this.board.cellSize / 2 + 1, cellCenter[0] + n - this.board.cellSize / 2 + this.board.cellSize - 1, cellCenter[1] + n2 - this.board.cellSize / 2 + this.board.cellSize);
                            graphics.drawLine(cellCenter[0] + n - this.board.cellSize / 2 + 1, cellCenter[1] + n2 - this.board.cellSize / 2, cellCenter[0] + n - this.board.cellSize / 2 + this.board.cellSize, cellCenter[1] + n2 - this.board.cellSize / 2 + this.board.cellSize - 1);
                            graphics.drawLine(cellCenter[0] + n - this.board.cellSize / 2, cellCenter[1] + n2 - this.board.cellSize / 2 + this.board.cellSize, cellCenter[0] + n - this.board.cellSize / 2 + this.board.cellSize, cellCenter[1] + n2 - this.board.cellSize / 2);
                            graphics.drawLine(cellCenter[0] + n - this.board.cellSize / 2, cellCenter[1] + n2 - this.board.cellSize / 2 + this.board.cellSize - 1, cellCenter[0] + n - this.board.cellSize / 2 + this.board.cellSize - 1, cellCenter[1] + n2 - this.board.cellSize / 2);
                            graphics.drawLine(cellCenter[0] + n - this.board.cellSize / 2 + 1, cellCenter[1] + n2 - this.board.cellSize / 2 + this.board.cellSize, cellCenter[0] + n - this.board.cellSize / 2 + this.board.cellSize, cellCenter[1] + n2 - this.board.cellSize / 2 + 1);
                        }
                    }
                    else {
                        graphics.fillArc(cellCenter[0] + n - this.board.cellSize / 2, cellCenter[1] + n2 - this.board.cellSize / 2, this.board.cellSize, this.board.cellSize, 0, 360);
                    }
                }
            }
        }
    }
    
    protected void drawOverlays(final Graphics graphics) {
    }
    
    /**
     * Reads board.selection without a null check, so the board must hold a selection of at least
     * two entries whenever this is called. The frame is one pixel larger on each side, so it lies
     * outside the mark.
     */
    protected void drawSelection(final Graphics graphics, final int n, final int n2) {
        final int[] cellCenter = this.board.cellCenter(this.board.selection[0], this.board.selection[1]);
        graphics.setColor(this.board.selectColor);
        graphics.drawRect(cellCenter[0] + n - this.board.cellSize / 2 - 1, cellCenter[1] + n2 - this.board.cellSize / 2 - 1, this.board.cellSize + 2, this.board.cellSize + 2);
    }
    
    /**
     * Blinks the highlighted cell. Each call that has a highlight decrements the countdown and
     * fills the cell in white (odd count) or black (even count). Starting from 30, calls draw at
     * counts 29 down to 0, and the next call clears the highlight.
     */
    protected void drawCaptures(final Graphics graphics, final int n, final int n2) {
        if (this.board.getHighlight() == null) {
            this.blinkTicks = 30;
            return;
        }
        if (this.blinkTicks <= 0) {
            // Clearing makes the next call take the null branch, which rearms the countdown for
            // the next highlight.
            this.board.setHighlight((int[])null);
            return;
        }
        --this.blinkTicks;
        final int[] highlight = this.board.getHighlight();
        final int[] cellCenter = this.board.cellCenter(highlight[0], highlight[1]);
        if (this.blinkTicks % 2 == 0) {
            graphics.setColor(0);
        }
        else {
            graphics.setColor(16777215);
        }
        if (this.board instanceof GomokuBoard) {
            // Gomoku fills the whole square, which hides both kinds of outlined mark. Other boards
            // fill a disc two pixels wider than the piece.
            graphics.fillRect(cellCenter[0] + n - this.board.cellSize / 2, cellCenter[1] + n2 - this.board.cellSize / 2, this.board.cellSize, this.board.cellSize);
        }
        else {
            graphics.fillArc(cellCenter[0] + n - this.board.cellSize / 2 - 1, cellCenter[1] + n2 - this.board.cellSize / 2 - 1, this.board.cellSize + 2, this.board.cellSize + 2, 0, 360);
        }
    }
    
    protected void drawBackground(final Graphics graphics) {
    }
    
    /**
     * Frames the hint cell in hintColor, with the same geometry as the selection frame. It draws
     * nothing when no hint is set.
     */
    protected void drawMarkers(final Graphics graphics, final int n, final int n2) {
        if (this.board.hint == null) {
            return;
        }
        final int[] cellCenter = this.board.cellCenter(this.board.hint[0], this.board.hint[1]);
        graphics.setColor(this.board.hintColor);
        graphics.drawRect(cellCenter[0] + n - this.board.cellSize / 2 - 1, cellCenter[1] + n2 - this.board.cellSize / 2 - 1, this.board.cellSize + 2, this.board.cellSize + 2);
    }
    
    /**
     * Flashes the capture list. It draws only on odd counts, so from 30 the marks appear at 29, 27
     * and so on down to 1 (15 times over 30 calls), and the list is cleared once the count reaches
     * 0.
     */
    protected void drawCoordinates(final Graphics graphics, final int n, final int n2) {
        if (this.board.getCaptures() == null) {
            this.hintTicks = 30;
            return;
        }
        if (this.hintTicks <= 0) {
            this.board.clearCaptures();
            return;
        }
        --this.hintTicks;
        if (this.hintTicks % 2 == 0) {
            return;
        }
        final int[] captures = this.board.getCaptures();
        // The captures array is read as flat triples of player, row and column; for example,
        // {1,3,4, 2,5,5} holds two marks.
        for (int i = 0; i < captures.length; i += 3) {
            // For a player value other than 1 or 2, the colour set by the previous triple (or
            // earlier drawing) stays in use. On Gomoku such a triple draws nothing, while other
            // boards still draw a disc for it.
            if (captures[i] == 1) {
                graphics.setColor(this.board.firstColor);
            }
            else if (captures[i] == 2) {
                graphics.setColor(this.board.secondColor);
            }
            final int[] cellCenter = this.board.cellCenter(captures[i + 1], captures[i + 2]);
            if (this.board instanceof GomokuBoard) {
                if (captures[i] == 2) {
                    graphics.drawArc(cellCenter[0] + n - this.board.cellSize / 2, cellCenter[1] + n2 - this.board.cellSize / 2, this.board.cellSize, this.board.cellSize, 0, 360);
                    graphics.drawArc(cellCenter[0] + n - this.board.cellSize / 2 + 1, cellCenter[1] + n2 - this.board.cellSize / 2 + 1, this.board.cellSize - 2, this.board.cellSize - 2, 0, 360);
                }
                else if (captures[i] == 1) {
                    graphics.drawLine(cellCenter[0] + n - this.board.cellSize / 2, cellCenter[1] + n2 - this.board.cellSize / 2, cellCenter[0] + n - this.board.cellSize / 2 + this.board.cellSize, cellCenter[1] + n2 - this.board.cellSize / 2 + this.board.cellSize);
                    graphics.drawLine(cellCenter[0] + n - this.board.cellSize / 2, cellCenter[1] + n2 - this.board.cellSize / 2 + 1, cellCenter[0] + n - this.board.cellSize / 2 + this.board.cellSize - 1, cellCenter[1] + n2 - this.board.cellSize / 2 + this.board.cellSize);
                    graphics.drawLine(cellCenter[0] + n - this.board.cellSize / 2 + 1, cellCenter[1] + n2 - this.board.cellSize / 2, cellCenter[0] + n - this.board.cellSize / 2 + this.board.cellSize, cellCenter[1] + n2 - this.board.cellSize / 2 + this.board.cellSize - 1);
                    graphics.drawLine(cellCenter[0] + n - this.board.cellSize / 2, cellCenter[1] + n2 - this.board.cellSize / 2 + this.board.cellSize, cellCenter[0] + n - this.board.cellSize / 2 + this.board.cellSize, cellCenter[1] + n2 - this.board.cellSize / 2);
                    graphics.drawLine(cellCenter[0] + n - this.board.cellSize / 2, cellCenter[1] + n2 - this.board.cellSize / 2 + this.board.cellSize - 1, cellCenter[0] + n - this.board.cellSize / 2 + this.board.cellSize - 1, cellCenter[1] + n2 - this.board.cellSize / 2);
                    graphics.drawLine(cellCenter[0] + n - this.board.cellSize / 2 + 1, cellCenter[1] + n2 - this.board.cellSize / 2 + this.board.cellSize, cellCenter[0] + n - this.board.cellSize / 2 + this.board.cellSize, cellCenter[1] + n2 - this.board.cellSize / 2 + 1);
                }
            }
            else {
                graphics.fillArc(cellCenter[0] + n - this.board.cellSize / 2, cellCenter[1] + n2 - this.board.cellSize / 2, this.board.cellSize, this.board.cellSize, 0, 360);
            }
        }
    }
    
    /**
     * Makes the same classLoaded call as the static initialiser.
     */
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("g");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
