package unnamed;

import calrarel.CalraRel;

public class MainScreen extends BaseScreen {
   static {
      CalraRel.classLoaded("ul");
   }

   public MainScreen() {
      super.mode = 1;
      this.getFocusedSprite();
      super.selectCommand = new Command2(Localizer.getStrings().backLabel, new OpenMainMenuTask(this));
      this.layoutCommands();
   }

   public void activate() {
      GameController.currentScreen = GameController.mainScreen;
      super.activate();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ul");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
