/*
 * Abstract board view item. paint clears the area, lets the BoardModel paint itself, and calls the
 * subclass hooks in a fixed order: background, overlays, captures, pieces, selection, markers,
 * coordinates. It then draws the blinking last-move line, at most one centred text box chosen by
 * the board's flags, and optionally the board's note lines. The offsets dx and dy centre the board
 * in the item and shift it by the board's cursor rectangle, which works as a viewport; the pointer
 * handlers undo that shift before passing board coordinates to the GridBase listener. Key, pointer
 * and key-release events reach the listener only while a board is set and active. update passes
 * the centring margins to the board and clamps the cursor inside the item on every tick.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class ChessView extends Item2 {
    /**
     * startX and startY keep the default size from the constructor. setBoard uses them as the size
     * of a newly created cursor rectangle, and they never grow the way width and height can.
     */
    protected int startX;
    protected int startY;
    protected BoardModel board;
    protected GridBase listener3;
    /**
     * Frames remaining in the last-move blink; drawLastMove reloads it to 30 whenever no move is
     * set.
     */
    private int highlightTicks = 0;
    /** set when the player has touched the board */
    public boolean inputReceived = false;

    static {
        CalraRel.classLoaded("c");
    }

    public ChessView(int posX, int posY, int defaultW, int defaultH) {
        this.posX = posX;
        this.posY = posY;
        this.startX = defaultW;
        this.startY = defaultH;
        this.width = defaultW;
        this.height = defaultH;
        super.animating = false;
    }

    @Override
    public final void paint(Graphics graphics) {
        graphics.setColor(0xdddddd);
        graphics.fillRect(this.posX, this.posY, this.width, this.height);
        // Without a board, only the grey background is drawn.
        if (this.board == null) {
            return;
        }
        // The colour is saved here and restored after the text boxes.
        int savedColor = graphics.getColor();
        // Example: width 200, boardWidth 160, posX 10 and cursor.x 30 give dx = 20 - 20 = 0.
        // Moving cursor.x to 35 gives dx = -5, shifting the board 5 pixels left.
        int dx = (this.width - this.board.boardWidth) / 2 - (this.board.cursor.x - this.posX);
        int dy = (this.height - this.board.boardHeight) / 2 - (this.board.cursor.y - this.posY);
        this.board.paintBoard(graphics, dx, dy);
        this.drawBackground(graphics);
        this.drawOverlays(graphics);
        this.drawCaptures(graphics, dx, dy);
        this.drawPieces(graphics, dx, dy);
        this.drawSelection(graphics, dx, dy);
        this.drawMarkers(graphics, dx, dy);
        this.drawCoordinates(graphics, dx, dy);
        this.drawLastMove(graphics, dx, dy);
        // Only the first true flag among showNickDialog, showStatusDialog and showQuote is drawn.
        // When none is set, the quote box is still drawn unless hideQuote is set.
        if (this.board.showNickDialog) {
            int textW = TextLayout.cacheSmall.stringWidth(Strings.getInstance().setNickText);
            // textH first holds the second string's width so textW ends up as the wider of the
            // two; textH is then reused for the font ascent. Example: widths 80 and 100 with
            // ascent 12 give a box 110 wide and 36 tall, centred in the cursor rectangle, with a
            // second border 1 pixel inside.
            int textH = TextLayout.cacheSmall.stringWidth(Strings.getInstance().showNoteText);
            if (textW < textH) {
                textW = textH;
            }
            textH = TextLayout.cacheSmall.getAscent();
            graphics.setColor(0xc4dc6f);
            graphics.fillRect(this.posX + (this.board.cursor.width - textW - 10) / 2, this.posY + (this.board.cursor.height - 3 * textH) / 2, textW + 10, 3 * textH);
            graphics.setColor(0);
            graphics.drawRect(this.posX + (this.board.cursor.width - textW - 10) / 2, this.posY + (this.board.cursor.height - 3 * textH) / 2, textW + 10, 3 * textH);
            graphics.drawRect(1 + (this.posX + (this.board.cursor.width - textW - 10) / 2), 1 + (this.posY + (this.board.cursor.height - 3 * textH) / 2), -2 + (textW + 10), 3 * textH - 2);
            TextLayout.cacheSmall.setColor(0);
            // The first string goes one ascent above the box's middle and the second at the
            // middle.
            TextLayout.cacheSmall.drawString(graphics, Strings.getInstance().showNoteText, this.posX + this.board.cursor.width / 2, this.posY + this.board.cursor.height / 2 - textH, 1);
            TextLayout.cacheSmall.drawString(graphics, Strings.getInstance().setNickText, this.posX + this.board.cursor.width / 2, this.posY + this.board.cursor.height / 2, 1);
        } else if (this.board.showStatusDialog) {
            int textW = TextLayout.cacheSmall.stringWidth(Strings.getInstance().confirmNickText);
            int textH = TextLayout.cacheSmall.stringWidth(Strings.getInstance().setOnlineText);
            if (textW < textH) {
                textW = textH;
            }
            textH = TextLayout.cacheSmall.getAscent();
            graphics.setColor(0xc4dc6f);
            graphics.fillRect(this.posX + (this.board.cursor.width - textW - 10) / 2, this.posY + (this.board.cursor.height - 3 * textH) / 2, textW + 10, 3 * textH);
            graphics.setColor(0);
            graphics.drawRect(this.posX + (this.board.cursor.width - textW - 10) / 2, this.posY + (this.board.cursor.height - 3 * textH) / 2, textW + 10, 3 * textH);
            graphics.drawRect(1 + (this.posX + (this.board.cursor.width - textW - 10) / 2), 1 + (this.posY + (this.board.cursor.height - 3 * textH) / 2), -2 + (textW + 10), 3 * textH - 2);
            TextLayout.cacheSmall.setColor(0);
            TextLayout.cacheSmall.drawString(graphics, Strings.getInstance().setOnlineText, this.posX + this.board.cursor.width / 2, this.posY + this.board.cursor.height / 2 - textH, 1);
            TextLayout.cacheSmall.drawString(graphics, Strings.getInstance().confirmNickText, this.posX + this.board.cursor.width / 2, this.posY + this.board.cursor.height / 2, 1);
        } else if (this.board.showQuote) {
            String blank = Strings.getInstance().emptyText;
            // The quote marks are added before measuring, so the box width includes them.
            String quote = "\"" + this.board.quote + "\"";
            int textW = TextLayout.cacheSmall.stringWidth(blank);
            int textH = TextLayout.cacheSmall.stringWidth(quote);
            if (textW < textH) {
                textW = textH;
            }
            textH = TextLayout.cacheSmall.getAscent();
            graphics.setColor(0xc4dc6f);
            graphics.fillRect(this.posX + (this.board.cursor.width - textW - 10) / 2, this.posY + (this.board.cursor.height - 3 * textH) / 2, textW + 10, 3 * textH);
            graphics.setColor(0);
            graphics.drawRect(this.posX + (this.board.cursor.width - textW - 10) / 2, this.posY + (this.board.cursor.height - 3 * textH) / 2, textW + 10, 3 * textH);
            graphics.drawRect(1 + (this.posX + (this.board.cursor.width - textW - 10) / 2), 1 + (this.posY + (this.board.cursor.height - 3 * textH) / 2), -2 + (textW + 10), 3 * textH - 2);
            TextLayout.cacheSmall.setColor(0);
            TextLayout.cacheSmall.drawString(graphics, quote, this.posX + this.board.cursor.width / 2, this.posY + this.board.cursor.height / 2 - textH, 1);
            TextLayout.cacheSmall.drawString(graphics, blank, this.posX + this.board.cursor.width / 2, this.posY + this.board.cursor.height / 2, 1);
        } else if (!this.board.hideQuote) {
            String blank = Strings.getInstance().emptyText;
            String quote = "\"" + this.board.quote + "\"";
            int textW = TextLayout.cacheSmall.stringWidth(blank);
            int textH = TextLayout.cacheSmall.stringWidth(quote);
            if (textW < textH) {
                textW = textH;
            }
            textH = TextLayout.cacheSmall.getAscent();
            graphics.setColor(0xc4dc6f);
            graphics.fillRect(this.posX + (this.board.cursor.width - textW - 10) / 2, this.posY + (this.board.cursor.height - 3 * textH) / 2, textW + 10, textH * 3);
            graphics.setColor(0);
            graphics.drawRect(this.posX + (this.board.cursor.width - textW - 10) / 2, this.posY + (this.board.cursor.height - 3 * textH) / 2, textW + 10, textH * 3);
            graphics.drawRect(1 + (this.posX + (this.board.cursor.width - textW - 10) / 2), 1 + (this.posY + (this.board.cursor.height - 3 * textH) / 2), -2 + (textW + 10), textH * 3 - 2);
            TextLayout.cacheSmall.setColor(0);
            TextLayout.cacheSmall.drawString(graphics, quote, this.posX + this.board.cursor.width / 2, this.posY + this.board.cursor.height / 2 - textH, 1);
            TextLayout.cacheSmall.drawString(graphics, blank, this.posX + this.board.cursor.width / 2, this.posY + this.board.cursor.height / 2, 1);
        }
        graphics.setColor(savedColor);
        // Notes are drawn only while they are toggled on and the board has a notes object. Lines
        // stack upward from the bottom edge: with 3 lines and ascent 10 they sit 30, 20 and 10
        // pixels above it.
        if (!this.board.showNotes || this.board.notes == null) {
            return;
        }
        int lines = this.board.notes.lines.length;
        for (int i = 0; i < this.board.notes.lines.length; ++i) {
            TextLayout.cacheSmall.setColor(0);
            TextLayout.cacheSmall.drawString(graphics, this.board.notes.lines[i], 3 + this.posX, -(lines - i) * TextLayout.cacheSmall.getAscent() + this.posY + this.height, 0);
        }
    }

    public void handleKey(int i) {
        // Code 42 (Canvas.KEY_STAR) toggles the note overlay and shows one of two messages; 35
        // (Canvas.KEY_POUND) calls the listener's activate. Both codes still go on to the
        // listener's handleKey below when the board is active.
        if (i == 42 && this.board != null) {
            this.board.showNotes = !this.board.showNotes;
            if (this.board.showNotes) {
                MainCanvas.showMessage(Strings.getInstance().soundOnText, 0);
            } else {
                MainCanvas.showMessage(Strings.getInstance().soundOffText, 0);
            }
        } else if (i == 35 && listener3 != null) {
            this.listener3.activate();
        }
        if (this.listener3 != null && this.board != null && this.board.isActive()) {
            this.listener3.handleKey(i);
        }
    }

    public void pointerPressed(int x, int y) {
        if (this.listener3 != null && this.board != null && this.board.isActive()) {
            // Turns item coordinates into board coordinates by reversing paint's offsets: adding
            // cursor minus position, then subtracting the centring margin, gives x minus paint's
            // dx.
            int dx = x + (this.board.cursor.x - this.posX);
            int dy = y + (this.board.cursor.y - this.posY);
            dx = dx - (this.width - this.board.boardWidth) / 2;
            dy = dy - (this.height - this.board.boardHeight) / 2;
            this.listener3.onPointerPressed(dx, dy);
        }
    }

    public void pointerReleased(int x, int y) {
        if (this.listener3 != null && this.board != null && this.board.isActive()) {
            // Same conversion as pointerPressed.
            int dx = x + (this.board.cursor.x - this.posX);
            int dy = y + (this.board.cursor.y - this.posY);
            dx = dx - (this.width - this.board.boardWidth) / 2;
            dy = dy - (this.height - this.board.boardHeight) / 2;
            this.listener3.onPointerReleased(dx, dy);
        }
    }

    public void pointerMoved(int n) {
        if (this.listener3 != null && this.board != null && this.board.isActive()) {
            this.listener3.onPointerMoved(n);
        }
    }

    public void keyReleased(int i) {
        if (this.listener3 != null && this.board != null && this.board.isActive()) {
            this.listener3.onKeyReleased(i);
        }
    }

    public BoardModel getBoard() {
        return this.board;
    }

    public void setBoard(BoardModel bd) {
        // A null board is ignored, so the current board stays.
        if (bd == null) {
            return;
        }
        this.board = bd;
        // A board with no cursor gets one at the item's position with the constructor's default
        // size.
        if (this.board.cursor == null) {
            this.board.cursor = new Rect(this.posX, this.posY, this.startX, this.startY);
        }
        // The item grows to fit the board plus one cell on each side, and never shrinks. Example:
        // board 160 wide, cellSize 20, width 150 makes width 200.
        if (this.width < bd.boardWidth + 2 * bd.cellSize) {
            this.width = bd.boardWidth + 2 * bd.cellSize;
        }
        if (this.height < bd.boardHeight + 2 * bd.cellSize) {
            this.height = bd.boardHeight + 2 * bd.cellSize;
        }
        // Runs after the resizing because layoutBoard uses the final width and height.
        this.layoutBoard();
    }

    protected void layoutBoard() {
        if (this.board == null) {
            return;
        }
        // Positions the cursor so a cellSize square at the selected cell's point sits in its
        // middle. Example: point (40,60), margins 20 and 10, cellSize 20, cursor 100x80 give a
        // cell at (60,70) and a cursor at (20,40).
        int dx = (this.width - this.board.boardWidth) / 2;
        int dy = (this.height - this.board.boardHeight) / 2;
        int[] coords = this.board.cellCenter(this.board.selection[0], this.board.selection[1]);
        Rect cell = new Rect(coords[0] + dx, coords[1] + dy, this.board.cellSize, this.board.cellSize);
        this.board.cursor.x = cell.x + (cell.width - this.board.cursor.width) / 2;
        this.board.cursor.y = cell.y + (cell.height - this.board.cursor.height) / 2;
    }

    protected abstract void drawPieces(Graphics graphics, int dx, int dy);

    protected abstract void drawMarkers(Graphics graphics, int dx, int dy);

    protected abstract void drawCaptures(Graphics graphics, int dx, int dy);

    protected void drawLastMove(Graphics graphics, int dx, int dy) {
        // With no move set, the counter is reloaded so the next move blinks for 30 paints.
        if (this.board.lastMove == null) {
            this.highlightTicks = 30;
            return;
        }
        // Once the counter runs out, lastMove is cleared on the board. This ends the blink, and
        // the next paint reloads the counter.
        if (this.highlightTicks <= 0) {
            this.board.lastMove = null;
            return;
        }
        --this.highlightTicks;
        int[] p0 = this.board.cellCenter(this.board.lastMove[0], this.board.lastMove[1]);
        int[] p1 = this.board.cellCenter(this.board.lastMove[2], this.board.lastMove[3]);
        // The colour alternates between white and lastMoveColor on each paint, so the line between
        // the two cells stored in lastMove blinks.
        if (this.highlightTicks % 2 == 0) {
            graphics.setColor(0xffffff);
        } else {
            graphics.setColor(this.board.lastMoveColor);
        }
        graphics.drawLine(p0[0] + dx, p0[1] + dy, p1[0] + dx, p1[1] + dy);
    }

    protected abstract void drawCoordinates(Graphics graphics, int dx, int dy);

    protected abstract void drawSelection(Graphics graphics, int dx, int dy);

    protected abstract void drawBackground(Graphics graphics);

    protected abstract void drawOverlays(Graphics graphics);

    public boolean isReady() {
        // True once a board with a cursor rectangle has been set.
        return this.board != null && this.board.cursor != null;
    }

    /** Moves the visible part of the board sideways. */
    public void scrollX(int delta) {
        // Bounds are not checked here; keepInBounds clamps the cursor during the next update.
        this.board.cursor.x += delta;
    }

    public GridBase getListener() {
        return this.listener3;
    }

    public void setListener(GridBase sl) {
        this.listener3 = sl;
    }

    private void keepInBounds() {
        // Keeps the cursor inside the item. The right and bottom checks run last, so a cursor
        // larger than the item ends up aligned to the right and bottom edges.
        if (this.board.cursor.x < this.posX) {
            this.board.cursor.x = this.posX;
        }
        if (this.board.cursor.x + this.board.cursor.width > this.posX + this.width) {
            this.board.cursor.x = this.posX + this.width - this.board.cursor.width;
        }
        if (this.board.cursor.y < this.posY) {
            this.board.cursor.y = this.posY;
        }
        if (this.board.cursor.y + this.board.cursor.height > this.posY + this.height) {
            this.board.cursor.y = this.posY + this.height - this.board.cursor.height;
        }
    }

    public void update() {
        super.update();
        if (this.board != null) {
            int dx = (this.width - this.board.boardWidth) / 2;
            int dy = (this.height - this.board.boardHeight) / 2;
            // Uses the same centring margins as paint and layoutBoard, then clamps the cursor.
            this.board.center(dx, dy);
            this.keepInBounds();
        }
        // Marks the parent dirty on every tick, even when there is no board.
        if (super.parent != null) {
            super.parent.markDirty();
        }
    }

    public String getTypeName() {
        return "chessView";
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("c");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
