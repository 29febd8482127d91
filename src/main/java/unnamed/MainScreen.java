package unnamed;

import calrarel.CalraRel;

public class MainScreen extends BaseScreen {
   static {
      CalraRel.classLoaded("ul");
   }

   public MainScreen() {
      super.mode = 1;
      this.getFocusedSprite();
      super.selectCommand = new MenuItem(Strings.getInstance().closeLabel, new OpenMainMenuTask(this));
      this.layoutCommands();
   }

   public void show() {
      MainCanvas.activeScreen = MainCanvas.secondaryScreen;
      super.show();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ul");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
