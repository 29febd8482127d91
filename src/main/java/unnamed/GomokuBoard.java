package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class GomokuBoard extends BoardModel {

  static {
    CalraRel.classLoaded("i");
  }

  /**
   * Constructs standard Gomoku board with 40x40 grid.
   */
  public GomokuBoard() {
    super(600, 600);
  }

  /**
   * Returns center coordinates for board cell.
   */
  public int[] cellCenter(final int row, final int col) {
    return new int[] {
        col * this.cellSize + this.cellSize / 2, row * this.cellHeight + this.cellHeight / 2
    };
  }

  /**
   * Initializes game state and resets board cells.
   */
  protected void initialize() {
    firstColor = 0xFF;
    secondColor = 0xFF0000;

    cellSize = boardWidth / 40;
    cellHeight = cellSize;
    stoneSize = cellSize - 2;

    cells = new int[40][40][1];
    selection = new int[] {
        21, 21
    };

    for (int i = 0; i < cells.length; ++i) {
      for (int j = 0; j < cells[i].length; ++j) {
        cells[i][j][0] = 0;
      }
    }
  }

  /**
   * Attempts to place player stone at specified cell.
   */
  public boolean playMove(final int[] player, final int[] position) {
    if (cells[position[0]][position[1]][0] == 2 || cells[position[0]][position[1]][0] == 1) {
      return false;
    }

    cells[position[0]][position[1]][0] = player[0];
    if (hasFiveInRow(position)) {
      playerWon = true;
      gameActive = false;
    }
    return true;
  }

  /**
   * Attempts to place computer stone at specified cell.
   */
  public boolean placeComputerMove(final int[] player, final int[] position) {
    playerTurn = true;
    lastPlacement = new int[2];
    lastPlacement[0] = position[0];
    lastPlacement[1] = position[1];
    selection[0] = position[0];
    selection[1] = position[1];

    if (cells[position[0]][position[1]][0] == 2 || cells[position[0]][position[1]][0] == 1) {
      return false;
    }

    cells[position[0]][position[1]][0] = 1;
    if (hasFiveInRow(position)) {
      computerWon = true;
      gameActive = false;
    }
    return true;
  }

  /**
   * Checks if there are five stones of same color in a row.
   */
  private boolean hasFiveInRow(final int[] position) {
    final int color = cells[position[0]][position[1]][0];
    if (color != 2 && color != 1) {
      return false;
    }

    int streak = 0;

    // vertical check (varying row)
    for (int i = position[0] - 4; i <= position[0] + 4; ++i) {
      if (i < 0 || i >= cells.length) {
        continue;
      }
      if (cells[i][position[1]][0] == color) {
        ++streak;
        if (streak >= 5) {
          return true;
        }
      } else {
        streak = 0;
      }
    }

    // horizontal check (varying column)
    streak = 0;
    for (int i = position[1] - 4; i <= position[1] + 4; ++i) {
      if (i < 0 || i >= cells[0].length) {
        continue;
      }
      if (cells[position[0]][i][0] == color) {
        ++streak;
        if (streak >= 5) {
          return true;
        }
      } else {
        streak = 0;
      }
    }

    // diagonal check
    streak = 0;
    int k = position[1] - 4;
    for (int i = position[0] - 4; i <= position[0] + 4; ++i) {
      if (i >= 0 && k >= 0 && i < cells.length && k < cells[0].length) {
        if (cells[i][k][0] == color) {
          ++streak;
          if (streak >= 5) {
            return true;
          }
        } else {
          streak = 0;
        }
      }
      ++k;
    }

    // anti-diagonal check
    streak = 0;
    int limit = position[1] + 4;
    for (int i = position[0] - 4; i <= position[0] + 4; ++i) {
      if (i >= 0 && limit >= 0 && i < cells.length && limit < cells[0].length) {
        if (cells[i][limit][0] == color) {
          ++streak;
          if (streak >= 5) {
            return true;
          }
        } else {
          streak = 0;
        }
      }
      --limit;
    }
    return false;
  }

  /**
   * Paints the board and grid.
   */
  protected void paintBoard(final Graphics g, final int x, final int y) {
    g.setColor(0xFFFFFF);
    g.fillRect(x, y, boardWidth, boardHeight);

    g.setColor(0x000000);
    for (int i = 0; i <= 40; ++i) {
      g.drawLine(x, y + i * cellHeight, x + boardWidth, y + i * cellHeight);
      g.drawLine(x + i * cellSize, y, x + i * cellSize, y + boardHeight);
    }
  }

  /**
   * Resets board state to initial configuration.
   */
  public void reset() {
    firstColor = 0xFF;
    secondColor = 0xFF0000;
    playerWon = false;
    computerWon = false;

    if (vsComputer) {
      playerTurn = true;
    } else {
      playerTurn = false;
    }

    cellSize = boardWidth / 40;
    cellHeight = cellSize;
    stoneSize = cellSize - 2;

    cells = new int[40][40][1];
    selection = new int[] {
        21, 21
    };

    for (int i = 0; i < cells.length; ++i) {
      for (int j = 0; j < cells[i].length; ++j) {
        cells[i][j][0] = 0;
      }
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("i");
  }

  public static void staticSuperCleaningRoutine() {}
}
