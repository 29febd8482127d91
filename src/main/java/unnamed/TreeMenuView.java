/*
 * A scrolling list control that draws the visible entries of a BaseItemList. The selected row
 * grows to expandedHeight, sits on a gradient box, and marquee-scrolls its title when the title is
 * too wide. Key and pointer input change the selection through selectItem, which only moves
 * scrollTarget. update then eases scrollOffset toward that target, springs it back when
 * overscrolled, and asks the parent to repaint. setModel must run before painting or input, since
 * every path reads the model.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class TreeMenuView extends Item2 {
   /**
    * Space above the first row. setHint raises it to the medium font height plus 5 so the hint
    * line fits above the rows.
    */
   protected int margin;
   /**
    * Shared by all instances. Each constructor resets it from the small font, so a 14-pixel font
    * gives 20 here and 35 for expandedHeight.
    */
   public static int rowHeight;
   public static int expandedHeight;
   private BaseItemList model;
   /**
    * scrollOffset is the offset actually drawn and scrollTarget is the one wanted. Only update
    * moves the first toward the second.
    */
   protected int scrollOffset;
   protected int scrollTarget;
   /**
    * Set by keyReleased when a drag delta arrives during a touch. pointerReleased then skips
    * selection, so a drag is not read as a tap.
    */
   private boolean clickPending = false;
   private boolean pressed = false;
   public String emptyText;
   /**
    * Horizontal marquee offset of the selected title. shiftStep is added on each paint and flips
    * sign at either end.
    */
   private int textShift;
   private int shiftStep;
   protected Task listener2;
   private String hint;
   private MenuItem2 currentItem;
   protected boolean expandable;
   /**
    * Top of the selected row's highlight box, recomputed on every paint that has visible rows.
    */
   public int treeY;
   /**
    * True once a too-wide selected title has been drawn with the marquee, and cleared by
    * resetKeyState. update checks it to decide whether to keep repainting.
    */
   private boolean scrolling;
   /**
    * When true, moving up from the first row jumps to the last, and moving down from the last
    * jumps to the first.
    */
   public boolean wrap;

   static {
      CalraRel.classLoaded("af");
      rowHeight = 20;
      expandedHeight = 35;
   }

   /**
    * Overwrites the shared row heights from the current small font, so the most recently built
    * view sets them for all views.
    */
   public TreeMenuView(int posX, int posY, int width, int height) {
      this.margin = 5;
      this.emptyText = Strings.getInstance().emptyText;
      this.textShift = 0;
      this.shiftStep = -2;
      this.listener2 = null;
      this.hint = "";
      this.expandable = false;
      this.treeY = 0;
      this.scrolling = false;
      this.wrap = true;
      this.posX = posX;
      this.posY = posY;
      this.width = width;
      this.height = height;
      // For example, a small font 14 pixels high gives rowHeight 20 and expandedHeight 2*20-5 =
      // 35.
      rowHeight = TextLayout.cacheSmall.getHeight() + 6;
      expandedHeight = 2 * rowHeight - 5;
   }

   public void dispose() {
      if(this.model != null) {
         this.model.clear();
      }

   }

   public void paint(Graphics graphics) {
      graphics.setClip(this.posX, this.posY, this.width, this.height);
      graphics.setColor(16777215);
      graphics.fillRect(this.posX + 1, this.posY + 1, this.width - 2, this.height - 2);
      // With no visible rows, only emptyText is drawn, wrapped inside the box below a 5-pixel gap.
      if(this.model.countVisible((MenuItem2)null) != 0) {
         int unusedLeft = 0;
         int unusedTop = 0;
         int unusedRow = 0;
         TextLayout.cacheMedium.setSize(1);
         int offset = this.scrollOffset;
         int hintHeight = TextLayout.cacheMedium.getHeight();
         // The hint sits above the rows and scrolls with them. It is skipped once scrolled up by
         // more than its height plus 10.
         if(offset > -hintHeight - 10) {
            TextLayout.cacheMedium.setColor(1118481);
            TextLayout.cacheMedium.drawString(graphics, this.hint, this.posX + this.width / 2, this.posY + this.scrollOffset + 3, 1);
         }

         graphics.setColor(MainCanvas.colors[60]);
         int selected = this.model.getSelectedIndex();
         // Row tops follow posY + row*rowHeight + scrollOffset + margin. The highlight box is
         // drawn before the loop so row text lands on top of it.
         int borderY = this.posY + selected * rowHeight + this.scrollOffset + 1 + this.margin;
         this.treeY = borderY;
         this.paintBorder(graphics);

         // Rows are drawn from last to first. Every row after the selected one is pushed down by
         // expandedHeight - rowHeight to make room for the taller selected row.
         for(int row = this.model.countVisible((MenuItem2)null) - 1; row >= 0; --row) {
            this.currentItem = this.model.getVisibleAt(null, row);
            if(this.currentItem != null) {
               int iconIndent;
               // Kind 2 items get no icon indent. Other items get 10 in expandable mode, which
               // leaves room for the toggle icon, or 2 otherwise. Text starts 20 further in, so an
               // expandable kind 1 row has textIndent 30.
               if(this.currentItem.getKind() != 2) {
                  if(this.expandable) {
                     iconIndent = 10;
                  } else {
                     iconIndent = 2;
                  }
               } else {
                  iconIndent = 0;
               }

               int textIndent = 10 + iconIndent + 10;
               // Only rows at least partly inside the box are drawn: the row top must be above the
               // bottom edge, and the top plus expandedHeight must be below the top edge.
               if(row * rowHeight + this.scrollOffset + this.margin < this.height && row * rowHeight + expandedHeight + this.scrollOffset > 0) {
                  TextLayout.cacheSmall.setColor(0);
                  int belowSelected;
                  if(row > this.model.getSelectedIndex()) {
                     belowSelected = 1;
                  } else {
                     belowSelected = 0;
                  }

                  TextLayout.cacheLarge.setColor(16777215);
                  TextLayout.cacheLarge.reset();
                  TextLayout.cacheSmall.reset();
                  // Items reporting kind 1 are cast to ContactInfo here and below, so a kind 1
                  // item of any other class would throw ClassCastException during paint.
                  if(this.currentItem.getKind() == 1 && (((ContactInfo)this.currentItem).paused || ((ContactInfo)this.currentItem).provider == 0 && MainCanvas.screenMode == 1 || ((ContactInfo)this.currentItem).provider == 1 && MainCanvas.frameCount == 1)) {
                     TextLayout.cacheLarge.setSize(2);
                     TextLayout.cacheSmall.setSize(2);
                  }

                  if(this.currentItem.getKind() == 1 && ((ContactInfo)this.currentItem).subStatus != null && ((ContactInfo)this.currentItem).status == 2 && ((ContactInfo)this.currentItem).count > 0) {
                     TextLayout.cacheSmall.setUnderlined(true);
                  }

                  // The selected row gets a large-font second line under its title. It shows the
                  // name when the item is selectable and the name is non-empty, else iconPath,
                  // else a row of dashes.
                  if(row == this.model.getSelectedIndex()) {
                     if(this.currentItem.selectable && this.currentItem.name != null && this.currentItem.name.length() > 0) {
                        TextLayout.cacheLarge.drawString(graphics, this.currentItem.name, 2 + this.posX + 10 + textIndent, this.posY + row * rowHeight + this.scrollOffset + (rowHeight - TextLayout.cacheLarge.getHeight()) / 2 + belowSelected * (expandedHeight - rowHeight) + TextLayout.cacheSmall.getHeight() + this.margin, 0);
                     } else if(this.currentItem.iconPath != null && this.currentItem.iconPath.length() > 0) {
                        TextLayout.cacheLarge.drawString(graphics, this.currentItem.iconPath, 2 + this.posX + 10 + textIndent, this.posY + row * rowHeight + this.scrollOffset + (rowHeight - TextLayout.cacheLarge.getHeight()) / 2 + belowSelected * (expandedHeight - rowHeight) + TextLayout.cacheSmall.getHeight() + this.margin, 0);
                     } else {
                        TextLayout.cacheLarge.drawString(graphics, "------", 2 + this.posX + 10 + textIndent, this.posY + row * rowHeight + this.scrollOffset + (rowHeight - TextLayout.cacheLarge.getHeight()) / 2 + belowSelected * (expandedHeight - rowHeight) + TextLayout.cacheSmall.getHeight() + this.margin, 0);
                     }

                     TextLayout.cacheSmall.setColor(0);
                  }

                  // Marquee case: only the selected row whose title is wider than the space after
                  // textIndent scrolls. The clip is narrowed so the moving text stays inside the
                  // box, then reset to the inner box afterwards.
                  if(row == this.model.getSelectedIndex() && TextLayout.cacheSmall.stringWidth(this.currentItem.title) > this.width - 10 - 2 - textIndent) {
                     graphics.setClip(this.posX + 5, this.posY, this.width - 13, this.height);
                     if(this.currentItem.getKind() == 2) {
                        TextLayout.cacheMedium.setColor(1118481);
                        TextLayout.cacheMedium.setSize(1);
                        TextLayout.cacheMedium.drawString(graphics, this.currentItem.title, 2 + this.posX + 10 + textIndent + this.textShift, this.posY + row * rowHeight + this.scrollOffset + (rowHeight - TextLayout.cacheMedium.getHeight()) / 2 + belowSelected * (expandedHeight - rowHeight) + this.margin, 0);
                     } else {
                        TextLayout.cacheSmall.setColor(0);
                        TextLayout.cacheSmall.setBold(true);
                        TextLayout.cacheSmall.drawString(graphics, this.currentItem.title, 2 + this.posX + 10 + textIndent + this.textShift, this.posY + row * rowHeight + this.scrollOffset + (rowHeight - TextLayout.cacheSmall.getHeight()) / 2 + belowSelected * (expandedHeight - rowHeight) + this.margin, 0);
                     }

                     // The offset advances only when there is no parent or the parent's screenMode
                     // is 0. Otherwise the text stays still.
                     if(this.parent == null || this.parent.screenMode == 0) {
                        this.textShift += this.shiftStep;
                     }

                     // The direction flips when the text passes 0, or when its right end comes 10
                     // pixels inside the visible width. For width 200, indent 30 and a 250-pixel
                     // title, the left limit is 200-10-2-30-250-10 = -102.
                     if(this.textShift > 0 || this.textShift < this.width - 10 - 2 - textIndent - TextLayout.cacheSmall.stringWidth(this.currentItem.title) - 10) {
                        this.shiftStep = -this.shiftStep;
                     }

                     graphics.setClip(this.posX + 2, this.posY + 2, this.width - 4, this.height - 4);
                     this.scrolling = true;
                  } else if(this.currentItem.getKind() == 2) {
                     TextLayout.cacheMedium.setColor(1118481);
                     TextLayout.cacheMedium.setSize(1);
                     TextLayout.cacheMedium.drawString(graphics, this.currentItem.title, 2 + this.posX + 10 + textIndent, this.posY + row * rowHeight + this.scrollOffset + (rowHeight - TextLayout.cacheMedium.getHeight()) / 2 + belowSelected * (expandedHeight - rowHeight) + this.margin, 0);
                  } else if(this.currentItem.getKind() == 1) {
                     if(((ContactInfo)this.currentItem).status == 2) {
                        TextLayout.cacheSmall.setColor(0);
                     } else {
                        TextLayout.cacheSmall.setColor(7829367);
                     }

                     TextLayout.cacheSmall.drawString(graphics, this.currentItem.title, 2 + this.posX + 10 + textIndent, this.posY + row * rowHeight + this.scrollOffset + (rowHeight - TextLayout.cacheSmall.getHeight()) / 2 + belowSelected * (expandedHeight - rowHeight) + this.margin, 0);
                  } else {
                     TextLayout.cacheSmall.setColor(0);
                     TextLayout.cacheSmall.drawString(graphics, this.currentItem.title, 2 + this.posX + 10 + textIndent, this.posY + row * rowHeight + this.scrollOffset + (rowHeight - TextLayout.cacheSmall.getHeight()) / 2 + belowSelected * (expandedHeight - rowHeight) + this.margin, 0);
                  }

                  // Up to four icons are drawn per row. level goes left of the text, priority is
                  // offset by the item's x and y, slot sits 3 pixels left of level, and sortKey
                  // goes 20 pixels from the right edge. All four are centered using the level
                  // icon's advance.
                  SmileyIcons.draw(graphics, this.currentItem.level, this.posX + 10 - 2 + iconIndent, this.posY + row * rowHeight + this.scrollOffset + (rowHeight - SmileyIcons.getAdvance(this.currentItem.level)) / 2 + belowSelected * (expandedHeight - rowHeight) + this.margin, 0);
                  SmileyIcons.draw(graphics, this.currentItem.priority, this.posX + 10 - 2 + iconIndent - 3 + this.currentItem.x, this.currentItem.y + this.posY + row * rowHeight + this.scrollOffset + (rowHeight - SmileyIcons.getAdvance(this.currentItem.level)) / 2 + belowSelected * (expandedHeight - rowHeight) + this.margin, 0);
                  SmileyIcons.draw(graphics, this.currentItem.slot, this.posX + 10 - 2 + iconIndent - 3, this.posY + row * rowHeight + this.scrollOffset + (rowHeight - SmileyIcons.getAdvance(this.currentItem.level)) / 2 + belowSelected * (expandedHeight - rowHeight) + this.margin, 0);
                  SmileyIcons.draw(graphics, this.currentItem.sortKey, this.posX + this.width - 20, this.posY + row * rowHeight + this.scrollOffset + (rowHeight - SmileyIcons.getAdvance(this.currentItem.level)) / 2 + belowSelected * (expandedHeight - rowHeight) + this.margin, 0);
                  // In expandable mode, each row whose kind is not 2 also gets a toggle icon
                  // chosen by its enabled flag.
                  if(this.expandable && this.currentItem.getKind() != 2) {
                     int toggleIcon;
                     if(this.currentItem.enabled) {
                        toggleIcon = -8;
                     } else {
                        toggleIcon = -9;
                     }

                     SmileyIcons.draw(graphics, toggleIcon, this.posX + 10 - 2 + iconIndent - 6, this.posY + row * rowHeight + this.scrollOffset + (rowHeight - SmileyIcons.getAdvance(this.currentItem.level)) / 2 + belowSelected * (expandedHeight - rowHeight) + this.margin + SmileyIcons.getAdvance(this.currentItem.level) / 2, 3);
                  }
               }
            }
         }
      } else {
         TextLayout.cacheMedium.setColor(6316128);
         TextLayout.drawWrappedLines(graphics, TextLayout.cacheMedium, this.emptyText, this.posX, this.posY + 5, this.width, this.height - 5, 1);
      }

      // The cached fonts are static and shared, so their settings and the clip are reset before
      // returning, and later drawing starts from defaults.
      TextLayout.cacheMedium.reset();
      graphics.setClip(0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight);
      MainCanvas.drawFrame(graphics, MainCanvas.colors[10], this.posX, this.posY, this.width, this.height);
      MainCanvas.drawFrame(graphics, MainCanvas.colors[40], this.posX + 1, this.posY + 1, this.width - 2, this.height - 2);
      TextLayout.cacheLarge.reset();
      TextLayout.cacheSmall.reset();
   }

   /**
    * innerWidth works out to width - 6, so the gradient spans width - 9 pixels starting at posX +
    * 4. The frame starts one pixel further left and one pixel higher.
    */
   private void paintBorder(Graphics graphics) {
      int left = this.posX + 5 - 1;
      int top = this.treeY;
      int innerWidth = this.posX + this.width - this.posX - 6;
      int boxWidth = innerWidth - 5 + 2;
      int boxHeight = expandedHeight - 3;
      MainCanvas.fillGradient(graphics, left, top, boxWidth, boxHeight, 55, 40);
      MainCanvas.drawFrame(graphics, MainCanvas.colors[60], this.posX + 5 - 2, this.treeY - 1, innerWidth - 5 + 5, expandedHeight, 1);
   }

   /**
    * Screen y of the middle of the selected row's first line. It uses the same base as the border
    * top in paint, plus rowHeight / 2.
    */
   public int getSelectedY() {
      return this.posY + this.model.getSelectedIndex() * rowHeight + this.scrollOffset + 1 + this.margin + rowHeight / 2;
   }

   public String getTypeName() {
      return "treeItem";
   }

   public BaseItemList getModel() {
      return this.model;
   }

   public void setModel(BaseItemList model) {
      this.model = model;
      model.setListener(this);
   }

   /**
    * Sets the selection, reads the index back from the model, and moves only scrollTarget so the
    * row and its expanded area stay visible. For height 100, rowHeight 20, expandedHeight 35,
    * margin 5, offset 0 and selected 3: 0+35+80 > 100, so the target becomes 100-80-40 = -20.
    */
   public void selectItem(int index) {
      this.model.setSelectedIndex(index);
      int selected = this.model.getSelectedIndex();
      if(this.scrollOffset + expandedHeight + (selected + 1) * rowHeight > this.getHeight()) {
         int bottom = this.getPosY() + this.getHeight() - (selected + 1) * rowHeight;
         int extra = expandedHeight + this.margin;
         this.scrollTarget = bottom - extra - this.getPosY();
      } else if(this.scrollOffset + (selected - 1) * rowHeight < 0) {
         this.scrollTarget = this.getPosY() - (selected - 1) * rowHeight - this.getPosY();
      }

   }

   /**
    * Applies the same scroll rule as selectItem to the current selection without changing it.
    */
   public void adjustScroll() {
      int selected = this.model.getSelectedIndex();
      if(this.scrollOffset + expandedHeight + (selected + 1) * rowHeight > this.getHeight()) {
         int bottom = this.getPosY() + this.getHeight() - (selected + 1) * rowHeight;
         int extra = expandedHeight + this.margin;
         this.scrollTarget = bottom - extra - this.getPosY();
      } else if(this.scrollOffset + (selected - 1) * rowHeight < 0) {
         this.scrollTarget = this.getPosY() - (selected - 1) * rowHeight - this.getPosY();
      }

   }

   /**
    * Key -1 moves up and -2 moves down, both wrapping when wrap is set, and -5 activates. Every
    * other code only resets the marquee. Every call ends by calling markDirtyAfterInput on parent,
    * so parent must be set.
    */
   public void handleKey(int keyCode) {
      this.resetKeyState();
      if(keyCode == -1) {
         if(this.wrap && this.model.getSelectedIndex() - 1 < 0) {
            this.selectItem(this.model.visibleItems.length - 1);
         } else {
            this.selectItem(this.model.getSelectedIndex() - 1);
         }
      } else if(keyCode == -2) {
         if(this.wrap && this.model.getSelectedIndex() + 1 >= this.model.visibleItems.length) {
            this.selectItem(0);
         } else {
            this.selectItem(this.model.getSelectedIndex() + 1);
         }
      } else if(keyCode != -3 && keyCode != -4 && keyCode == -5) {
         this.activate();
      }

      this.parent.markDirtyAfterInput();
   }

   /**
    * In expandable mode only leaf items react, by flipping their enabled flag. Otherwise the
    * listener task runs when one is set.
    */
   protected void activate() {
      if(!this.expandable) {
         if(this.listener2 != null) {
            this.listener2.run();
         }
      } else if(this.model.isLeaf(this.model.getVisibleAt(null, this.model.getSelectedIndex()))) {
         MenuItem2 item = this.model.getVisibleAt(null, this.model.getSelectedIndex());
         item.enabled = !this.model.getVisibleAt(null, this.model.getSelectedIndex()).enabled;
      }

   }

   /**
    * A press starts a possible tap. Any keyReleased delta before the release turns it into a drag.
    */
   public void pointerPressed(int x, int y) {
      this.pressed = true;
      this.clickPending = false;
   }

   public void pointerReleased(int x, int y) {
      if(this.pressed) {
         this.pressed = false;
         if(!this.clickPending) {
            this.resetKeyState();
            // Taps in the right 6 pixels or outside the box are ignored, though the parent still
            // repaints.
            if(x >= this.posX && x <= this.posX + this.width - 6 && y >= this.posY && y <= this.posY + this.height) {
               int selected = this.model.getSelectedIndex();
               // Converts y to a row index. Rows below the selected one sit lower by
               // expandedHeight - rowHeight, so those indexes are recomputed. With posY 0, offset
               // 0, margin 5, rowHeight 20 and expandedHeight 35, y = 70 first gives 3; if
               // selection is 1, it becomes (70-15-0-0-5)/20 = 2.
               int touched = (y - this.margin - this.posY - this.scrollOffset) / rowHeight;
               if(touched > this.model.getSelectedIndex()) {
                  touched = (y - (expandedHeight - rowHeight) - this.posY - this.scrollOffset - this.margin) / rowHeight;
               }

               // A tap on another row only selects it. A tap on the already selected row selects
               // it and activates it.
               if(touched != selected) {
                  this.selectItem(touched);
               } else if(!this.clickPending) {
                  this.selectItem(touched);
                  this.activate();
               }
            }

            this.parent.markDirtyAfterInput();
         }
      }
   }

   /**
    * Restarts the marquee from its left position, moving leftward, and clears the scrolling flag.
    */
   public void resetKeyState() {
      this.textShift = 0;
      this.shiftStep = -2;
      this.scrolling = false;
   }

   /**
    * Takes a pixel delta, adds it straight to scrollTarget, and marks the current touch as a drag
    * so pointerReleased skips selection.
    */
   public void keyReleased(int delta) {
      this.clickPending = true;
      this.scrollTarget += delta;
   }

   /**
    * Meant to be called every frame. It ticks the model and repaints when the model reports a
    * change, eases the scroll offset, and then applies the spring-back once no touch is held.
    */
   public void update() {
      this.model.tick();
      if(this.model.changed) {
         this.parent.markDirtyAfterInput();
         this.model.changed = false;
      }

      if(this.scrollOffset != this.scrollTarget) {
         if(MainCanvas.smoothScroll) {
            // Smooth mode closes a third of the gap per call until the gap is under 3, then snaps.
            // A gap of 30 closes in steps of 10, 6, 4, 3, 2, 1, 1 and 1, then snaps the last 2.
            if(this.scrollTarget - this.scrollOffset <= -3 || this.scrollTarget - this.scrollOffset >= 3) {
               this.scrollOffset += (this.scrollTarget - this.scrollOffset) / 3;
            } else {
               this.scrollOffset = this.scrollTarget;
            }
         } else {
            this.scrollOffset = this.scrollTarget;
         }

         this.parent.markDirtyAfterInput();
      }

      if(!this.pressed) {
         int target = this.scrollTarget;
         // Spring back when scrolled past the top or the bottom of the list
         if(target > 0) {
            // Above the top, the target halves toward 0 on each call: 40, then 20, then 10.
            target -= target / 2;
         } else if((this.model.countVisible((MenuItem2)null) - 1) * rowHeight + expandedHeight < -target + this.getHeight() - 3 * this.margin) {
            target += (-target + this.getHeight() - (this.model.countVisible((MenuItem2)null) - 1) * rowHeight - expandedHeight) / 2;
         }

         this.scrollTarget = target;
         // The parent is kept repainting while the marquee runs, but only when it has visible
         // rows, is in screenMode 0 and has its destroyed flag set.
         if(this.model.countVisible((MenuItem2)null) > 0 && this.scrolling && this.parent != null && this.parent.screenMode == 0 && this.parent.destroyed) {
            this.parent.markDirty();
         }

      }
   }

   public void setListener(Task listener) {
      this.listener2 = listener;
   }

   /**
    * A null or empty hint restores the 5-pixel margin. Any other hint makes room for one
    * medium-font line.
    */
   public void setHint(String hint) {
      this.hint = hint;
      if(hint != null && hint.length() != 0) {
         this.margin = TextLayout.cacheMedium.getHeight() + 5;
      } else {
         this.margin = 5;
      }

   }

   /**
    * Clears enabled on every top-level item and all of its children, then calls markDirty on the
    * model.
    */
   public void collapseAll() {
      for(int group = this.model.allItems.length - 1; group >= 0; --group) {
         for(int child = this.model.allItems[group].getChildren().length - 1; child >= 0; --child) {
            this.model.allItems[group].getChildren()[child].enabled = false;
         }

         this.model.allItems[group].enabled = false;
      }

      this.model.markDirty();
   }

   public void enableExpand() {
      this.expandable = true;
   }

   public void setExpandable(boolean expandable) {
      this.expandable = expandable;
   }

   /**
    * Restores the same row-height defaults as the static initializer.
    */
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("af");
      rowHeight = 20;
      expandedHeight = 35;
   }

   /**
    * Zeroes both shared heights. Rows then have no height until a constructor or
    * staticClinitSuperClone sets them again.
    */
   public static void staticSuperCleaningRoutine() {
      rowHeight = 0;
      expandedHeight = 0;
   }
}
