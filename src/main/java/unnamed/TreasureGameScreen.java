/*
 * Runs an egg-picking game on a row of 32-pixel columns, one tile per available egg, up to what
 * fits on screen. PlayAction starts a pick by setting animTimer and calling checkUpdates.
 * setResult later stores any item and sets waiting, and onUpdate then resolves the selected tile,
 * spends one egg and, after a delay, shows a dialog that runs UseItemAction or AddOneAction. When
 * every column has been opened, the button caption changes so that the next PlayAction resets the
 * board. Package-level static accessors let those action classes read and change the private
 * state.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class TreasureGameScreen extends Screen2 {
   static {
      CalraRel.classLoaded("eo");
   }
   
   /**
    * The column count is (screenWidth - 5) / 32, capped at eggCount. Zero means the no-eggs view.
    */
   private int columns;
   private int selectedColumn = 0;
   private int gridX = 0;
   private int gridY = 0;
   /**
    * Holds one value per column: 0 means unopened, 1 means opened with no item, and 2 means opened
    * with an item.
    */
   private int[] tileStates;
   private TextButton actionButton;
   /**
    * 0 means idle. PlayAction sets it to 1 and each onUpdate increments it. Once it passes 6 it
    * either resolves the tile or drops back to 1 while no result has arrived.
    */
   private int animTimer = 0;
   /**
    * setResult sets this to true and getFocusedSprite or PlayAction clear it. onUpdate resolves a
    * pick only while it is true.
    */
   private boolean waiting = false;
   private int openedCount = 0;
   private MenuItem closeCommand;
   private MenuItem helpCommand;
   private MenuItem chatCommand;
   private MenuItem menuCommand;
   /**
    * While this is true, a press of the start button only shows the cost message and the selector
    * is drawn as a smiley.
    */
   private static boolean firstRun = true;
   /**
    * "e" marks the local ten-egg bonus. Any other non-empty code is sent back through sendPushAck.
    */
   private String itemCode = null;
   private String itemName = null;
   /**
    * 0 means idle, otherwise it counts frames toward the result dialog. While it is positive, key
    * and pointer input and the PlayAction reset are all blocked.
    */
   private int resultDelay = 0;
   /**
    * This is false when the last reset found no columns, and rotateDots then rebuilds the board.
    */
   private boolean initialized = false;
   private int tick = 0;
   public static Random random = new Random();
   
   public TreasureGameScreen() {
      this.helpCommand = new MenuItem(Strings.getInstance().helpLabel, new TrungHelpAction(this));
      this.addMainItem(this.helpCommand);
      this.chatCommand = new MenuItem(Strings.getInstance().viewMeLabel, new TrungChatAction(this));
      this.addMainItem(this.chatCommand);
      this.menuCommand = new MenuItem(Strings.getInstance().optionLabel, new RefreshItemsAction(this));
      this.menuCommand.enabled = false;
      this.addMainItem(this.menuCommand);
      this.closeCommand = new MenuItem(Strings.getInstance().closeLabel, new ResetGameAction(this));
      this.addMainItem(this.closeCommand);
      // The board is built after the menu items, so the action button and tiles use the current
      // egg count.
      this.resetBoard();
   }
   
   public void onResize(int newWidth, int newHeight) {
      // For example, screenWidth 240 gives 235 / 32 = 7 columns, and an eggCount of 5 caps that at
      // 5.
      this.columns = (MainCanvas.screenWidth - 5) / 32;
      if(this.columns > MainCanvas.eggCount) {
         this.columns = MainCanvas.eggCount;
      }
      
      // Centres the row horizontally. With a width of 240 and 5 columns this gives (240 - 160) / 2
      // = 40.
      this.gridX = (this.width - this.columns * 32) / 2;
      this.gridY = (this.height - 30) / 2;
      int[] oldStates = this.tileStates;
      // The array is rebuilt only when the column count changes. The states that overlap are
      // copied so opened tiles keep their look, and the selection is clamped into range.
      if(this.columns > 0 && (oldStates == null || oldStates.length != this.columns)) {
         this.tileStates = new int[this.columns];
         if(oldStates != null) {
            System.arraycopy(oldStates, 0, this.tileStates, 0, Math.min(oldStates.length, this.columns));
         }
         
         if(this.selectedColumn >= this.columns) {
            this.selectedColumn = this.columns - 1;
         }
      }
   }
   
   private void resetBoard() {
      // The shared Random is reseeded from the clock on every reset.
      random.setSeed(System.currentTimeMillis());
      this.initialized = false;
      this.columns = (MainCanvas.screenWidth - 5) / 32;
      if(this.columns > MainCanvas.eggCount) {
         this.columns = MainCanvas.eggCount;
      }
      
      this.gridX = (this.width - this.columns * 32) / 2;
      this.gridY = (this.height - 30) / 2;
      if(this.columns > 0) {
         this.tileStates = new int[this.columns];
         
         for(int i = 0; i < this.tileStates.length; ++i) {
            this.tileStates[i] = 0;
         }
      }
      
      // Sprites are cleared and the button is re-added only when there is a board. The button is
      // created once and reused.
      this.clearSprites();
      if(this.actionButton == null) {
         this.actionButton = new TextButton(Strings.getInstance().startLabel, new PlayAction(this), this.width / 2 - 50, this.height * 3 / 4 - 15, 100, TextLayout.cacheMedium.getHeight() + 10);
      }
      
      if(this.columns > 0) {
         // If eggCount is zero the board stays uninitialised and has no button.
         this.initialized = true;
         this.addSprite(this.actionButton);
         this.actionButton.setFocused(true);
      }
      
      // The selection always returns to the first column.
      this.selectedColumn = 0;
   }
   
   protected void paintContent(Graphics g) {
      // Fills the background with 0xFFFFFF, which is white.
      g.setColor(16777215);
      g.fillRect(0, 0, this.width, this.height);
      if(this.columns != 0) {
         // An unopened tile draws one sprite region. An opened tile draws a base region, and a
         // tile in state 2 draws an extra region above it.
         for(int i = 0; i < this.tileStates.length; ++i) {
            if(this.tileStates[i] == 0) {
               g.drawRegion(MainCanvas.spriteSheet, 20, 0, 28, 30, 0, this.gridX + i * 32, this.gridY, 0);
            } else {
               if(this.tileStates[i] == 2) {
                  g.drawRegion(MainCanvas.spriteSheet, 0, 0, 20, 30, 0, this.gridX + i * 32 + 5, this.gridY - 3, 0);
               }
               
               g.drawRegion(MainCanvas.spriteSheet, 48, 0, 33, 30, 0, this.gridX + i * 32 - 3, this.gridY + 8, 0);
            }
         }
         
         if(this.animTimer > 0) {
            // From frame 2 to 3 the selector uses one pose, and from 4 to 6 a lower pose. Frame 1
            // and any other frame use the raised pose.
            if(this.animTimer >= 2 && this.animTimer <= 6) {
               if(this.animTimer < 4) {
                  g.drawRegion(MainCanvas.spriteSheet, 107, 0, 24, 24, 0, this.gridX + this.selectedColumn * 32 + 6, this.gridY - 21, 0);
               } else {
                  g.drawRegion(MainCanvas.spriteSheet, 81, 0, 26, 24, 0, this.gridX + this.selectedColumn * 32 + 6, this.gridY - 5, 0);
               }
            } else {
               g.drawRegion(MainCanvas.spriteSheet, 107, 0, 24, 24, 0, this.gridX + this.selectedColumn * 32 + 6, this.gridY - 25, 0);
            }
         } else if(!firstRun) {
            // frameCount / 4 % 2 flips every 4 frames, so the idle selector bobs by one pixel.
            if(frameCount / 4 % 2 == 0) {
               g.drawRegion(MainCanvas.spriteSheet, 107, 0, 24, 24, 0, this.gridX + this.selectedColumn * 32 + 6, this.gridY - 19, 0);
            } else {
               g.drawRegion(MainCanvas.spriteSheet, 107, 0, 24, 24, 0, this.gridX + this.selectedColumn * 32 + 6, this.gridY - 18, 0);
            }
         } else if(frameCount / 4 % 2 == 0) {
            SmileyIcons.draw(g, -12, this.gridX + this.selectedColumn * 32 + 9, this.gridY + 20, 0);
         } else {
            SmileyIcons.draw(g, -12, this.gridX + this.selectedColumn * 32 + 9, this.gridY + 22, 0);
         }
         
         TextLayout.cacheSmall.setColor(0);
         TextLayout.cacheSmall.drawString(g, (new StringBuffer(String.valueOf(Strings.getInstance().currentEggCountText))).append(": ").append(MainCanvas.eggCount).toString(), this.width / 2, this.offsetY + this.height / 4, 1);
      } else {
         g.drawRegion(MainCanvas.spriteSheet, 48, 0, 33, 30, 0, this.width / 2 - 15, this.height / 2 - 30, 0);
         TextLayout.cacheSmall.drawString(g, Strings.getInstance().noMoreEggText, this.width / 2, this.height / 2, 1);
      }
   }
   
   public void handleKey(int keyCode) {
      super.handleKey(keyCode);
      // The selector moves only when there is a board, no animation is running and no result is
      // pending.
      if(this.columns != 0 && this.animTimer <= 0 && this.resultDelay <= 0) {
         if(keyCode == -3) {
            // Adding columns before the modulo keeps the result non-negative. For example,
            // selection 0 with 5 columns gives (0 + 5 - 1) % 5 = 4, which wraps to the last
            // column.
            this.selectedColumn = (this.selectedColumn + this.columns - 1) % this.columns;
         } else if(keyCode == -4) {
            this.selectedColumn = (this.selectedColumn + 1) % this.columns;
         }
      }
   }
   
   public void handleKeyAction(int keyCode) {
      this.handleKey(keyCode);
   }
   
   public void handlePointerDown(int x, int y) {
      super.handlePointerDown(x, y);
      if(this.columns != 0 && this.animTimer <= 0 && this.resultDelay <= 0) {
         // The hit area covers every column and runs from 10 pixels above to 40 pixels below
         // gridY. For example, x = gridX + 70 selects column 2.
         if(x >= this.gridX && x < this.gridX + this.columns * 32 && y >= this.gridY - 10 && y <= this.gridY + 40) {
            this.selectedColumn = (x - this.gridX) / 32;
         }
      }
   }
   
   protected void onUpdate() {
      super.onUpdate();
      // The screen is marked dirty every frame because the selector animates even when idle.
      this.markDirty();
      if(this.animTimer > 0) {
         ++this.animTimer;
         // A pick resolves only after frame 6 and only if the selected tile is still unopened.
         if(this.animTimer > 6 && this.tileStates[this.selectedColumn] == 0) {
            if(this.waiting) {
               if(this.itemCode != null && this.itemCode.length() > 0) {
                  this.tileStates[this.selectedColumn] = 2;
                  this.resultDelay = 1;
               } else {
                  this.tileStates[this.selectedColumn] = 1;
               }
               
               // An egg is spent only when a tile actually resolves, not when the pick starts.
               --MainCanvas.eggCount;
               ++this.openedCount;
               this.animTimer = 0;
            } else {
               // With no result yet, the animation restarts at 1 and loops until setResult sets
               // waiting.
               this.animTimer = 1;
            }
            
            // Once opened tiles reach the column count, the next PlayAction press resets the board
            // instead of picking.
            if(this.openedCount >= this.columns) {
               this.actionButton.caption = Strings.getInstance().replayTitle;
            }
         }
      }
      
      if(this.resultDelay > 0) {
         ++this.resultDelay;
         // The result dialog appears after about 20 updates, which leaves the opened tile visible
         // first.
         if(this.resultDelay > 20) {
            this.resultDelay = 0;
            if(this.itemCode != null && this.itemCode.length() != 0) {
               // The dialog icon id is 19, or 1 for the local bonus code "e".
               int icon = 19;
               if(this.itemCode.equals("e")) {
                  icon = 1;
               }
               
               Task[] actions = new Task[]{new UseItemAction(this), MainCanvas.cancelAction};
               String[] labels = new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};
               MainCanvas.showDialog((new StringBuffer(String.valueOf(Strings.getInstance().youJustWinText))).append(" ").append(this.itemName).toString(), labels, actions, icon);
            } else {
               // When no code is stored, a single-button prompt offers one egg, and its OK button
               // runs AddOneAction.
               MainCanvas.showPrompt((new StringBuffer(String.valueOf(Strings.getInstance().youJustWinText))).append(" ").append("1 trứng Ola").toString(), Strings.getInstance().okLabel, new AddOneAction(this), 1);
            }
         }
      }
      
   }
   
   public void setResult(String title, String olaUrl, long value) {
      this.itemCode = olaUrl;
      this.itemName = title;
      // With an empty result, the code draws a random digit pc from 0 to 9. For example, nextInt
      // giving -37 becomes 37 and then 7, and the bonus is granted only if the current millisecond
      // count ends in 7 and fewer than 100 eggs are held.
      if(olaUrl == null || olaUrl.length() == 0) {
         // empty result: small random chance of a local ten-egg bonus
         int pc = random.nextInt();
         if(pc < 0) {
            pc *= -1;
         }
         
         pc %= 10;
         if(System.currentTimeMillis() % 10L == pc && MainCanvas.eggCount < 100) {
            this.itemCode = "e";
            this.itemName = "10 trứng Ola";
         }
      }
      
      // onUpdate picks up the stored result on its next pass after frame 6.
      this.waiting = true;
   }
   
   public void getFocusedSprite() {
      // Clearing both fields abandons a pick in progress, so onUpdate does nothing until
      // PlayAction starts another.
      this.waiting = false;
      this.animTimer = 0;
   }
   
   public void rotateDots() {
      // The board is rebuilt only when the last reset found no columns, for example when eggCount
      // was zero then.
      if(!this.initialized) {
         this.resetBoard();
      }
   }
   
   /**
    * The static accessors below give PlayAction, ResetGameAction and UseItemAction access to this
    * screen's private fields.
    */
   static void setItemCode(TreasureGameScreen screen, String code) {
      screen.itemCode = code;
   }
   
   static TextButton getActionButton(TreasureGameScreen screen) {
      return screen.actionButton;
   }
   
   static boolean isFirstRun() {
      return firstRun;
   }
   
   static void setFirstRun(boolean value) {
      firstRun = value;
   }
   
   static int[] getTileStates(TreasureGameScreen screen) {
      return screen.tileStates;
   }
   
   static int getSelectedColumn(TreasureGameScreen screen) {
      return screen.selectedColumn;
   }
   
   static void setWaiting(TreasureGameScreen screen, boolean value) {
      screen.waiting = value;
   }
   
   static void setItemName(TreasureGameScreen screen, String name) {
      screen.itemName = name;
   }
   
   static void setAnimTimer(TreasureGameScreen screen, int value) {
      screen.animTimer = value;
   }
   
   static int getAnimTimer(TreasureGameScreen screen) {
      return screen.animTimer;
   }
   
   static int getResultDelay(TreasureGameScreen screen) {
      return screen.resultDelay;
   }
   
   static void resetBoardOf(TreasureGameScreen screen) {
      screen.resetBoard();
   }
   
   static void setOpenedCount(TreasureGameScreen screen, int value) {
      screen.openedCount = value;
   }
   
   static String getItemCode(TreasureGameScreen screen) {
      return screen.itemCode;
   }
   
   /**
    * Re-runs the class-load hook and restores the first-run flag and a fresh Random.
    */
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("eo");
      firstRun = true;
      random = new Random();
   }
   
   /**
    * Nulls random, so resetBoard cannot reseed it until staticClinitSuperClone runs again.
    */
   public static void staticSuperCleaningRoutine() {
      firstRun = false;
      random = null;
   }
}
