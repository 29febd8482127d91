/*
 * Scrollable form showing read-only text boxes stacked top to bottom: a version line and four
 * credit blocks from Strings. It adds three main items: support, which opens the donate dialog
 * through ShareMenuAction; a disabled help item; and back, which runs ToggleAction. placeBelowLast
 * sets each box's y as it is added, and layoutFields recomputes every y from the top with the same
 * 5-pixel gap.
 */
package unnamed;

import calrarel.CalraRel;

public class MainMenuScreen extends ScrollableForm {
   private TextBoxItem versionToggle;
   private TextBoxItem musicToggle;
   private TextBoxItem soundToggle;
   private TextBoxItem languageToggle;
   private TextBoxItem qualityToggle;
   private MenuItem backButton;
   private MenuItem playButton;
   private MenuItem helpButton;

   public MainMenuScreen() {
      this.versionToggle = new TextBoxItem(Strings.getInstance().aboutOlaLabel, null, this.width);
      // The version line is the app name, " 3.16 " and the build string.
      this.versionToggle.setText(Strings.getInstance().olaName + " 3.16 " + Strings.getInstance().appBuild);
      this.placeBelowLast(this.versionToggle);
      // Only the first box starts with focus.
      this.versionToggle.setFocused(true);
      this.musicToggle = new TextBoxItem(Strings.getInstance().serverCreditTitle, null, this.width);
      String[] musicLines = new String[]{Strings.getInstance().serverDeveloperName1, Strings.getInstance().serverDeveloperName2};
      this.musicToggle.setLines(musicLines);
      this.placeBelowLast(this.musicToggle);
      this.languageToggle = new TextBoxItem(Strings.getInstance().webCreditTitle, null, this.width);
      String[] languageLines = new String[]{Strings.getInstance().webCreditUrl, Strings.getInstance().webDeveloperName};
      this.languageToggle.setLines(languageLines);
      this.placeBelowLast(this.languageToggle);
      this.qualityToggle = new TextBoxItem(Strings.getInstance().graphicsCreditTitle, null, this.width);
      String[] qualityLines = new String[]{Strings.getInstance().graphicsDesignerName1, Strings.getInstance().graphicsDesignerName2, Strings.getInstance().graphicsDesignerName3};
      this.qualityToggle.setLines(qualityLines);
      this.placeBelowLast(this.qualityToggle);
      this.soundToggle = new TextBoxItem(Strings.getInstance().mobileCreditTitle, null, this.width);
      String[] soundLines = new String[]{Strings.getInstance().mobileDeveloperName};
      this.soundToggle.setLines(soundLines);
      this.placeBelowLast(this.soundToggle);
      this.playButton = new MenuItem(Strings.getInstance().supportOlaLabel, new ShareMenuAction(this));
      this.addMainItem(this.playButton);
      this.helpButton = new MenuItem(Strings.getInstance().helpLabel, new StartGameAction(this));
      this.helpButton.enabled = false;
      this.addMainItem(this.helpButton);
      this.backButton = new MenuItem(Strings.getInstance().backLabel, new ToggleAction(this));
      this.addMainItem(this.backButton);
   }

   /**
    * Example: a last sprite at posY 40 with height 20 places the new item at 65. With no sprites
    * yet, the item starts at the same top offset that layoutFields gives the first sprite.
    */
   private void placeBelowLast(Item2 item) {
      if(this.sprites != null && this.sprites.length != 0) {
         item.posY = this.sprites[this.sprites.length - 1].posY + this.sprites[this.sprites.length - 1].height + 5;
      } else {
         item.posY = this.offsetY + 5 + this.spacing + this.scrollPos;
      }

      this.addSprite(item);
   }

   /**
    * Re-stacks every sprite from the current scroll position, each 5 pixels below the previous
    * bottom, then updates the scroll offset to match.
    */
   protected void layoutFields() {
      if(this.sprites != null && this.sprites.length > 0) {
         this.sprites[0].posY = this.offsetY + 5 + this.spacing + this.scrollPos;
         if(this.sprites.length > 1) {
            for(int i = 1; i < this.sprites.length; ++i) {
               this.sprites[i].posY = this.sprites[i - 1].posY + this.sprites[i - 1].height + 5;
            }
         }
      }

      this.updateScrollOffset();
   }

   /**
    * Key codes -1 and -2 go to handleKey instead of the superclass handler.
    */
   public void handleKeyAction(int keyCode) {
      if(keyCode != -1 && keyCode != -2) {
         super.handleKeyAction(keyCode);
      } else {
         this.handleKey(keyCode);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dj");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("dj");
   }
}
