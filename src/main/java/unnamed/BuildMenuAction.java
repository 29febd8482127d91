/*
 * Fills the reading screen's right-hand overlay with nine commands and opens it. How far above the
 * bottom bar it opens depends on the page: two item heights on the home view or when statusText is
 * null or "null", three when it is "bookmark", and four otherwise.
 */
package unnamed;

import calrarel.CalraRel;

class BuildMenuAction implements Task {

   
   final ReadingScreen screen;

   static {
      CalraRel.classLoaded("fb");
   }

   BuildMenuAction(ReadingScreen screen) {
      this.screen = screen;
   }

   public void run() {
      // The overlay is cleared first so that it holds only the nine items added below.
      this.screen.clearOverlayItems();
      this.screen.addOverlayItem(MainMenuScreen2.reloadCommand);
      this.screen.addOverlayItem(AppConfig.getLoginCommand());
      this.screen.addOverlayItem(AppConfig.sendOtherKenCommand);
      this.screen.addOverlayItem(AppConfig.getLogoutCommand());
      this.screen.addOverlayItem(AppConfig.thirdChoiceKenCommand);
      this.screen.addOverlayItem(BaseScreen.searchCommand);
      this.screen.addOverlayItem(AppConfig.primaryKenCommand);
      this.screen.addOverlayItem(BaseScreen.helpCommand);
      this.screen.addOverlayItem(AppConfig.firstChoiceKenCommand);
      if(!ReadingScreen.isHomeShown(this.screen)) {
         if(AppConfig.statusText != null && !AppConfig.statusText.equals("null")) {
            if(!AppConfig.statusText.equals("bookmark")) {
               // Example: with screenHeight 320, barHeight 20 and itemHeight 17, the menu opens at
               // 320 - 20 - 4 * 17 = 232.
               this.screen.openRightScreen(13, MainCanvas.screenHeight - Screen2.barHeight - 4 * this.screen.itemHeight);
            } else {
               this.screen.openRightScreen(13, MainCanvas.screenHeight - Screen2.barHeight - 3 * this.screen.itemHeight);
            }
         } else {
            this.screen.openRightScreen(13, MainCanvas.screenHeight - Screen2.barHeight - 2 * this.screen.itemHeight);
         }
      } else {
         this.screen.openRightScreen(13, MainCanvas.screenHeight - Screen2.barHeight - 2 * this.screen.itemHeight);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fb");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
