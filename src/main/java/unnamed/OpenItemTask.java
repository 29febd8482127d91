package unnamed;

import calrarel.CalraRel;

class OpenItemTask implements Task {
   final ChatView screen;
   private final ContactGroup2[] items;
   private final int index;

   static {
      CalraRel.classLoaded("u");
   }

   OpenItemTask(ChatView screen, ContactGroup2[] items, int index) {
      this.screen = screen;
      this.items = items;
      this.index = index;
   }

   public void run() {
      MainCanvas.openItem(this.items[this.index], MainCanvas.getInstance(), true);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("u");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
